/*
 * Checks the number-place lookup against the local server: an 11-digit number shows the number
 * with its place and clears the input, while a shorter one only toasts, opening no dialog and
 * keeping the last result. With the server stopped, an error dialog opens and the result reads
 * 网络异常.
 */
package com.qualazo.gowhere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webxml.WebxmlServer;

@RunWith(RobolectricTestRunner.class)
public class haomaguishudiActivityTest {

	@Test
	public void looksUpTheNumbersPlace() throws Exception {
		WebxmlServer server = WebxmlStandIn.start();
		Activity activity = Robolectric.buildActivity(haomaguishudiActivity.class).setup().get();
		EditText number = (EditText) activity.findViewById(R.id.etphoneno);
		TextView info = (TextView) activity.findViewById(R.id.tvinfo);

		number.setText("13800138000");
		activity.findViewById(R.id.btnSelectguisudi).performClick();
		assertEquals("13800138000：北京 北京 北京移动全球通卡", info.getText().toString());
		assertEquals("", number.getText().toString());

		// Kept to prove that the invalid number opens no new dialog, and later that this wait
		// dialog closes on its own.
		Dialog lastDialog = ShadowDialog.getLatestDialog();
		// Seven digits are rejected with a toast.
		number.setText("1380013");
		activity.findViewById(R.id.btnSelectguisudi).performClick();
		assertEquals("请输入有效号码", ShadowToast.getTextOfLatestToast());
		assertSame(lastDialog, ShadowDialog.getLatestDialog());
		assertEquals("13800138000：北京 北京 北京移动全球通卡", info.getText().toString());

		server.stop();
		number.setText("13912345678");
		activity.findViewById(R.id.btnSelectguisudi).performClick();
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(error.isShowing());
		assertEquals("网络异常", shadowOf(error).getTitle().toString());
		assertEquals("网络异常", info.getText().toString());

		// The wait dialogs close from their own 2-second timer threads.
		Thread.sleep(2100);
		// Idling after the sleep runs the dismissals those timer threads posted to the main
		// looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(lastDialog.isShowing());
	}
}
