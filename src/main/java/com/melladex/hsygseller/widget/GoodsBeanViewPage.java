/*
 * Shows goods beans two per page in a ViewPager and advances the page every three seconds. The
 * constructor stores the pager, the data and an Activity context, and builds a Handler whose
 * callback moves the pager to currentItem. init must be called next: it creates the FinalBitmap
 * the adapter uses, attaches the adapter and the touch listener, and posts the first tick.
 * runnableTask_ bumps currentItem and messages the handler, while the touch listener pauses the
 * cycle during a drag and restarts the delay on release. isOnTouch_ and currentItem are the state
 * these parts share.
 */
package com.melladex.hsygseller.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.bean.GoodsBean;
import com.melladex.hsygseller.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 商品ViewPage广告切换
 */
public class GoodsBeanViewPage {
    private Context mContext;
    private FinalBitmap fb;
    /**
     * Beans in display order: bean 2n goes on the left of page n and bean 2n+1 on the right. Null
     * gives zero pages and makes the tick return without reposting.
     */
    private List<GoodsBean> data_;
    private Display currDisplay;
    /**
     * Screen width in pixels, read once in the constructor; each page image's height is set to
     * half of it.
     */
    private int displayWidth;
    /**
     * Set on ACTION_DOWN and cleared on UP or CANCEL by the touch listener; the tick checks it so
     * auto-advance never moves the page during a drag.
     */
    private boolean isOnTouch_ = false;
    private ViewPager viewPager_;
    private LayoutInflater inflater;
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    private static final long duration = 1000 * 3;// 间隔时间若要设置轮播间隔时间，在这里修改,现在是3秒
    /**
     * Index of the page the tick last moved to. Only the tick changes it, not user swipes, so
     * after a swipe the next tick goes to the page after this stored index.
     */
    private int currentItem = 0;
    private View parentView_;
    private MyAdapter adapter;

    /**
     * Built with the constructing thread's Looper, so the page change and the delayed ticks both
     * run on the thread that created this object, which must have a Looper.
     */
    private Handler handler;

    public GoodsBeanViewPage(ViewPager viewPage, List<GoodsBean> data, Context context, View v) {
        // The context is cast to Activity here and again in the tick, so any other kind of Context
        // throws ClassCastException.
        currDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        displayWidth = currDisplay.getWidth();
        parentView_ = v;
        viewPager_ = viewPage;
        inflater = LayoutInflater.from(context);
        this.data_ = data;
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Runs for each message the tick sends; returning false lets the Handler also run
                // its own handleMessage afterwards.
                viewPager_.setCurrentItem(currentItem);
                return false;
            }
        });
        this.mContext = context;
        adapter = new MyAdapter();
        // A null list only skips building the image views; the adapter and the tick make their own
        // null checks.
        if (data_ != null) {
            for (int i = 0; i < data_.size(); i++) {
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
        }
    }

    public void init() {
        // fb must exist before any page is instantiated, because instantiateItem configures it for
        // both image slots.
        fb = FinalBitmap.create(mContext);
        viewPager_.setAdapter(new MyAdapter());
        viewPager_.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {

                // Returning false below leaves every event to the ViewPager, so swipes still work
                // while this listener only tracks the finger state.
                switch (arg1.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isOnTouch_ = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        isOnTouch_ = false;
                        // Removing first keeps a single tick pending, and reposting restarts the
                        // full three-second wait from the moment the finger lifts.
                        handler.removeCallbacks(runnableTask_);
                        handler.postDelayed(runnableTask_, duration);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Starts the cycle; the first automatic page change comes three seconds after init.
        handler.postDelayed(runnableTask_, duration);

    }

    /**
     * Auto-advance tick. While a finger is down, the data is null, or the Activity is finishing, it returns without
     * reposting. The cycle then resumes only through the next UP or CANCEL in the touch listener.
     */
    private Runnable runnableTask_ = new Runnable() {
        @Override
        public void run() {
            if (isOnTouch_ || data_ == null || ((Activity) mContext).isFinishing()) {
                return;
            }
            // A count of 0 skips the move but the tick still reposts, so an empty list keeps
            // ticking without changing the page.
            final int count = data_.size();
            if (count > 0 && !isOnTouch_) {
                // Wraps over the pages, two beans per page as in getCount. With 5
                // beans the index goes 0, 1, 2, 0. count > 0 also
                // keeps the modulo from dividing by zero.
                currentItem = (currentItem + 1) % ((count + 1) / 2);
                // The page change goes through a handler message that handleMessage turns into
                // setCurrentItem, on the handler's thread.
                handler.obtainMessage().sendToTarget();
            }
            handler.postDelayed(runnableTask_, duration);
        }
    };

    private class MyAdapter extends PagerAdapter {

        // 每页显示左右两个商品
        @Override
        public int getCount() {
            // Rounds up so an odd last bean gets its own page: 5 beans give (5+1)/2 = 3 pages, 4
            // beans give 2.
            return data_ != null ? (data_.size() + 1) / 2 : 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the page key, so an identity check
            // is enough.
            return arg0 == arg1;
        }

        /**
         * Undoes the addView in instantiateItem for a page that has left the pager's kept range.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);

        }

        @Override
        public Object instantiateItem(View container, final int position) {
            // Inflated with no parent and added to the container at the end. data_ is not
            // null-checked here, but getCount gives zero pages for null, so the pager asks for no
            // items then.
            View convertView = inflater.inflate(R.layout.item_goods_view_pager, null);
            // For any position below getCount the left bean exists, since 2*position <= size-1;
            // with 5 beans, page 2 shows index 4 on the left.
            if (data_.size() > position * 2) {
                GoodsBean bean = data_.get(position * 2);
                TextView view = (TextView) convertView.findViewById(R.id.tv_goods_name_left);
                TextView view1 = (TextView) convertView.findViewById(R.id.tv_goods_price_left);
                ImageView iv_gouwuche_left = (ImageView) convertView.findViewById(R.id.iv_gouwuche_left);
                iv_gouwuche_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                ImageView imageleft = (ImageView) convertView.findViewById(R.id.iv_img_left);
                imageleft.setScaleType(ImageView.ScaleType.CENTER_CROP);

                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imageleft.getLayoutParams();
                // Height is half the display width, for example 540 px on a 1080 px wide display.
                param.height = displayWidth / 2;
                param.height = displayWidth / 2;
                imageleft.setLayoutParams(param);
                // Sets the loading and load-failure images on the shared FinalBitmap instance.
                fb.configLoadingImage(R.drawable.big_normal_loading);
                fb.configLoadfailImage(R.drawable.big_normal_loadfail);

                imageleft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks the bean up by index at click time rather than keeping the one
                        // read above.
                        LogUtil.showPrint("good:" + data_.get(position * 2).getId());
                    }
                });
            } else {
                convertView.findViewById(R.id.lay_name_gouwuche_left).setVisibility(View.GONE);
            }
            // The right slot holds index position*2+1; with 5 beans, page 2 asks for index 5,
            // which is out of range, so the else branch hides the right row.
            if (data_.size() > position * 2 + 1) {
                // Final so the click listener below reads this exact bean.
                final GoodsBean right = data_.get(position * 2 + 1);
                TextView view = (TextView) convertView.findViewById(R.id.tv_goods_name_right);
                TextView view1 = (TextView) convertView.findViewById(R.id.tv_goods_price_right);
                ImageView iv_gouwuche_right = (ImageView) convertView.findViewById(R.id.iv_gouwuche_right);
                iv_gouwuche_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                ImageView imageright = (ImageView) convertView.findViewById(R.id.iv_img_right);
                imageright.setScaleType(ImageView.ScaleType.CENTER_CROP);

                fb.configLoadingImage(R.drawable.big_normal_loading);
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imageright.getLayoutParams();
                param.height = displayWidth / 2;
                param.height = displayWidth / 2;
                imageright.setLayoutParams(param);
                imageright.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.showPrint("good:" + right.getId());
                        try {
                            Intent intent = new Intent();
                            Bundle B = new Bundle();
                            intent.putExtras(B);
                            mContext.startActivity(intent);
                        } catch (Exception e) {

                        }
                    }
                });
            } else {
                convertView.findViewById(R.id.lay_name_gouwuche_right).setVisibility(View.GONE);
            }
            ((ViewPager) container).addView(convertView);
            return convertView;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null here and ignoring restoreState means the adapter keeps no saved state
            // across recreation.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }

        @Override
        public void finishUpdate(View arg0) {

        }
    }
}
