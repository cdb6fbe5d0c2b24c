package com.galvivia.pluginactivator.behavior;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the plugin activator's behaviour reporter: calls are kept in CALLS instead of being
 * sent.
 */
public class ReporterUtil {

	public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

	public static void init(Context context, String pluginId, String channel) {
		CALLS.add("init=" + pluginId + "," + channel);
	}

	public static void onResume() {
		CALLS.add("resume");
	}

	public static void onPause(Context context) {
		CALLS.add("pause");
	}
}
