/*
 * Drives the train form through two searches; each test starts the local server, opens the form
 * from the menu, and stops the server afterwards. The station search lists the trains between the
 * default stations and opens a detail with distance and travel time. The train-code search lists a
 * train's stops, labelling the first and last, and opens a stop's detail. Each test also checks
 * the toast and hidden list for an input the server rejects, and that its lookup class returns an
 * empty result once the server is stopped.
 */
package com.qualazo.gowhere;

import static com.qualazo.gowhere.Screens.enter;
import static com.qualazo.gowhere.Screens.row;
import static com.qualazo.gowhere.Screens.tap;
import static com.qualazo.gowhere.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.qualazo.gowhere.dao.httpGethuochebancibycodedate;
import com.qualazo.gowhere.dao.httpGethuochebancidate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import webxml.WebxmlServer;

@RunWith(RobolectricTestRunner.class)
public class huochecheciActivityTest {
	private WebxmlServer server;
	private Activity form;

	@Before
	public void openForm() throws Exception {
		server = WebxmlStandIn.start();
		// Each test gets a fresh menu and form, so entries typed in one test don't reach the
		// other.
		form = Screens.open(Screens.launch(), R.id.btntrain);
	}

	@After
	public void stop() {
		// Runs even when a test fails, so no server is left running after it.
		server.stop();
	}

	@Test
	public void listsTheTrainsBetweenTwoStations() throws Exception {
		// An empty arrival entry keeps the default cities 北京 and 上海, which the list rows show.
		enter(form, R.id.toeditarrivetcity, "");
		Activity trains = Screens.open(form, R.id.selecthuochebanci);
		assertEquals(2, ((ListView) trains.findViewById(R.id.lvselecthuochebanciitem)).getCount());
		View first = row(trains, R.id.lvselecthuochebanciitem, 0);
		assertEquals("火车班次:G1", text(first, R.id.tvcheci));
		assertEquals("北京", text(first, R.id.tvstartstion));
		assertEquals("07:00", text(first, R.id.tvstarttime));
		assertEquals("上海", text(first, R.id.tvarrivestion));
		assertEquals("11:40", text(first, R.id.tvarrivetime));
		tap(trains, R.id.lvselecthuochebanciitem, 1);
		Activity detail = Screens.start(Screens.started(trains));
		// The detail joins the code, the end stations, the travel stations with their times, and
		// then distance and duration, e.g. 1463 km over 14小时20分.
		assertEquals("火车班次:T109\n始发站:北京\n终点站:上海\n您要出发的站:北京  出发时间:19:30\n您要到达的站:上海  到达时间:09:50"
				+ "\n里程:1463千米，历时:14小时20分", text(detail.getWindow().getDecorView(), R.id.tvhuochebanci));

		// Only the start city changes; the arrival stays as entered before.
		enter(form, R.id.toeditstartcity, "拉萨");
		trains = Screens.open(form, R.id.selecthuochebanci);
		assertEquals("出发或抵达的城市不被支持", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, trains.findViewById(R.id.lvselecthuochebanciitem).getVisibility());
		server.stop();
		assertTrue(new httpGethuochebancidate().gethuochebanciInfo("北京", "上海").isEmpty());
	}

	@Test
	public void listsTheStopsOfATrainCode() throws Exception {
		enter(form, R.id.toeditchecidaihao, "G1");
		Activity stops = Screens.open(form, R.id.selecthuochebanjibycheci);
		assertEquals(4, ((ListView) stops.findViewById(R.id.lvselecthuochebanciitembybanci)).getCount());
		View first = row(stops, R.id.lvselecthuochebanciitembybanci, 0);
		assertEquals("首发站:北京", text(first, R.id.tvshoufazhan));
		assertEquals("出站时间:07:00", text(first, R.id.tvstartshijian));
		// Each stop row shows the distance to the next stop, e.g. 406 km from 北京 onward.
		assertEquals("距离下一站还有:406千米", text(first, R.id.tvhowlong));
		View last = row(stops, R.id.lvselecthuochebanciitembybanci, 3);
		// The last row is labelled as the terminal and shows its arrival time.
		assertEquals("终点站上海", text(last, R.id.tvshoufazhan));
		assertEquals("到站时间:11:40", text(last, R.id.tvarriveshijian));
		tap(stops, R.id.lvselecthuochebanciitembybanci, 1);
		Activity detail = Screens.start(Screens.started(stops));
		// Tapping row 1 gives the detail of the second stop, since the detail numbers stops from 1
		// as 第2站.
		assertEquals("第2站:济南\n到站时间:08:32\n出站时间:08:34\n距离下一站还有:617千米",
				text(detail.getWindow().getDecorView(), R.id.tvhuochebanci));

		enter(form, R.id.toeditchecidaihao, "G9999");
		stops = Screens.open(form, R.id.selecthuochebanjibycheci);
		// An unknown code still opens the list screen, which toasts and hides its list.
		assertEquals("请输入正确列车班次！！", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, stops.findViewById(R.id.lvselecthuochebanciitembybanci).getVisibility());
		server.stop();
		assertTrue(new httpGethuochebancibycodedate().getDetailInfoByTrainCode("G1").isEmpty());
	}
}
