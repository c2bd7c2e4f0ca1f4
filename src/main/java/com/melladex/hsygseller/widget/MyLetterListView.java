/*
 * Vertical index bar showing 28 labels ("&", A–Z, "#") in cells of equal height. A touch maps the
 * finger's y position to a cell and notifies the listener once each time the letter changes. While
 * pressed, the bar gets a translucent dark background and the touched letter turns red; lifting or
 * cancelling clears both.
 */
package com.melladex.hsygseller.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条
 */
public class MyLetterListView extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	/**
	 * The array index is both the drawing row and the hit-test cell, so editing this array changes
	 * both.
	 */
	private static final String[] LETTERS = { "&", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnTouchingLetterChangedListener mListener;
	/**
	 * -1 means no letter is being touched.
	 */
	private int mChoose = -1;

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 12sp converted to pixels, so the labels follow the user's font scale.
		mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		mListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = getHeight() / (float) LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			mPaint.setColor(i == mChoose ? 0xFFE53935 : 0xFF666666);
			// Centres each label vertically in its cell: ascent is negative, so subtracting half
			// of ascent + descent moves the baseline to the middle.
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			mChoose = -1;
			setBackgroundColor(0);
			invalidate();
			return true;
		}
		if (action == MotionEvent.ACTION_DOWN)
			setBackgroundColor(0x40000000);
		// With a 560px height, each cell is 20px, so y = 45 gives 45/560·28 = 2.25, which maps to
		// index 2, "B".
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		// A y position above or below the bar is ignored, and moving within the same cell does not
		// notify the listener again.
		if (index != mChoose && index >= 0 && index < LETTERS.length) {
			mChoose = index;
			invalidate();
			if (mListener != null)
				mListener.onTouchingLetterChanged(LETTERS[index]);
		}
		// Consuming every event, including DOWN, keeps the MOVE events of the drag coming to this
		// view.
		return true;
	}
}
