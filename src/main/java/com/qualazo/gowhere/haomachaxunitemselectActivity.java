/*
 * Lists names and phone numbers for the category named by the "selectbyname" extra and offers to
 * call the clicked one. getData picks one of three parallel name/phone array pairs by that text,
 * wraps each pair in an Item, then copies the Items into maps for the SimpleAdapter. Clicking a
 * row stores its number in tel and shows a dialog titled with it; the "拨打" button starts a call
 * intent for tel.
 */
package com.qualazo.gowhere;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.qualazo.gowhere.entity.Item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class haomachaxunitemselectActivity  extends Activity{
	 private ListView list2;
	 private SimpleAdapter adapter;
	 private String selectby;
	 /**
	  * Kept as a field so that the dialog's call button reads the number of the row clicked last.
	  */
	 private String tel;
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.haomachaxun_select);
		Intent intent=getIntent();
		// The category text decides the whole list; getData calls equals on it.
		selectby=intent.getExtras().getString("selectbyname");
		list2=(ListView)findViewById(R.id.lvselectitem);
		adapter=new SimpleAdapter(this, getData(selectby), R.layout.haomachaxun_select_listitem, new String[]{"name","phone"},
				new int[]{R.id.tvname,R.id.tvphone});
		list2.setAdapter(adapter);
		list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			@SuppressWarnings("unchecked")
		    Map<String,Object>  map=(Map<String, Object>) parent.getItemAtPosition(position);
			tel=map.get("phone").toString();    //获取listview中的呼叫电话号码
			LayoutInflater inflater =getLayoutInflater();   //布局加载器
			//inflater加载器
			final View layout=inflater.inflate(R.layout.dialog3, (ViewGroup)findViewById(R.id.dialog));
			DialogInterface.OnClickListener l=        //拨打电话按钮
					new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog,int whichButton){
					// ACTION_CALL places the call directly rather than opening the dialer; the
					// number goes after "tel:" unchanged, hyphens included.
					Intent intent= new Intent("android.intent.action.CALL",Uri.parse("tel:"+tel)); 
					startActivity(intent);
				}
					
			};
			new AlertDialog.Builder(haomachaxunitemselectActivity.this)
			.setTitle(tel)
			.setView(layout)
			.setPositiveButton("拨打", l)
			.setNegativeButton("返回", null)			
			.show();
		}
		});
	 }
	 /**
	  * Builds rows for the given category; each map has the keys "name" and "phone" that the
	  * adapter binds.
	  */
	 private List<Map<String,Object>> getData(String selectbyname){
		 List<Map<String,Object>> listItem=new ArrayList<Map<String,Object>>();
		 // Names and phones are parallel arrays: index i of one goes with index i of the other,
		 // and the loops run over the name array's length.
		 String[] name1={"工商银行","招商银行","农业银行","中信银行","光大银行","中国银行",
				 "建设银行","交通银行","浦发银行","兴业银行","平安银行","中国银联","深发展银行","广发银行信用卡专线",
				 "广发银行客服中心","民生银行","邮政储蓄","太平洋保险","永安财险","天安保险","华泰保险","阳光保险"};
		 String[] phone1={"95588","95555","95599","95558","95595","95566",
				 "95533","95559","95528","95561","95511-3","95516",
				 "95501","95508","4008308003","95568","95580","95500",
				 "95502","95505","4006095505","95510"};
		 String[] name2={"中国电信客服","中国联通客服","中国移动","中国电信自助服务热线","中国联通充值热线",
				 "中国联通投诉","中国联通电话营销专线","中国移动12580","中国电信号码百事通" };
		 String[] phone2={"10000","10010","10086","10001","10011",
				 "10015","10016","12580","118114"};
		 String[] name3={"国航热线","南航服务热线","中国东方航空公司服务热线","上海航空客服"};
		 String[] phone3={"4008986999","95539","008-689-823-982-354","00861一32158一29056"};
		 List<Item> list=new ArrayList<Item>();
		 // "银行保险" picks the first pair and "营运商" the second; any other text, including "航空服务",
		 // falls to the third.
		 if(selectbyname.equals("银行保险")){
			 for(int i=0;i<name1.length;i++){
				 Item item=new Item();
				 item.setName(name1[i]);
				 item.setPhone(phone1[i]);
				 list.add(item);
			 }
		 }
		 else if (selectbyname.equals("营运商")) {
			 for(int i=0;i<name2.length;i++){
				 Item item=new Item();
				 item.setName(name2[i]);
				 item.setPhone(phone2[i]);
				 list.add(item);
			 }
		}
		 else{
			 for(int i=0;i<name3.length;i++){
				 Item item=new Item();
				 item.setName(name3[i]);
				 item.setPhone(phone3[i]);
				 list.add(item);
			 }
		 }
			 // A second pass turns each Item into a map in list order, so rows appear in array
			 // order.
			 for(int i=0;i<list.size();i++){
				 Map<String,Object> map=new HashMap<String,Object>();
				 map.put("name",list.get(i).getName());
				 map.put("phone", list.get(i).getPhone());
				 listItem.add(map);
			 }
		 return listItem;
		 }//getData()    
} //class()
