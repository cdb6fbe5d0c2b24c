/*
 * Opens the store screen, setting DontPauseBGMusic first so the leaving screen's onPause keeps the
 * music.
 */
package com.galvivia.crazyspeed.view2d.util;

import android.app.Activity;

import com.galvivia.crazyspeed.view2d.init2d.Init;
import com.galvivia.crazyspeed.view2d.store.StoreBuyGold;

public class NavigatorUtil {

	public static void goToStore(Activity activity) {
		Init.DontPauseBGMusic = true;
		Util.startActivity(activity, StoreBuyGold.class);
	}
}
