/*
 * Drives purchases from a real start of the game through Fee and the PlatformBase subclasses, with
 * each pay SDK class giving the answer the test set through setAnswer. Most tests pick the
 * platform with start, tap the buy button of the new-player pack, and check PlayerInfo and what
 * the SDK class recorded of its last pay. On GAME_BASE, DIAN_XIN and LianTong a cancelled pay
 * leads to an offer dialog, taken by takeAlipayOffer, and PayTask's answer then decides the
 * result. Game.newProcess before each test resets every answer to a cancel.
 */
package com.galvivia.crazyspeed.pay.platform;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;

import com.alipay.sdk.app.PayTask;
import com.belletra.platform.PlatformBase;
import com.belletra.thirdparty.pay.Fee;
import com.belletra.thirdparty.pay.ItemPayInfo;
import com.belletra.thirdparty.pay.PayConfig;
import com.belletra.thirdparty.pay.PayResult;
import com.belletra.thirdparty.pay.PayResultGold;
import com.belletra.thirdparty.pay.PaySdkFactory.PaySdkType;
import com.belletra.view2d.dialog.MyDialog3Button;
import com.galvivia.crazyspeed.Game;
import com.galvivia.crazyspeed.config.AppConfig;
import com.galvivia.crazyspeed.dl.R;
import com.galvivia.crazyspeed.main.MainActivity;
import com.galvivia.crazyspeed.view2d.init2d.PlayerInfo;
import com.sg.android.google.PayGoogle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import com.unicom.dcLoader.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying from the game's own start: the new-player pack through each platform's SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

	/**
	 * Message of the dialog that follows a cancelled store pay; takeAlipayOffer checks it before
	 * clicking.
	 */
	private static final String ALIPAY_OFFER = "支付失败，是否选择其他支付?";

	/**
	 * Controller of the latest start, kept so a test can pause and resume the menu.
	 */
	private ActivityController<MainActivity> mMenu;

	@Before
	public void setUp() {
		Game.newProcess();
	}

	private MainActivity start(PaySdkType type) {
		// Set after Game.newProcess, which resets it to GAME_BASE, and before the start that reads
		// it.
		AppConfig.PayMethod = type;
		mMenu = Game.start();
		return mMenu.get();
	}

	/** Taps the buy button of the new-player pack that the start offers. */
	private static void buyNewPlayerGift() {
		// Only the first MyDialog3Button among the shown dialogs is clicked. Dialogs from an
		// earlier start stay in this list unless ShadowDialog is reset.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof MyDialog3Button) {
				dialog.findViewById(com.belletra.thirdparty.pay.R.id.dialog_right_button).performClick();
				Game.idle();
				return;
			}
		}
		fail("no new-player pack offered");
	}

	private static void assertBought(boolean bought) {
		// Both fields must agree: bought means getBuyNewPlayerGift is 1 and mNewPlayerGift is
		// false.
		assertEquals(bought ? 1 : 0, PlayerInfo.getInstance().getBuyNewPlayerGift());
		assertEquals(!bought, PlayerInfo.getInstance().mNewPlayerGift);
	}

	/** Takes Alipay where the cancelled store pay offers it. */
	private static void takeAlipayOffer() {
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(ALIPAY_OFFER, shadowOf(offer).getMessage().toString());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
	}

	@Test
	public void chinaMobileSellsTheNewPlayerPack() {
		GameInterface.setAnswer(1);
		MainActivity menu = start(PaySdkType.GAME_BASE);
		int gold = PlayerInfo.getInstance().mGold;
		buyNewPlayerGift();
		assertEquals("009", GameInterface.sLastBillingCode);
		assertBought(true);
		// The pack adds 20000 gold.
		assertEquals(gold + 20000, PlayerInfo.getInstance().mGold);
		// After the pack is bought, pause and resume make the menu draw the first-recharge button
		// with the store icon.
		mMenu.pause().resume();
		assertEquals(R.drawable.main_shangcheng, shadowOf(((android.widget.ImageButton) menu
				.findViewById(R.id.btnFirstRecharge)).getDrawable()).getCreatedFromResId());

		// saved: a new start offers the pack no more
		Game.newProcess();
		// Clearing ShadowDialog drops the first start's dialogs, so the loop below sees only this
		// start's.
		ShadowDialog.reset();
		start(PaySdkType.GAME_BASE);
		assertBought(true);
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog instanceof MyDialog3Button);
		}
	}

	@Test
	public void cancelOnChinaMobileOffersAlipayWhichFails() {
		start(PaySdkType.GAME_BASE);
		// No answer is set, so GameInterface cancels, the offer follows, and PayTask's cancelled
		// answer fails the buy.
		buyNewPlayerGift();
		takeAlipayOffer();
		assertTrue(PayTask.sLastPayInfo.contains("subject=\"新手礼包\""));
		assertTrue(PayTask.sLastPayInfo.contains("total_fee=\"2\""));
		// The order goes out with an empty signature and RSA as its sign type.
		assertTrue(PayTask.sLastPayInfo.contains("&sign=\"\"&sign_type=\"RSA\""));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("购买失败"));
		assertBought(false);
	}

	@Test
	public void alipayAnswersAfterACancel() {
		start(PaySdkType.GAME_BASE);
		// Status 8000 neither buys nor shows a toast, and it leaves the offer as the latest
		// dialog. The offer can then be taken again with status 9000.
		PayTask.setAnswer("resultStatus={8000};memo={};result={}");
		buyNewPlayerGift();
		takeAlipayOffer();
		assertNull(ShadowToast.getLatestToast());
		assertBought(false);

		PayTask.setAnswer("resultStatus={9000};memo={};result={ok}");
		takeAlipayOffer();
		assertBought(true);
	}

	@Test
	public void chinaTelecomPaysAndCancels() {
		EgamePay.setAnswer(EgamePay.PAY_SUCCESS);
		start(PaySdkType.DIAN_XIN);
		buyNewPlayerGift();
		assertEquals("TOOL9", EgamePay.sLastParams.get("toolsAlias"));
		assertBought(true);

		EgamePay.setAnswer(EgamePay.PAY_CANCEL);
		// A direct Fee pay shows the offer too, and the Alipay order takes its subject from the
		// PayItem's name.
		Fee.getSingleton().pay(new ItemPayInfo.PayItem("TOOL5", "双倍"), new PayConfig(), handler(new ArrayList<>()));
		PayTask.setAnswer("resultStatus={9000};memo={};result={}");
		takeAlipayOffer();
		assertTrue(PayTask.sLastPayInfo.contains("subject=\"双倍\""));
	}

	@Test
	public void chinaUnicomPaysAndCancels() {
		Utils.setAnswer(1);
		start(PaySdkType.LianTong);
		buyNewPlayerGift();
		assertEquals("009", Utils.sLastPayCode);
		assertBought(true);

		Utils.setAnswer(3);
		List<String> results = new ArrayList<>();
		Fee.getSingleton().pay(new ItemPayInfo.PayItem("012", "1588万金币"), new PayConfig(), handler(results));
		assertEquals("012", Utils.sLastPayCode);
		// The handler first hears CANCEL from the store, then FAILED once Alipay also gives its
		// default cancelled answer; item 012 goes out as total_fee 20.
		assertEquals("CANCEL", results.get(0));
		takeAlipayOffer();
		assertTrue(PayTask.sLastPayInfo.contains("total_fee=\"20\""));
		assertEquals("FAILED", results.get(1));
	}

	@Test
	public void alipayPlatformPaysOrRefuses() {
		// FREE goes to Alipay straight away with no offer dialog, so no takeAlipayOffer call is
		// needed.
		start(PaySdkType.FREE);
		PayTask.setAnswer("resultStatus={9000};memo={};result={}");
		buyNewPlayerGift();
		assertTrue(PayTask.sLastPayInfo.contains("subject=\"新手礼包\""));
		assertBought(true);

		// This is the game's own PayConfig flag, not the pay library's PayConfig passed to pay.
		com.galvivia.crazyspeed.config.PayConfig.IsAlipay = false;
		Fee.getSingleton().pay(new ItemPayInfo.PayItem("Oil", "10个油箱"), new PayConfig(), handler(new ArrayList<>()));
		assertTrue(ShadowToast.showedToast("暂不支持该支付方式"));
	}

	@Test
	public void chinaMobileRefusesAnUnknownItem() {
		start(PaySdkType.GAME_BASE);
		try {
			Fee.getSingleton().pay(new ItemPayInfo.PayItem("999", "?"), new PayConfig(), handler(new ArrayList<>()));
			// fail throws an AssertionError, which the RuntimeException catch does not take, so a
			// pay that returns normally still fails the test.
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().startsWith("没有找到相应的计费点"));
		}
	}

	/**
	 * Records each result's name in order, then lets PayResult's own payFail show its toasts.
	 */
	private static PayResult handler(final List<String> results) {
		return new PayResult() {
			@Override
			public void paySuccess(String serialNumber) {
				results.add("SUCCESS");
			}

			@Override
			public void payFail(Context context, PayResultInfo resultInfo) {
				results.add(resultInfo.result.name());
				super.payFail(context, resultInfo);
			}
		};
	}

	@Test
	public void eachPlatformConvertsItsResults() throws Exception {
		start(PaySdkType.GAME_BASE);
		PlatformBase[] platforms = { new PlatformGameBase(), new PlatformDX(), new PlatformLT(), new PlatformAlipay() };
		for (PlatformBase platform : platforms) {
			final List<String> results = new ArrayList<>();
			PlatformBase.PayListener listener = new PlatformBase.PayListener() {
				@Override
				public void onPayResult(PayResult.PayResultInfo result) {
					results.add(result.result.name());
				}
			};
			// getMethod finds only public methods, so each platform class must expose
			// setPayListener publicly.
			platform.getClass().getMethod("setPayListener", PlatformBase.PayListener.class).invoke(platform, listener);
			platform.handleResult("paySuccess");
			platform.handleResult("payFailed");
			platform.handleResult("other");
			// handleResult maps paySuccess to SUCCESS, payFailed to FAILED, and an unknown string
			// such as other to CANCEL. The class name labels a failing platform.
			assertEquals(platform.getClass().getSimpleName(), "[SUCCESS, FAILED, CANCEL]", results.toString());
		}
		// the stores' own codes
		assertEquals(PayResult.Result.CANCEL, new PlatformGameBase().convertPayResult(3));
		assertEquals(PayResult.Result.FAILED, new PlatformGameBase().convertPayResult(2));
		assertEquals(PayResult.Result.CANCEL, new PlatformLT().convertPayResult(3));
		assertEquals(PayResult.Result.FAILED, new PlatformLT().convertPayResult(2));
		assertEquals(PayResult.Result.FAILED, new PlatformDX().convertPayResult(9));
	}

	@Test
	public void payFailToasts() throws Exception {
		MainActivity menu = start(PaySdkType.GAME_BASE);
		PayResult.PayResultInfo failed = new PayResult.PayResultInfo();
		failed.result = PayResult.Result.FAILED;
		failed.orginResult = "2,商品名:双倍";
		handler(new ArrayList<>()).payFail(menu, failed);
		// A failure toast joins the original result text with a fixed suffix.
		assertEquals("购买失败：2,商品名:双倍（计费失败）", ShadowToast.getTextOfLatestToast());

		PayResult.PayResultInfo cancel = new PayResult.PayResultInfo();
		cancel.result = PayResult.Result.CANCEL;
		ShadowToast.reset();
		handler(new ArrayList<>()).payFail(menu, cancel);
		// A cancel shows a toast only when the com.android.vending package is installed.
		assertNull("no Play Store", ShadowToast.getLatestToast());
		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		shadowOf(menu.getPackageManager()).installPackage(store);
		handler(new ArrayList<>()).payFail(menu, cancel);
		assertEquals("购买已取消", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// Even with that package installed, each of these two settings keeps the cancel toast
		// away: PayGoogle in progress, and Fee.HIDE_CANCEL set.
		PayGoogle.getInstance().setIsprogress(true);
		handler(new ArrayList<>()).payFail(menu, cancel);
		PayGoogle.getInstance().setIsprogress(false);
		Fee.HIDE_CANCEL = true;
		handler(new ArrayList<>()).payFail(menu, cancel);
		assertNull(ShadowToast.getLatestToast());

		PayResultGold gold = new PayResultGold() {
			@Override
			public void paySuccess(String serialNumber) {
			}

			@Override
			public boolean hasEnoughGold() {
				return false;
			}
		};
		// With hasEnoughGold false, a cancel still shows nothing (HIDE_CANCEL is still set), while
		// a failure gives its own gold message instead of the usual failure text.
		gold.payFail(menu, cancel);
		assertNull(ShadowToast.getLatestToast());
		gold.payFail(menu, failed);
		assertEquals("金币不足，购买失败", ShadowToast.getTextOfLatestToast());
	}
}
