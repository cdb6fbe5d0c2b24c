package com.sg.android.google;

import android.app.Application;
import android.app.ActivityThread;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Google Play billing helper: supported where the Play Store app is installed;
 * no Google purchase is ever started here, so none is in progress unless a test's own call says so.
 */
public class PayGoogle {

	private static PayGoogle sInstance;

	private boolean mProgress;

	public static PayGoogle getInstance() {
		if (sInstance == null) {
			sInstance = new PayGoogle();
		}
		return sInstance;
	}

	public boolean isSupport() {
		Application app = ActivityThread.currentApplication();
		try {
			app.getPackageManager().getPackageInfo("com.android.vending", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public boolean getIsprogress() {
		return mProgress;
	}

	public void setIsprogress(boolean progress) {
		mProgress = progress;
	}
}
