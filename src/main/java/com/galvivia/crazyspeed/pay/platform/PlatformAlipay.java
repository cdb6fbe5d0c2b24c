/*
 * Routes a purchase to the alipay helper when PayConfig.IsAlipay is set; otherwise it shows a
 * not-supported toast and reports failure. onPay stores the listener and activity, turns the item
 * name into its position in mPayId and passes that index to alipay.pay. handleResult turns a text
 * result into a PayResultInfo for the stored listener.
 */
package com.galvivia.crazyspeed.pay.platform;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.galvivia.crazyspeed.config.PayConfig;
import com.galvivia.crazyspeed.pay.platform.fee_mix.R;
import com.belletra.platform.PlatformBase;
import com.belletra.thirdparty.pay.PayResult;

public class PlatformAlipay extends PlatformBase {
	
	PayListener mPayListener; 
	private Activity activity = null;		
	private String itemId;	
	/**
	 * getInstance fills this once. Fee_GameBase builds its own instance with new, so that object
	 * is separate from this singleton.
	 */
	private static PlatformAlipay instance=null;
	
	private final int SUCCESS = 1;
	private final int CANCEL = 2;
	private final int FAILED = 3;
	
	/**
	 * Positions here line up with the tables in PlatformDX and PlatformGameBase. For example,
	 * index 3 is Gold_20 here, TOOL12 there and 012 in the GameBase table. The index, not the
	 * name, is what alipay.pay receives.
	 */
	private String[] mPayId = {
			// 已用PayId
			"Oil", "Cup",
			"Gold_2",
			"Gold_20",
			"Gold_10",
			"AutoEatGold",
			"Big",
			"DoublePrize", // 双倍奖励			
			"AddSpeed", // 迅速加速
			"AddTime", //　加长计时
			"NewPlayerGift",// 新手礼包
			"GoldRaceTicket",
	};	
	
    
    public PlatformAlipay() {
    	
    }
    
    
	@Override
	public void handleResult(String resultcode) {
		// Any string other than paySuccess or payFailed is reported as CANCEL. A null resultcode
		// throws at compareTo.
		PayResult.PayResultInfo result = createPayResult(CANCEL, "");
		if(resultcode.compareTo("paySuccess") == 0){
			Log.e("==handleResult==","==pay==handleResult==支付成功==SUCCESS==");
			result = createPayResult(SUCCESS, "");
		}
		else if(resultcode.compareTo("payFailed") == 0){
			Log.e("==handleResult==","==pay==handleResult==支付失败==FAILED==");
			result = createPayResult(FAILED, "");
		}
		Log.e("==PlatformAlipay转支付宝支付==","==PlatformAlipay转支付宝支付==onPay===handleResult===");
		if (mPayListener != null) {					
			    mPayListener.onPayResult(result);				
		    }
	}
	
	public void setPayListener(PayListener mPayListener) {
		this.mPayListener = mPayListener;
	}

	@Override
	public void initializeApp(Activity main) {
		
	}
	
	public static PlatformAlipay getInstance() {
		if (instance == null) {
			instance = new PlatformAlipay();
		}
		return instance;
	}

	@Override
	public void onPay(Context context, String itemId,String orderId, PlatformParam param, PayListener ls) {
		setPayListener(ls);
		// context must be an Activity, or this cast throws.
		activity = (Activity)context;
		
		// When Alipay is disabled, a toast tells so and the pay is reported as failed.
		if(!PayConfig.IsAlipay){
			Toast.makeText(activity, activity.getResources().getString(R.string.not_support_pay), Toast.LENGTH_SHORT).show();
			handleResult("payFailed");
		}else{
			int index = getIndex(itemId);
	        Log.e("==支付宝支付111==","==支付宝支付111==onPay==id=="+itemId+ "==orderId=="+orderId+ " ==index=="+index);	
	        Log.e("==支付宝支付1111==","==支付宝支付111==onPay==activity=="+activity);
	    	alipay.getInstance();
		    alipay.pay(activity,index);
	    }
	}

	/**
	 * Maps 1 to SUCCESS and 2 to CANCEL; 3 and any other value become FAILED.
	 */
	@Override
	protected PayResult.Result convertPayResult(int src) {
		PayResult.Result result;
		switch (src) {
		case SUCCESS:
			result = PayResult.Result.SUCCESS;
			break;
		case CANCEL:
			result = PayResult.Result.CANCEL;
			break;
		case FAILED:
			result = PayResult.Result.FAILED;
			break;
		default:
			result = PayResult.Result.FAILED;
		}
		return result;
	}
	public Activity getActivity() {
		return activity;
	}
	
	private int getIndex(String payid){
		for(int i=0; i<mPayId.length; i++){				
			if(payid.compareTo(mPayId[i]) == 0){
				return i;
			}
		}
		// Names not in the table fall back to 0, the Oil slot, so alipay.pay receives Oil's index
		// for them.
		return 0;
	}
}
