/*
 * Writes PlayerInfo's saved fields to the player_info preferences and reads them back, one key per
 * field, so save and load must use the same keys. BaseActivity calls load at process start, before
 * the pay layer is made and before screens read PlayerInfo.
 */
package com.galvivia.crazyspeed.view2d.init2d;

import android.content.Context;
import android.content.SharedPreferences;

public class Init {

	/** Set before a move to another game screen, so that the music goes on; onPause clears it. */
	public static boolean DontPauseBGMusic = false;

	private static final String PREFS = "player_info";

	public static void save(Context context) {
		PlayerInfo info = PlayerInfo.getInstance();
		// commit writes synchronously, so the data is on disk when save returns.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putBoolean("voice", info.isVoiceEnable)
				.putLong("last_login", info.mLastLoginDate)
				.putBoolean("new_player_gift", info.mNewPlayerGift)
				.putInt("buy_new_player_gift", info.getBuyNewPlayerGift())
				.putInt("gold", info.mGold)
				.putInt("login_day", info.mLoginDay)
				.commit();
	}

	public static void load(Context context) {
		PlayerInfo info = PlayerInfo.getInstance();
		SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// Defaults match a fresh PlayerInfo, so a first run starts as a new player.
		info.isVoiceEnable = sp.getBoolean("voice", true);
		info.mLastLoginDate = sp.getLong("last_login", 0);
		info.mNewPlayerGift = sp.getBoolean("new_player_gift", true);
		info.setBuyNewPlayerGift(sp.getInt("buy_new_player_gift", 0));
		info.mGold = sp.getInt("gold", 0);
		info.mLoginDay = sp.getInt("login_day", 0);
	}
}
