/*
 * Shows four string extras from the starting intent, one per line, in a single TextView.
 */
package com.qualazo.gowhere;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class showhuochebancibybanciActivity extends Activity {
	private TextView showhuochebanci;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showhuochebancibybanci);
		showhuochebanci=(TextView) findViewById(R.id.tvhuochebanci);
		Intent intent=this.getIntent();
		Bundle bundle=intent.getExtras();
		String StartStation=bundle.getString("StartStation");
		// These keys are lowercase, unlike StartStation, so the sender must use exactly the same
		// spelling.
		String arrivetime=bundle.getString("arrivetime");
		String starttime=bundle.getString("starttime");
		String howlong=bundle.getString("howlong");
		// A missing extra is concatenated as the text "null" rather than failing.
		showhuochebanci.setText(StartStation+"\n"+arrivetime+"\n"+starttime+"\n"+howlong);
	}
}
