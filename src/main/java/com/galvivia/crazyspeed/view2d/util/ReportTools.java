package com.galvivia.crazyspeed.view2d.util;

import android.content.Context;

import com.belletra.own.report.http.OwnReportHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * The player's behaviour as analytics events: the start with its network, the exit with its type
 * and the minutes played.
 */
public class ReportTools {

	private static ReportTools mInstance;

	private long mStartGameTime;

	public static ReportTools getInstance() {
		if (mInstance == null) {
			mInstance = new ReportTools();
		}
		return mInstance;
	}

	public void doOpenGame(Context context) {
		boolean wifi = OwnReportHelper.getSingleton().checkNetworkInfo(context);
		MobclickAgent.onEvent(context, "open_game", wifi ? "wifi" : "other");
	}

	public void setStartGameTime() {
		mStartGameTime = System.currentTimeMillis();
	}

	public void doExitGame(Context context, String type) {
		long minutes = (System.currentTimeMillis() - mStartGameTime) / 1000 / 60;
		MobclickAgent.onEvent(context, "exit_game", type + "," + minutes);
	}
}
