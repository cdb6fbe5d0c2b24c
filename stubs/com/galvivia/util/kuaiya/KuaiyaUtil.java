package com.galvivia.util.kuaiya;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Kuaiya sharing SDK's reporter: actions are kept in ACTIONS instead of being sent.
 */
public class KuaiyaUtil {

	public static final List<String> ACTIONS = Collections.synchronizedList(new ArrayList<String>());

	public static void doAction(Context context, String name, int action) {
		ACTIONS.add(name + "," + action);
	}
}
