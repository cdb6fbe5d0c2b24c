/*
 * Two static helpers: one starts an activity of a given class from another through an explicit
 * intent, and one reads a string from the application's manifest meta-data, giving null when there
 * is no bundle or the package lookup fails.
 */
package com.galvivia.crazyspeed.view2d.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Util {

	public static void startActivity(Activity activity, Class<?> cls) {
		activity.startActivity(new Intent(activity, cls));
	}

	/**
	 * The application's meta-data value under key, or null where there is none.
	 */
	public static String getAppMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			return info.metaData == null ? null : info.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
