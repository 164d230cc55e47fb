/*
 * Entry screen for train searches, with text fields for start city, arrival city and train code.
 * Each field is edited through its own dialog. One shared click listener dispatches on view id:
 * three cases open the edit dialogs and two start a search. Each search shows a progress dialog,
 * waits three seconds on a background thread, then starts a result activity with the current field
 * text as extras. An ad banner is added at the bottom of the screen, and its listener callbacks do
 * nothing.
 */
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

	/**
	 * These hold the current search values and are read when a search activity is started.
	 */
	private TextView tvstartcity;
	private TextView tvchecidaihao;
	private TextView tvarrivecity;
	private ImageButton btnselecthuochebanci;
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

		btnselecthuochebanci = (ImageButton) findViewById(R.id.selecthuochebanci);
		btnselecthuochebanjibycheci = (ImageButton) findViewById(R.id.selecthuochebanjibycheci);

		// All five views share one listener, which tells them apart by view id.
		btntoeditstartcity.setOnClickListener(listener);
		btntoeditarrivecity.setOnClickListener(listener);
		btntoeditchecidaihao.setOnClickListener(listener);
		btnselecthuochebanci.setOnClickListener(listener);
		btnselecthuochebanjibycheci.setOnClickListener(listener);
		
		// This is called after setContentView, so the banner added by addContentView sits above
		// the existing layout.
		ShowManGuoAD();//广告
	}
/**
 * 芒果广告
 */
	private void ShowManGuoAD() {
		// The key passed to the ad layout comes from the ADMOGO_KEY string resource.
		AdMogoLayout adMogoLayoutCode = new AdMogoLayout(
				 this,
				 getString(R.string.ADMOGO_KEY));
			// Full width, content height, and with BOTTOM gravity below, which places the banner
			// along the bottom edge.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.bottomMargin = 0;

			adMogoLayoutCode.setAdMogoListener(this);
			params.gravity = Gravity.BOTTOM;
			addContentView(adMogoLayoutCode, params);
	}

	/**
	 * The ad callbacks are empty, so receiving, failing or clicking an ad changes nothing on this
	 * screen.
	 */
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
			// Ids not listed in the switch fall through with no action.
			switch (v.getId()) {
			case R.id.toeditstartcity:
				LayoutInflater inflater = getLayoutInflater();
				// The dialog6 layout must contain etinfo, btnyes and btnno. They are found through
				// the dialog after show(), when its content exists.
				View layout = inflater.inflate(R.layout.dialog6, (ViewGroup) findViewById(R.id.dialog));
				final Dialog dialog = new AlertDialog.Builder(huochecheciActivity.this).setTitle("输入出发城市").setView(layout).show();
				final EditText etInfo = (EditText) dialog.findViewById(R.id.etinfo);
				// The old text is kept so that confirming an empty entry restores it.
				final String theoldcity = tvstartcity.getText().toString();
				etInfo.setText(theoldcity);
				Button btnyes = (Button) dialog.findViewById(R.id.btnyes);
				Button btnno = (Button) dialog.findViewById(R.id.btnno);
				btnyes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Clearing the field and pressing OK leaves tvstartcity as it was; any
						// non-empty text replaces it.
						if (etInfo.getText().toString().equals("")) {
							tvstartcity.setText(theoldcity);
							dialog.dismiss();
						} else {
							tvstartcity.setText(etInfo.getText().toString());
							dialog.dismiss();
						}
					}
				});
				// Cancel closes the dialog without touching the field.
				btnno.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				break;
			// Same edit flow as the start city, applied to tvarrivecity.
			case R.id.toeditarrivetcity:
				LayoutInflater arriveInflater = getLayoutInflater();
				View arriveLayout = arriveInflater.inflate(R.layout.dialog6, (ViewGroup) findViewById(R.id.dialog));
				final Dialog arriveDialog = new AlertDialog.Builder(huochecheciActivity.this).setTitle("输入到达城市").setView(arriveLayout).show();
				final EditText arriveEtInfo = (EditText) arriveDialog.findViewById(R.id.etinfo);
				final String arriveOldCity = tvarrivecity.getText().toString();
				arriveEtInfo.setText(arriveOldCity);
				Button arriveBtnYes = (Button) arriveDialog.findViewById(R.id.btnyes);
				Button arriveBtnNo = (Button) arriveDialog.findViewById(R.id.btnno);
				arriveBtnYes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (arriveEtInfo.getText().toString().equals("")) {
							tvarrivecity.setText(arriveOldCity);
							arriveDialog.dismiss();
						} else {
							tvarrivecity.setText(arriveEtInfo.getText().toString());
							arriveDialog.dismiss();
						}
					}
				});
				arriveBtnNo.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						arriveDialog.dismiss();
					}
				});
				break;
			// Same edit flow, applied to the train code field.
			case R.id.toeditchecidaihao:
				LayoutInflater checiInflater = getLayoutInflater();
				View checiLayout = checiInflater.inflate(R.layout.dialog6, (ViewGroup) findViewById(R.id.dialog));
				final Dialog checiDialog = new AlertDialog.Builder(huochecheciActivity.this).setTitle("输入车次代号").setView(checiLayout).show();
				final EditText checiEtInfo = (EditText) checiDialog.findViewById(R.id.etinfo);
				final String checiOldCode = tvchecidaihao.getText().toString();
				checiEtInfo.setText(checiOldCode);
				Button checiBtnYes = (Button) checiDialog.findViewById(R.id.btnyes);
				Button checiBtnNo = (Button) checiDialog.findViewById(R.id.btnno);
				checiBtnYes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (checiEtInfo.getText().toString().equals("")) {
							tvchecidaihao.setText(checiOldCode);
							checiDialog.dismiss();
						} else {
							tvchecidaihao.setText(checiEtInfo.getText().toString());
							checiDialog.dismiss();
						}
					}
				});
				checiBtnNo.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						checiDialog.dismiss();
					}
				});
				break;
			case R.id.selecthuochebanci:
				DialogWait();// 查询提示
				break;
			case R.id.selecthuochebanjibycheci:
				DialogWaitbybanci();// 查询提示
				break;
			}
		}
	};
	private void DialogWait() {
		final ProgressDialog p = ProgressDialog.show(this, "正在查询", "请稍后...", true);
		new Thread() {
			public void run() {
				try {
					// Fixed three-second delay before the result screen starts; the progress
					// dialog covers this wait.
					sleep(3000);
					Intent intent = new Intent();
					intent.setClass(huochecheciActivity.this, huochebanciitemselectActivity.class);
					// The extra keys must match what huochebanciitemselectActivity reads.
					intent.putExtra("stratcity", tvstartcity.getText().toString());
					intent.putExtra("arrivecity", tvarrivecity.getText().toString());
					startActivity(intent);
				} catch (InterruptedException e) {
					// If interrupted, no activity is started, and the finally block still closes
					// the progress dialog.
					e.printStackTrace();
				} finally {
					p.dismiss();
				}
			}
		}.start();
	}
	private void DialogWaitbybanci() {
		final ProgressDialog p = ProgressDialog.show(this, "正在查询", "请稍后...", true);
		new Thread() {
			public void run() {
				try {
					sleep(3000);
					 Intent intent = new Intent();
					 intent.setClass(huochecheciActivity.this, huochebanciitemselectbybanciActivity.class);
					 // This key is read by huochebanciitemselectbybanciActivity.
					 intent.putExtra("trainbanci", tvchecidaihao.getText().toString());
					 startActivity(intent);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					// The dialog is closed whether or not the intent was sent.
					p.dismiss();
				}
			}
		}.start();
	}
}
