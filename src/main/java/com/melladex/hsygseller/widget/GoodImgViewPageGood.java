/*
 * Drives a ViewPager as a 3000 ms auto-rotating banner of GoodsImgBean images, with square pages.
 * Each ImageLoader call passes a BaseActivity.ReleaseBitmap as its loading listener. The
 * constructor builds the handler and rotation task and starts loading every image into an
 * off-screen ImageView; their count is the rotation modulus. init() must be called next to set the
 * adapter and touch pause, register GoodImgViewPage.pauseWhileDetached and post the first step.
 */
package com.melladex.hsygseller.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.bean.GoodsImgBean;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.util.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class GoodImgViewPageGood {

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
	/**
	 * Passed as the loading listener to every displayImage call here, for both the off-screen
	 * views and the shown pages.
	 */
	BaseActivity.ReleaseBitmap releaseBitmap_;
	private DisplayImageOptions imageOptions;

	public GoodImgViewPageGood(ViewPager viewPage, List<GoodsImgBean> data,
			Context context, BaseActivity.ReleaseBitmap releaseBitmap) {
		viewPager_ = viewPage;
		data_ = data;
		releaseBitmap_ = releaseBitmap;
		inflater = LayoutInflater.from(context);
		// The context must be an Activity, or this cast throws.
		currDisplay = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		displayWidth = currDisplay.getWidth();
		imageloader_ = ImageLoader.getInstance();
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(false)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new RoundedBitmapDisplayer(0)).build();

		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				viewPager_.setCurrentItem(currentItem);
				return false;
			}
		});
		mContext = context;
		adapter = new MyAdapter();
		if (data_ != null) {
			for (int i = 0; i < data_.size(); i++) {
				ImageView imageView = new ImageView(mContext);
				// Loads start right away for every item, before init(). These views are not the
				// pages the pager shows.
				imageloader_.displayImage(data.get(i).getImg(), imageView,
						ImageTools.getDefaultOptions(), releaseBitmap_);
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
							// With 4 images, currentItem goes 0, 1, 2, 3, 0. An empty list skips
							// the modulo, so there is no division by zero.
							currentItem = (currentItem + 1) % imageViews.size();
							handler.obtainMessage().sendToTarget();
						}
						// Re-posting happens only while untouched; touch release or cancel posts
						// it again.
						handler.postDelayed(runnableTask_, duration);
					}
				}
			};
		}
	}

	private static final long duration = 3000;
	Runnable runnableTask_;

	public void init() {
		fb = FinalBitmap.create(mContext);
		viewPager_.setAdapter(new MyAdapter());
		viewPager_.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Only the flag is set; the pending task sees it and stops re-posting.
					isOnTouch_ = true;
					break;
				case MotionEvent.ACTION_UP:
					isOnTouch_ = false;
					// Removing before posting keeps a single pending task.
					handler.removeCallbacks(runnableTask_);
					handler.postDelayed(runnableTask_, duration);
					break;
				case MotionEvent.ACTION_CANCEL:
					isOnTouch_ = false;
					handler.removeCallbacks(runnableTask_);
					handler.postDelayed(runnableTask_, duration);
					break;
				}
				// Returning false leaves swiping to the ViewPager; swipes do not update
				// currentItem.
				return false;
			}
		});
		GoodImgViewPage.pauseWhileDetached(viewPager_, handler, runnableTask_, duration);
		// Starts rotation when the pager is already attached. A later attach removes this post
		// before adding its own, so only one task remains.
		handler.postDelayed(runnableTask_, duration);
	}

	private class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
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
			LinearLayout.LayoutParams layP = (LinearLayout.LayoutParams) imageView
					.getLayoutParams();
			layP.width = displayWidth;
			// The pages are square, for example 720 × 720 on a 720 px wide screen.
			layP.height = displayWidth;
			imageView.setLayoutParams(layP);
			// Each inflated page loads its image again with the same listener as the constructor's
			// loads.
			imageloader_.displayImage(data_.get(position).getImg(), imageView,
					ImageTools.getDefaultOptions(), releaseBitmap_);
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
			return null;
		}

	}

}
