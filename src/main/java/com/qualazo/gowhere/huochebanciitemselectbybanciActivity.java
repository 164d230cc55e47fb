/*
 * Shows each stop of one train, with the train code taken from the "trainbanci" extra, and opens a
 * detail screen for a tapped stop. getData fetches the stops through getDetailInfoByTrainCode and
 * reads them from index 1 onward. It labels the first stop as the origin and the last as the
 * terminus, and numbers the ones between. The distance to the next stop is the difference of the
 * two stops' Km values. A tap forwards the row's four already-formatted strings to
 * showhuochebancibybanciActivity.
 */
package com.qualazo.gowhere;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.qualazo.gowhere.dao.httpGethuochebancibycodedate;
import com.qualazo.gowhere.entity.TrainCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class huochebanciitemselectbybanciActivity extends Activity {
	private String trainbanci;
	private ListView list;
	private SimpleAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huochebancibybanci_select);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The key must match the extra put by huochecheciActivity.DialogWaitbybanci.
		trainbanci = bundle.getString("trainbanci");

		list = (ListView) findViewById(R.id.lvselecthuochebanciitembybanci);

		// All four values are already labelled text, so the detail screen gets the same display
		// strings that are shown here.
		adapter = new SimpleAdapter(this, getData(), R.layout.huochebancibybanci_select_listitem, new String[] { "StartStation",
				"arrivetime", "starttime", "howlong" }, new int[] { R.id.tvshoufazhan, R.id.tvarriveshijian, R.id.tvstartshijian,
				R.id.tvhowlong });
		list.setAdapter(adapter);
		list.setOnItemClickListener(new ListView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				@SuppressWarnings("unchecked")
				Map<String, Object> map = (Map<String, Object>) parent.getItemAtPosition(position);
				Intent intent = new Intent(huochebanciitemselectbybanciActivity.this, showhuochebancibybanciActivity.class);
				intent.putExtra("StartStation", map.get("StartStation").toString());
				intent.putExtra("arrivetime", map.get("arrivetime").toString());
				intent.putExtra("starttime", map.get("starttime").toString());
				intent.putExtra("howlong", map.get("howlong").toString());
				startActivity(intent);
			}
		});
	}

	private List<Map<String, Object>> getData() {

		List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
		httpGethuochebancibycodedate getdatebycod = new httpGethuochebancibycodedate();
		List<TrainCode> listshow = new ArrayList<TrainCode>();
		try {
			listshow = getdatebycod.getDetailInfoByTrainCode(trainbanci);
			// The data-not-found text as entry 1's station means the train code was not
			// recognised.
			if (listshow.get(1).getTrainStation().toString().equals("数据没有被发现")) {
				Toast.makeText(this, "请输入正确列车班次！！", Toast.LENGTH_LONG).show();
				list.setVisibility(ListView.INVISIBLE);// 将list隐藏

			} else {
				for (int i = 1; i < listshow.size(); i++) {
					final Map<String, Object> map = new HashMap<String, Object>();
					// The first-stop branch is tested first. With only entries 0 and 1, i is 1 and
					// get(i + 1) throws, which goes to the catch below.
					if (i == 1) {
						map.put("StartStation", "首发站:" + listshow.get(i).getTrainStation());
						map.put("arrivetime", "首发站");
						map.put("starttime", "出站时间:" + listshow.get(i).getStartTime());
						// For example, Km "0" at this stop and "120" at the next gives 120. A
						// non-numeric Km throws NumberFormatException and also ends in the catch.
						map.put("howlong", "距离下一站还有:" + (Integer.valueOf(listshow.get(i + 1).getKm()) - Integer.valueOf(listshow.get(i).getKm())) + "千米");
					} else if (i == listshow.size() - 1) {
						map.put("StartStation", "终点站" + listshow.get(i).getTrainStation());
						map.put("arrivetime", "到站时间:" + listshow.get(i).getArriveTime());
						map.put("starttime", "终点站");
						map.put("howlong", "终点站");
					} else {
						// i is the list index, so the first middle stop, index 2, is labelled 第2站.
						map.put("StartStation", "第" + i + "站:" + listshow.get(i).getTrainStation());
						map.put("arrivetime", "到站时间:" + listshow.get(i).getArriveTime());
						map.put("starttime", "出站时间:" + listshow.get(i).getStartTime());
						map.put("howlong", "距离下一站还有:" + (Integer.valueOf(listshow.get(i + 1).getKm()) - Integer.valueOf(listshow.get(i).getKm())) + "千米");
					}
					listItem.add(map);
				}
			}
		} catch (Exception e) {
			// Any exception shows this toast and hides the list, and getData returns whatever rows
			// were built so far.
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_LONG).show();
			list.setVisibility(ListView.INVISIBLE);// 将list隐藏
		}

		return listItem;
	}
}
