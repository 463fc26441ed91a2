/*
 * Stand-in for the ad service's client (com.caldadex.adclient), which can't be had here. It shows
 * no ad: shouldShowAd always answers false and showAd does nothing.
 */
package com.caldadex.adclient;

import android.app.Application;

public final class AdManager {

	private AdManager() {
	}

	public static boolean shouldShowAd(Application application) {
		return false;
	}

	public static void showAd() {
	}
}
