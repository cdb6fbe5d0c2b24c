package com.galvivia.crazyspeed.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.belletra.base.util.StringUtil;
import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.own.report.http.OwnReportHelper;
import com.belletra.thirdparty.pay.Fee;
import com.galvivia.crazyspeed.config.AppConfig;
import com.galvivia.crazyspeed.dl.R;
import com.galvivia.crazyspeed.pay.platform.ApplicationUtils;
import com.galvivia.crazyspeed.pay.platform.Fee_GameBase;
import com.galvivia.crazyspeed.view2d.init2d.Init;
import com.galvivia.crazyspeed.view2d.init2d.PlayerInfo;

import net.youmi.android.YouMiVideo;

import java.time.LocalDate;

/**
 * Base of every game screen: the start of the process, the pay layer and the background music
 * follow the screens.
 */
public class BaseActivity extends Activity {

	private static final int VIDEO_GOLD = 300;
	protected static final int VIDEO_TIMES_PER_DAY = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Once per process: the Fee is the last thing made here.
		if (Fee.getSingleton() == null) {
			Init.load(this);
			AudioPlayer.getSingleton().init(getApplicationContext());
			SoundPlayer.getSingleton().init(getApplicationContext());
			if (!PlayerInfo.getInstance().isVoiceEnable) {
				AudioPlayer.getSingleton().disable();
				SoundPlayer.getSingleton().disableSound();
			}
			ApplicationUtils.init(getApplication());
			new Fee_GameBase(this, AppConfig.PayMethod);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Fee.getSingleton().setActivity(this);
		Fee.getSingleton().onResume(this);
		ActivityShare.playBGMusic2D();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Fee.getSingleton().onPause(this);
		if (!Init.DontPauseBGMusic) {
			AudioPlayer.getSingleton().pause();
		}
		Init.DontPauseBGMusic = false;
	}

	/**
	 * The video button shows exactly while the video is on.
	 */
	public void showYouMiVedioButton(Activity activity) {
		View button = activity.findViewById(R.id.youmi_vedio);
		if (button != null) {
			button.setVisibility(StringUtil.getYouMiVedio() ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * On WiFi a YouMi video; each one watched counts for today and gives gold, and today's
	 * VIDEO_TIMES_PER_DAY-th hides the button. Off WiFi only the wifiMessage toast.
	 */
	public void showYouMiVedio(final Activity activity, int wifiMessage, View view) {
		if (!OwnReportHelper.getSingleton().isWifi()) {
			Toast.makeText(activity, wifiMessage, Toast.LENGTH_SHORT).show();
			return;
		}
		YouMiVideo.play(activity, new YouMiVideo.Listener() {
			@Override
			public void onWatched() {
				int times = StringUtil.getYouMiVedioTimes() + 1;
				StringUtil.setYouMiVedioTimes(times);
				activity.getSharedPreferences("reward7day", Context.MODE_PRIVATE).edit()
						.putString(StringUtil.YOUMI_VIDEO_TIMES_STRING, String.valueOf(times))
						.putString("login", LocalDate.now().toString()).commit();
				PlayerInfo.getInstance().mGold += VIDEO_GOLD;
				Init.save(activity);
				if (times >= VIDEO_TIMES_PER_DAY) {
					StringUtil.setYouMiVedio(false);
					showYouMiVedioButton(activity);
				}
			}
		});
	}
}
