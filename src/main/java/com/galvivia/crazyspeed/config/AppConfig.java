package com.galvivia.crazyspeed.config;

import com.belletra.thirdparty.pay.PaySdkFactory;

public class AppConfig {

	/** The store billing this build pays through. */
	public static PaySdkFactory.PaySdkType PayMethod = PaySdkFactory.PaySdkType.GAME_BASE;

	/** Last day ("yyyy-MM-dd") of the free period of FREE builds; it is over. */
	public static String Free_To_Date = "2015-12-31";

	public static String YOUMI_ID = "YOUR_YOUMI_ID";
	public static String YOUMI_SECRECT = "YOUR_YOUMI_SECRET";

	public static boolean SHOW_YOUMI_VEDIO = false;
	public static boolean SHOW_YOUMI_CHAPING = false;
	public static boolean SHOW_YOUMI_JIFEN = false;

	/** Exit through the pay platform's own exit instead of the game's dialog. */
	public static boolean DianXi_AiYouXi_Exit = false;

	/** The channel, read from the UMENG_CHANNEL meta-data at start. */
	public static String UMENG_KEY = "";
}
