/*
 * A WebView whose isFocused() answers true whatever its real focus state, so focus checks always
 * see it as focused; the constructors only forward to WebView.
 */
package com.melladex.hsygseller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * @ClassName: FocusWebView
 * @Description: 获取焦点
 */
public class FocusWebView extends WebView {

	public FocusWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FocusWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FocusWebView(Context context) {
		super(context);
	}

	@Override
	public boolean isFocused() {
		return true;
	}

}
