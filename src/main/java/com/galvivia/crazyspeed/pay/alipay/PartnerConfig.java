/*
 * Holds fixed Alipay settings as static final strings: the payment plugin's file name, the partner
 * and seller account values, and two RSA keys, the merchant's private key and Alipay's public key.
 */
package com.galvivia.crazyspeed.pay.alipay;

public class PartnerConfig {

	/** 支付插件名称  */
	public static final String ALIPAY_PLUGIN_NAME = "alipay_plugin223_0309.apk";

	/** 支付宝合作商户号  */
	public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";

	/** 支付宝帐号 */
	 
	public static final String SELLER = "YOUR_ALIPAY_PARTNER_ID"; 

	/** 商户私钥 */
	public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
	/** 支付宝公钥 */
	public static final String RSA_ALIPAY_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCMx55Nc96Vxt/m/xo8bBMHFyb8gzv6ymTquBPiH5sNGDLrDPL837bPejuM4i39eKa0XLkZ8khzw9GWAtFx1/1vaRM/a1eBf/haUsGTjKZH8RC7GgdbSeekPDEr7pNBhDzwj3xaVQ3T3QfSuR3EZTGnSwX5G6fLlAUkrjzOXJ/qkwIDAQAB";
}
