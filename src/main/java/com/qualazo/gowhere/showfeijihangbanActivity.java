/*
 * Shows one flight's details, read from nine string extras, as a single multi-line text block.
 */
package com.qualazo.gowhere;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class showfeijihangbanActivity extends Activity {

	private TextView tvfeijihangban;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showfeijihangban);
		tvfeijihangban = (TextView) findViewById(R.id.tvfeijihangban);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// All nine keys must be put by the caller under these exact spellings.
		String company = bundle.getString("company");
		String startstion = bundle.getString("startstion");
		String starttime = bundle.getString("starttime");
		String arrivestion = bundle.getString("arrivestion");
		String arrivetime = bundle.getString("arrivetime");
		String arlineCode = bundle.getString("arlineCode");
		String mode = bundle.getString("mode");
		String airlineStop = bundle.getString("airlineStop");
		String week = bundle.getString("week");

		// The lines are airline, flight code, departure station and time, arrival station and
		// time, aircraft type with stop count, and weekly schedule. A missing extra is
		// concatenated as the text "null".
		tvfeijihangban.setText("航空公司:" + company + "\n" + "航班号:" + arlineCode + "\n" + startstion + " " + starttime + "\n" + arrivestion + " " + arrivetime + "\n"
				+ "机型:" + mode + " " + "经停" + airlineStop + "站" + "\n" + "飞行周期（星期）:" + week + "\n" + "     ");
	}
}
