/*
 * Stand-in for the AdMogo ad network's listener: the activities that show the banner implement it.
 */
package com.admogo;

public interface AdMogoListener {
	void onClickAd();

	void onFailedReceiveAd();

	void onReceiveAd();
}
