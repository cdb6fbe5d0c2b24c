/*
 * Lets a test act like a fresh launch of the game. newProcess puts back the statics a process
 * starts with, start builds MainActivity from the launcher intent through setup, and idle lets the
 * main looper and other threads settle. Robolectric keeps statics between tests, so newProcess
 * must come before each start or values from an earlier start carry over. endsProcess catches a
 * System.exit inside an action, and getStatic and setStatic reach private static fields by
 * reflection.
 */
package com.galvivia.crazyspeed;

import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.belletra.thirdparty.pay.Fee;
import com.belletra.thirdparty.pay.PaySdkFactory;
import com.galvivia.crazyspeed.config.AppConfig;
import com.galvivia.crazyspeed.config.PayConfig;
import com.galvivia.crazyspeed.main.MainActivity;
import com.galvivia.crazyspeed.view2d.init2d.Init;
import com.galvivia.pluginactivator.behavior.ReporterUtil;
import com.galvivia.util.kuaiya.KuaiyaUtil;
import com.sg.android.google.PayGoogle;
import com.umeng.analytics.MobclickAgent;
import com.unicom.dcLoader.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Map;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: a new process of the game, started from its launcher intent.
 */
public final class Game {

	/** What a new process finds: the statics that the game sets up once per process. */
	public static void newProcess() {
		setStatic(Fee.class, "mSingleton", null);
		setStatic(MainActivity.class, "mHasInited", false);
		Init.DontPauseBGMusic = false;
		AppConfig.PayMethod = PaySdkFactory.PaySdkType.GAME_BASE;
		AppConfig.DianXi_AiYouXi_Exit = false;
		PayConfig.IsAlipay = true;
		Fee.HIDE_CANCEL = false;
		// These are the default answers of the pay SDK classes: 3 and PAY_CANCEL report a cancel,
		// and null makes PayTask answer with its cancelled status. A test wanting another result
		// sets its own answer after this call.
		GameInterface.setAnswer(3);
		EgamePay.setAnswer(EgamePay.PAY_CANCEL);
		Utils.setAnswer(3);
		PayTask.setAnswer(null);
		PayGoogle.getInstance().setIsprogress(false);
		((Map<?, ?>) getStatic(MobclickAgent.class, "sConfigParams")).clear();
		MobclickAgent.EVENTS.clear();
		ReporterUtil.CALLS.clear();
		KuaiyaUtil.ACTIONS.clear();
		// Every data source gets media info of 1000 ms duration and no preparation delay, so the
		// game's sound players can be prepared under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	public static ActivityController<MainActivity> start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Stops the start early if the manifest's launcher is not MainActivity, since the
		// controller built below is for that class.
		if (!MainActivity.class.getName().equals(launch.getComponent().getClassName())) {
			throw new AssertionError("launcher is " + launch.getComponent());
		}
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		idle();
		return controller;
	}

	/** Runs the main looper until the background threads that the game started have answered. */
	public static void idle() {
		// Twenty rounds of idling, each followed by a 20 ms sleep, give other threads about 400 ms
		// to post their answers. The last idle runs whatever they posted during the final sleep.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs action and tells whether it ended the process (System.exit), which is stopped. */
	public static boolean endsProcess(Runnable action) {
		SecurityManager before = System.getSecurityManager();
		// All permissions other than exit are allowed, so the action's own code runs, and
		// restoring the previous manager in the finally block is not refused.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			return false;
		} catch (RuntimeException e) {
			// The whole cause chain is searched, so an exit wrapped in another exception still
			// counts. Any other runtime exception is rethrown, and errors such as failed
			// assertions pass through uncaught.
			for (Throwable cause = e; cause != null; cause = cause.getCause()) {
				if (cause instanceof SecurityException) {
					return true;
				}
			}
			throw e;
		} finally {
			System.setSecurityManager(before);
		}
	}

	public static Object getStatic(Class<?> type, String name) {
		try {
			// Only fields declared by type itself are found, not inherited ones. A missing or
			// inaccessible field comes out as a RuntimeException.
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static void setStatic(Class<?> type, String name, Object value) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
