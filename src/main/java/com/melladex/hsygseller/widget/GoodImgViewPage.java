/*
 * Runs a ViewPager as an auto-advancing image banner over a list of GoodsImgBean. The constructor
 * makes one ImageView per item and a Handler plus Runnable: every 3000 ms the runnable advances
 * currentItem modulo that view count and messages the handler to show that page. init() must
 * follow construction; it sets the adapter, holds rotation while a finger is down, restarts the
 * delay on release, and ties rotation to the pager's window attachment. Pages are inflated per
 * position at full screen width and 150/640 of that height.
 */
package com.melladex.hsygseller.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.bean.GoodsImgBean;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.util.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class GoodImgViewPage {

	private List<ImageView> imageViews = new ArrayList<ImageView>();
	private FinalBitmap fb;
	private MyAdapter adapter;
	private ViewPager viewPager_;
	private Handler handler;
	private Context mContext;
	private boolean isOnTouch_ = false;
	private int currentItem = 0;
	private List<GoodsImgBean> data_;
	private ImageLoader imageloader_;
	private LayoutInflater inflater;
	private Display currDisplay;
	private int displayWidth;

	public GoodImgViewPage(ViewPager viewPage, List<GoodsImgBean> data,
			Context context) {
		viewPager_ = viewPage;
		data_ = data;
		imageloader_ = ImageLoader.getInstance();
		inflater = LayoutInflater.from(context);
		// The context must be an Activity, or this cast throws.
		currDisplay = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		displayWidth = currDisplay.getWidth();
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// Runs on the Looper of the thread that built the handler, so the page change
				// happens there.
				viewPager_.setCurrentItem(currentItem);
				return false;
			}
		});
		mContext = context;
		adapter = new MyAdapter();
		// With a null list, no views are made and runnableTask_ stays null, so no rotation task
		// exists.
		if (data_ != null) {
			for (int i = 0; i < data_.size(); i++) {
				// These views are not the displayed pages. Their count, fixed at construction
				// time, is the modulus for rotation.
				ImageView imageView = new ImageView(mContext);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageViews.add(imageView);
				final int ff = i;
				imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						LogUtil.showPrint("onclick :" + ff);
					}
				});
			}

			// 自动轮播：未触摸时每隔 duration 切换到下一页
			runnableTask_ = new Runnable() {

				@Override
				public void run() {
					if (!isOnTouch_ && data_ != null) {
						int count = data_.size();
						if (count > 0 && !isOnTouch_) {
							// With 3 images, currentItem goes 0, 1, 2, 0. The count > 0 check
							// prevents a modulo by zero when the list is empty.
							currentItem = (currentItem + 1) % imageViews.size();
							handler.obtainMessage().sendToTarget();
						}
						// The task re-posts itself even with an empty list. While touched it skips
						// this, and ACTION_UP or ACTION_CANCEL posts it again.
						handler.postDelayed(runnableTask_, duration);
					}
				}
			};
		}
	}

	private static final long duration = 3000;
	Runnable runnableTask_;

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int currentItem) {
		this.currentItem = currentItem;
	}

	public void init() {
		fb = FinalBitmap.create(mContext);
		viewPager_.setAdapter(new MyAdapter());
		viewPager_.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// DOWN only sets the flag. The already-posted task then runs, sees the flag
					// and stops rescheduling.
					isOnTouch_ = true;
					break;
				case MotionEvent.ACTION_UP:
					isOnTouch_ = false;
					// Removing before posting leaves exactly one pending task, so repeated
					// releases do not speed up rotation.
					handler.removeCallbacks(runnableTask_);
					handler.postDelayed(runnableTask_, duration);
					break;
				case MotionEvent.ACTION_CANCEL:
					isOnTouch_ = false;
					handler.removeCallbacks(runnableTask_);
					handler.postDelayed(runnableTask_, duration);
					break;
				}
				// Returning false lets the ViewPager handle the swipe. A manual swipe does not
				// change currentItem, so the next auto-advance continues from the last automatic
				// index.
				return false;
			}
		});
		pauseWhileDetached(viewPager_, handler, runnableTask_, duration);
		// The attach listener fires only on later attaches, so this post starts rotation when the
		// pager is already attached. If the pager attaches afterwards, the listener removes this
		// post before adding its own.
		handler.postDelayed(runnableTask_, duration);
	}

	/**
	 * Stops the rotation while the pager is off the window, so a closed screen is not kept, and
	 * starts it again when the pager is back.
	 */
	static void pauseWhileDetached(View pager, final Handler handler, final Runnable task, final long delay) {
		pager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

			@Override
			public void onViewAttachedToWindow(View v) {
				// Remove-then-post keeps repeated attaches from stacking several copies of the
				// task.
				handler.removeCallbacks(task);
				handler.postDelayed(task, delay);
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				handler.removeCallbacks(task);
			}
		});
	}

	private class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// A null list gives zero pages.
			return data_ != null ? data_.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void startUpdate(View container) {

		}

		@Override
		public Object instantiateItem(View container, int position) {
			View convertView = inflater.inflate(
					R.layout.item_goods_img_view_pager, null);
			ImageView imageView = (ImageView) convertView
					.findViewById(R.id.iv_img);
			// The cast requires iv_img's parent in item_goods_img_view_pager to be a LinearLayout.
			LinearLayout.LayoutParams layP = (LinearLayout.LayoutParams) imageView
					.getLayoutParams();
			layP.width = displayWidth;
			// Integer math: a 1080 px wide screen gives 1080 * 150 / 640 = 253 px.
			layP.height = displayWidth * 150 / 640;
			imageView.setLayoutParams(layP);
			imageloader_.displayImage(data_.get(position).getImg(), imageView,
					ImageTools.getDefaultOptions());
			((ViewPager) container).addView(convertView);
			return convertView;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {
			// Returning null means no pager state is saved.
			return null;
		}

	}
}
