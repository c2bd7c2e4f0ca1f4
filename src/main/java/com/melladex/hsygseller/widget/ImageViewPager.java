/*
 * ViewPager that does not intercept an event when the superclass throws IllegalArgumentException
 * while deciding. Such an event stays with the child instead of crashing the app.
 */
package com.melladex.hsygseller.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览翻页：双指缩放时的触点越界异常不中断翻页
 */
public class ImageViewPager extends ViewPager {

	public ImageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// Returning false leaves the event with the child view.
			return false;
		}
	}
}
