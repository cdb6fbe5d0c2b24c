/*
 * Pays for items through the EgamePay SDK. onPay looks up the item's alias, sends it as toolsAlias
 * and maps the SDK's success, failure and cancel callbacks to PayResultInfo for the caller's
 * listener. On cancel, when PayConfig.IsAlipay is set, it also opens the alipay dialog with the
 * item's index to offer another way to pay. initializeApp starts the SDK once per process, and
 * pause and resume are also reported to EgameAgent.
 */
package com.galvivia.crazyspeed.pay.platform;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.galvivia.crazyspeed.config.PayConfig;
import com.belletra.platform.PlatformBase;
import com.belletra.thirdparty.pay.PayResult;

import java.util.HashMap;
import java.util.Map;

public class PlatformDX extends PlatformBase {
	private Activity activity = null;
	/**
	 * Static, so EgamePay.init runs only on the first initializeApp call, even across new
	 * PlatformDX instances or activity changes.
	 */
	private static boolean isInit = false;
	
	PayListener mPayListener; 
	
	private static final int SUCCESS = 1;
	private static final int CANCEL = 2;
	private static final int FAILED = 3;
	/**
	 * mPayId and egame_PayId hold the same 12 entries in the same order, so getPayId returns the
	 * name it was given. Positions also line up with PlatformAlipay's names, which keeps the index
	 * passed to the alipay dialog pointing at the same item.
	 */
	private String[] mPayId = {
			// 已用PayId
			"TOOL1", "TOOL8", "TOOL10",
			"TOOL12", "TOOL11",
			"TOOL6",
			"TOOL2",
			"TOOL5", // 双倍奖励			
			"TOOL3", // 迅速加速
			"TOOL4",//　加长计时
			"TOOL9",// 新手礼包
			"TOOL7",			
	};
	private String[] egame_PayId = {
			// 已用PayId
			"TOOL1", "TOOL8", "TOOL10",
			"TOOL12", "TOOL11",
			"TOOL6",
			"TOOL2",
			"TOOL5", // 双倍奖励			
			"TOOL3", // 迅速加速
			"TOOL4",//　加长计时
			"TOOL9",// 新手礼包
			"TOOL7",			
	};
    @Override
    public void handleResult(String resultcode) {
    	// Only this path uses mPayListener. onPay's SDK callbacks report to the ls they captured,
    	// so a later onPay that replaces the listener does not redirect an earlier payment's
    	// result.
    	PayResult.PayResultInfo result = createPayResult(CANCEL, "");
		if(resultcode.compareTo("paySuccess") == 0){
			Log.e("==handleResult==","==pay==handleResult==支付成功==SUCCESS==");
			result = createPayResult(SUCCESS, "");
		}
		else if(resultcode.compareTo("payFailed") == 0){
			Log.e("==handleResult==","==pay==handleResult==支付失败==FAILED==");
			result = createPayResult(FAILED, "");
		}
		Log.e("==电信转支付宝支付==","==电信转支付宝支付==onPay===handleResult===");
		if (mPayListener != null) {					
			    mPayListener.onPayResult(result);				
		    }
    }
    
	public void setPayListener(PayListener mPayListener) {
		this.mPayListener = mPayListener;
	}
	
	@Override
	public void initializeApp(Activity main) {
		if(isInit==false){
			Log.e("==电信初始化==","==电信初始化====pay==initializeApp==");
		EgamePay.init(main);
		isInit = true;
		}		
	}

	@Override
	public void onPay(Context context, String itemId,String orderId, PlatformParam param, final PayListener ls) {
		setPayListener(ls);
		activity = (Activity)context;
		// For an itemId not in mPayId, the alias is null and the index is 0, and the request still
		// goes to EgamePay with a null toolsAlias.
		String egame_payId = getPayId(itemId);
		final int index = getIndex(itemId);
		Log.e("==电信支付==","==电信支付==onPay===="+"itemId=="+itemId+" ==orderId=="+orderId+" ==egame_payId=="+egame_payId+" ==index=="+index+" ==ls=="+ls);
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", egame_payId);
        
		EgamePay.pay(activity, payParams, new EgamePayListener() {
			
			@Override
			public void paySuccess(Map params) {
				PayResult.PayResultInfo result = createPayResult(SUCCESS, "");
				Log.e("==电信支付==","==电信支付==onPay===paySuccess===");
				if (ls != null)
					ls.onPayResult(result);					
			}

			@Override
			public void payFailed(Map params, int errorInt) {
				// The SDK's error code becomes the result message; errorInt -1, for example, gives
				// the text "-1".
				PayResult.PayResultInfo result = createPayResult(FAILED, ""+errorInt);
				Log.e("==电信支付==","==电信支付==onPay===payFailed===");
				if (ls != null)
					ls.onPayResult(result);					
			}

			@Override
			public void payCancel(Map params) {
				PayResult.PayResultInfo result = createPayResult(CANCEL, "");
				Log.e("==电信支付==","==电信支付==onPay===payCancel===");
				if(PayConfig.IsAlipay){
				// The dialog appears before the listener gets CANCEL. It uses the activity stored
				// by the most recent onPay.
				alipay.showDialog(activity, "", "支付失败，是否选择其他支付?", index);
				}
				if (ls != null)
					ls.onPayResult(result);						
			}
		});
		
	}

    @Override
    protected PayResult.Result convertPayResult(int src) {
        PayResult.Result result;        
        switch(src){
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
            break;
        }
        return result;
    }
    
    @Override
    public void viewMoreGames(Context context) {    	
    }

     	
	@Override
	public void exit(Context context, PlatformParam param, OnExitListener ls) {
	}

	/**
	 * In both pause and resume, the base class runs before EgameAgent is told.
	 */
	@Override
    public void onPause(Context c) {
        super.onPause(c);
        EgameAgent.onPause(c);
    }
	@Override
    public void onResume(Context c) {
        super.onResume(c);
        EgameAgent.onResume(c);
    }
	
	private String getPayId(String payid){
		for(int i=0; i<mPayId.length; i++){				
			if(payid.compareTo(mPayId[i]) == 0){
				return egame_PayId[i];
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
