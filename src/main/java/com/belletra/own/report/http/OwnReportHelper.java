/*
 * Caches whether the active network was connected WiFi at the last checkNetworkInfo call. isWifi
 * returns that cached answer without querying again, and is false until a check runs; ReportTools
 * checks at game open and BaseActivity reads it before a video.
 */
package com.belletra.own.report.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class OwnReportHelper {

	private static OwnReportHelper mSingleton;

	private boolean mWifi;

	public static OwnReportHelper getSingleton() {
		if (mSingleton == null) {
			mSingleton = new OwnReportHelper();
		}
		return mSingleton;
	}

	/**
	 * Reads the active network and keeps whether it is a connected WiFi.
	 */
	public boolean checkNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		mWifi = info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
		return mWifi;
	}

	public boolean isWifi() {
		return mWifi;
	}
}
