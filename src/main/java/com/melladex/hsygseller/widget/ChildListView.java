/*
 * A ListView that passes vertical finger movement to an attached RootScroller while the list sits
 * at its very top. It calls scrollByFather with the negated step, unless the scroller reports it
 * is already at the bound in that direction. Every event then still goes to ListView's own touch
 * handling.
 */
package com.melladex.hsygseller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ListView;

public class ChildListView extends ListView {

	protected RootScroller header;

	public void setHeader(RootScroller header) {
		this.header = header;
	}

	public ChildListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private float firstY;
	private float distanceY;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		Log.i("huoying", "header:" + header);
		if (null != header) {
			// The top test requires the first item to be visible with its top not above the list
			// edge. Outside that state firstY is not updated, so the first move after the list
			// returns to the top measures from the last recorded position.
			if (getFirstVisiblePosition() == 0 && getChildAt(0) != null && getChildAt(0).getTop() >= 0) {
				switch (ev.getAction()) {
					case MotionEvent.ACTION_DOWN:
						firstY = ev.getY();
						Log.i("huoying", "ACTION_DOWN");
						break;
					case MotionEvent.ACTION_MOVE:
						// Measured from the last move, so each move passes only its own step;
						// the sub-pixel remainder is kept for the next move.
						distanceY = ev.getY() - firstY;
						firstY += (int) distanceY;
						if (distanceY > 0) {
							// 手指向下移动，header未到底时带动其滚动
							if (!header.isInBottom()) {
								Log.i("huoying", "childdistanceY" + distanceY);
								// A downward finger step gives a positive distance and a negative
								// scroll. For example, 12.7 px down calls scrollByFather(0, -12).
								header.scrollByFather(0, (int) (-distanceY));
							}
						} else {
							// 手指向上移动，header未到顶时带动其滚动
							if (!header.isInTop()) {
								Log.i("huoying", "childdistanceY" + distanceY);
								header.scrollByFather(0, (int) (-distanceY));
							}
						}
						break;
					default:
						break;
				}
			}
		}
		return super.onTouchEvent(ev);
	}
}
