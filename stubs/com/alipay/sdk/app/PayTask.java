package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask: no Alipay here, so every pay answers that the user
 * cancelled (status 6001) unless a test's own call sets the answer.
 */
public class PayTask {

	private static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

	private static String sAnswer = CANCELLED;

	/** The order of the last pay. */
	public static volatile String sLastPayInfo;

	public PayTask(Activity activity) {
	}

	public static void setAnswer(String answer) {
		sAnswer = answer == null ? CANCELLED : answer;
	}

	public String pay(String payInfo) {
		sLastPayInfo = payInfo;
		return sAnswer;
	}
}
