package net.youmi.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the YouMi video ad SDK: there are no ads here, so a played video counts as watched
 * at once, on the main thread.
 */
public class YouMiVideo {

	public interface Listener {
		void onWatched();
	}

	private static String sAppId;
	private static String sAppSecret;

	public static void init(Context context, String appId, String appSecret) {
		sAppId = appId;
		sAppSecret = appSecret;
	}

	public static void play(Activity activity, final Listener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onWatched();
			}
		});
	}
}
