/*
 * Holds PayItem, a store pay id and display name for one purchase.
 */
package com.belletra.thirdparty.pay;

public class ItemPayInfo {

	public static class PayItem {

		public String payId;

		public String name;

		public PayItem(String payId, String name) {
			this.payId = payId;
			this.name = name;
		}
	}
}
