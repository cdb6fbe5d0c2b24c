/*
 * Reads the exchange value from Umeng's online parameters for the given context.
 */
package com.galvivia.crazyspeed.config;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UmengOnlineConfig {

	public static String getExchangeConfig(Context context) {
		return MobclickAgent.getConfigParams(context, "exchange");
	}
}
