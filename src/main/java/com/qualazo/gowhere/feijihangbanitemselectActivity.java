/*
 * Takes the departure city, arrival city and date extras, fetches flights through
 * httpGetfeijihangbandate in getData and lists one row per flight. Each row is a map whose keys
 * feed both the SimpleAdapter columns and, on click, the extras passed to
 * showfeijihangbanActivity. When the fetch returns one of three status texts or throws, a toast is
 * shown, the list is hidden and an empty list is used.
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

import com.qualazo.gowhere.dao.httpGetfeijihangbandate;
import com.qualazo.gowhere.entity.Airlines;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class feijihangbanitemselectActivity extends Activity{
	 private ListView list;
	 private SimpleAdapter adapter;
	 private String stratcity,arrivecity,stratday;
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feijihangban_select);
		Intent intent=getIntent();
		Bundle bundle=intent.getExtras();
		// The keys are spelled exactly as feijihangbanActivity puts them.
		stratcity=bundle.getString("stratcity");
		arrivecity=bundle.getString("arrivecity");
		stratday=bundle.getString("stratday");
		// The list has to be bound before getData runs, because getData hides it on any error.
		list=(ListView)findViewById(R.id.lvselectfeijihangbanitem);
		// The from/to arrays pair by position; "arlineCode1" is the prefixed display form of the
		// flight code.
		adapter=new SimpleAdapter(this,getData(), R.layout.feijihangban_select_listitem,
				new String[]{"startstion","starttime","arrivestion","arrivetime","arlineCode1"},
				new int[]{R.id.tvstartstion,R.id.tvstarttime,R.id.tvarrivestion,R.id.tvarrivetime,R.id.tvhangbanhao});
		list.setAdapter(adapter);
		
		//航班列表事件监听
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				@SuppressWarnings("unchecked")
				Map<String,Object>  map=(Map<String, Object>) parent.getItemAtPosition(position);
				Intent intent=new Intent(feijihangbanitemselectActivity.this, showfeijihangbanActivity.class);
				intent.putExtra("company", map.get("company").toString());
				intent.putExtra("startstion", map.get("startstion").toString());
				intent.putExtra("starttime", map.get("starttime").toString());
				intent.putExtra("arrivestion", map.get("arrivestion").toString());
				intent.putExtra("arrivetime", map.get("arrivetime").toString());
				intent.putExtra("arlineCode", map.get("arlineCode").toString());
				intent.putExtra("mode", map.get("mode").toString());
				intent.putExtra("airlineStop", map.get("airlineStop").toString());
				intent.putExtra("week", map.get("week").toString());//航班周期
				startActivity(intent);
			}
			
		});  //list事件
	}
	/**
	 * Calls the fetch on the caller's thread, which here is onCreate.
	 */
	private List<Map<String,Object>> getData(){
		List<Map<String,Object>> listItem=new ArrayList<Map<String,Object>>();
		httpGetfeijihangbandate getdate=new httpGetfeijihangbandate();
		List<Airlines> listshow=new ArrayList<Airlines>();
		try {
			listshow= getdate.getfeijihangbanInfo(stratcity, arrivecity, stratday);
			// The company of element 1 doubles as a status: three exact texts mark a date error,
			// no flights or an unsupported city.
			String result=listshow.get(1).getCompany().toString();
			if(result.equals("日期错误")){
				Toast.makeText(this, "日期错误", Toast.LENGTH_LONG).show();
				list.setVisibility(View.INVISIBLE);
			}
			else if(result.equals("没有航班")){
				Toast.makeText(this, "没有航班", Toast.LENGTH_LONG).show();
				list.setVisibility(View.INVISIBLE);
			}
			else if(result.equals("出发或抵达的城市不被支持")){
				Toast.makeText(this, "出发或抵达的城市不被支持", Toast.LENGTH_LONG).show();
				list.setVisibility(View.INVISIBLE);
			}
			else{
				// Rows start at index 1, so element 0 is never listed, while element 1 is listed
				// whenever no status matched.
				for(int i=1;i<listshow.size();i++){
					Map<String,Object> map=new HashMap<String,Object>();
					map.put("company", listshow.get(i).getCompany());
					map.put("startstion", listshow.get(i).getStartDrome());
					map.put("starttime", listshow.get(i).getStartTime());
					map.put("arrivestion", listshow.get(i).getArriveDrome());
					map.put("arrivetime", listshow.get(i).getArriveTime());
					map.put("arlineCode", listshow.get(i).getAirlineCode());
					// The display key carries the "航班号:" prefix, while "arlineCode" keeps the bare
					// code for the next screen.
					map.put("arlineCode1", "航班号:"+listshow.get(i).getAirlineCode());
					map.put("mode", listshow.get(i).getMode());
					map.put("airlineStop", listshow.get(i).getAirlineStop());
					map.put("week", listshow.get(i).getWeek());
					listItem.add(map);
				}
			}
		} catch (Exception e) {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_LONG).show();
			list.setVisibility(View.INVISIBLE);
		}
		return listItem;
	}

}
