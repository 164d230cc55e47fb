/*
 * Shows the "weather" extra as text, falling back to a fixed failure message.
 */
package com.qualazo.gowhere;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class showWeatherActivity extends Activity {
	private TextView tvweather;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showweather);
		tvweather = (TextView) findViewById(R.id.tvweather);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		String weather = "数据获取失败！！！";
		try {
			// If getExtras returned null this call throws, and the empty catch keeps the default
			// text.
			weather = bundle.getString("weather");
		} catch (Exception exception) {
		}
		tvweather.setText(weather);
	}
}
