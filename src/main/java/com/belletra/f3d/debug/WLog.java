/*
 * Writes a debug message to Android's log under the tag WLog.
 */
package com.belletra.f3d.debug;

import android.util.Log;

public class WLog {

	public static void d(String msg) {
		Log.d("WLog", msg);
	}
}
