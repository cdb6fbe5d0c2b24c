/*
 * An abstract dialog with three image buttons (left, center, right), each looked up by view id.
 * getButton maps a Button value to one of them, and the visibility and click setters go through
 * it. The constructor hides the center button and makes the left button dismiss the dialog.
 */
package com.belletra.view2d.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belletra.thirdparty.pay.R;

public abstract class MyDialog3Button extends MyDialog{

	public enum Button {
		LEFT, 
		RIGHT,
		CENTER
	}
	
	/**
	 * Field initializers run after super(context) returns, so these lookups see the views the
	 * parent constructor set up.
	 */
	private ImageView mLeftButton = findViewById(R.id.dialog_left_button);
	private ImageView mCenterButton = findViewById(R.id.dialog_center_button);
	private ImageView mRightButton = findViewById(R.id.dialog_right_button);

	
	
	public MyDialog3Button(Context context) {
		super(context);
		mCenterButton.setVisibility(View.GONE);
		// This default handler only dismisses; a later setOnClickListener(LEFT, ...) replaces it.
		setOnClickListener(Button.LEFT, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	

	
	public ImageView getButton(Button type) {
		ImageView ret;
		switch (type) {
		case LEFT:
			ret = mLeftButton;
			break;
		case CENTER:
			ret = mCenterButton;
			break;
		case RIGHT:
			ret = mRightButton;
			break;
		default:
			// Reachable only if a constant is added to Button without a case here.
			throw new RuntimeException("错误的button 类型： " + type);
		}
		return ret;
	}

	public void setBackground(int resId){
		findViewById(R.id.dialog_bg).setBackgroundResource(resId);
	}
	public void setButtonVisible(Button type, int visibility) {
		getButton(type).setVisibility(visibility);
	}
	public void setTitleResouce(int resId){
		// Sets the title view's background, so resId names a drawable, not a string.
		findViewById(R.id.dialog_title).setBackgroundResource(resId);
	}
	public void setOnClickListener(Button type, View.OnClickListener listener) {
		getButton(type).setOnClickListener(listener);
	}

}
