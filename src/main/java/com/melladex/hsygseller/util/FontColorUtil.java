/*
 * Recolours the whole current text of a TextView through a lazily created singleton, by wrapping
 * the text in a SpannableString and laying one ForegroundColorSpan over every character.
 */
package com.melladex.hsygseller.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class FontColorUtil {
	private static FontColorUtil instance_ = null;
	
	private SpannableString mSpannableString = null;
	private CharSequence mCharSequence = null;
	
	private FontColorUtil(){
	}
	
	public static FontColorUtil getInstance(){
		if(instance_ == null)
			instance_ = new FontColorUtil();
		return instance_;
	}
	
	/**
	 * 改变字体颜色
	 * @param tv
	 */
	public void changeTextViewColor(TextView tv, int color){
		if(tv != null){
			// A null view is skipped. The text length becomes the span's end offset, so "Paid"
			// spans 0 to 4.
			mCharSequence = tv.getText();
			mSpannableString = new SpannableString(mCharSequence);
			// 将整段文字设为指定颜色
			mSpannableString.setSpan(new ForegroundColorSpan(color), 0,
					mCharSequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv.setText(mSpannableString);
		}
	}
}
