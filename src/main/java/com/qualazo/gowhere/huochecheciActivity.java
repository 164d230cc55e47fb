package com.qualazo.gowhere;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.admogo.AdMogoLayout;
import com.admogo.AdMogoListener;

public class huochecheciActivity extends Activity implements AdMogoListener {
	private ImageView btntoeditstartcity;
	private ImageView btntoeditarrivecity;
	private ImageView btntoeditchecidaihao;

	private TextView tvstartcity;
	private TextView tvchecidaihao;
	private TextView tvarrivecity;
	private ImageButton btnselectfeijihangban;
	private ImageButton btnselecthuochebanjibycheci;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huochebanci);

		tvstartcity = (TextView) findViewById(R.id.tvstartcity);
		tvarrivecity = (TextView) findViewById(R.id.tvarrivecity);
		tvchecidaihao = (TextView) findViewById(R.id.tvchecidaihao);

		btntoeditstartcity = (ImageView) findViewById(R.id.toeditstartcity);
		btntoeditarrivecity = (ImageView) findViewById(R.id.toeditarrivetcity);
		btntoeditchecidaihao = (ImageView) findViewById(R.id.toeditchecidaihao);

		btnselectfeijihangban = (ImageButton) findViewById(R.id.selecthuochebanci);
		btnselecthuochebanjibycheci = (ImageButton) findViewById(R.id.selecthuochebanjibycheci);

		btntoeditstartcity.setOnClickListener(listener);
		btntoeditarrivecity.setOnClickListener(listener);
		btntoeditchecidaihao.setOnClickListener(listener);
		btnselectfeijihangban.setOnClickListener(listener);
		btnselecthuochebanjibycheci.setOnClickListener(listener);
		
		ShowManGuoAD();//广告
	}
/**
 * 芒果广告
 */
	private void ShowManGuoAD() {
		// The banner is added on top of the content view and held at the bottom by gravity.
		AdMogoLayout adMogoLayoutCode = new AdMogoLayout(
				 this,
				 getString(R.string.ADMOGO_KEY));
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.bottomMargin = 0;

			adMogoLayoutCode.setAdMogoListener(this);
			params.gravity = Gravity.BOTTOM;
			addContentView(adMogoLayoutCode, params);
	}

	@Override
	public void onReceiveAd() {
	}

	@Override
	public void onFailedReceiveAd() {
	}

	@Override
	public void onClickAd() {
	}

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// All five views share this listener, so each case must match one registered id.
			switch (v.getId()) {
			case R.id.toeditstartcity:
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.dialog6, (ViewGroup) findViewById(R.id.dialog));
				final Dialog dialog = new AlertDialog.Builder(huochecheciActivity.this).setTitle("输入出发城市").setView(layout).show();
				final EditText etInfo = (EditText) dialog.findViewById(R.id.etinfo);
				// The current text is saved so that confirming an empty input keeps the old value
				// instead of blanking it.
				final String theoldcity = tvstartcity.getText().toString();
				etInfo.setText(theoldcity);
				Button btnyes = (Button) dialog.findViewById(R.id.btnyes);
				Button btnno = (Button) dialog.findViewById(R.id.btnno);
				btnyes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Empty input restores the previous value; anything else replaces it. Both
						// paths close the dialog.
						if (etInfo.getText().toString().equals("")) {
							tvstartcity.setText(theoldcity);
							dialog.dismiss();
						} else {
							tvstartcity.setText(etInfo.getText().toString());
							dialog.dismiss();
						}
					}
				});
				btnno.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				break;
			case R.id.toeditarrivetcity:
				LayoutInflater inflater2 = getLayoutInflater();
				View layout2 = inflater2.inflate(R.layout.dialog6, (ViewGroup) findViewById(R.id.dialog));
				final Dialog dialog2 = new AlertDialog.Builder(huochecheciActivity.this).setTitle("输入到达城市").setView(layout2).show();
				final EditText etInfo2 = (EditText) dialog2.findViewById(R.id.etinfo);
				// The same rule applies here: empty input keeps the previous arrival city.
				final String theoldcity2 = tvarrivecity.getText().toString();
				etInfo2.setText(theoldcity2);
				Button btnyes2 = (Button) dialog2.findViewById(R.id.btnyes);
				Button btnno2 = (Button) dialog2.findViewById(R.id.btnno);
				btnyes2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (etInfo2.getText().toString().equals("")) {
							tvarrivecity.setText(theoldcity2);
							dialog2.dismiss();
						} else {
							tvarrivecity.setText(etInfo2.getText().toString());
							dialog2.dismiss();
						}
					}
				});
				btnno2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog2.dismiss();
					}
				});
				break;
			case R.id.toeditchecidaihao:
				LayoutInflater inflater3 = getLayoutInflater();
				View layout3 = inflater3.inflate(R.layout.dialog6, (ViewGroup) findViewById(R.id.dialog));
				final Dialog dialog3 = new AlertDialog.Builder(huochecheciActivity.this).setTitle("输入车次代号").setView(layout3).show();
				final EditText etInfo3 = (EditText) dialog3.findViewById(R.id.etinfo);
				// The same rule applies here: empty input keeps the previous train code.
				final String theoldcity3 = tvchecidaihao.getText().toString();
				etInfo3.setText(theoldcity3);
				Button btnyes3 = (Button) dialog3.findViewById(R.id.btnyes);
				Button btnno3 = (Button) dialog3.findViewById(R.id.btnno);
				btnyes3.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (etInfo3.getText().toString().equals("")) {
							tvchecidaihao.setText(theoldcity3);
							dialog3.dismiss();
						} else {
							tvchecidaihao.setText(etInfo3.getText().toString());
							dialog3.dismiss();
						}
					}
				});
				btnno3.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog3.dismiss();
					}
				});
				break;
			case R.id.selecthuochebanci:
				DialogWait();// 查询提示
				break;
			case R.id.selecthuochebanjibycheci:
				DialogWait1();// 查询提示
				break;
			}
		}
	};
	private void DialogWait() {
		// The dialog is not cancellable. It is dismissed in finally, so it also closes if the
		// sleep is interrupted.
		final ProgressDialog p = ProgressDialog.show(this, "正在查询", "请稍后...", true);
		new Thread() {
			public void run() {
				try {
					// The next screen starts only after a fixed 3-second wait. The city texts are
					// read on this background thread at that moment, so edits made during the wait
					// are included.
					sleep(3000);
					Intent intent = new Intent();
					intent.setClass(huochecheciActivity.this, huochebanciitemselectActivity.class);
					intent.putExtra("stratcity", tvstartcity.getText().toString());
					intent.putExtra("arrivecity", tvarrivecity.getText().toString());
					// If the sleep is interrupted, this start is skipped and nothing opens.
					startActivity(intent);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					p.dismiss();
				}
			}
		}.start();
	}
	private void DialogWait1() {
		final ProgressDialog p = ProgressDialog.show(this, "正在查询", "请稍后...", true);
		new Thread() {
			public void run() {
				try {
					// This uses the same fixed delay. The train code is read after the wait, and
					// an empty code is still passed on.
					sleep(3000);
					 Intent intent = new Intent();
					 intent.setClass(huochecheciActivity.this, huochebanciitemselectbybanciActivity.class);
					 intent.putExtra("trainbanci", tvchecidaihao.getText().toString());
					 startActivity(intent);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					p.dismiss();
				}
			}
		}.start();
	}
}
