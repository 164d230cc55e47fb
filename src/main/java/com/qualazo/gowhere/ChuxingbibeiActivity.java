/*
 * Serves as the app's home screen, where six image buttons lead to phone-number lookup, weather,
 * flight, train and date-setting screens or to an external market search, all through one shared
 * click listener. On creation it makes sure a private "city" file exists, seeding it with 北京 when
 * absent, and then overlays an ad banner along the bottom. The Back key is counted in quittime, so
 * a first press only warns and a second press asks for confirmation before ending the whole
 * process.
 */
package com.qualazo.gowhere;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.admogo.AdMogoLayout;
import com.admogo.AdMogoListener;
import com.qualazo.gowhere.dao.FileIOUtil;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class ChuxingbibeiActivity extends Activity implements AdMogoListener{
    
	
	private ImageButton btnPhone;
	private ImageButton btnWeather;
	private ImageButton btnsetdate;
	private ImageButton btnhangkong;
	private ImageButton btntrain;
	private ImageButton btnabout;
    /**
     * Counts Back presses and reaches 2 at most, because onKeyDown resets it to 0 there; nothing
     * else clears it, so the two presses need not be close together in time.
     */
    private int quittime=0;
	private LinearLayout lymain;
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // Each lookup casts to ImageButton, so these ids in R.layout.main must be ImageButtons,
        // and setContentView has to run first or findViewById finds nothing.
        btnPhone=(ImageButton)findViewById(R.id.btnPhone);        
        btnWeather=(ImageButton)findViewById(R.id.btnWeather);
        
        btnhangkong=(ImageButton)findViewById(R.id.btnhangkong);
        btntrain=(ImageButton)findViewById(R.id.btntrain);
        btnsetdate=(ImageButton)findViewById(R.id.btnsetdate);
        btnabout =(ImageButton)findViewById(R.id.btnabout);  

        lymain=(LinearLayout)findViewById(R.id.mainbg);
        
        // All six buttons share one listener, which tells them apart by view id.
        btnPhone.setOnClickListener(listener);
        btnWeather.setOnClickListener(listener);
        btnsetdate.setOnClickListener(listener);
        btnabout.setOnClickListener(listener);
        btnhangkong.setOnClickListener(listener);
        btntrain.setOnClickListener(listener);
        
        FileIOUtil fileservice = new FileIOUtil();
		try {
			// Only the presence of the "city" file is probed here; fileRead closes the stream again,
			// and an existing file keeps whatever city was saved earlier.
			fileservice.fileRead(this.openFileInput("city"));
		} catch (FileNotFoundException e1) {
			//初始化
			FileOutputStream outStream=null;
			try {
				outStream = this.openFileOutput("city",MODE_PRIVATE);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			fileservice.fileWrite(outStream,"北京");
		}
		
    	// Runs after setContentView, since addContentView layers the banner on top of the layout
    	// already set.
    	ShowManGuoAD();

    }
    private void ShowManGuoAD()
    { 	
    	 // The ad key comes from a string resource; the banner spans the full width at its own
    	 // height and is pinned to the bottom by gravity, so it overlays the bottom of the main
    	 // layout.
    	 AdMogoLayout adMogoLayoutCode = new AdMogoLayout(this, getString(R.string.ADMOGO_KEY));
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
         params.bottomMargin = 0;
         adMogoLayoutCode.setAdMogoListener(this);
         params.gravity = Gravity.BOTTOM;
         addContentView(adMogoLayoutCode, params);
    }

    private void DialogWait(){
    	// Shows an indeterminate progress dialog, then waits one second on a worker thread before
    	// opening TodayWeather; the finally block dismisses the dialog even when the sleep is
    	// interrupted and the screen is never opened.
    	final ProgressDialog progressDialog = ProgressDialog.show(this, "正在查询", "请稍后...",true);
        new Thread()
          {
          @Override
          public void run()
            {
              try
                {
            	sleep(1000);
              	Intent intent = new Intent();
            	intent.setClass(ChuxingbibeiActivity.this, TodayWeather.class); 
            	startActivity(intent);
                }
              catch (InterruptedException e)
                {
                e.printStackTrace();
                }
              finally
                {
                progressDialog.dismiss();
                }
            }
          }.start();
    }
    private View.OnClickListener listener = new View.OnClickListener(){
    	@Override
    	public void onClick(View v){
    		// Only the cases that start one of this app's activities use this intent; the weather
    		// case goes through DialogWait, and the about case builds its own ACTION_VIEW intent.
    		Intent intent = new Intent();
    		Uri uri;
    		switch(v.getId()){
    		case R.id.btnWeather:
    			DialogWait();
    			break;
    		case R.id.btnPhone:
    			intent.setClass(ChuxingbibeiActivity.this, haomachaxunActivity.class); 
    			startActivity(intent);
    			break;
    		case R.id.btnhangkong:
    			intent.setClass(ChuxingbibeiActivity.this, feijihangbanActivity.class); 
    			startActivity(intent);
    			break;
    		case R.id.btntrain:
    			intent.setClass(ChuxingbibeiActivity.this, huochecheciActivity.class); 
    			startActivity(intent);
    			break;        		
    		case R.id.btnsetdate:
    			intent.setClass(ChuxingbibeiActivity.this, SetdateActivity.class); 
    			startActivity(intent);
    			break;  
    		case R.id.btnabout:
    			// Opens a market search page in whatever app handles viewing this URI.
    			uri=Uri.parse("https://market.android.com/search?q=samplestudio&so=1&c=apps");
    			Intent it=new Intent(Intent.ACTION_VIEW, uri);
    			startActivity(it);
    			break;     			
    		}
    	}
    };
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b=false;
		// A repeat count of 0 ignores auto-repeat events from a held key, so holding Back counts
		// as one press.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
		{
       		quittime++;
       		if (quittime==1)
       		{
       			Toast.makeText(ChuxingbibeiActivity.this,"再按一次将退出程序.", Toast.LENGTH_LONG).show();
       		}
       		if(quittime==2)
       		{
       			// On the second press a confirmation dialog appears, where OK ends the app and
       			// Cancel only closes the dialog.
       			Dialog MyDialog =new AlertDialog.Builder(ChuxingbibeiActivity.this)	   
    				.setIcon(R.drawable.help)	
    				.setTitle(R.string.hint)	
    				.setMessage(R.string.exitMsg)	
    				.setPositiveButton(R.string.strOk, new DialogInterface.OnClickListener() {
    					@Override
    					public void onClick(DialogInterface dialog, int whichButton){
    						// The exit runs in three steps: it asks the activity manager to
    						// restart this package, brings the home screen forward in a new task,
    						// then ends the process with System.exit(0).
    						ActivityManager activityMgr= (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    						activityMgr.restartPackage(getPackageName());
    						// 创建Intent
    						Intent startMain = new Intent(Intent.ACTION_MAIN);
    						// 设置Intent的属性
    						startMain.addCategory(Intent.CATEGORY_HOME); 
    						startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
    						// 启动Activity
    						ChuxingbibeiActivity.this.startActivity(startMain);
    						System.exit(0);	
    					}
    				})
    			    .setNeutralButton(R.string.strCancel, new DialogInterface.OnClickListener() {
    			    	@Override
    			    	public void onClick(DialogInterface dialog, int whichButton) {
    			    		// Click Cancel Button , do nothing					   
    			    	}
    			    }).create();
    				MyDialog.show();	
    				// Reset right after the dialog is shown, so after a Cancel the next Back press
    				// shows the warning toast again.
    				quittime =0;	
		    }	
       		// Back presses skip super.onKeyDown and leave the activity open, while every other key
       		// goes to the default handling.
       		b=false;
		}
		else
		{
			b=super.onKeyDown(keyCode, event);
		}
		return b;
   }
	/**聚合广告监听函数**/
	/**广告点击**/
	@Override
	public void onClickAd() {
			
	}
	/**获取广告失败**/
	@Override
	public void onFailedReceiveAd() {
			
	}
	/**获取广告成功*/
	@Override
	public void onReceiveAd() {
			
	}
}
