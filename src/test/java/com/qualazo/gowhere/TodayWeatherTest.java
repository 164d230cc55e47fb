/*
 * Drives the forecast screen against the local server: opened from the menu, it shows three days
 * for the saved city, each with weather, temperature, wind and icon, and tapping the second day
 * opens its detail. Typed searches then replace the forecast, hide it for an unknown city, toast
 * on an empty name and, once the server is stopped, show a network error dialog. Day labels are
 * built from the current date, so the test holds on any day.
 */
package com.qualazo.gowhere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import webxml.WebxmlServer;

@RunWith(RobolectricTestRunner.class)
public class TodayWeatherTest {
	private Activity weather;

	@Test
	public void showsThreeDaysOfTheSavedAndTheTypedCity() throws Exception {
		WebxmlServer server = WebxmlStandIn.start();
		weather = Screens.open(Screens.launch(), R.id.btnWeather);

		assertEquals(View.VISIBLE, weather.findViewById(R.id.lyweather).getVisibility());
		assertText(R.id.tvcity, "城市：北京");
		assertText(R.id.tvtodayday, "今天：" + day(0));
		assertText(R.id.tvtodayweather, "天气：晴");
		assertText(R.id.tvtodaywendu, "气温：-6℃/3℃");
		assertText(R.id.tvtodayfenxiang, "风力：北风3-4级");
		assertIcon(R.id.ivtodaypic1, R.drawable.a_0);
		assertText(R.id.tvtomorrowday, "明天：" + day(1));
		assertText(R.id.tvtomorrowweather, "天气：多云");
		assertText(R.id.tvtomorrowwendu, "气温：-5℃/4℃");
		assertText(R.id.tvtomorrowfenxiang, "风力：微风");
		assertIcon(R.id.ivtomorrowpic2, R.drawable.a_1);
		assertText(R.id.tvaftertday, "后天：" + day(2));
		assertText(R.id.tvaftertweather, "天气：小雪");
		assertText(R.id.tvaftertwendu, "气温：-7℃/1℃");
		assertText(R.id.tvaftertfenxiang, "风力：北风4-5级");
		assertIcon(R.id.ivaftertpic1, R.drawable.a_14);

		weather.findViewById(R.id.ly2).performClick();
		Activity detail = Screens.start(Screens.started(weather));
		assertEquals("北京市\n明天：" + day(1) + ";天气：多云;气温：-5℃/4℃;风力：微风",
				((TextView) detail.findViewById(R.id.tvweather)).getText().toString());

		search("上海");
		assertText(R.id.tvcity, "城市：上海");
		assertText(R.id.tvtodayweather, "天气：阴");
		assertText(R.id.tvaftertweather, "天气：中雨转小雨");
		assertIcon(R.id.ivaftertpic2, R.drawable.a_7);
		// A successful search clears the input field.
		assertText(R.id.etcity, "");

		search("拉萨");
		// An unknown city puts the message into the city label and hides the whole forecast block.
		assertText(R.id.tvcity, "没有找到城市“拉萨”的天气预报，请换一个城市名");
		assertEquals(View.INVISIBLE, weather.findViewById(R.id.lyweather).getVisibility());

		search("");
		assertEquals("请输入城市名", ShadowToast.getTextOfLatestToast());

		// With the server stopped, the next request fails at the connection, which exercises the
		// error dialog rather than an empty answer.
		server.stop();
		search("广州");
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(error.isShowing());
		assertEquals("网络异常", shadowOf(error).getTitle().toString());
	}

	private void search(String city) {
		((TextView) weather.findViewById(R.id.etcity)).setText(city);
		weather.findViewById(R.id.btnSelectweather).performClick();
	}

	private void assertText(int view, String text) {
		assertEquals(text, ((TextView) weather.findViewById(view)).getText().toString());
	}

	/**
	 * Icons are compared by the drawable resource each ImageView was created from, as
	 * Robolectric's shadow records it.
	 */
	private void assertIcon(int view, int drawable) {
		assertEquals(drawable, shadowOf(((ImageView) weather.findViewById(view)).getDrawable()).getCreatedFromResId());
	}

	/**
	 * Month and day carry no leading zero, matching how the screen labels its three days.
	 */
	private static String day(int fromToday) {
		return LocalDate.now().plusDays(fromToday).format(DateTimeFormatter.ofPattern("M月d日"));
	}
}
