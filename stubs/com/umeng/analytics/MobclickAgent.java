package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Umeng analytics SDK: events are kept in EVENTS instead of being sent; online
 * parameters come from a local store that a test can fill ("" where none).
 */
public class MobclickAgent {

	public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

	private static final Map<String, String> sConfigParams = new ConcurrentHashMap<String, String>();

	public static void setConfigParams(String key, String value) {
		sConfigParams.put(key, value);
	}

	public static String getConfigParams(Context context, String key) {
		String value = sConfigParams.get(key);
		return value == null ? "" : value;
	}

	public static void openActivityDurationTrack(boolean track) {
	}

	public static void onPause(Context context) {
		EVENTS.add("pause");
	}

	public static void onEvent(Context context, String eventId, String label) {
		EVENTS.add(eventId + "=" + label);
	}
}
