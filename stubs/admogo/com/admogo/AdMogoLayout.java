/*
 * Stand-in for the AdMogo ad network's banner view: a plain empty view that shows no ad and calls
 * no network, so it never calls its listener.
 */
package com.admogo;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdMogoLayout extends FrameLayout {
	private AdMogoListener listener;

	public AdMogoLayout(Activity activity, String key) {
		super(activity);
	}

	public void setAdMogoListener(AdMogoListener listener) {
		this.listener = listener;
	}
}
