package com.belletra.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belletra.thirdparty.pay.PayResult;

/**
 * A store's billing platform: pays an item and turns the store's own result codes into a
 * PayResult.Result.
 */
public abstract class PlatformBase {

	/** The more-games page that viewMoreGames opens. */
	public static final String MORE_GAMES_URL = "https://example.com/moregames";

	public interface PayListener {
		void onPayResult(PayResult.PayResultInfo result);
	}

	public interface OnPayListener {
		void onPayResult(PayResult.PayResultInfo result, String itemId, String orderId, PlatformParam param);
	}

	public interface OnExitListener {
		void onExit();
	}

	public static class PlatformParam {
	}

	protected String mAppId;
	protected String mAppKey;

	protected PayResult.PayResultInfo createPayResult(int src, String text) {
		PayResult.PayResultInfo info = new PayResult.PayResultInfo();
		info.result = convertPayResult(src);
		info.orginResult = text;
		return info;
	}

	/**
	 * Pays through onPay and hands each result on with the ids it was asked for.
	 */
	public void doPay(Context context, final String payId, final String orderId, final PlatformParam param,
			final OnPayListener ls) {
		onPay(context, payId, orderId, param, new PayListener() {
			@Override
			public void onPayResult(PayResult.PayResultInfo result) {
				ls.onPayResult(result, payId, orderId, param);
			}
		});
	}

	public abstract void handleResult(String resultcode);

	public abstract void initializeApp(Activity main);

	public abstract void onPay(Context context, String itemId, String orderId, PlatformParam param,
			PayListener ls);

	protected abstract PayResult.Result convertPayResult(int src);

	public void setAppInfo(String appId, String appKey) {
		mAppId = appId;
		mAppKey = appKey;
	}

	public void initPlatform(Context context) {
	}

	public void onResume(Context context) {
	}

	public void onPause(Context context) {
	}

	public boolean isMusicEnabled() {
		return true;
	}

	/**
	 * No exit screen of its own: the listener is told at once.
	 */
	public void exit(Context context, PlatformParam param, OnExitListener ls) {
		ls.onExit();
	}

	public void viewMoreGames(Context context) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAMES_URL)));
	}
}
