/*
 * Adds no members of its own, so a layout that uses this name gets CenterTopView's behaviour
 * unchanged.
 */
package com.melladex.hsygseller.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 顶部选项卡（与 CenterTopView 相同）
 */
public class TopView extends CenterTopView {

	public TopView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
