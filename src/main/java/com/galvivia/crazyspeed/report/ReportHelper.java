/*
 * Sends the app memory class from ActivityManager to Umeng as the memory_limit event's value.
 */
package com.galvivia.crazyspeed.report;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class ReportHelper {

	/**
	 * Reports the device's memory class (MB per app).
	 */
	public static void reportMemoryLimit(Activity activity) {
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		MobclickAgent.onEvent(activity, "memory_limit", String.valueOf(am.getMemoryClass()));
	}
}
