/*
 * Looks up information for a typed phone number and shows the returned text on screen. A click
 * checks the input length, then starts a two-second progress dialog on its own thread. It calls
 * httpGetdate.getRemoteInfo directly in the click handler and writes the result, or an error text,
 * into tvphoneinfo. After each lookup the input is cleared.
 */
package com.qualazo.gowhere;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.qualazo.gowhere.dao.httpGetdate;

public class haomaguishudiActivity extends Activity {


	private EditText etphoneno;
	private ImageButton btnselectinfo;
	private TextView tvphoneinfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.haomaguishudi);
		etphoneno = (EditText) findViewById(R.id.etphoneno);
		btnselectinfo = (ImageButton) findViewById(R.id.btnSelectguisudi);
		btnselectinfo.setOnClickListener(listener);
		tvphoneinfo = (TextView) findViewById(R.id.tvinfo);
	}

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String resultstr = null;
			String phoneno = etphoneno.getText().toString();
			// A 7-character entry such as 1234567 is rejected with a toast; 8 or more characters
			// go on to the lookup.
			if (phoneno.equals("") || phoneno.length() < 8) {
				Toast.makeText(haomaguishudiActivity.this, "请输入有效号码", Toast.LENGTH_SHORT).show();
			} else {
				// DialogWait returns at once; its dialog closes on its own two-second timer, not
				// when the lookup below finishes.
				DialogWait();
				try {
					httpGetdate getdate = new httpGetdate();
					resultstr = getdate.getRemoteInfo(phoneno);
				} catch (Exception e) {
					// Any exception from the lookup lands here and opens a dialog built from the
					// dialog4 layout.
					LayoutInflater inflater = getLayoutInflater();
					View layout = inflater.inflate(R.layout.dialog4, (ViewGroup) findViewById(R.id.dialog));
					DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							// The positive button closes this whole activity, not just the dialog.
							finish();// 结束activity
						}
					};
					// The negative button has a null listener, so it only closes the dialog and
					// the screen stays open.
					new AlertDialog.Builder(haomaguishudiActivity.this).setTitle("网络异常").setView(layout).setPositiveButton("返回", listener1)
							.setNegativeButton("取消", null).show();

					// The error text is also written to tvphoneinfo below, so it stays visible
					// after the dialog is gone.
					resultstr = "网络异常";
				}
				tvphoneinfo.setText(resultstr);
				etphoneno.setText("");
			}
		}
	};

	private void DialogWait() {
		final ProgressDialog p = ProgressDialog.show(this, "正在查询", "请稍后...", true);
		new Thread() {
			public void run() {
				try {
					// The finally block dismisses the dialog even if the sleep is interrupted.
					sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					p.dismiss();
				}
			}
		}.start();
	}
}
