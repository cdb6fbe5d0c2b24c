/*
 * Pays for items through GameInterface billing. onPay checks that the item has a price entry,
 * looks up its billing id and calls doBilling. The callback's result code goes straight into
 * createPayResult and on to the caller's listener. On cancel, when PayConfig.IsAlipay is set, the
 * alipay dialog is then offered with the item's index. mPayId, mPaySkus and jidi_PayId are
 * parallel arrays read by position.
 */
package com.galvivia.crazyspeed.pay.platform;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.galvivia.crazyspeed.config.PayConfig;
import com.belletra.platform.PlatformBase;
import com.belletra.thirdparty.pay.PayResult;

public class PlatformGameBase extends PlatformBase {
	private Activity activity = null;
	
	PayListener mPayListener; 
	
	/**
	 * onPay passes the billing callback's resultCode straight into createPayResult and its switch,
	 * so these values are read as that callback's codes. Here 2 means FAILED and 3 means CANCEL,
	 * the reverse of PlatformAlipay and PlatformDX, so the values cannot be copied between those
	 * classes.
	 */
	private final int SUCCESS = 1;
	private final int CANCEL = 3;
	private final int FAILED = 2;
	
	private String[] mPayId = {
			// 已用PayId
			
			"001", "008", "010",
			"012", "011",
			"006",
			"002",
			"005", // 双倍奖励			
			"003", // 迅速加速
			"004",//　加长计时
			"009",// 新手礼包
			"007",
			
	};

	/**
	 * Price strings per slot, parallel to mPayId; for example, 012 at index 3 maps to 2000. onPay
	 * only checks that an entry exists and never sends the amount.
	 */
	private String[] mPaySkus = {
		// 各计费点金额
		"600", "600", "200",
		"2000", "1000",
		"200",
		"600",
		"200", // 双倍奖励
		"200", // 迅速加速
		"200",//　加长计时
		"200",// 新手礼包
		"200",
	};
	// 移动基地
	private String[] jidi_PayId = {
			// 已用PayId
			
			"001", "008", "010",
			"012", "011",
			"006",
			"002",
			"005", // 双倍奖励			
			"003", // 迅速加速
			"004",//　加长计时
			"009",// 新手礼包
			"007",
			
	};
	
    @Override
    public void handleResult(String resultcode) {
    	// Strings that match neither case give CANCEL, which is 3 in this class.
    	PayResult.PayResultInfo result = createPayResult(CANCEL, "");
		if(resultcode.compareTo("paySuccess") == 0){
			Log.e("==handleResult==","==pay==handleResult==支付成功==SUCCESS==");
			result = createPayResult(SUCCESS, "");
		}
		else if(resultcode.compareTo("payFailed") == 0){
			Log.e("==handleResult==","==pay==handleResult==支付失败==FAILED==");
			result = createPayResult(FAILED, "");
		}
		Log.e("==移动基地转支付宝支付==","==移动基地转支付宝支付==onPay===handleResult===");
		if (mPayListener != null) {					
			    mPayListener.onPayResult(result);				
		    }
    }
    
	public void setPayListener(PayListener mPayListener) {
		this.mPayListener = mPayListener;
	}

	@Override
	public void initializeApp(Activity main) {
		try {
			// Any Exception from GameInterface.initializeApp is printed and not passed on.
			GameInterface.initializeApp(main);			
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPay(Context context, String itemId,String orderId, PlatformParam param, final PayListener ls) {
		setPayListener(ls);
		activity = (Activity)context;
		String paymoney = getSkus(itemId);
		String JidiPayId = getPayId(itemId);
		final int index = getIndex(itemId);
		Log.e("==移动基地支付111==","==移动基地支付111=="+"onPay=="+"itemId=="+itemId+" ==orderId=="+orderId+" ==JidiPayId=="+JidiPayId + " ==index=="+index);	
        
        Log.e("==移动基地支付1111==","==移动基地支付111==onPay==activity=="+activity);
		// An itemId not in mPayId throws here before any billing starts. The message then carries
		// null, because getPayId also found no match.
		if(paymoney == null) {
			throw new RuntimeException("没有找到相应的计费点" + JidiPayId);
		}
		GameInterface.doBilling(context, true, true, JidiPayId, null,new GameInterface.IPayCallback() {			
			@Override
			public void onResult(int resultCode, String payId, Object arg) {

				Log.e("onResult", " resultCode:" + resultCode + " payId:" + payId + " arg:" + arg);
				// resultCode serves as both the local code and the message. The listener is told
				// before the cancel dialog appears, the reverse of PlatformDX. A code outside 1 to
				// 3 becomes FAILED through convertPayResult and opens no dialog.
				PayResult.PayResultInfo result = createPayResult(resultCode, ""+resultCode);
				if (ls != null)
					ls.onPayResult(result);
				switch(resultCode) {
					case CANCEL:
						Log.e("==GameBase==convertPayResult11111==", "==GameBase==convertPayResult11111==payCanceled");
						if(PayConfig.IsAlipay){
							alipay.showDialog(activity, "", "支付失败，是否选择其他支付?", index);
						}
						break;
					case SUCCESS:
						Log.e("==GameBase==convertPayResult11111==", "==GameBase==convertPayResult11111==paysuccess");
					break;
					case FAILED:
						Log.e("==GameBase==convertPayResult11111==", "==GameBase==convertPayResult11111==payFailed");
					break;
				}
			} 
		
		});	
	}
	
	@Override
	protected PayResult.Result convertPayResult(int src) {
		PayResult.Result result;        
	        switch(src){
	        case SUCCESS://支付成功
	        	Log.e("==GameBase==convertPayResult==", "==GameBase==convertPayResult==paySUCCESS");
	            result = PayResult.Result.SUCCESS;
	            break;
	        case FAILED://支付失败
	        	Log.e("==GameBase==convertPayResult==", "==GameBase==convertPayResult==payFAILED");
	            result = PayResult.Result.FAILED;
	            break;
	        case CANCEL://用户取消
	        	Log.e("==GameBase==convertPayResult==", "==GameBase==convertPayResult==payCanceled");
	            result = PayResult.Result.CANCEL;
	            break;
	        default:
	            result = PayResult.Result.FAILED;     
	            break;
	        }
	        return result;
	}

	@Override
	public void exit(Context context, PlatformParam param, OnExitListener ls) {
	}
	
	@Override
	public boolean isMusicEnabled() {
		// The music setting comes straight from GameInterface.
		return GameInterface.isMusicEnabled();
	}
	
	@Override
	public void viewMoreGames(Context context) {
	    super.viewMoreGames(context);    
	}
	
	private String getSkus(String payid){
		for(int i=0; i<mPayId.length; i++){				
			if(payid.compareTo(mPayId[i]) == 0){
				return mPaySkus[i];
			}
		}
		return null;
	}
	
	private String getPayId(String payid){
		for(int i=0; i<mPayId.length; i++){				
			if(payid.compareTo(mPayId[i]) == 0){
				return jidi_PayId[i];
			}
		}
		return null;
	}
	private int getIndex(String payid){
		for(int i=0; i<mPayId.length; i++){				
			if(payid.compareTo(mPayId[i]) == 0){
				return i;
			}
		}
		return 0;
	}
}
