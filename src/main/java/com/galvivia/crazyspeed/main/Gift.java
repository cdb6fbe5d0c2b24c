package com.galvivia.crazyspeed.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.belletra.base.util.DateUtil;
import com.belletra.base.util.StringUtil;
import com.belletra.thirdparty.pay.Fee;
import com.belletra.thirdparty.pay.ItemPayInfo;
import com.belletra.thirdparty.pay.PayConfig;
import com.belletra.thirdparty.pay.PayResult;
import com.belletra.view2d.dialog.MyDialog3Button;
import com.galvivia.crazyspeed.dl.R;
import com.galvivia.crazyspeed.view2d.init2d.Init;
import com.galvivia.crazyspeed.view2d.init2d.PlayerInfo;

import java.time.LocalDate;
import java.util.ArrayList;

/**
 * The main menu's gifts: the new-player pack for sale, the re-login gift and the 7-day login gift.
 */
public class Gift {

	private static final int NEW_PLAYER_GIFT_GOLD = 20000;
	static final int RELOGIN_MINUTES = 60;
	private static final int RELOGIN_GOLD = 500;
	private static final int[] DAY_GOLD = { 100, 200, 300, 400, 500, 600, 1000 };

	private final Activity mActivity;
	private final ArrayList<Dialog> mDialogs = new ArrayList<Dialog>();

	public Gift(Activity activity) {
		mActivity = activity;
	}

	public void showNewPlayerGift() {
		if (!PlayerInfo.getInstance().mNewPlayerGift) {
			return;
		}
		final MyDialog3Button dialog = new MyDialog3Button(mActivity) {
		};
		((TextView) dialog.findViewById(R.id.msg)).setText(mActivity.getString(R.string.gift_new_player,
				NEW_PLAYER_GIFT_GOLD));
		dialog.setOnClickListener(MyDialog3Button.Button.RIGHT, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				ItemPayInfo.PayItem item = new ItemPayInfo.PayItem(newPlayerGiftPayId(), "新手礼包");
				Fee.getSingleton().pay(item, new PayConfig(), new PayResult() {
					@Override
					public void paySuccess(String serialNumber) {
						PlayerInfo info = PlayerInfo.getInstance();
						info.setBuyNewPlayerGift(info.getBuyNewPlayerGift() + 1);
						info.mNewPlayerGift = false;
						info.mGold += NEW_PLAYER_GIFT_GOLD;
						Init.save(mActivity);
					}
				});
			}
		});
		show(dialog);
	}

	/**
	 * The re-login gift: RELOGIN_MINUTES or more since the last login gives gold. This login is
	 * then the one the next gift counts from.
	 */
	public void showNromalGift() {
		PlayerInfo info = PlayerInfo.getInstance();
		long now = System.currentTimeMillis();
		if (info.mLastLoginDate != 0 && (now - info.mLastLoginDate) / 1000 / 60 >= RELOGIN_MINUTES) {
			info.mGold += RELOGIN_GOLD;
			showMessage(mActivity.getString(R.string.gift_relogin, RELOGIN_GOLD));
		}
		info.mLastLoginDate = now;
		Init.save(mActivity);
	}

	/**
	 * Once a day: day 1 to 7 of a run of days in a row; a missed day starts the run again.
	 */
	public void show7DaysGift() {
		SharedPreferences sp = mActivity.getSharedPreferences("reward7day", Context.MODE_PRIVATE);
		String last = sp.getString("login", null);
		String today = LocalDate.now().toString();
		if (today.equals(last)) {
			return;
		}
		int day = 1;
		if (last != null && DateUtil.daysOfToday(last) == 1) {
			day = sp.getInt("day", 0) % DAY_GOLD.length + 1;
		}
		// "login" is also the day of the stored video count, which a new day starts again.
		sp.edit().putString("login", today).putInt("day", day).remove(StringUtil.YOUMI_VIDEO_TIMES_STRING)
				.commit();
		int gold = DAY_GOLD[day - 1];
		PlayerInfo.getInstance().mGold += gold;
		Init.save(mActivity);
		showMessage(mActivity.getString(R.string.gift_7days, day, gold));
	}

	public void destroy() {
		for (Dialog dialog : mDialogs) {
			dialog.dismiss();
		}
		mDialogs.clear();
	}

	private String newPlayerGiftPayId() {
		switch (Fee.getSingleton().getType()) {
		case LianTong:
		case GAME_BASE:
			return "009";
		case DIAN_XIN:
			return "TOOL9";
		default:
			return "NewPlayerGift";
		}
	}

	private void showMessage(String message) {
		show(new AlertDialog.Builder(mActivity).setMessage(message)
				.setPositiveButton(R.string.BUTTON_CONFIRM, null).create());
	}

	private void show(Dialog dialog) {
		mDialogs.add(dialog);
		dialog.show();
	}
}
