/*
 * A dialog with no title bar whose content is the three-button layout from the pay package's
 * resources.
 */
package com.belletra.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.belletra.thirdparty.pay.R;

public class MyDialog extends Dialog {

	public MyDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_3button);
	}
}
