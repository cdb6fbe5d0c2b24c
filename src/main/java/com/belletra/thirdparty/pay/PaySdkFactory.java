/*
 * Lists the billing stores a build can pay through.
 */
package com.belletra.thirdparty.pay;

public class PaySdkFactory {

	public enum PaySdkType {
		FREE, LianTong, DIAN_XIN, GAME_BASE
	}
}
