/*
 * Lists the trains between two cities passed in as extras and opens a detail screen for a tapped
 * row. onCreate finds the ListView before building the adapter, because getData may hide that view
 * while it fetches and converts the results. getData turns each Trains entry from index 1 onward
 * into a map of ten keys. The adapter shows five of those keys, and a tap forwards nine of them to
 * showhuochebanciActivity.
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

import com.qualazo.gowhere.dao.httpGethuochebancidate;
import com.qualazo.gowhere.entity.Trains;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class huochebanciitemselectActivity extends Activity {
	private String stratcity;
	private String arrivecity;
	private ListView list;
	private SimpleAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huochebanci_select);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The key spellings "stratcity" and "arrivecity" must match the extras put by
		// huochecheciActivity.
		stratcity = bundle.getString("stratcity");
		arrivecity = bundle.getString("arrivecity");

		// This must run before getData below, which calls setVisibility on list when a lookup
		// fails.
		list = (ListView) findViewById(R.id.lvselecthuochebanciitem);

		// Only five keys are bound to row views. The rest are kept in each map for the click
		// handler, and TrainCode1 is the labelled display form of TrainCode.
		adapter = new SimpleAdapter(this, getData(), R.layout.huochebanci_select_listitem, new String[] { "StartStation",
				"StartTime", "ArriveStation", "ArriveTime", "TrainCode1" }, new int[] { R.id.tvstartstion, R.id.tvstarttime,
				R.id.tvarrivestion, R.id.tvarrivetime, R.id.tvcheci });
		list.setAdapter(adapter);
		list.setOnItemClickListener(new ListView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				@SuppressWarnings("unchecked")
				Map<String, Object> map = (Map<String, Object>) parent.getItemAtPosition(position);
				Intent intent = new Intent(huochebanciitemselectActivity.this, showhuochebanciActivity.class);
				intent.putExtra("TrainCode", map.get("TrainCode").toString());
				intent.putExtra("FirstStation", map.get("FirstStation").toString());
				intent.putExtra("LastStation", map.get("LastStation").toString());
				intent.putExtra("StartStation", map.get("StartStation").toString());
				intent.putExtra("StartTime", map.get("StartTime").toString());
				intent.putExtra("ArriveStation", map.get("ArriveStation").toString());
				intent.putExtra("ArriveTime", map.get("ArriveTime").toString());
				intent.putExtra("KM", map.get("KM").toString());
				intent.putExtra("UseDate", map.get("UseDate").toString());
				startActivity(intent);
			}
		});
	}

	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
		httpGethuochebancidate getdate = new httpGethuochebancidate();
		List<Trains> listshow = new ArrayList<Trains>();
		try {
			listshow = getdate.gethuochebanciInfo(stratcity, arrivecity);
			// Index 0 is never read: both this check and the loop start at 1. The data-not-found
			// text in entry 1's FirstStation means the cities are unsupported, so the list is
			// hidden.
			if (listshow.get(1).getFirstStation().toString().equals("数据没有被发现")) {
				Toast.makeText(this, "出发或抵达的城市不被支持", Toast.LENGTH_LONG).show();
				list.setVisibility(ListView.INVISIBLE);// 将list隐藏

			} else {
				// For example, a result of size 4 gives rows for entries 1, 2 and 3.
				for (int i = 1; i < listshow.size(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("TrainCode", listshow.get(i).getTrainCode());
					// This is built from the TrainCode value just stored, with a prefix, for
					// display only.
					map.put("TrainCode1", "火车班次:" + map.get("TrainCode").toString());
					map.put("FirstStation", listshow.get(i).getFirstStation());
					map.put("LastStation", listshow.get(i).getLastStation());
					map.put("StartStation", listshow.get(i).getStartStation());
					map.put("StartTime", listshow.get(i).getStartTime());
					map.put("ArriveStation", listshow.get(i).getArriveStation());
					map.put("ArriveTime", listshow.get(i).getArriveTime());
					map.put("KM", listshow.get(i).getkM());
					map.put("UseDate", listshow.get(i).getUseDate());
					listItem.add(map);
				}
			}
		} catch (Exception e) {
			// Any exception shows this toast, including the IndexOutOfBoundsException from get(1)
			// when the result has fewer than two entries.
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_LONG).show();
			list.setVisibility(ListView.INVISIBLE);// 将list隐藏
		}

		// On failure or the not-found case this is empty, so the adapter shows no rows.
		return listItem;
	}
}
