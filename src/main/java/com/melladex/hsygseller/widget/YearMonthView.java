/*
 * Shows a year and month between "<" and ">" arrows. Each arrow steps one month through change,
 * which stores the new value with setDate and then calls the listener. A direct call to setDate
 * updates the label without calling the listener.
 */
package com.melladex.hsygseller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 年月切换：左右箭头切换上一月、下一月
 */
public class YearMonthView extends LinearLayout {

	public interface OnMoneyChangeListener {
		void returnDate();
	}

	private final TextView tv_date;
	private int year;
	private int month;
	private OnMoneyChangeListener listener;

	public YearMonthView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		TextView tv_prev = newText(context, "<");
		tv_date = newText(context, "");
		TextView tv_next = newText(context, ">");
		tv_prev.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				change(-1);
			}
		});
		tv_next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				change(1);
			}
		});
	}

	private TextView newText(Context context, String text) {
		TextView tv = new TextView(context);
		// 10 dp of padding on every side of each of the three texts, converted to pixels.
		int pad = (int) (10 * getResources().getDisplayMetrics().density);
		tv.setPadding(pad, pad, pad, pad);
		tv.setTextSize(16);
		tv.setTextColor(0xFF333333);
		tv.setText(text);
		addView(tv);
		return tv;
	}

	private void change(int delta) {
		// Counts months from year 0 so that the year rolls over. From month 12 of year Y with +1,
		// the index is 12Y+12, which gives year Y+1 and month 1. From month 1 with -1, it is
		// 12Y-1, which gives year Y-1 and month 12.
		int index = year * 12 + month - 1 + delta;
		setDate(index / 12, index % 12 + 1);
		if (listener != null)
			listener.returnDate();
	}

	public void setDate(int year, int month) {
		this.year = year;
		this.month = month;
		tv_date.setText(year + "年" + month + "月");
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public void setOnMoneyChangeListener(OnMoneyChangeListener listener) {
		this.listener = listener;
	}
}
