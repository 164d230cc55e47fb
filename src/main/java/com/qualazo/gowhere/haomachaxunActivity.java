/*
 * Shows a fixed menu of four phone-lookup categories, each with an icon and a label. Clicking the
 * label "归属地查询" opens haomaguishudiActivity; any other label goes as extra "selectbyname" to
 * haomachaxunitemselectActivity, which picks its phone list from that text. An AdMogo banner is
 * added at the bottom after the list is set up.
 */
package com.qualazo.gowhere;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.admogo.AdMogoLayout;
import com.admogo.AdMogoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class haomachaxunActivity extends Activity implements AdMogoListener{
	  private ListView list;
	  private SimpleAdapter adapter;
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.haomachaxun);
		list=(ListView)findViewById(R.id.lvitem);
		// "pic" holds drawable resource ids, which SimpleAdapter puts into the ImageView; "text"
		// goes to the TextView.
		adapter=new SimpleAdapter(this,getData(), R.layout.haomachaxun_listitem,
				new String[]{"pic","text"},
				new int[]{R.id.ivpic,R.id.tvtext});
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				@SuppressWarnings("unchecked")
				Map<String,Object> map=(Map<String, Object>) parent.getItemAtPosition(position);
				// Dispatch compares the label text, so the labels in getData must match the texts
				// tested here and in haomachaxunitemselectActivity.
				if(map.get("text").toString().equals("归属地查询")){
					Intent intent=new Intent(haomachaxunActivity.this,haomaguishudiActivity.class);
					startActivity(intent);
				}
				else{
					Intent intent=new Intent(haomachaxunActivity.this, haomachaxunitemselectActivity.class);
					intent.putExtra("selectbyname", map.get("text").toString());
					startActivity(intent);
				}
			}
			
		});//list事件监听结束	 
		this.ShowManGuoAD();
	}
	/**
	 * Same bottom-banner setup as on the flight search screen, with this activity receiving the
	 * empty ad callbacks.
	 */
	private void ShowManGuoAD() {
			AdMogoLayout adMogoLayoutCode = new AdMogoLayout(this,
					this.getString(R.string.ADMOGO_KEY));
			// 创建布局参数
			FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			layout.bottomMargin = 0;

			// 监听广告是否弹出,弹出错误,点击
			adMogoLayoutCode.setAdMogoListener(this);
			layout.gravity = Gravity.BOTTOM; // 底部
			this.addContentView(adMogoLayoutCode, layout);
    }
	/**
	 * The order of the adds is the display order of the four menu rows.
	 */
	private List<Map<String,Object>> getData(){
		List<Map<String,Object>> listItem=new ArrayList<Map<String,Object>>();
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("pic", R.drawable.guishudi);
		map.put("text", "归属地查询");
		listItem.add(map);  //listItem中添加归属地查询这一个栏
		Map<String,Object> map2=new HashMap<String,Object>();
		map2.put("pic", R.drawable.yinhangbaoxian);
		map2.put("text", "银行保险");
		listItem.add(map2);    //添加银行保险查询
		Map<String,Object> map3=new HashMap<String,Object>();
		map3.put("pic", R.drawable.yingyushang);
		map3.put("text", "营运商");
		listItem.add(map3);    //添加营运商查询
		Map<String,Object> map4=new HashMap<String,Object>();
		map4.put("pic", R.drawable.hangkongfuwu);
		map4.put("text", "航空服务");
		listItem.add(map4);    //添加航空服务查询
		return listItem;
		
	}
    
	@Override
	public void onReceiveAd() {
		
	}

	@Override
	public void onClickAd() {
		
	}

	@Override
	public void onFailedReceiveAd() {
		
	}
}//class
