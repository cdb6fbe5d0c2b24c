package com.belletra.f3d.debug;

import com.belletra.f3d.config.Config3D;

import java.util.HashMap;

/**
 * Times named spans; the time of a span is logged only while Config3D.debug is on.
 */
public class Debug {

	private static final HashMap<String, Long> mStarts = new HashMap<String, Long>();

	public static void startProfiling(String name) {
		mStarts.put(name, System.nanoTime());
	}

	public static void endProfiling(String name) {
		Long start = mStarts.remove(name);
		if (start != null && Config3D.debug) {
			WLog.d(name + " " + (System.nanoTime() - start) / 1000000 + "ms");
		}
	}
}
