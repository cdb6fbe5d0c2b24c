package com.galvivia.crazyspeed.exchange;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game's exchange server: it knows no code unless a test's own call adds one,
 * and answers the gold of a known code, 0 (a refusal) for any other.
 */
public class ExchangeServer {

	private static final Map<String, Integer> sCodes = new ConcurrentHashMap<String, Integer>();

	public static void addCode(String code, int gold) {
		sCodes.put(code, gold);
	}

	public static int redeem(String code) {
		Integer gold = sCodes.get(code);
		return gold == null ? 0 : gold;
	}
}
