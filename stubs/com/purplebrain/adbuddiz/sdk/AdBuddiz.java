/*
 * Stand-in for the AdBuddiz ad SDK, which can't be had here (an ad service is not rebuilt).
 * It keeps the three calls the app makes, logs what it is asked, and shows no ad.
 */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public final class AdBuddiz {

	private static final String LOG_TAG = "AdBuddiz";

	private AdBuddiz() {
	}

	public static void setPublisherKey(String publisherKey) {
		Log.i(LOG_TAG, "setPublisherKey " + publisherKey);
	}

	public static void cacheAds(Activity activity) {
		Log.i(LOG_TAG, "cacheAds " + activity);
	}

	public static void showAd(Activity activity) {
		Log.i(LOG_TAG, "showAd " + activity);
	}
}
