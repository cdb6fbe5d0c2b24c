package com.galvivia.crazyspeed.save;

import com.galvivia.crazyspeed.view2d.init2d.PlayerInfo;

import java.time.LocalDate;

public class PersisitenceHelper {

	private static PersisitenceHelper mSingleton;

	public static PersisitenceHelper getSingleton() {
		if (mSingleton == null) {
			mSingleton = new PersisitenceHelper();
		}
		return mSingleton;
	}

	/**
	 * Today's number: days since the epoch, local time.
	 */
	public long getUserBehaviorTodayId() {
		return LocalDate.now().toEpochDay();
	}

	/**
	 * Records the day of this start in the player's saved data.
	 */
	public void updateLogin(int todayId) {
		PlayerInfo.getInstance().mLoginDay = todayId;
	}
}
