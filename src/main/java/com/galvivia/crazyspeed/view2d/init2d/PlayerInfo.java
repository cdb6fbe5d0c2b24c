package com.galvivia.crazyspeed.view2d.init2d;

/**
 * The player's saved state; Init saves and loads it.
 */
public class PlayerInfo {

	private static PlayerInfo mInstance;

	public boolean isVoiceEnable = true;

	/** Time (ms) of the last login that the re-login gift counts from; 0 before the first. */
	public long mLastLoginDate = 0;

	/** True until the new-player gift is bought. */
	public boolean mNewPlayerGift = true;

	public int mGold = 0;

	/** The day (days since the epoch) of the last start. */
	public int mLoginDay = 0;

	private int mBuyNewPlayerGift = 0;

	public static PlayerInfo getInstance() {
		if (mInstance == null) {
			mInstance = new PlayerInfo();
		}
		return mInstance;
	}

	public int getBuyNewPlayerGift() {
		return mBuyNewPlayerGift;
	}

	public void setBuyNewPlayerGift(int times) {
		mBuyNewPlayerGift = times;
	}
}
