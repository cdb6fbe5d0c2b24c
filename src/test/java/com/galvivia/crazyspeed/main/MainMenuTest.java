/*
 * Drives MainActivity the way a player would: each test starts with Game.newProcess and
 * Game.start, then reads back what the menu showed, started or saved. Whatever the game reads at
 * start is put in place first: online parameters through MobclickAgent.setConfigParams, stored
 * dates and counts in the player_info and reward7day preferences, the network, and the channel
 * meta-data. A test needing a second start calls Game.newProcess again and sets the online
 * parameters again, because newProcess clears MobclickAgent's sConfigParams. Preferences and the
 * network state stay.
 */
package com.galvivia.crazyspeed.main;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.platform.PlatformBase;
import com.belletra.thirdparty.pay.PaySdkFactory;
import com.galvivia.crazyspeed.Game;
import com.galvivia.crazyspeed.config.AppConfig;
import com.galvivia.crazyspeed.dl.R;
import com.galvivia.crazyspeed.exchange.ExchangeServer;
import com.galvivia.crazyspeed.view2d.about.About;
import com.galvivia.crazyspeed.view2d.challenge.Challenge;
import com.galvivia.crazyspeed.view2d.help.Help;
import com.galvivia.crazyspeed.view2d.init2d.PlayerInfo;
import com.galvivia.crazyspeed.view2d.set.Set;
import com.galvivia.crazyspeed.view2d.skill.ToolsEnhance;
import com.galvivia.crazyspeed.view2d.store.StoreBuyGold;
import com.galvivia.pluginactivator.behavior.ReporterUtil;
import com.galvivia.util.kuaiya.KuaiyaUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main menu's jobs, from the launcher as a player uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	private final Context mApp = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		Game.newProcess();
	}

	/**
	 * This opens the same preference file the game uses, so a test can seed values before start
	 * and read saved ones afterwards.
	 */
	private SharedPreferences prefs(String name) {
		return mApp.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Makes the connectivity service report a connected, available Wi-Fi network. This state
	 * outlives Game.newProcess, which does not touch connectivity.
	 */
	private void onWifi() {
		shadowOf(mApp.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/**
	 * Puts UMENG_CHANNEL into the application meta-data that the package manager reports for the
	 * app. It must run before start, and it needs a meta-data bundle to exist already.
	 */
	private void channel(String name) {
		shadowOf(mApp.getPackageManager()).getInternalMutablePackageInfo(mApp.getPackageName()).applicationInfo.metaData
				.putString("UMENG_CHANNEL", name);
	}

	/**
	 * Each call takes the next intent off the shadow's queue, so it reads a new one every time. An
	 * explicit intent gives its class name; an intent without a component, such as the more-games
	 * link, gives its data string. When nothing was started the queue gives null, and this throws.
	 */
	private static String started(MainActivity menu) {
		Intent next = shadowOf(menu).getNextStartedActivity();
		return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	/**
	 * Idles after the click so answers that the game posts from other threads reach the main
	 * looper before the test checks.
	 */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		Game.idle();
	}

	@Test
	public void buttonsOpenTheirScreensAndTheMusicFollows() {
		ActivityController<MainActivity> controller = Game.start();
		MainActivity menu = controller.get();
		assertTrue(AudioPlayer.getSingleton().isPlaying());
		int[] buttons = { R.id.btn_about, R.id.btn_help, R.id.btn_set, R.id.btn_skill, R.id.btn_store, R.id.btnFirstRecharge };
		// The first-recharge button and the store button both lead to StoreBuyGold.
		Class<?>[] screens = { About.class, Help.class, Set.class, ToolsEnhance.class, StoreBuyGold.class, StoreBuyGold.class };
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), started(menu));
			// Paused while one of its screens is opening, the menu keeps the music going. The
			// pause below, with nothing opened, stops it.
			controller.pause();
			assertTrue(AudioPlayer.getSingleton().isPlaying());
			controller.resume();
		}
		controller.pause();
		assertFalse("to the background", AudioPlayer.getSingleton().isPlaying());
		controller.resume();

		View begin = menu.findViewById(R.id.btn_begin);
		begin.performClick();
		// The begin button turns itself off and the menu finishes while Challenge starts.
		assertFalse(begin.isEnabled());
		assertTrue(menu.isFinishing());
		assertEquals(Challenge.class.getName(), started(menu));
	}

	@Test
	public void voiceIsSwitchedAndKeptAcrossARestart() {
		MainActivity menu = Game.start().get();
		ImageView voice = menu.findViewById(R.id.main_voice);
		voice.performClick();
		assertEquals(R.drawable.main_voice_off, shadowOf(voice.getDrawable()).getCreatedFromResId());
		assertFalse(AudioPlayer.getSingleton().isPlaying());

		// The off state must come back after a new process, read from what the click saved.
		Game.newProcess();
		menu = Game.start().get();
		voice = menu.findViewById(R.id.main_voice);
		assertEquals(R.drawable.main_voice_off, shadowOf(voice.getDrawable()).getCreatedFromResId());
		assertFalse("starts disabled", AudioPlayer.getSingleton().isPlaying());
		voice.performClick();
		assertEquals(R.drawable.main_voice_on, shadowOf(voice.getDrawable()).getCreatedFromResId());
		assertTrue(AudioPlayer.getSingleton().isPlaying());
		assertTrue(prefs("player_info").getBoolean("voice", false));
	}

	@Test
	public void exitAsksThenTellsTheReloginGiftAndEnds() {
		final MainActivity menu = Game.start().get();
		menu.findViewById(R.id.btn_exit).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出游戏吗？", message(ask));
		// The negative button only closes the question, and the game goes on.
		click(ask, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ask.isShowing());

		// Back opens the same exit question.
		menu.onBackPressed();
		ask = ShadowAlertDialog.getLatestAlertDialog();
		// The start test shows that 61 minutes since the last login pays the relogin gift, so with
		// 15 minutes gone the notice gives the time still to wait as 60 - 15 = 45.
		PlayerInfo.getInstance().mLastLoginDate = System.currentTimeMillis() - 15 * 60 * 1000;
		// Gold is set only in memory here. Reading 77 back from player_info at the end shows that
		// leaving saves it.
		PlayerInfo.getInstance().mGold = 77;
		click(ask, DialogInterface.BUTTON_NEUTRAL);
		final AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("45分钟后重新登录可领取金币奖励", message(notice));
		assertFalse(shadowOf(notice).isCancelable());
		assertTrue(MobclickAgent.EVENTS.contains("exit_game=4,0"));
		// Game.endsProcess stops the exit, so the test can go on to read the saved gold.
		assertTrue(Game.endsProcess(new Runnable() {
			@Override
			public void run() {
				click(notice, DialogInterface.BUTTON_POSITIVE);
			}
		}));
		assertEquals(77, prefs("player_info").getInt("gold", 0));
	}

	@Test
	public void storeChannelsExitThroughTheFeeAndShowMoreGames() {
		final MainActivity plain = Game.start().get();
		// Without a channel the more-games button is hidden, and a result for request code 1 ends
		// the process.
		assertEquals(View.INVISIBLE, plain.findViewById(R.id.main_more).getVisibility());
		assertTrue(Game.endsProcess(new Runnable() {
			@Override
			public void run() {
				plain.onActivityResult(1, 0, null);
			}
		}));

		Game.newProcess();
		channel("10086");
		final MainActivity menu = Game.start().get();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.main_more).getVisibility());
		menu.findViewById(R.id.main_more).performClick();
		// The more-games button opens PlatformBase.MORE_GAMES_URL as a data intent, not an
		// activity class.
		assertEquals(PlatformBase.MORE_GAMES_URL, started(menu));
		assertTrue(Game.endsProcess(new Runnable() {
			@Override
			public void run() {
				// With this channel the exit button ends the process during the click itself, with
				// no question first.
				menu.findViewById(R.id.btn_exit).performClick();
			}
		}));
	}

	@Test
	public void exchangeRedeemsACodeForGold() {
		// The exchange button stays hidden until the online parameter exchange is open.
		assertEquals(View.GONE, Game.start().get().findViewById(R.id.exchang_btn).getVisibility());

		Game.newProcess();
		MobclickAgent.setConfigParams("exchange", "open");
		MainActivity menu = Game.start().get();
		View button = menu.findViewById(R.id.exchang_btn);
		assertEquals(View.VISIBLE, button.getVisibility());
		button.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());

		button.performClick();
		// Each tap shows the same dialog again, so text typed into its EditText view is what the
		// next positive click sends.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		((EditText) shadowOf(dialog).getView()).setText("NOSUCH");
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());

		// Registers a code worth 100 gold. The check reads player_info, so redeeming also saves:
		// gold before + 100.
		ExchangeServer.addCode("SPEED100", 100);
		int gold = PlayerInfo.getInstance().mGold;
		button.performClick();
		((EditText) shadowOf(dialog).getView()).setText("SPEED100");
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(gold + 100, prefs("player_info").getInt("gold", 0));
	}

	@Test
	public void videoIsWatchedTwiceADay() {
		// The shiping parameter set to {"all":"all"} shows the video button. Without Wi-Fi, a tap
		// only shows a toast.
		MobclickAgent.setConfigParams("shiping", "{\"all\":\"all\"}");
		MainActivity offWifi = Game.start().get();
		View video = offWifi.findViewById(R.id.youmi_vedio);
		assertEquals(View.VISIBLE, video.getVisibility());
		video.performClick();
		assertEquals("请在WiFi环境下观看视频", ShadowToast.getTextOfLatestToast());

		// Wi-Fi is set before newProcess, which leaves the network as it is.
		onWifi();
		Game.newProcess();
		MobclickAgent.setConfigParams("shiping", "{\"all\":\"all\"}");
		MainActivity menu = Game.start().get();
		video = menu.findViewById(R.id.youmi_vedio);
		int gold = PlayerInfo.getInstance().mGold;
		// After one watch the button stays. After the second watch it hides, the two together add
		// 600 gold, and the count is stored as the string 2 in reward7day.
		video.performClick();
		Game.idle();
		assertEquals(View.VISIBLE, video.getVisibility());
		video.performClick();
		Game.idle();
		assertEquals(View.GONE, video.getVisibility());
		assertEquals(gold + 600, PlayerInfo.getInstance().mGold);
		assertEquals("2", prefs("reward7day").getString("youmi_video_times", null));

		// the same day a new start keeps it hidden; a new day shows it again
		Game.newProcess();
		MobclickAgent.setConfigParams("shiping", "{\"all\":\"all\"}");
		assertEquals(View.GONE, Game.start().get().findViewById(R.id.youmi_vedio).getVisibility());
		// Moving the stored login date back one day, in LocalDate's ISO form, makes the next start
		// count as a new day and show the button again.
		prefs("reward7day").edit().putString("login", LocalDate.now().minusDays(1).toString()).commit();
		Game.newProcess();
		MobclickAgent.setConfigParams("shiping", "{\"all\":\"all\"}");
		assertEquals(View.VISIBLE, Game.start().get().findViewById(R.id.youmi_vedio).getVisibility());
	}

	@Test
	public void onlineParametersMatchVersionOrChannel() {
		MainActivity menu = Game.start().get();
		// An entry matches when its key is all or the channel (official here, as none is set) and
		// its value is all or exactly the app's version: 1.0 passes, 1.0.0 does not. One matching
		// entry is enough, and empty input gives false instead of throwing.
		assertTrue(menu.parseJson("{\"all\":\"all\"}"));
		assertTrue(menu.parseJson("{\"all\":\"1.0\"}"));
		assertFalse(menu.parseJson("{\"all\":\"1.0.0\"}"));
		assertTrue(menu.parseJson("{\"all\":\"2.0\",\"official\":\"all\"}"));
		assertTrue(menu.parseJson("{\"official\":\"1.0\"}"));
		assertFalse(menu.parseJson("{\"official\":\"2.0\"}"));
		assertFalse(menu.parseJson(""));
	}

	@Test
	public void startGivesTheReloginAndDailyGifts() {
		// The last login was 61 minutes ago, past the wait for the relogin gift. Day 3 with
		// yesterday's login makes this start the fourth day.
		prefs("player_info").edit().putLong("last_login", System.currentTimeMillis() - 61 * 60 * 1000)
				.putInt("gold", 1000).putBoolean("new_player_gift", false).commit();
		prefs("reward7day").edit().putString("login", LocalDate.now().minusDays(1).toString()).putInt("day", 3).commit();
		ActivityController<MainActivity> controller = Game.start();
		// 1000 saved + 500 relogin gift + 400 for day 4 = 1900.
		assertEquals(1000 + 500 + 400, PlayerInfo.getInstance().mGold);
		assertEquals("连续登录第4天，奖励400金币", message(ShadowAlertDialog.getLatestAlertDialog()));
		// Destroying the menu must dismiss every dialog it showed.
		controller.pause().stop().destroy();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing());
		}

		// the same day: no gift; a missed day starts the run again
		Game.newProcess();
		Game.start();
		// On the same day neither gift is paid again, so the gold stays at 1900.
		assertEquals(1900, PlayerInfo.getInstance().mGold);
		prefs("reward7day").edit().putString("login", LocalDate.now().minusDays(2).toString()).commit();
		Game.newProcess();
		Game.start();
		// A login two days back breaks the run: day resets to 1 and pays 100, giving 1900 + 100 =
		// 2000.
		assertEquals(2000, PlayerInfo.getInstance().mGold);
		assertEquals(1, prefs("reward7day").getInt("day", 0));

		// a FREE build past its free date gives no daily gift
		prefs("reward7day").edit().putString("login", LocalDate.now().minusDays(1).toString()).commit();
		Game.newProcess();
		// Set after newProcess, which would put GAME_BASE back.
		AppConfig.PayMethod = PaySdkFactory.PaySdkType.FREE;
		Game.start();
		assertEquals(2000, PlayerInfo.getInstance().mGold);
	}

	@Test
	public void deviceInfoFallsBackToTheMac() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
		JSONObject info = new JSONObject(MainActivity.getDeviceInfo(mApp));
		assertNotNull(info.getString("mac"));
		// Even with READ_PHONE_STATE granted, device_id comes out equal to the mac it falls back
		// to.
		assertEquals(info.getString("mac"), info.getString("device_id"));
	}

	@Test
	public void analyticsHearTheStart() {
		Game.start();
		int memoryClass = mApp.getSystemService(ActivityManager.class).getMemoryClass();
		assertTrue(MobclickAgent.EVENTS.contains("open_game=other"));
		// The memory_limit event carries ActivityManager's memory class unchanged.
		assertTrue(MobclickAgent.EVENTS.contains("memory_limit=" + memoryClass));
		assertTrue(ReporterUtil.CALLS.contains("init=crazyspeed_plugin,official"));
		assertTrue(ReporterUtil.CALLS.contains("resume"));
		assertTrue(KuaiyaUtil.ACTIONS.contains("3dCrazySpeed,6"));
	}
}
