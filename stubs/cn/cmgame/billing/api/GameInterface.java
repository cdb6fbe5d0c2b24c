package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for China Mobile's game billing SDK: no billing here, so every pay answers 3 (the user
 * cancelled) unless a test's own call sets the answer (1 paid, 2 failed).
 */
public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String payId, Object arg);
	}

	private static int sAnswer = 3;

	/** The billing code of the last pay. */
	public static String sLastBillingCode;

	public static void setAnswer(int resultCode) {
		sAnswer = resultCode;
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		sLastBillingCode = billingIndex;
		callback.onResult(sAnswer, billingIndex, null);
	}

	public static boolean isMusicEnabled() {
		return true;
	}
}
