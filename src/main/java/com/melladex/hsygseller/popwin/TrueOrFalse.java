/*
 * Shows a yes/no popup from pop_true_or_false. It puts the given question in tv_pop_title and
 * routes both answer buttons to the caller's listener. Nothing inside the popup dismisses it, so
 * the listener or the back key has to close it.
 */
package com.melladex.hsygseller.popwin;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melladex.hsygseller.R;

/**
 * 是/否选择弹出层：显示问题 title，btn_true、btn_false 交给调用方的监听
 */
public class TrueOrFalse extends PopupWindow {

	public TrueOrFalse(Activity context, View.OnClickListener itemsOnClick, String title) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.pop_true_or_false, null);
		((TextView) view.findViewById(R.id.tv_pop_title)).setText(title);
		// The same listener handles both buttons, so it has to check the clicked View's id to know
		// which answer was chosen.
		view.findViewById(R.id.btn_true).setOnClickListener(itemsOnClick);
		view.findViewById(R.id.btn_false).setOnClickListener(itemsOnClick);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
	}
}
