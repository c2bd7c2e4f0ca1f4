/*
 * A ListView meant to sit inside another ListView. It can cap its own measured height, and when
 * scrollBle_ is on it asks parentListView to stop intercepting touches, so the inner list keeps
 * the drag.
 */
package com.melladex.hsygseller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 嵌套的ListView
 *
 */
public class InnerListOfListView extends ListView {

	private boolean scrollBle_ = false;

	ListView parentListView;

	public ListView getParentListView() {
		return parentListView;
	}

	public void setParentListView(ListView parentListView) {
		this.parentListView = parentListView;
	}

	private int maxHeight;
	public int getMaxHeight() {
		return maxHeight;
	}

	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Any maxHeight of 0 or more replaces the incoming spec with AT_MOST that size. The field
		// starts at 0, so set it to -1 or less to keep the incoming spec.
		heightMeasureSpec= maxHeight>-1?
				MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
		super.onMeasure(widthMeasureSpec,heightMeasureSpec);
		System.out.println(this.getChildAt(0));
	}

	public InnerListOfListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// parentListView must be set before scrollBle_ is turned on, because it is used without a
		// null check.
		if (scrollBle_) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setParentScrollAble(false);
				setParentScrollAble(false);
				break;
	
			case MotionEvent.ACTION_MOVE:
				setParentScrollAble(false);
				break;
			}
		}

		return super.onInterceptTouchEvent(ev);
	}

	private void setParentScrollAble(boolean flag) {
		if (scrollBle_) {
			// A flag of false becomes requestDisallowInterceptTouchEvent(true), which keeps the
			// parent from taking over the gesture.
			parentListView.requestDisallowInterceptTouchEvent(!flag);
		}
	}

	public boolean isScrollBle_() {
		return scrollBle_;
	}

	public void setScrollBle_(boolean scrollBle_) {
		this.scrollBle_ = scrollBle_;
	}
	
}
