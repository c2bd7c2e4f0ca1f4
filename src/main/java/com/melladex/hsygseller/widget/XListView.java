/*
 * Extends ListView with a drag-down header that starts a refresh and a tappable footer hint that
 * starts loading more, both reported through IXListViewListener. onTouchEvent resizes the header,
 * and the footer click handler is the only path to onLoadMore. The mRefreshing and mLoading flags
 * block repeat callbacks until the owner calls stopRefresh or stopLoadMore.
 */
package com.melladex.hsygseller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melladex.hsygseller.R;

/**
 * 下拉刷新、点击底部加载更多的列表
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * A finger move is divided by this before it resizes the header; for example, a 90 px drag
	 * grows the header by 50 px.
	 */
	private static final float OFFSET_RADIO = 1.8f;

	private IXListViewListener mListener;
	private View mHeaderContent;
	private TextView mHeaderHint;
	private View mFooterView;
	private TextView mFooterHint;
	private boolean mEnablePullRefresh = true;
	private boolean mEnablePullLoad;
	private boolean mRefreshing;
	private boolean mLoading;
	private boolean mFooterAdded;
	/**
	 * Both the release threshold and the height the header rests at while refreshing: 60 dp, which
	 * is 90 px at density 1.5.
	 */
	private int mRefreshHeight;
	/**
	 * -1 marks that no previous touch y is recorded; ACTION_UP and ACTION_CANCEL reset it.
	 */
	private float mLastY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRefreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
		View header = LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		mHeaderContent = header.findViewById(R.id.xlistview_header_content);
		mHeaderHint = (TextView) header.findViewById(R.id.xlistview_header_hint);
		addHeaderView(header, null, false);
		mFooterView = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint);
		mFooterHint.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps are ignored until setPullLoadEnable(true), and while a load is running, so
				// onLoadMore fires once per load.
				if (mEnablePullLoad && !mLoading) {
					mLoading = true;
					mFooterHint.setText("正在加载...");
					if (mListener != null)
						mListener.onLoadMore();
				}
			}
		});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added only on the first call and before the adapter is handed to ListView,
		// so later calls do not stack footers.
		if (!mFooterAdded) {
			mFooterAdded = true;
			addFooterView(mFooterView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		// A running refresh keeps its header open; stopRefresh collapses it later.
		if (!enable && !mRefreshing)
			setHeaderHeight(0);
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (!enable)
			mLoading = false;
		mFooterHint.setText("查看更多");
		mFooterHint.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void stopRefresh() {
		if (mRefreshing) {
			mRefreshing = false;
			setHeaderHeight(0);
			mHeaderHint.setText("下拉刷新");
		}
	}

	public void stopLoadMore() {
		if (mLoading) {
			mLoading = false;
			mFooterHint.setText("查看更多");
		}
	}

	private int getHeaderHeight() {
		return mHeaderContent.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
		// Clamped so that dragging back up cannot make the height negative.
		lp.height = Math.max(0, height);
		mHeaderContent.setLayoutParams(lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY == -1)
				mLastY = ev.getRawY();
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			if (mEnablePullRefresh && !mRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// The cast truncates toward zero, so a move under 1.8 px adds nothing. Example:
				// the header is at 80 and the finger moves 27 px, so 15 is added, giving 95, which
				// is above 90 and shows the release hint.
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
				mHeaderHint.setText(getHeaderHeight() > mRefreshHeight ? "松开刷新数据" : "下拉刷新");
				setSelection(0);
				// Consumes the move so the list does not scroll while the header is being resized.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			if (mEnablePullRefresh && !mRefreshing && getHeaderHeight() > 0) {
				// Past the threshold, the header snaps to the threshold height and a refresh
				// starts. Otherwise it collapses.
				if (getHeaderHeight() > mRefreshHeight) {
					mRefreshing = true;
					setHeaderHeight(mRefreshHeight);
					mHeaderHint.setText("正在刷新...");
					if (mListener != null)
						mListener.onRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
