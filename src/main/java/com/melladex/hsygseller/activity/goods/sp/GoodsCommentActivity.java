/*
 * Shows the comments on one goods item, whose id comes from the "goodsid" extra, as four ViewPager
 * pages, one GoodsCommentFragment per type 0 to 3, and keeps four TopView tabs in step with the
 * pager. Tab clicks, page changes reported by the indicator and the starting "type" extra all go
 * through setOnPageSelect to check exactly one tab, and then set the pager's current item to the
 * same index. findViews must run before setListeners and before the pager setup, because both use
 * the views it assigns.
 */
package com.melladex.hsygseller.activity.goods.sp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.widget.MyTitleViewLeft;
import com.melladex.hsygseller.widget.TopView;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

/**
 * 
 * @Description: 商品评论列表
 */
public class GoodsCommentActivity extends BaseActivity implements
		MyTitleViewLeft.BackListener, View.OnClickListener {
	/**
	 * Set only after findViews and setListeners have run, and never read in this class.
	 */
	Context context;
	private TopView ll_all_comment;// 全部评价
	private TopView ll_good_comment;// 好评
	private TopView ll_general_comment;// 中评
	private TopView ll_bad_comment;// 差评
	private MyTitleViewLeft mMyTitleViewLeft;
	ViewPager viewpager;
	Fragment frag0;
	Fragment frag1;
	Fragment frag2;
	Fragment frag3;
	private ArrayList<Fragment> fragmentList;
	/**
	 * Starting tab index from the "type" extra; only values 0 to 3 are used as given.
	 */
	private int position;

	TabPageIndicator indicator;
	private Intent intent;
	private String good_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_good_comment_list);
		intent = getIntent();
		good_id = intent.getStringExtra("goodsid");
		findViews();
		setListeners();
		context = this;
		fragmentList = new ArrayList<Fragment>();
		// The type passed to each fragment equals its list index, so tab index, pager page and
		// comment filter stay the same number.
		frag0 = GoodsCommentFragment.newInstance(0, good_id);
		frag1 = GoodsCommentFragment.newInstance(1, good_id);
		frag2 = GoodsCommentFragment.newInstance(2, good_id);
		frag3 = GoodsCommentFragment.newInstance(3, good_id);
		fragmentList.add(frag0);
		fragmentList.add(frag1);
		fragmentList.add(frag2);
		fragmentList.add(frag3);
		viewpager.setAdapter(new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragmentList));// 给ViewPager设置适配器
		// 得到传入的标签值，选择相应的fragment
		position = this.getIntent().getIntExtra("type", 0);
		// With four pages and a limit of 3, every other page is within reach of the current one,
		// so the pager keeps all four fragments created.
		viewpager.setOffscreenPageLimit(3);
		indicator.setViewPager(viewpager);
		// The page listener is set on the indicator, after it is bound to the pager, so swipes
		// also update the checked tab.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				setOnPageSelect(position);

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		// An out-of-range type falls back to the first page; for example, type 2 opens the 中评 tab,
		// while type 5 or -1 opens 全部评价.
		if (position <= 3 && position >= 0) {
			setOnPageSelect(position);
			viewpager.setCurrentItem(position);
		} else {
			setOnPageSelect(0);
			viewpager.setCurrentItem(0);
		}
	}

	/**
	 * Only updates the tab check states and does not move the pager; values outside 0 to 3 leave
	 * every tab as it was.
	 */
	public void setOnPageSelect(int item) {
		switch (item) {
		case 0:
			ll_all_comment.setChecked(true);
			ll_good_comment.setChecked(false);
			ll_general_comment.setChecked(false);
			ll_bad_comment.setChecked(false);
			break;
		case 1:
			ll_all_comment.setChecked(false);
			ll_good_comment.setChecked(true);
			ll_general_comment.setChecked(false);
			ll_bad_comment.setChecked(false);
			break;
		case 2:
			ll_all_comment.setChecked(false);
			ll_good_comment.setChecked(false);
			ll_general_comment.setChecked(true);
			ll_bad_comment.setChecked(false);
			break;
		case 3:
			ll_all_comment.setChecked(false);
			ll_good_comment.setChecked(false);
			ll_general_comment.setChecked(false);
			ll_bad_comment.setChecked(true);
			break;
		}
	}

	/**
	 * Serves the fragments built in onCreate by index; FragmentPagerAdapter calls getItem only for
	 * positions it has no fragment for yet.
	 */
	class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		ArrayList<Fragment> list;

		public MyFragmentPagerAdapter(FragmentManager fm,
				ArrayList<Fragment> list) {
			super(fm);
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Fragment getItem(int position) {
			LogUtil.showPrint("getItem:" + position);
			return list.get(position);
		}
	}

	/**
	 * This screen handles no messages.
	 */
	@Override
	protected void handleMsg(Message msg) {

	}

	/**
	 * find view
	 */
	@Override
	protected void findViews() {
		// Also registers this activity as the back listener, which is why findViews must precede
		// any use of the title.
		mMyTitleViewLeft = (MyTitleViewLeft) findViewById(R.id.top_title);
		mMyTitleViewLeft.setVisibility(View.VISIBLE);
		mMyTitleViewLeft.setBackListener(this);
		mMyTitleViewLeft.setLeftText("全部评价");
		viewpager = (ViewPager) findViewById(R.id.pvr_user_pager);
		ll_all_comment = (TopView) findViewById(R.id.ll_all_comment);// 全部评价
		ll_good_comment = (TopView) findViewById(R.id.ll_good_comment);// 好评
		ll_general_comment = (TopView) findViewById(R.id.ll_general_comment);// 中评
		ll_bad_comment = (TopView) findViewById(R.id.ll_bad_comment);// 差评
		ll_all_comment.setText("全部评价");
		ll_good_comment.setText("好评");
		ll_general_comment.setText("中评");
		ll_bad_comment.setText("差评");
		indicator = (TabPageIndicator) findViewById(R.id.indicator);
	}

	/**
	 * set listener
	 */
	@Override
	protected void setListeners() {
		// All four tabs share one click handler, which tells them apart by view id.
		ll_all_comment.setOnClickListener(this);
		ll_general_comment.setOnClickListener(this);
		ll_good_comment.setOnClickListener(this);
		ll_bad_comment.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each tab id maps to its page index; the tab check is updated first and then the pager is
		// moved.
		switch (v.getId()) {
		case R.id.ll_all_comment:// 全部评价
			setOnPageSelect(0);
			viewpager.setCurrentItem(0);
			break;
		case R.id.ll_good_comment:// 好评
			setOnPageSelect(1);
			viewpager.setCurrentItem(1);
			break;
		case R.id.ll_general_comment:// 中评
			setOnPageSelect(2);
			viewpager.setCurrentItem(2);
			break;
		case R.id.ll_bad_comment:// 差评
			setOnPageSelect(3);
			viewpager.setCurrentItem(3);
			break;
		}
	}

	@Override
	public void onBackClick() {
		// Back only closes this screen; no result is returned.
		finish();
	}
}
