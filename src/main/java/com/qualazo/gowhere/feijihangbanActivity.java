/*
 * Lets the user set a departure city, an arrival city and a departure date for a flight search,
 * then hands all three to feijihangbanitemselectActivity. onCreate binds the views, shows today's
 * date in tvstartday and routes every click through the shared listener. Each city case opens an
 * input dialog built from dialog6. The date case goes through showDialog, onCreateDialog and
 * mDateSetListener, which keep mYear/mMonth/mDay and the shown text in step. The search button
 * shows a progress dialog, and a worker thread waits three seconds before starting the result
 * screen with the three texts as extras.
 */
package com.qualazo.gowhere;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.admogo.AdMogoLayout;
import com.admogo.AdMogoListener;

import java.util.Calendar;

public class feijihangbanActivity extends Activity implements AdMogoListener{
	private TextView tvstartcity,tvarrivecity,tvstartday;
	private ImageView btntoeditstartcity,btntoeditarrivecity,btntoeditstartday;
	private ImageButton btnselectfeijihangban;
	/**
	 * Request id shared by showDialog, onCreateDialog and updateDisplay_2; all three must use the
	 * same value for the date picker to appear and update the text.
	 */
	static final int DATE_DIALOG_ID=0;
	/**
	 * The date fields seed the picker's initial selection and are rewritten whenever a date is
	 * picked.
	 */
	private int mYear;
	/**
	 * Zero-based as Calendar and DatePickerDialog give it, so every displayed text adds 1.
	 */
	private int mMonth;
	private int mDay;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feijihangban);
        tvstartcity=(TextView)findViewById(R.id.tvstartcity);
    	tvarrivecity=(TextView)findViewById(R.id.tvarrivecity);
    	tvstartday=(TextView)findViewById(R.id.tvstartday);
    	btntoeditstartcity=(ImageView)findViewById(R.id.toeditstartcity);
    	btntoeditarrivecity=(ImageView)findViewById(R.id.toeditarrivetcity);
    	btntoeditstartday=(ImageView)findViewById(R.id.toeditstartday);
    	btnselectfeijihangban=(ImageButton)findViewById(R.id.selectfeijihangban);
    	//获得系统日期
    			final Calendar c=Calendar.getInstance();
    			mYear=c.get(Calendar.YEAR);//获取当前年份
    			mMonth=c.get(Calendar.MONTH);//获取当前月份
    			mDay=c.get(Calendar.DAY_OF_MONTH);//当前的日期
    			// The month is shown one-based and no part is zero-padded, so Calendar.MONTH 0
    			// with day 5 shows as year-1-5.
    			tvstartday.setText(new StringBuilder()
    					.append(mYear).append("-").append(mMonth+1).append("-").append(mDay));
    	// All four views share one listener, which dispatches on the view id.
    	btntoeditstartcity.setOnClickListener(listener);
    	btntoeditarrivecity.setOnClickListener(listener);
    	btntoeditstartday.setOnClickListener(listener);
    	btnselectfeijihangban.setOnClickListener(listener);
    	// Called after setContentView, because addContentView layers the banner over the layout
    	// already set.
    	this.ShowManGuoAD();
    }
    /**
     * Handles both city edits, the date edit and the search button; any other id is ignored.
     */
    private View.OnClickListener listener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.toeditstartcity:
				LayoutInflater inflater=getLayoutInflater();
				final View layout=inflater.inflate(R.layout.dialog6, (ViewGroup)findViewById(R.id.dialog));
				final Dialog dialog=new AlertDialog.Builder(
	                    feijihangbanActivity.this).setTitle("输入出发城市")
                           .setView(layout).show();
				// The field is looked up through the dialog, not the activity, because it lives in
				// the inflated layout; show() has already run, so the dialog's views exist.
				final EditText etInfo=(EditText)dialog.findViewById(R.id.etinfo);
				// Captured before editing so that an empty entry can restore it.
				final String theoldcity=tvstartcity.getText().toString();//获取上一次输入的城市名
				etInfo.setText(theoldcity);//设定编辑框的起始地
				Button btnyes=(Button)dialog.findViewById(R.id.btnyes);
				Button btnno=(Button)dialog.findViewById(R.id.btnno);
				btnyes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Empty input keeps the previous city; in both branches the dialog closes.
						if(etInfo.getText().toString().equals("")){
							tvstartcity.setText(theoldcity);//更换出发城市
							dialog.dismiss();//关闭输入栏
						}
						else{
							tvstartcity.setText(etInfo.getText().toString());//更换出发城市
						    dialog.dismiss();//关闭输入栏
						}
						}  //onClick
				             }//onClickFinish	
   );//btnyes;
				btnno.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();//关闭输入栏
					}
				});
				break;
			// Same flow as the departure case, but it reads and writes tvarrivecity.
			case R.id.toeditarrivetcity:
				LayoutInflater arriveInflater=getLayoutInflater();
				final View arriveLayout=arriveInflater.inflate(R.layout.dialog6, (ViewGroup)findViewById(R.id.dialog));
				final Dialog arriveDialog=new AlertDialog.Builder(
	                    feijihangbanActivity.this).setTitle("输入到达城市")
                           .setView(arriveLayout).show();
				final EditText arriveEtInfo=(EditText)arriveDialog.findViewById(R.id.etinfo);
				final String arriveOldCity=tvarrivecity.getText().toString();//获取上一次输入的城市名
				arriveEtInfo.setText(arriveOldCity);//设定编辑框的初始城市
				Button arriveBtnYes=(Button)arriveDialog.findViewById(R.id.btnyes);
				Button arriveBtnNo=(Button)arriveDialog.findViewById(R.id.btnno);
				arriveBtnYes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(arriveEtInfo.getText().toString().equals("")){
							tvarrivecity.setText(arriveOldCity);//更换到达城市
							arriveDialog.dismiss();//关闭输入栏
						}
						else{
							tvarrivecity.setText(arriveEtInfo.getText().toString());//更换到达城市
							arriveDialog.dismiss();//关闭输入栏
						}
						}  //onClick
				             }//onClickFinish	
   );//btnyes;
				arriveBtnNo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						arriveDialog.dismiss();//关闭输入栏
					}
				});
				break;
			case R.id.toeditstartday:
				// The Activity builds the dialog through onCreateDialog on first use and reuses
				// that instance on later calls.
				showDialog(DATE_DIALOG_ID);
				break;
			case R.id.selectfeijihangban:
				// Starts the delayed move to the result screen.
				DialogWait();
				break;
			default:
				break;
			}//switch
		}//onClick
	};//listener
	/**
	 * Adds an AdMogo banner, keyed by the ADMOGO_KEY string resource, as a full-width strip along
	 * the bottom edge over the content.
	 */
	private void ShowManGuoAD() {  //显示芒果广告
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
	@Override
	protected Dialog onCreateDialog(int id){
		Dialog dialog=null;
		switch(id){
		case DATE_DIALOG_ID:
			// The picker opens at the stored date, and its month stays zero-based as
			// DatePickerDialog expects.
			dialog=new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
			return dialog;
			default:
				break;
		}
		return null;
	}
	//更新日期显示
	 private void updateDisplay_2(int id){
		 switch (id) {
		case DATE_DIALOG_ID:
			tvstartday.setText(
					new StringBuilder()
					.append(mYear).append("-")
					.append(mMonth+1).append("-").append(mDay));
			break;

		default:
			break;
		}
	 }
	 //监听日期事件
	    private DatePickerDialog.OnDateSetListener mDateSetListener=
	    		new DatePickerDialog.OnDateSetListener(){

				// The fields are stored before the refresh because updateDisplay_2 reads them
				// rather than the callback arguments.
				@Override
				public void onDateSet(DatePicker view,
						int year, int monthOfYear, int dayOfMonth) {
					mYear=year;
					mMonth=monthOfYear;
					mDay=dayOfMonth;
					updateDisplay_2(DATE_DIALOG_ID);
				}
	    	
	    };
	    @Override
	    public void onReceiveAd() {}
	    @Override
		public void onClickAd() {}
	    @Override
		public void onFailedReceiveAd() {}
		/**
		 * Shows a non-cancelable indeterminate progress dialog, then a background thread sleeps
		 * 3000 ms and starts the result screen.
		 */
		private void DialogWait(){
	 		final ProgressDialog p=ProgressDialog.show(this,"正在查询", "请稍后...", true);
			new Thread(){
				@Override
				public void run(){
					try{
						// If the thread is interrupted, the next screen is not started, but
						// finally still closes the progress dialog.
						Thread.sleep(3000);
						Intent intent=new Intent();
		            	// The keys "stratcity", "arrivecity" and "stratday" must match the
		            	// spelling that feijihangbanitemselectActivity reads.
		            	intent.putExtra("stratcity", tvstartcity.getText().toString());
		            	intent.putExtra("arrivecity", tvarrivecity.getText().toString());
		            	intent.putExtra("stratday", tvstartday.getText().toString());
						intent.setClass(feijihangbanActivity.this, feijihangbanitemselectActivity.class);//跳转至下一界面
	                    startActivity(intent);
						}
					catch(InterruptedException e){
					  e.printStackTrace();
					}
				finally{
					p.dismiss();    //关闭进度条
		  	}//finally
		  }//run
	  }.start();
	 }
	    
}
