/*
 * Runs in-app purchases through the Utils payment SDK and can fall back to the alipay class when a
 * purchase fails. onPay turns the item id into an SDK pay code and a table position, then calls
 * Utils.pay. The SDK callback wraps the numeric result with createPayResult and passes it to the
 * caller's listener. On cancel or failure, with PayConfig.IsAlipay set, it opens alipay's dialog
 * for the same position. handleResult turns the "paySuccess" and "payFailed" strings that alipay
 * reports back into results for the last stored listener, and onResume/onPause forward lifecycle
 * calls to the SDK.
 */
package com.galvivia.crazyspeed.pay.platform;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.galvivia.crazyspeed.config.PayConfig;
import com.belletra.platform.PlatformBase;
import com.belletra.thirdparty.pay.PayResult;
import com.unicom.dcLoader.Utils;

public class PlatformLT extends PlatformBase {
	/**
	 * Set on every onPay and read later by handleResult, so a fallback result reaches the listener
	 * of the most recent purchase.
	 */
	PayListener mPayListener;
	private Activity activity = null;
	/**
	 * These values match the resultcode the SDK callback hands to createPayResult, and
	 * convertPayResult maps them back to PayResult.Result.
	 */
	private final int SUCCESS = 1;
	private final int CANCEL = 3;
	private final int FAILED = 2;
	/**
	 * Looked up by position: getPayId returns the entry at the same position in wostore_mPayId,
	 * and getIndex's position becomes the alipay table index.
	 */
	private String[] mPayId = { "001", "008", "010", "012", "011", "006", "002",
			"005", "003", "004", "009", "007" };
	private String[] wostore_mPayId = { "001", "008", "010", "012", "011",
			"006", "002", "005", "003", "004", "009", "007" };
	

	@Override
	public void handleResult(String resultcode) {
		// Starts as CANCEL, so any string other than the two matched below is reported as a
		// cancellation.
		PayResult.PayResultInfo result = createPayResult(CANCEL, "");
		if (resultcode.compareTo("paySuccess") == 0) {
			Log.e("==handleResult==", "==pay==handleResult==支付成功==SUCCESS==");
			result = createPayResult(SUCCESS, "");
		} else if (resultcode.compareTo("payFailed") == 0) {
			Log.e("==handleResult==", "==pay==handleResult==支付失败==FAILED==");
			result = createPayResult(FAILED, "");
		}
		Log.e("==联通转支付宝支付==", "==联通转支付宝支付==onPay===handleResult===");
		if (null != mPayListener) {
			mPayListener.onPayResult(result);
		}
	}
	public void setPayListener(PayListener mPayListener) {
		this.mPayListener = mPayListener;
	}
	
	@Override
	public void initializeApp(Activity main) {
		
	}
	
	@Override
	public void onPay(Context context, String itemId, String orderId,
			PlatformParam infor, final PayListener payListener) {
		setPayListener(payListener);
		// The context must be an Activity, or this cast throws ClassCastException; the activity is
		// kept for the fallback dialog.
		activity = (Activity) context;
		String wostore_payId = getPayId(itemId);
		// An unknown itemId gives 0, so a fallback for it would offer alipay's first item.
		final int index = getIndex(itemId);
		Log.e("==联通支付==", "==联通支付==onPay====activity==" + activity + " ==itemId==" + itemId + " ==orderId==" + orderId + " ==wostore_payId==" + wostore_payId + " ==index==" + index);
		
		Utils.getInstances().pay(context, wostore_payId,
				new Utils.UnipayPayResultListener() {
					@Override
					public void PayResult(String Name, int resultcode,
							int errorcode, String orderid) {
						PayResult.PayResultInfo result = createPayResult(resultcode,
								orderid);
						if (null != payListener) {
							payListener.onPayResult(result);
						}
						// The listener has already received this result; the dialog only offers a
						// second attempt through alipay.
						if ((resultcode == CANCEL || resultcode == FAILED)
								&& PayConfig.IsAlipay) {
							alipay.showDialog(
									activity,
									"",
									"支付失败，是否选择其他支付?",
									index);

						}
					}

				});
	}

	@Override
	protected PayResult.Result convertPayResult(int platformResult) {
		// Any other code, for example 0 or 4, falls to the default and counts as FAILED.
		PayResult.Result result = PayResult.Result.FAILED;
		// The SDK reports 2 as failure and 3 as cancellation
		switch (platformResult) {
		case SUCCESS:
			result = PayResult.Result.SUCCESS;
			break;
		case FAILED:
			Log.e("==联通支付==", "==pay==FAILED==支付失败==");
			result = PayResult.Result.FAILED;
			break;
		case CANCEL:
			Log.e("==联通支付==", "==pay==CANCEL==支付取消==");
			result = PayResult.Result.CANCEL;
			break;
		default:
			result = PayResult.Result.FAILED;
			break;
		}
		return result;
	}
	
	@Override
	public void onResume(Context context) {
		super.onResume(context);
		Utils.getInstances().onResume(context);
	}

	@Override
	public void onPause(Context context) {
		super.onPause(context);
		Utils.getInstances().onPause(context);
	}
	/**
	 * Returns null when the id is not in mPayId, and that null is what onPay passes to the SDK.
	 */
	private String getPayId(String payid) {
		for (int i = 0; i < mPayId.length; i++) {
			if (payid.compareTo(mPayId[i]) == 0) {
				return wostore_mPayId[i];
			}
		}
		return null;
	}
	private int getIndex(String payid) {
		for (int i = 0; i < mPayId.length; i++) {
			if (payid.compareTo(mPayId[i]) == 0)
				return i;
		}
		return 0;
	}
}
