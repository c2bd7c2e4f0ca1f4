/*
 * Dot indicator view. It draws mCount dots with a 3dp radius and 8dp gaps, centred in the view,
 * with the dot at mSelection white and the rest grey. Changing the count triggers a remeasure
 * because the width depends on it, while changing the selection only redraws.
 */
package com.melladex.hsygseller.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图下方的圆点指示器
 */
public class FlowIndicator extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mRadius;
	private final float mSpace;
	private int mCount;
	private int mSelection;

	public FlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// Sizes are converted from dp to pixels once, using the screen density.
		mRadius = 3 * density;
		mSpace = 8 * density;
	}

	public void setCount(int count) {
		mCount = count;
		requestLayout();
		invalidate();
	}

	public void setSeletion(int index) {
		// An index outside 0 to count−1 leaves every dot grey.
		mSelection = index;
		invalidate();
	}

	private float dotsWidth() {
		// At density 2, three dots give a radius of 6, a gap of 16 and a width of 3·12 + 2·16 =
		// 68px. Math.max keeps a count of zero from producing a negative gap.
		return mCount * 2 * mRadius + Math.max(0, mCount - 1) * mSpace;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) dotsWidth() + getPaddingLeft() + getPaddingRight();
		int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Starts at the first dot's centre: the left margin that centres the row, plus one radius.
		float x = (getWidth() - dotsWidth()) / 2 + mRadius;
		float y = getHeight() / 2f;
		for (int i = 0; i < mCount; i++) {
			mPaint.setColor(i == mSelection ? 0xFFFFFFFF : 0xFF999999);
			canvas.drawCircle(x, y, mRadius, mPaint);
			x += 2 * mRadius + mSpace;
		}
	}
}
