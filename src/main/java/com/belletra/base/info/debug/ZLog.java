/*
 * Passes a tagged message straight to Android's debug log.
 */
package com.belletra.base.info.debug;

import android.util.Log;

public class ZLog {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
