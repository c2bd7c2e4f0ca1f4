/*
 * ScrollView that reports whether it is at its top or bottom and exposes scrollBy publicly, so an
 * inner list can decide when to move this container.
 */
package com.melladex.hsygseller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 外层滚动容器，供 ChildListView 在列表到顶时带动滚动
 */
public class RootScroller extends ScrollView {

	public RootScroller(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isInTop() {
		return getScrollY() <= 0;
	}

	public boolean isInBottom() {
		View child = getChildAt(0);
		// With no child, the view counts as being at the bottom; otherwise it compares the bottom
		// of the visible area with the child's height.
		return child == null || getScrollY() + getHeight() >= child.getHeight();
	}

	public void scrollByFather(int x, int y) {
		scrollBy(x, y);
	}
}
