/*
 * ListView that draws a header over its top rows after each normal draw. When the adapter
 * implements PinnedHeaderAdapter, the adapter fills in the header for the first visible position.
 * The header is then measured at full width, laid out at the top and drawn, without ever being
 * added to the view hierarchy.
 */
package com.melladex.hsygseller.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 顶部固定分类标题的列表：每次绘制时由适配器按第一条可见项填写标题
 */
public class PinnedHeaderListView extends ListView {

	public interface PinnedHeaderAdapter {
		void configurePinnedHeader(View header, int position);
	}

	private View mHeaderView;

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPinnedHeader(View view) {
		mHeaderView = view;
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The rows are drawn first, so the header paints on top of them.
		super.dispatchDraw(canvas);
		ListAdapter adapter = getAdapter();
		// Nothing is drawn until a header is set, the adapter implements the interface and the
		// list is non-empty.
		if (mHeaderView != null && adapter instanceof PinnedHeaderAdapter && adapter.getCount() > 0) {
			((PinnedHeaderAdapter) adapter).configurePinnedHeader(mHeaderView, getFirstVisiblePosition());
			// The header is measured and laid out on every draw, because the adapter may change
			// its content and height each time.
			mHeaderView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			mHeaderView.layout(0, 0, getWidth(), mHeaderView.getMeasuredHeight());
			drawChild(canvas, mHeaderView, getDrawingTime());
		}
	}
}
