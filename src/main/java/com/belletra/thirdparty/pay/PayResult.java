/*
 * Turns payment outcomes into user feedback: subclasses handle success through paySuccess, while
 * payFail passes a PayResultInfo to showFailInfo, which picks a short toast by result kind.
 */
package com.belletra.thirdparty.pay;

import android.content.Context;
import android.widget.Toast;

import com.sg.android.google.PayGoogle;

public abstract class PayResult {

	public enum Result {
		SUCCESS, FAILED, CANCEL, CLICK_TOO_OFTEN;
	}

	public static class PayResultInfo {

		public Result result;

		public String orginResult;

		public PayResultInfo() {

		}
	}

	

	public void payFail(Context context, PayResultInfo resultInfo) {
		// A SUCCESS or null result makes showFailInfo throw; this catch only prints the trace, so
		// callers never see it.
		try {
			showFailInfo(context, resultInfo);
		} catch (Exception e) {

			e.printStackTrace();
		}
		return;
	}
	
	public abstract void paySuccess(String serialNumber) ;

	private void showFailInfo(Context context, PayResultInfo resultInfo) {
		switch (resultInfo.result) {
		case CLICK_TOO_OFTEN:
			break;
		case FAILED:
			Toast.makeText(
					context,
					String.format(context.getResources().getString(R.string.MESSAGE_BUYFAILED_BY),
							resultInfo.orginResult,
							Fee.getSingleton().errorCodeToString(resultInfo.orginResult)),
					Toast.LENGTH_SHORT).show();
			break;
		case CANCEL:
			// The cancel toast appears only when the Google payment is not in progress, is
			// supported, and Fee.HIDE_CANCEL is off.
			if(!PayGoogle.getInstance().getIsprogress()){
				if(PayGoogle.getInstance().isSupport()){
					if(!Fee.HIDE_CANCEL){
						Toast.makeText(context, context.getResources().getString(R.string.MESSAGE_BY_CANCEL), Toast.LENGTH_SHORT).show();
					}
				}
			}
			break;
		// Reached for SUCCESS.
		default:
			throw new RuntimeException(String.format(context.getResources()
					.getString(R.string.MESSAGE_BUYFAILED_BY_ERRORCODE),
					resultInfo.result));
		}
	}

}
