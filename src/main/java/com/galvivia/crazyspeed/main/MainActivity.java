/*
 * The game's main menu screen. Several button handlers play a click sound and open another screen.
 * onCreate runs one-time setup behind the static mHasInited flag, builds the menu, shows the gift
 * dialogs and starts KeyThread. KeyThread reads three online config values through MobclickAgent,
 * turns each into a boolean with parseJson, and passes them to the initYouMi methods on the UI
 * thread, which copy them into AppConfig and StringUtil. Leaving goes through exit(), which either
 * hands off to Fee or shows a confirm dialog, then exitNotice, then doExit, which releases audio
 * and ends the process.
 */
package com.galvivia.crazyspeed.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.galvivia.crazyspeed.DebugMenu;
import com.galvivia.crazyspeed.config.AppConfig;
import com.galvivia.crazyspeed.config.UmengOnlineConfig;
import com.galvivia.crazyspeed.dl.R;
import com.galvivia.crazyspeed.exchange.Exchange;
import com.galvivia.crazyspeed.exchange.GHExchange;
import com.galvivia.crazyspeed.report.ReportHelper;
import com.galvivia.crazyspeed.save.PersisitenceHelper;
import com.galvivia.crazyspeed.view2d.about.About;
import com.galvivia.crazyspeed.view2d.challenge.Challenge;
import com.galvivia.crazyspeed.view2d.help.Help;
import com.galvivia.crazyspeed.view2d.init2d.Init;
import com.galvivia.crazyspeed.view2d.init2d.PlayerInfo;
import com.galvivia.crazyspeed.view2d.set.Set;
import com.galvivia.crazyspeed.view2d.skill.ToolsEnhance;
import com.galvivia.crazyspeed.view2d.store.StoreBuyGold;
import com.galvivia.crazyspeed.view2d.util.NavigatorUtil;
import com.galvivia.crazyspeed.view2d.util.ReportTools;
import com.galvivia.crazyspeed.view2d.util.Util;
import com.galvivia.pluginactivator.behavior.ReporterUtil;
import com.galvivia.util.kuaiya.KuaiyaUtil;
import com.belletra.base.info.debug.ZLog;
import com.belletra.base.util.DateUtil;
import com.belletra.base.util.StringUtil;
import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.f3d.config.Config3D;
import com.belletra.f3d.debug.Debug;
import com.belletra.f3d.debug.WLog;
import com.belletra.gui.customview.ImageButton2;
import com.belletra.own.report.http.OwnReportHelper;
import com.belletra.thirdparty.pay.Fee;
import com.belletra.thirdparty.pay.PaySdkFactory;
import com.belletra.thirdparty.report.Report;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity 
{	
	
	private DebugMenu mDebugMenu;

	public void about(View view) {
		SoundPlayer.getSingleton().playSound(R.raw.btn_voice);
		Init.DontPauseBGMusic = true;
		Util.startActivity(this, About.class);
	}

	/**
	 * 开始游戏
	 * @param view
	 */
	public void beginGame(View view) {
		SoundPlayer.getSingleton().playSound(R.raw.btn_voice);
		Init.DontPauseBGMusic = true;
		// Disabling the button stops a second tap from starting another Challenge while this
		// activity is finishing.
		view.setEnabled(false);
		// finish runs before Challenge starts, so this menu is not kept on the back stack behind
		// it.
		finish();
		Intent intent = new Intent(getApplicationContext(),
				Challenge.class);
		startActivity(intent);
		
	}	
	
	public void showYouMiVedio(View v) {
		super.showYouMiVedio(this,R.string.youmi_wifi,v);
	}
	
	/**
	 * Created on the first tap of exchange and reused for every later tap.
	 */
	private Exchange mExchange = null;
	private ImageButton2 exchang_btn;
	public void exchange(View v) {
    	if (mExchange == null) {
    		mExchange = new GHExchange(this);
    	}
    	mExchange.show();
    }
	
	/**
	 * 是否显示兑换按钮
	 * @param bShow
	 */
	public void refreshExchange(boolean bShow) {
		// exchang_btn stays null until onCreate has looked it up, so an earlier call does nothing.
		if (exchang_btn != null) {
			exchang_btn.setVisibility(bShow ? View.VISIBLE : View.GONE);
		}
	}
	

	/**
	 * 退出按钮
	 * @param view
	 */
	public void exit(View view) {
		SoundPlayer.getSingleton().playSound(R.raw.btn_voice);
		// When this flag is set, Fee handles the whole exit; otherwise this takes the same path as
		// the back button.
		if (AppConfig.DianXi_AiYouXi_Exit) {
			Fee.getSingleton().exit(this);
		} else {
			exit();
		}

	}

	/**
	 * 帮助
	 * @param view
	 */
	public void help(View view) {
		SoundPlayer.getSingleton().playSound(R.raw.btn_voice);
		Init.DontPauseBGMusic = true;
		Util.startActivity(this, Help.class);
	}

	/**
	 * 声音
	 */
	public void mainVoice(View view) {
		ImageView btn = (ImageView) view;
		// The flag is flipped in place. When turning sound off, playback is stopped before the
		// players are disabled. When turning it on, AudioPlayer is enabled before background music
		// is requested. Both branches end in Init.save, so the new setting is stored.
		if (PlayerInfo.getInstance().isVoiceEnable) {
			PlayerInfo.getInstance().isVoiceEnable = false;
			AudioPlayer.getSingleton().stop();
			AudioPlayer.getSingleton().disable();
			SoundPlayer.getSingleton().stopAllSound();
			SoundPlayer.getSingleton().disableSound();
			btn.setImageResource(R.drawable.main_voice_off);
		} else {
			PlayerInfo.getInstance().isVoiceEnable = true;
			AudioPlayer.getSingleton().enable();
			ActivityShare.playBGMusic2D();
			SoundPlayer.getSingleton().enableSound();
			btn.setImageResource(R.drawable.main_voice_on);
		}
		Init.save(this);
	}		

	/**
	 * 更多游戏
	 * @param view
	 */
	public void mainMore(View view) {
		Fee.getSingleton().getPlatform().viewMoreGames(this);	
	}

	@Override
	// 点击后退
	public void onBackPressed() {
		exit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means the system options menu is never shown.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	/**
	 * 开启菜单
	 */
	@Override
	public void openOptionsMenu() {
		super.openOptionsMenu();
	}

	/**
	 * 设置（菜单Activity）
	 * @param view
	 */
	public void set(View view) {
		SoundPlayer.getSingleton().playSound(R.raw.btn_voice);
		Init.DontPauseBGMusic = true;
		Util.startActivity(this, Set.class);
	}

	/**
	 * 技能
	 */
	public void skill(View view) {
		SoundPlayer.getSingleton().playSound(R.raw.btn_voice);
		Init.DontPauseBGMusic = true;
		Intent intent = new Intent(getApplicationContext(),
				ToolsEnhance.class);
		startActivity(intent);
	}

	/**
	 * 商城
	 */
	public void store(View view) {
		SoundPlayer.getSingleton().playSound(R.raw.btn_voice);
		Init.DontPauseBGMusic = true;
		Intent intent = new Intent(getApplicationContext(),
				StoreBuyGold.class);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("==支付==", "==支付==Pay==支付pay===MainActivity ==onActivityResult== ==requestCode==" + requestCode + " ==resultCode==" + resultCode);
		// Only request code 1 is handled, and its result code is not checked, so any result ends
		// in an exit; other request codes are only logged.
		if (requestCode == 1) {
			if (AppConfig.DianXi_AiYouXi_Exit) {
				Fee.getSingleton().exit(this);
			} else {
				doExit();
			}
		}
	}
	
	
	/**
	 * 初始化有米
	 */
	public void initYouMiData(){
		// Both counters start at zero; initYouMiShiPing later restores the stored daily video
		// count when it is from today.
		StringUtil.setPlayTimes(0);
		StringUtil.setYouMiVedioTimes(0);
		// 初始化网络信息
		OwnReportHelper.getSingleton().checkNetworkInfo(this);
		
		// The config reads run on a separate thread; only the final setters come back to the UI
		// thread.
		new Thread(new KeyThread(this)).start();
		
	}
	
	// 初始化 视屏
	private void initYouMiShiPing(boolean show) {
		// The online value is written first and may then be overridden to false by the daily limit
		// below.
		AppConfig.SHOW_YOUMI_VEDIO = show;
		SharedPreferences sp = getSharedPreferences("reward7day",
				Context.MODE_PRIVATE);
		String times = sp.getString(StringUtil.YOUMI_VIDEO_TIMES_STRING, null);
		String login_date = sp.getString("login", null);
		// A stored count only counts for the same day: with no stored login date, or a date more
		// than zero days before today, it is ignored. For example, "2" stored today hides the
		// video, while "2" stored yesterday leaves the show value in place.
		boolean sameDay = true;
		if (login_date == null) {
			sameDay = false;
		} else {
			int diffdays = DateUtil.daysOfToday(login_date);
			if (diffdays > 0) {
				sameDay = false;
			}
		}
		// A count of VIDEO_TIMES_PER_DAY or more recorded today hides the video even when the
		// online config enabled it.
		if (times != null && sameDay) { // 已经初始化
			StringUtil.setYouMiVedioTimes(StringUtil.stringToInt(times));
			if (StringUtil.stringToInt(times) >= VIDEO_TIMES_PER_DAY) {
				AppConfig.SHOW_YOUMI_VEDIO = false;
			}
		}
		// StringUtil receives the final value, after the daily-limit check, before the video
		// button is refreshed.
		StringUtil.setYouMiVedio(AppConfig.SHOW_YOUMI_VEDIO);
		super.showYouMiVedioButton(this);
	}
	
	// 初始化 插屏
	private void initYouMiChaPing(boolean show) {
		// Unlike the video setting, this takes the online value as given, with no daily limit.
		AppConfig.SHOW_YOUMI_CHAPING = show;
		StringUtil.setYouMiShowSpot(AppConfig.SHOW_YOUMI_CHAPING);
	}

	// 初始化 积分
	private void initYouMiJiFen(boolean show) {
		// Also copied as given, with no daily limit.
		AppConfig.SHOW_YOUMI_JIFEN = show;
		StringUtil.setYouMiJiFen(AppConfig.SHOW_YOUMI_JIFEN);
	}
	
	public class KeyThread extends Thread {

		private Activity mActivity;

		public KeyThread(Activity activity) {
			mActivity = activity;
		}

		@Override
		public void run() {
			System.out.println("hello ");
			// The key order fixes the result indexes: results[0] is chaping, [1] shiping and [2]
			// jifen, as used in the Runnable below.
			String[] keys = { "chaping", "shiping", "jifen" };
			final boolean[] results = new boolean[keys.length];
			for (int i = 0; i < keys.length; i++) {
				results[i] = parseJson(MobclickAgent.getConfigParams(mActivity, keys[i]));
			}
			// The results are applied back on the activity's UI thread; the final array lets the
			// Runnable read them.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					initYouMiChaPing(results[0]);
					initYouMiShiPing(results[1]);
					initYouMiJiFen(results[2]);
				}
			});
		}
	}
	
	/**
	 * 判断json包中是否有此版本号
	 * 
	 * @param jsonString
	 * @return
	 */
	boolean parseJson(String jsonString) {
		// The channel is the UMENG_CHANNEL meta-data value that onCreate stores before it starts
		// KeyThread. The method returns true when the "all" key, or the key named by the channel,
		// holds "all" or exactly the app's versionName. If the channel key is missing it returns
		// false, even when "all" is present but does not match. For example, with versionName
		// "1.3", {"all":"1.2","c1":"all"} on channel c1 gives true, while {"all":"1.2"} gives
		// false. Invalid JSON or missing package info also gives false.
		String channel = AppConfig.UMENG_KEY;
		try {
			PackageInfo pi = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			String versionname = pi.versionName;
			JSONObject json;
			try {
				json = new JSONObject(jsonString);
				if (json.has("all")) {
					String value = json.getString("all");
					if (value.compareTo("all") == 0)
						return true;
					if (versionname.compareTo(value) == 0) {
						return true;
					}
				}

				if (json.has(channel)) {
					String value = json.getString(channel);
					if (value.compareTo("all") == 0)
						return true;
					if (versionname.compareTo(value) == 0)
						return true;
				} else {
					return false;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Being static, this survives the activity being recreated within the same process, so the
	 * once-only block in onCreate runs once per process until doExit ends it.
	 */
	private static boolean mHasInited = false;
	private Gift mGift;
	
	/**
	 * Parses StringUtil.Free_To_Date as yyyy-MM-dd in the default time zone. It returns true once
	 * the current time is past the start of that day.
	 */
	private boolean isExpire(){
		Date freedate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
		try {
			freedate = sdf.parse(StringUtil.Free_To_Date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(new Date().after(freedate)){
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Config3D.debug = false;
		Debug.startProfiling("MainActivity onCreate");
		// Copied before super.onCreate, so the date is already in StringUtil while the base
		// activity sets itself up.
		StringUtil.Free_To_Date = AppConfig.Free_To_Date;
		super.onCreate(savedInstanceState);
		
		// The channel key must be set here, before the channel checks below and before KeyThread
		// passes it to parseJson.
		AppConfig.UMENG_KEY = Util.getAppMetaData(getApplicationContext(), "UMENG_CHANNEL");
		if (!mHasInited) {
			initOnlyOnce();
			mHasInited = true;
			// 在主业面（第一次）的时候，记录启动时间，让该值=今天的ID
			PersisitenceHelper.getSingleton().updateLogin((int) PersisitenceHelper.getSingleton().getUserBehaviorTodayId());
			// YouMi
			StringUtil.YOUMI_ID = AppConfig.YOUMI_ID;
			StringUtil.YOUMI_SECRECT = AppConfig.YOUMI_SECRECT;

			// 根据上面设置的信息来初始化有米
			Fee.getSingleton().initYouMi(this);
			StringUtil.PayMethod = AppConfig.PayMethod;
			
			// 以下代码添加数据监控系统
			String pluginId = getResources().getString(R.string.plugin_id);
			ReporterUtil.init(getApplicationContext(), pluginId, AppConfig.UMENG_KEY);
			
			// 以下是用户行为
			ReportTools.getInstance().doOpenGame(getApplicationContext());
			ReportTools.getInstance().setStartGameTime();
		}
		
		// The screen stays on while this menu is in front.
		getWindow ( ).addFlags ( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
		
		setContentView(R.layout.main_activity);
		
		exchang_btn = findViewById(R.id.exchang_btn);
		View more = findViewById(R.id.main_more);
		// The more-games button is hidden unless the channel key equals one of three values.
		more.setVisibility(View.INVISIBLE);
		if( AppConfig.UMENG_KEY.compareTo("aiyouxi") == 0 | 
			AppConfig.UMENG_KEY.compareTo("10086") == 0 |
			AppConfig.UMENG_KEY.compareTo("wostore") == 0)
		{
			more.setVisibility(View.VISIBLE);
		}
		
		mGift = new Gift(this);
		mGift.showNewPlayerGift();
		mGift.showNromalGift();
		ZLog.d("ledou", "give7DayGift onCreate");
		// 七天礼品
		if(Fee.getSingleton().getType().compareTo(PaySdkFactory.PaySdkType.FREE) != 0 || !isExpire()){
			mGift.show7DaysGift();
		}
		
		Debug.endProfiling("MainActivity onCreate");
		
		// Also called from onResume, so the recharge button follows purchases made on other
		// screens.
		updateNewPlayerGift();
		
		MobclickAgent.openActivityDurationTrack(false);//禁止默认的页面统计方式 

		String deviceinfo = getDeviceInfo(this);
		Log.d("device", deviceinfo != null ? deviceinfo : "");
		/**
		 * 友盟自动更新
		 */
		UmengUpdateAgent.setDefault(); 
		// Update checks are allowed on any network, not only Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this); 
		
		/**
		 * 有米
		 */
		super.showYouMiVedioButton(this);
		initYouMiData();
		
		KuaiyaUtil.doAction(getApplicationContext(), "3dCrazySpeed", 6);
		
	}

	/**
	 * Builds JSON with "mac" and "device_id". An empty device ID falls back to the Wi-Fi MAC, and
	 * then to ANDROID_ID. Any exception, such as a missing permission, makes it return null, which
	 * the caller logs as an empty string.
	 */
	public static String getDeviceInfo(Context context) {
		try {
			JSONObject json = new JSONObject();
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			String device_id = tm.getDeviceId();

			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);

			String mac = wifi.getConnectionInfo().getMacAddress();
			json.put("mac", mac);

			if (TextUtils.isEmpty(device_id)) {
				device_id = mac;
			}

			if (TextUtils.isEmpty(device_id)) {
				device_id = Settings.Secure.getString(
						context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}

			json.put("device_id", device_id);

			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mGift != null) {
			mGift.destroy();
		}
		// The same pause report is also sent when the player confirms the exit dialog.
		ReporterUtil.onPause(getApplicationContext());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(isNewPlayer()){
			ReportHelper.reportMemoryLimit(this);
		};
		updateMainVoice();
		updateNewPlayerGift();
		// The exchange button is shown only when the online value is exactly "open"; null or any
		// other value hides it.
		String res = UmengOnlineConfig.getExchangeConfig(this);
		refreshExchange((res != null && res.compareTo("open") == 0));
		ReporterUtil.onResume();
	}

	/**
	 * System.exit ends the process, so static state such as mHasInited starts fresh on the next
	 * launch.
	 */
	private void doExit() {
		AudioPlayer.getSingleton().destory();
		finish();
		System.exit(0);
	}

	private void exit() {
		// 有米/电信爱游戏的 退出方式
		if (AppConfig.UMENG_KEY.compareTo("aiyouxi") == 0 || AppConfig.UMENG_KEY.compareTo("10086") == 0) {
			Fee.getSingleton().exit(this);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setNegativeButton(getResources().getString(R.string.BUTTON_CANCEL),
					// 不
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.setMessage(getResources().getString(R.string.MESSAGE_GAME_EXIT));
			// 确定
			builder.setNeutralButton(getResources().getString(R.string.BUTTON_CONFIRM),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// exitNotice only shows a second dialog, and the process ends from its
							// button; the exit is reported as soon as that dialog appears.
							exitNotice();
							// 以下记录用户行为（退出）
							ReportTools.getInstance().doExitGame(MainActivity.this, "4");
							ReporterUtil.onPause(MainActivity.this);
						}
					});
			builder.create().show();
		}
	}
	
	private void exitNotice()
	{
		long lastLoginDate = PlayerInfo.getInstance().mLastLoginDate;
		long nowDate = (new Date()).getTime();
		
		// Elapsed minutes since the last login, truncated; with no recorded login (0), the full
		// wait is shown.
		long minutes = (nowDate - lastLoginDate)/1000/60;
		if(lastLoginDate == 0)
		{
			minutes = 0;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The message shows the minutes left out of 60, never below 0; a last login 15 minutes ago
		// shows 45.
		builder.setMessage(String.format(getResources().getString(R.string.MESSAGE_GIFT_BYRELOGIN),Math.max(0, Gift.RELOGIN_MINUTES-minutes)));
		builder.setPositiveButton(getResources().getString(R.string.BUTTON_CONFIRM), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Report.base.onPause(MainActivity.this);
				Init.save(MainActivity.this.getApplicationContext());
				doExit();
			}
		});
		Dialog d = builder.create();
		
		// Not cancelable, so the confirm button, which ends the process, is the only way out.
		d.setCancelable(false);
		
		d.show();
		
		
	}
	
	
	/**
	 * Runs once per process from onCreate, and for a new player only writes a log line.
	 */
	private void initOnlyOnce() {
		if (isNewPlayer()) {
			WLog.d("new player");
		}
	}

	private boolean isNewPlayer() {
		return PlayerInfo.getInstance().mNewPlayerGift;
	}
	
	private void showDebugButton()
	{
		Button btnDebug = this.findViewById( R.id.btnDebug );
		btnDebug.setVisibility( View.VISIBLE );
		btnDebug.setOnClickListener( new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				MainActivity.this.openOptionsMenu();				
			}
		});
	}

	/**
	 * Re-read on each resume so the icon matches the current voice flag.
	 */
	private void updateMainVoice() {
		ImageView btn = findViewById(R.id.main_voice);
		if (PlayerInfo.getInstance().isVoiceEnable) {
			btn.setImageResource(R.drawable.main_voice_on);
		} else {
			btn.setImageResource(R.drawable.main_voice_off);
		}
	}
	
	private void updateNewPlayerGift() {
		ImageButton btnFirstRecharge = findViewById(R.id.btnFirstRecharge);
    	// After any new-player gift purchase the button switches to the store artwork. Either way,
    	// a tap opens the store, and each call replaces the earlier listener.
    	if (PlayerInfo.getInstance().getBuyNewPlayerGift() > 0)
    	{
    		btnFirstRecharge.setImageResource(R.drawable.main_shangcheng);
    		btnFirstRecharge.setBackgroundResource(R.drawable.main_btn_bg);
    	}
    	btnFirstRecharge.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NavigatorUtil.goToStore(MainActivity.this);
			}
		});
	}
}
