/*
 * Splits Alipay's raw answer at ';', keeping resultStatus and result; a null answer leaves both
 * null.
 */
package com.galvivia.crazyspeed.pay.alipay;

/**
 * Alipay's answer: resultStatus={..};memo={..};result={..}
 */
public class PayResult {

	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			// Checked before "result", which is a prefix of "resultStatus".
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part);
			} else if (part.startsWith("result")) {
				result = valueOf(part);
			}
		}
	}

	private static String valueOf(String part) {
		// Takes the text between "={" and the last '}', e.g. result={ok} gives ok.
		return part.substring(part.indexOf("={") + 2, part.lastIndexOf("}"));
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
