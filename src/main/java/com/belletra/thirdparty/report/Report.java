/*
 * Shared instance forwarding a screen's pause to Umeng's analytics agent.
 */
package com.belletra.thirdparty.report;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class Report {

	public static final Report base = new Report();

	public void onPause(Context context) {
		MobclickAgent.onPause(context);
	}
}
