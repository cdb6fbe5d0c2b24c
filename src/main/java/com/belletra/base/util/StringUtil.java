package com.belletra.base.util;

import com.belletra.thirdparty.pay.PaySdkFactory;

/**
 * Values the game hands to the framework at start, and the YouMi flags and counters.
 */
public class StringUtil {

	/** Prefs key of today's count of watched YouMi videos. */
	public static final String YOUMI_VIDEO_TIMES_STRING = "youmi_video_times";

	public static String Free_To_Date;
	public static String YOUMI_ID;
	public static String YOUMI_SECRECT;
	public static PaySdkFactory.PaySdkType PayMethod;

	private static int mPlayTimes;
	private static int mYouMiVedioTimes;
	private static boolean mYouMiVedio;
	private static boolean mYouMiShowSpot;
	private static boolean mYouMiJiFen;

	public static void setPlayTimes(int times) {
		mPlayTimes = times;
	}

	public static void setYouMiVedioTimes(int times) {
		mYouMiVedioTimes = times;
	}

	public static int getYouMiVedioTimes() {
		return mYouMiVedioTimes;
	}

	public static void setYouMiVedio(boolean show) {
		mYouMiVedio = show;
	}

	public static boolean getYouMiVedio() {
		return mYouMiVedio;
	}

	public static void setYouMiShowSpot(boolean show) {
		mYouMiShowSpot = show;
	}

	public static void setYouMiJiFen(boolean show) {
		mYouMiJiFen = show;
	}

	/**
	 * 0 where the text is not a number.
	 */
	public static int stringToInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
