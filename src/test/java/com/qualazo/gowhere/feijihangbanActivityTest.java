/*
 * Drives the flight search form: entering an empty arrival city still shows 上海, the date picker
 * writes the chosen date into the form, and a search opens a result list whose rows and detail
 * screen are checked. A date without flights and an unsupported city each toast and hide the list,
 * and with the server stopped the flight lookup class returns an empty result instead of throwing.
 */
package com.qualazo.gowhere;

import static com.qualazo.gowhere.Screens.enter;
import static com.qualazo.gowhere.Screens.row;
import static com.qualazo.gowhere.Screens.tap;
import static com.qualazo.gowhere.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.qualazo.gowhere.dao.httpGetfeijihangbandate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webxml.WebxmlServer;

@RunWith(RobolectricTestRunner.class)
public class feijihangbanActivityTest {
	private Activity form;

	@Test
	public void listsTheFlightsOfACityPairOnADate() throws Exception {
		WebxmlServer server = WebxmlStandIn.start();
		form = Screens.open(Screens.launch(), R.id.btnhangkong);
		enter(form, R.id.toeditarrivetcity, "");
		assertEquals("上海", text(form.getWindow().getDecorView(), R.id.tvarrivecity));
		// DatePicker months are zero-based, so month 11 shows in the form as 12.
		pickDate(2026, 11, 16);
		assertEquals("2026-12-16", text(form.getWindow().getDecorView(), R.id.tvstartday));

		Activity flights = search();
		assertEquals(2, ((ListView) flights.findViewById(R.id.lvselectfeijihangbanitem)).getCount());
		View first = row(flights, R.id.lvselectfeijihangbanitem, 0);
		assertEquals("航班号:CA1501", text(first, R.id.tvhangbanhao));
		assertEquals("首都国际机场", text(first, R.id.tvstartstion));
		assertEquals("08:30", text(first, R.id.tvstarttime));
		assertEquals("虹桥国际机场", text(first, R.id.tvarrivestion));
		assertEquals("10:40", text(first, R.id.tvarrivetime));
		tap(flights, R.id.lvselectfeijihangbanitem, 1);
		Activity detail = Screens.start(Screens.started(flights));
		assertEquals("航空公司:东方航空公司\n航班号:MU5104\n首都国际机场 13:00\n浦东国际机场 15:15\n机型:321 经停0站\n飞行周期（星期）:135\n     ",
				text(detail.getWindow().getDecorView(), R.id.tvfeijihangban));

		pickDate(2026, 11, 19);
		// Only the date changed, to one the server has no flights for, so this toast comes from an
		// empty result and not from the cities.
		assertNoList(search(), "没有航班");
		enter(form, R.id.toeditarrivetcity, "拉萨");
		assertNoList(search(), "出发或抵达的城市不被支持");
		server.stop();
		// With no server to answer, getfeijihangbanInfo returns an empty result rather than
		// throwing.
		assertTrue(new httpGetfeijihangbandate().getfeijihangbanInfo("北京", "上海", "2026-12-16").isEmpty());
	}

	/**
	 * Confirms the date through the picker's positive button; the idle lets that posted click
	 * reach the form before the caller reads the date label.
	 */
	private void pickDate(int year, int month, int day) {
		form.findViewById(R.id.toeditstartday).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Activity search() throws Exception {
		return Screens.open(form, R.id.selectfeijihangban);
	}

	/**
	 * A search without results still opens the list screen, which toasts the reason and hides its
	 * list view.
	 */
	private static void assertNoList(Activity flights, String message) {
		assertEquals(message, ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, flights.findViewById(R.id.lvselectfeijihangbanitem).getVisibility());
	}
}
