package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for China Telecom's egame pay SDK: no billing here, so every pay is cancelled unless a
 * test's own call sets the answer (PAY_SUCCESS, or an error number for a failure).
 */
public class EgamePay {

	public static final int PAY_CANCEL = -1;
	public static final int PAY_SUCCESS = 0;

	private static int sAnswer = PAY_CANCEL;

	/** The parameters of the last pay. */
	public static Map<String, String> sLastParams;

	public static void setAnswer(int answer) {
		sAnswer = answer;
	}

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		sLastParams = params;
		if (sAnswer == PAY_CANCEL) {
			listener.payCancel(params);
		} else if (sAnswer == PAY_SUCCESS) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, sAnswer);
		}
	}
}
