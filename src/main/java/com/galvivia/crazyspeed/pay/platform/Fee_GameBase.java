/*
 * Adapts the Fee payment flow to one PlatformBase back end chosen by a PaySdkType. The constructor
 * picks the platform and initialises it with the activity. doPay hands each purchase to that
 * platform by the item's payId, and the platform's answer is tagged with the item name before it
 * goes back through onPayFinished. Later activity changes and pause and resume calls go to the
 * same platform object.
 */
package com.galvivia.crazyspeed.pay.platform;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belletra.platform.PlatformBase;
import com.belletra.thirdparty.pay.Fee;
import com.belletra.thirdparty.pay.ItemPayInfo;
import com.belletra.thirdparty.pay.PayConfig;
import com.belletra.thirdparty.pay.PayResult;
import com.belletra.thirdparty.pay.PaySdkFactory;

public class Fee_GameBase extends Fee {
	private PaySdkFactory.PaySdkType type;
    /**
     * type is assigned before createPlatform runs, because createPlatform returns without creating
     * any platform while type is null.
     */
    public Fee_GameBase(Activity activity , PaySdkFactory.PaySdkType payType) {
        super(activity);
        type = payType;
        createPlatform();
        mPlatform.initializeApp(activity);
    }
    
    public void setAppInfo(Context c, String appId, String appKey) {
        mPlatform.setAppInfo(appId, appKey);
        mPlatform.initPlatform(c);
    }

    @Override
    protected void onActivityChanged(Activity activity) {
        mPlatform.initializeApp(activity);
    }
    
    @Override
	public PaySdkFactory.PaySdkType getType() {
		return type;
	}

	@Override
	public PlatformBase getPlatform() {
		return mPlatform;
	}

    @Override
	protected void doPay(final String orderId, final ItemPayInfo.PayItem item, final PayConfig config,
			final PayResult handler) {
        Log.e("==mix支付==","==mix支付==Fee_GameBase==doPay==orderId=="+orderId+" ==item=="+item+" ==config=="+config+"==item.payId=="+item.payId);
        // The item's payId becomes the platform item id, and no PlatformParam is passed. Inside
        // the listener, orderId is the callback's own parameter, so the order id the platform
        // reports is the one forwarded, not the outer one.
        mPlatform.doPay(mActivity, item.payId, orderId, null, new PlatformBase.OnPayListener() {            
            @Override
            public void onPayResult(PayResult.PayResultInfo result, String itemId,
                    String orderId, PlatformBase.PlatformParam param) {
                result.orginResult = result.orginResult + ",商品名:" + item.name;
                onPayFinished(orderId, item, config, result, handler); 
            }
        });
    }
    
    /**
     * DIAN_XIN maps to PlatformDX, GAME_BASE to PlatformGameBase and LianTong to PlatformLT. Every
     * other type falls to PlatformAlipay.
     */
    @Override
    protected void createPlatform() {
        if (type == null)
            return;
        switch(type){            
            case LianTong:
                mPlatform = new PlatformLT();
                Log.e("==创建电信1==","===创建电信1===pay==createPlatform===");
                break;
            
            case DIAN_XIN:
                mPlatform = new PlatformDX();
                Log.e("==创建电信==","===创建电信===pay==createPlatform===");
                break;
                
            case GAME_BASE:
                mPlatform = new PlatformGameBase();
                Log.e("==创建电信2==","===创建电信2===pay==createPlatform===");
                break;
                
            default:
            	mPlatform = new PlatformAlipay();
            	Log.e("==创建电信3==","===创建电信3===pay==createPlatform===");
                break;
        }        
    }

	@Override
	public void onResume(Context context) {		
		mPlatform.onResume(context);
	}
	
	@Override
	public void onPause(Context context) {		
		mPlatform.onPause(context);
	}
}
