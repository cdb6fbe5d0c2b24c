/*
 * Gold variant of PayResult: payFail toasts a not-enough message for FAILED only, replacing the
 * parent's toasts; subclasses report hasEnoughGold.
 */
package com.belletra.thirdparty.pay;

import android.content.Context;
import android.widget.Toast;

public abstract class PayResultGold extends PayResult{
	 @Override
	 public void payFail(Context context, PayResultInfo resultInfo) {
		 switch (resultInfo.result) {
			case FAILED:
				Toast.makeText(context, context.getResources().getString(R.string.MESSAGE_BUYFAILED_BYNOTENOUGH), Toast.LENGTH_SHORT).show();
				break;
		}
	 }
	 public abstract boolean hasEnoughGold();
}
