package com.unicom.dcLoader;

import android.content.Context;

/**
 * Stand-in for China Unicom's billing SDK (its native part is stubs/megjb.c): no billing here, so
 * every pay answers 3 (the user cancelled) unless a test's own call sets the answer (1 paid,
 * 2 failed).
 */
public class Utils {

	public interface UnipayPayResultListener {
		void PayResult(String name, int resultcode, int errorcode, String orderid);
	}

	private static Utils sInstance;

	private static int sAnswer = 3;

	/** The pay code of the last pay. */
	public static String sLastPayCode;

	public static Utils getInstances() {
		if (sInstance == null) {
			sInstance = new Utils();
		}
		return sInstance;
	}

	public static void setAnswer(int resultcode) {
		sAnswer = resultcode;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		sLastPayCode = payCode;
		listener.PayResult(payCode, sAnswer, 0, String.valueOf(System.currentTimeMillis()));
	}

	public void onResume(Context context) {
	}

	public void onPause(Context context) {
	}
}
