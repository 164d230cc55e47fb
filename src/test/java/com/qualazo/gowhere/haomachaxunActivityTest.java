/*
 * Checks the phone directory: its menu lists four categories with icons, each row after the first
 * opens a numbers list of fixed size, and the first opens the number-place lookup screen. Tapping
 * a number asks in a dialog titled with that number, and confirming starts a CALL intent for it.
 */
package com.qualazo.gowhere;

import static com.qualazo.gowhere.Screens.row;
import static com.qualazo.gowhere.Screens.tap;
import static com.qualazo.gowhere.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class haomachaxunActivityTest {

	@Test
	public void listsEachCategorysNumbersAndCallsOne() throws Exception {
		Activity menu = Screens.open(Screens.launch(), R.id.btnPhone);
		String[] categories = { "归属地查询", "银行保险", "营运商", "航空服务" };
		// The category order is fixed, so changing the menu data moves these indices and the
		// openRow positions below.
		assertEquals(4, ((ListView) menu.findViewById(R.id.lvitem)).getCount());
		for (int i = 0; i < 4; i++) {
			assertEquals(categories[i], text(row(menu, R.id.lvitem, i), R.id.tvtext));
		}
		ImageView icon = (ImageView) row(menu, R.id.lvitem, 1).findViewById(R.id.ivpic);
		assertEquals(R.drawable.yinhangbaoxian, shadowOf(icon.getDrawable()).getCreatedFromResId());

		Activity banks = openRow(menu, 1);
		assertRows(banks, 22, "工商银行", "95588");
		// Row 21 is the last of 22, so this checks where the list ends.
		assertEquals("阳光保险", text(row(banks, R.id.lvselectitem, 21), R.id.tvname));
		tap(banks, R.id.lvselectitem, 1);
		AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("95555", shadowOf(call).getTitle().toString());
		call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog button posts its click, so Screens.started idles the looper before the CALL
		// intent can appear.
		Intent dial = Screens.started(banks);
		assertEquals("android.intent.action.CALL", dial.getAction());
		assertEquals("tel:95555", dial.getDataString());

		assertRows(openRow(menu, 2), 9, "中国电信客服", "10000");
		assertRows(openRow(menu, 3), 4, "国航热线", "4008986999");
		// Row 0 opens the lookup screen instead of a numbers list, so only its class is checked.
		assertEquals(haomaguishudiActivity.class, openRow(menu, 0).getClass());
	}

	/**
	 * Taps a category row and builds the screen its intent names, so each call yields a fresh
	 * activity.
	 */
	private static Activity openRow(Activity menu, int position) throws Exception {
		tap(menu, R.id.lvitem, position);
		return Screens.start(Screens.started(menu));
	}

	private static void assertRows(Activity numbers, int count, String firstName, String firstPhone) {
		assertEquals(count, ((ListView) numbers.findViewById(R.id.lvselectitem)).getCount());
		assertEquals(firstName, text(row(numbers, R.id.lvselectitem, 0), R.id.tvname));
		assertEquals(firstPhone, text(row(numbers, R.id.lvselectitem, 0), R.id.tvphone));
	}
}
