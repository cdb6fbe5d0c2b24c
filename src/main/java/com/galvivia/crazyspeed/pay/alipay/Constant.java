/*
 * getOrderInfo joins quoted key=value pairs with '&'; sign then signs that exact string, so a
 * caller must sign and send the same returned text.
 */
package com.galvivia.crazyspeed.pay.alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.UUID;

/**
 * The Alipay order string and its RSA signature, from PartnerConfig.
 */
public class Constant {

	public static String getOrderInfo(String subject, String body, String price) {
		// out_trade_no is a fresh UUID without dashes, 32 hex characters, so each call yields a
		// different order.
		return "partner=\"" + PartnerConfig.PARTNER + "\""
				+ "&seller_id=\"" + PartnerConfig.SELLER + "\""
				+ "&out_trade_no=\"" + UUID.randomUUID().toString().replace("-", "") + "\""
				+ "&subject=\"" + subject + "\""
				+ "&body=\"" + body + "\""
				+ "&total_fee=\"" + price + "\""
				+ "&service=\"mobile.securitypay.pay\""
				+ "&payment_type=\"1\""
				+ "&_input_charset=\"utf-8\"";
	}

	/**
	 * RSA-SHA1 of content with PartnerConfig.RSA_PRIVATE, in Base64; "" where the key can't be
	 * read.
	 */
	public static String sign(String content) {
		try {
			// The key text is Base64 of a PKCS#8 encoded RSA private key.
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(PartnerConfig.RSA_PRIVATE, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(key);
			signature.update(content.getBytes("UTF-8"));
			// NO_WRAP keeps the signature on one line, with no line breaks.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
