package com.galvivia.crazyspeed.config;

public class PayConfig {

	/** Alipay is offered when a store's pay is cancelled, and is the fallback platform. */
	public static boolean IsAlipay = true;
}
