/*
 * Shows a three-day forecast for a city, fetched through httpGetWeatherdate as a SoapObject. At
 * start it queries the city stored in the private file "city", which SetdateActivity writes; the
 * search button queries whatever is typed in etcity. selectweather rejects empty input, and
 * filllist fills the today, tomorrow and day-after views from fixed property indices and keeps
 * three summary strings. Each of the panels ly1, ly2 and ly3 opens showWeatherActivity with its
 * summary as the "weather" extra. Any exception during a query shows a dialog whose button closes
 * this activity.
 */
package com.qualazo.gowhere;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualazo.gowhere.dao.FileIOUtil;
import com.qualazo.gowhere.dao.httpGetWeatherdate;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.ksoap2.serialization.SoapObject;

public class TodayWeather extends Activity {

	private TextView tvcity, tvtodayday, tvtodayweather, tvtodaywendu,
			tvtodayfenxiang;

	private TextView tvtomorrowday, tvtomorrowweather, tvtomorrowwendu,
			tvtomorrowfenxiang;

	private TextView tvaftertday, tvaftertweather, tvaftertwendu,
			tvaftertfenxiang;

	private ImageView ivtodaypic1, ivtodaypic2;
	private ImageView ivtomorrowpic1, ivtomorrowpic2;
	private ImageView ivaftertpic1, ivaftertpic2;
	private EditText etcity;
	private String city,content;

	/**
	 * Summaries set by filllist only on a successful query and passed on by listener2; they stay
	 * null until the first success and keep their previous values after a failed query.
	 */
	private String todayweather = null;
	private String tomorrowweather = null;
	private String aftertweather = null;

	private ImageButton btnselectweather;
	private LinearLayout lyweather, ly1, ly2, ly3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.todayweathermain);
		ivtodaypic1 = (ImageView) findViewById(R.id.ivtodaypic1);
		ivtodaypic2 = (ImageView) findViewById(R.id.ivtodaypic2);
		tvtodayday = (TextView) findViewById(R.id.tvtodayday);
		tvtodayweather = (TextView) findViewById(R.id.tvtodayweather);
		tvtodaywendu = (TextView) findViewById(R.id.tvtodaywendu);
		tvtodayfenxiang = (TextView) findViewById(R.id.tvtodayfenxiang);

		ivtomorrowpic1 = (ImageView) findViewById(R.id.ivtomorrowpic1);
		ivtomorrowpic2 = (ImageView) findViewById(R.id.ivtomorrowpic2);
		tvtomorrowday = (TextView) findViewById(R.id.tvtomorrowday);
		tvtomorrowweather = (TextView) findViewById(R.id.tvtomorrowweather);
		tvtomorrowwendu = (TextView) findViewById(R.id.tvtomorrowwendu);
		tvtomorrowfenxiang = (TextView) findViewById(R.id.tvtomorrowfenxiang);

		ivaftertpic1 = (ImageView) findViewById(R.id.ivaftertpic1);
		ivaftertpic2 = (ImageView) findViewById(R.id.ivaftertpic2);
		tvaftertday = (TextView) findViewById(R.id.tvaftertday);
		tvaftertweather = (TextView) findViewById(R.id.tvaftertweather);
		tvaftertwendu = (TextView) findViewById(R.id.tvaftertwendu);
		tvaftertfenxiang = (TextView) findViewById(R.id.tvaftertfenxiang);

		etcity = (EditText) findViewById(R.id.etcity);
		tvcity = (TextView) findViewById(R.id.tvcity);

		btnselectweather = (ImageButton) findViewById(R.id.btnSelectweather);
		ly1 = (LinearLayout) findViewById(R.id.ly1);
		ly2 = (LinearLayout) findViewById(R.id.ly2);
		ly3 = (LinearLayout) findViewById(R.id.ly3);

		lyweather = (LinearLayout) findViewById(R.id.lyweather);

		btnselectweather.setOnClickListener(listener);
		ly1.setOnClickListener(listener2);
		ly2.setOnClickListener(listener2);
		ly3.setOnClickListener(listener2);
		// The forecast area stays hidden until a query succeeds; selectweather switches it on or
		// off.
		lyweather.setVisibility(LinearLayout.INVISIBLE);
		
		FileIOUtil fileservice = new FileIOUtil();
		FileInputStream inStream = null;
		try {
			inStream = this.openFileInput("city");
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		content = fileservice.fileRead(inStream);
		try {
			// The stored name is queried straight away, so an empty file only produces the prompt
			// toast.
			selectweather(content);
		} catch (Exception e) {
			// Exceptions from the web call or from reading its reply end up here, and the dialog's
			// single button finishes the activity instead of leaving a half-filled screen.
			LayoutInflater inflater = getLayoutInflater();
			final View layout = inflater.inflate(R.layout.dialog4,
					(ViewGroup) findViewById(R.id.dialog));
			DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					TodayWeather.this.finish();

				}
			};
			new AlertDialog.Builder(TodayWeather.this)
					.setTitle("网络异常").setView(layout)
					.setPositiveButton("返回", l)
					.show();
		}

	}

	private View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {

			// The box is read on every click, and selectweather clears it afterwards.
			city = etcity.getText().toString();

			try {
				selectweather(city);
			} catch (Exception e) {
				LayoutInflater inflater = getLayoutInflater();
				final View layout = inflater.inflate(R.layout.dialog4,
						(ViewGroup) findViewById(R.id.dialog));
				DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						TodayWeather.this.finish();

					}
				};
				new AlertDialog.Builder(TodayWeather.this)
						.setTitle("网络异常").setView(layout)
						.setPositiveButton("返回", l).show();
			}

		}
	};
	private View.OnClickListener listener2 = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(TodayWeather.this, showWeatherActivity.class);
			// Only ly1, ly2 and ly3 carry this listener, so exactly one branch adds the extra;
			// before any successful query the extra is null.
			if (v.getId()==R.id.ly1)
			{
				intent.putExtra("weather", todayweather);
			}
			else if (v.getId()==R.id.ly2)
			{
				intent.putExtra("weather", tomorrowweather);
			}
			else if(v.getId()==R.id.ly3)
			{
				intent.putExtra("weather", aftertweather);
			}

			TodayWeather.this.startActivity(intent);

		}
	};

	/**
	 * Non-empty names go to filllist: a false result hides the forecast area, and a true one shows
	 * it and labels the city. The input box is cleared in both cases, but it is kept when the name
	 * is empty.
	 */
	private void selectweather(String city) {
		if (city.equals("")) {
			Toast.makeText(TodayWeather.this, "请输入城市名", Toast.LENGTH_SHORT)
					.show();
		} else {
			if (filllist(city) == false) {
				lyweather.setVisibility(LinearLayout.INVISIBLE);
			} else {
				lyweather.setVisibility(LinearLayout.VISIBLE);
				tvcity.setText("城市：" + city);
			}
			etcity.setText("");
		}
	}

	/**
	 * Returns false when property 0 of the reply contains the empty-result text, showing property
	 * 6 in tvcity as the message; otherwise it fills every day view and returns true.
	 */
	private boolean filllist(String city) {
		boolean ig = true;
		httpGetWeatherdate getdate = new httpGetWeatherdate();
		SoapObject detail = getdate.getWeather(city);
		if (detail.getProperty(0).toString().contains("查询结果为空")) {
			tvcity.setText(detail.getProperty(6).toString());// 返回错误提示
			ig = false;
		}

		else {
			// 今天
			todayweather = city + "市\n" + detail.getProperty(10).toString();
			// Property 6 holds a space-separated date and weather text: for "a b" the day label
			// shows a and the weather label shows b. A value without a space makes index 1 throw,
			// which ends in the caller's dialog. The today summary above takes property 10 whole
			// instead of building one.
			String date = detail.getProperty(6).toString();// 符合格式内容
			tvtodayday.setText("今天：" + date.split(" ")[0]);
			tvtodayweather.setText("天气：" + date.split(" ")[1]);
			tvtodaywendu.setText("气温：" + detail.getProperty(5).toString());
			tvtodayfenxiang.setText("风力：" + detail.getProperty(7).toString());

			// parseIcon turns the text in properties 8 and 9 into drawable resource ids for the
			// two icons.
			ivtodaypic1
					.setImageResource(getdate.parseIcon(detail
							.getProperty(8).toString()));
			ivtodaypic2
					.setImageResource(getdate.parseIcon(detail
							.getProperty(9).toString()));

			// 明天
			String date2 = detail.getProperty(13).toString();
			// Tomorrow reads properties 12 to 16 and the day after reads 17 to 21 in the same
			// roles: temperature, date and weather, wind, then two icons. Each summary joins date,
			// weather, temperature and wind with semicolons.
			tomorrowweather = city+"市\n"+"明天："+date2.split(" ")[0]+";天气："+date2.split(" ")[1]+";气温："+detail.getProperty(12).toString()+";风力："+detail.getProperty(14).toString();
			tvtomorrowday.setText("明天：" + date2.split(" ")[0]);
			tvtomorrowweather.setText("天气：" + date2.split(" ")[1]);
			tvtomorrowwendu.setText("气温：" + detail.getProperty(12).toString());
			tvtomorrowfenxiang
					.setText("风力：" + detail.getProperty(14).toString());
			ivtomorrowpic1.setImageResource(getdate.parseIcon(detail.getProperty(15).toString()));
			ivtomorrowpic2.setImageResource(getdate.parseIcon(detail.getProperty(16).toString()));
			//后天
			String date3 = detail.getProperty(18).toString();
			aftertweather = city+"市\n"+"后天："+date3.split(" ")[0]+";天气："+date3.split(" ")[1]+";气温："+detail.getProperty(17).toString()+";风力："+detail.getProperty(19).toString();
			tvaftertday.setText("后天：" + date3.split(" ")[0]);
			tvaftertweather.setText("天气：" + date3.split(" ")[1]);
			tvaftertwendu.setText("气温：" + detail.getProperty(17).toString());
			tvaftertfenxiang
					.setText("风力：" + detail.getProperty(19).toString());
			ivaftertpic1.setImageResource(getdate.parseIcon(detail
					.getProperty(20).toString()));
			ivaftertpic2.setImageResource(getdate.parseIcon(detail
					.getProperty(21).toString()));

			ig = true;
		}
		return ig;
	}

}
