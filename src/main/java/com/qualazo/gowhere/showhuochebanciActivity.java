/*
 * Shows one train's details from nine string extras on the starting intent, all in a single
 * TextView with Chinese labels. The duration extra is split into hours and minutes for display.
 */
package com.qualazo.gowhere;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/*
 * 查询显示火车班次信息类
 */
public class showhuochebanciActivity extends Activity{
	private TextView showhuochebanci;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showhuochebanci);
		showhuochebanci=(TextView) findViewById(R.id.tvhuochebanci);
		// getExtras returns null when the intent carries no extras, and the next line would then
		// throw.
		Bundle bundle=getIntent().getExtras();
		String TrainCode=bundle.getString("TrainCode");
		String FirstStation=bundle.getString("FirstStation");
		String LastStation=bundle.getString("LastStation");
		String StartStation=bundle.getString("StartStation");
		String StartTime=bundle.getString("StartTime");
		String ArriveStation=bundle.getString("ArriveStation");
		String ArriveTime=bundle.getString("ArriveTime");
		String KM=bundle.getString("KM");
		String UseDate=bundle.getString("UseDate");
		// UseDate is split on ":", so "05:30" shows as 05 hours 30 minutes; a value without ":"
		// throws ArrayIndexOutOfBoundsException, while any other missing extra simply shows as
		// "null".
		showhuochebanci.setText("火车班次:"+TrainCode+"\n始发站:"+FirstStation+"\n终点站:"+
				LastStation+"\n您要出发的站:"+StartStation+"  出发时间:"+StartTime+
				"\n您要到达的站:"+ArriveStation+"  到达时间:"+ArriveTime
				+"\n里程:"+KM+"千米，历时:"+UseDate.split(":")[0]+"小时"+UseDate.split(":")[1]+"分");
	}
}
