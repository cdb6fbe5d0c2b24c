/*
 * Initialises the dcLoader Utils payment SDK for the application by loading the native library
 * megjb and then calling initSDK with a result listener.
 */
package com.galvivia.crazyspeed.pay.platform;

import android.app.Application;

import com.unicom.dcLoader.Utils;

public class ApplicationUtils {

	public static void init(Application app) {
		try {
			System.loadLibrary("megjb");//支付初始化
			// The listener body is empty, so results sent to it are dropped, and any Exception
			// thrown here is only printed.
			Utils.getInstances().initSDK(app, new Utils.UnipayPayResultListener() {			
				@Override
				public void PayResult(String name, int resultcode, int errorcode, String orderid) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
