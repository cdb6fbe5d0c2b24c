package cn.egame.terminal.sdk.log;

import android.content.Context;

/**
 * Stand-in for China Telecom's egame analytics agent: there is no server to tell.
 */
public class EgameAgent {

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
