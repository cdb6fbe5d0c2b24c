/*
 * Builds one redeem dialog in the constructor and reuses it on each show. Confirm passes the
 * trimmed text to redeem, which hands it to ExchangeServer.redeem and adds the returned gold to
 * PlayerInfo and saves only when the amount is positive.
 */
package com.galvivia.crazyspeed.exchange;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.galvivia.crazyspeed.dl.R;
import com.galvivia.crazyspeed.view2d.init2d.Init;
import com.galvivia.crazyspeed.view2d.init2d.PlayerInfo;

/**
 * Sends a redeem code to the exchange server; the gold it grants is added and saved.
 */
public class GHExchange implements Exchange {

	private final Activity mActivity;
	private final EditText mCode;
	private final AlertDialog mDialog;

	public GHExchange(Activity activity) {
		mActivity = activity;
		mCode = new EditText(activity);
		mDialog = new AlertDialog.Builder(activity).setTitle(R.string.exchange_title).setView(mCode)
				.setPositiveButton(R.string.BUTTON_CONFIRM, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						redeem(mCode.getText().toString().trim());
					}
				}).setNegativeButton(R.string.BUTTON_CANCEL, null).create();
	}

	@Override
	public void show() {
		// Clears the last entered code, since the same EditText is shown again.
		mCode.setText("");
		mDialog.show();
	}

	private void redeem(String code) {
		// An empty or all-space entry stops here without calling the server.
		if (code.length() == 0) {
			Toast.makeText(mActivity, R.string.exchange_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		int gold = ExchangeServer.redeem(code);
		if (gold > 0) {
			PlayerInfo.getInstance().mGold += gold;
			// Saved right away so the granted gold survives a restart.
			Init.save(mActivity);
			Toast.makeText(mActivity, mActivity.getString(R.string.exchange_ok, gold), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(mActivity, R.string.exchange_fail, Toast.LENGTH_SHORT).show();
		}
	}
}
