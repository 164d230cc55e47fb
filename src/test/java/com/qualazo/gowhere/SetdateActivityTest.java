/*
 * Checks the city setting screen opened from the menu: saving a typed city toasts, finishes the
 * screen and overwrites the private "city" file, and the next opening shows the saved name. Saving
 * an empty name only toasts a prompt, keeping the screen open and the file unchanged.
 */
package com.qualazo.gowhere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.qualazo.gowhere.dao.FileIOUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetdateActivityTest {

	@Test
	public void savesTheTypedCityAndKeepsItWhenTheNameIsEmpty() throws Exception {
		Activity menu = Screens.launch();
		Activity setdate = Screens.open(menu, R.id.btnsetdate);
		EditText city = (EditText) setdate.findViewById(R.id.etcity);
		assertEquals("北京", city.getText().toString());

		city.setText("上海");
		setdate.findViewById(R.id.btnSavecity).performClick();
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertTrue(setdate.isFinishing());
		assertEquals("上海", savedCity(menu));

		setdate = Screens.open(menu, R.id.btnsetdate);
		city = (EditText) setdate.findViewById(R.id.etcity);
		assertEquals("上海", city.getText().toString());
		city.setText("");
		setdate.findViewById(R.id.btnSavecity).performClick();
		assertEquals("请输入城市名", ShadowToast.getTextOfLatestToast());
		assertFalse(setdate.isFinishing());
		assertEquals("上海", savedCity(menu));
	}

	/**
	 * Reads the file with the app's FileIOUtil through the menu activity, whose context shares the
	 * app's private files with the settings screen.
	 */
	private static String savedCity(Activity activity) throws Exception {
		return new FileIOUtil().fileRead(activity.openFileInput("city"));
	}
}
