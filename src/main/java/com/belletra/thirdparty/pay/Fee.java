package com.belletra.thirdparty.pay;

import android.app.Activity;
import android.content.Context;

import com.belletra.base.info.debug.ZLog;
import com.belletra.base.util.StringUtil;
import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.platform.PlatformBase;

import net.youmi.android.YouMiVideo;

import java.util.HashMap;
import java.util.UUID;

/**
 * The game's pay entry: one per process, created at start, paying through the platform that the
 * subclass creates.
 */
public abstract class Fee {

	/** While on, a cancelled pay shows no toast. */
	public static boolean HIDE_CANCEL = false;

	private static Fee mSingleton;

	private static final HashMap<String, String> mErrorReasons = new HashMap<String, String>();
	static {
		mErrorReasons.put("2", "计费失败");
		mErrorReasons.put("3", "用户取消");
	}

	protected Activity mActivity;
	protected PlatformBase mPlatform;

	protected Fee(Activity activity) {
		mActivity = activity;
		mSingleton = this;
	}

	public static Fee getSingleton() {
		return mSingleton;
	}

	public abstract PaySdkFactory.PaySdkType getType();

	public abstract PlatformBase getPlatform();

	protected abstract void createPlatform();

	protected abstract void doPay(String orderId, ItemPayInfo.PayItem item, PayConfig config, PayResult handler);

	public abstract void onResume(Context context);

	public abstract void onPause(Context context);

	protected void onActivityChanged(Activity activity) {
	}

	/**
	 * Called as each screen comes to the front; a new screen is handed to onActivityChanged.
	 */
	public void setActivity(Activity activity) {
		if (mActivity != activity) {
			mActivity = activity;
			onActivityChanged(activity);
		}
	}

	public void pay(ItemPayInfo.PayItem item, PayConfig config, PayResult handler) {
		doPay(UUID.randomUUID().toString(), item, config, handler);
	}

	protected void onPayFinished(String orderId, ItemPayInfo.PayItem item, PayConfig config,
			PayResult.PayResultInfo result, PayResult handler) {
		if (result.result == PayResult.Result.SUCCESS) {
			handler.paySuccess(orderId);
		} else {
			handler.payFail(mActivity, result);
		}
	}

	/**
	 * The platform's exit, then the game ends.
	 */
	public void exit(Activity activity) {
		mPlatform.exit(activity, null, new PlatformBase.OnExitListener() {
			@Override
			public void onExit() {
				ZLog.d("Fee", "platform exit");
			}
		});
		AudioPlayer.getSingleton().destory();
		activity.finish();
		System.exit(0);
	}

	public void initYouMi(Activity activity) {
		YouMiVideo.init(activity, StringUtil.YOUMI_ID, StringUtil.YOUMI_SECRECT);
	}

	/**
	 * The reason for a platform's result code (the text before any ','); one general text for
	 * codes it doesn't know.
	 */
	public String errorCodeToString(String code) {
		String reason = code == null ? null : mErrorReasons.get(code.split(",")[0]);
		return reason != null ? reason : "未知错误";
	}
}
