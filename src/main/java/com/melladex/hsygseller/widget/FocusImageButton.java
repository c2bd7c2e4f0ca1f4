/*
 * An ImageButton whose isFocused() reports true in every state, so any focus check treats it as
 * focused; the three constructors only pass their arguments to ImageButton.
 */
package com.melladex.hsygseller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * @ClassName: FocusImageButton
 * @Description: 获取焦点
 */
public class FocusImageButton extends ImageButton {

	public FocusImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FocusImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FocusImageButton(Context context) {
		super(context);
	}

	@Override
	public boolean isFocused() {
		return true;
	}

}
