/*
 * Offers and runs Alipay purchases for a fixed list of items chosen by index. showDialog keeps the
 * activity and calls pay with the index when confirmed. pay builds the order text from the name
 * and price at that index and signs it with Constant. It then appends the URL-encoded signature
 * and sign type, and runs the blocking PayTask on a new thread. That thread posts the raw result
 * to mHandler, which reads the status and reports "paySuccess" or "payFailed" to the current Fee
 * platform's handleResult. All state is static, so none of these calls needs getInstance.
 */
package com.galvivia.crazyspeed.pay.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.galvivia.crazyspeed.pay.alipay.Constant;
import com.galvivia.crazyspeed.pay.alipay.PayResult;
import com.belletra.thirdparty.pay.Fee;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class alipay {

	private static final int SDK_PAY_FLAG = 1; // 支付
	private static final int SDK_CHECK_FLAG = 2; // 检测
	private static alipay instance = null;

	private static String itemId;
	private static Activity activity = null;
	
	/**
	 * payName and payPrice are parallel by index, for example index 2 is "128万金币" at price "2"; an
	 * index outside 0–11 throws ArrayIndexOutOfBoundsException in the getters.
	 */
	private static String[] payName = {"10个油箱", "10个奖杯", "128万金币",
										"1588万金币", "718万金币", "吸金石",
										"雷霆万钧", "双倍", "迅捷", "加时",
										"新手礼包","黄金狂飙赛门票"};
	private static String[] payPrice = {"6", "6", "2",
										"20", "10", "2",
										"6", "2", "2", "2",
										"2","2"};
	public static alipay getInstance() {
		if (instance == null) {
			instance = new alipay();
		}
		return instance;
	}
	
	// 支付对话框
	public static void showDialog(final Activity act, String strTitle,
			String strText, final int index) {
		Log.e("==ShowDialog==", "==pay==showDialog==Activity==" + act + " ==index==" + index);
		// Overwritten on every call, so the confirm button pays against the activity of the latest
		// dialog.
		activity = act;
		AlertDialog.Builder tDialog = new AlertDialog.Builder(activity);
		tDialog.setTitle(strTitle);
		tDialog.setMessage(strText);
		tDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				pay(activity, index);
			}

		});
		tDialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		tDialog.show();
	}
	
	//支付
	public static void pay(final Activity act, int index) {
		Log.e("==支付==", "==支付宝支付==pay==Activity==" + act + " ==index==" + index);
		String Name = getPayName(index);
		String Price = getPayPrice(index);
		
		String orderInfo = Constant.getOrderInfo(Name, Name, Price);
		String sign = Constant.sign(orderInfo);
		try {
			// If UTF-8 were unsupported, the stack trace is printed and the unencoded signature is
			// used.
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// Produces orderInfo&sign="<encoded signature>"&sign_type="RSA", the string PayTask.pay
		// receives.
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ getSignType();
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// PayTask.pay blocks until the payment finishes, which is why it runs on its own
				// thread and hands the result back through mHandler.
				PayTask payTask = new PayTask(act);
				String result = payTask.pay(payInfo);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	public static String getSignType() {
		return "sign_type=\"RSA\"";
	}
	
	private static String getPayName(int index) {
		return payName[index];
	}
	private static String getPayPrice(int index) {
		return payPrice[index];
	}

	/**
	 * Built without a Looper argument, it uses the Looper of the thread that initializes this
	 * class, and handleMessage runs on that thread.
	 */
	private static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResult();// 同步返回需要验证的信息
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000")) {
					Log.e("==支付宝支付==", "==支付宝支付==pay==HandleMessage==支付成功==paySuccess==");
					Fee.getSingleton().getPlatform().handleResult("paySuccess");
				} else {//判断resultStatus 为非“9000”则代表可能支付失败
					//如果支付状态码为"8000"则代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认
					if (TextUtils.equals(resultStatus, "8000")) {
						// A pending "8000" status reports nothing to handleResult, so no listener
						// hears about this payment.
						Log.e("==支付宝支付==", "==支付宝支付==pay==HandleMessage==支付结果确认中====");
					} else {
						Log.e("==支付宝支付==", "==支付宝支付==pay==HandleMessage==支付失败==payFailed==");
						Fee.getSingleton().getPlatform().handleResult("payFailed");
					}
				}
				break;
			}
			default:
				break;
			}
		}
	};

}
