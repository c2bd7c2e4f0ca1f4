/*
 * Lets the seller switch between two goods lists, GoodsListFragment types 0 and 1, titled 本地购 and
 * 全网购, either by tapping the two title texts or by swiping the pager. setOnPageSelect highlights
 * one title text and records the index in position; the title clicks then move the pager, and
 * swipes reach it through the indicator. The "type" extra picks the starting page, and any value
 * other than 0 or 1 falls back to 0.
 */
package com.melladex.hsygseller.activity.goods.sp;

import android.content.Context;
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
import com.melladex.hsygseller.widget.MyTitleViewTop;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

/**
 * 
 * @Description: 商家管理商品
 */
public class GoodsSellerManageGoodsActivity extends BaseActivity implements
		MyTitleViewTop.Top_BackListener, MyTitleViewTop.Top_view1Listener,
		MyTitleViewTop.Top_view2Listener {
	Context context;
	private int status;
	private MyTitleViewTop mMyTitleViewTop;
	ViewPager viewpager;
	Fragment frag0;
	Fragment frag1;

	private ArrayList<Fragment> fragmentList;
	private int position;

	TabPageIndicator indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_goods_order);
		// Read before the views exist; setOnPageSelect later overwrites it with the page that is
		// actually shown.
		position = this.getIntent().getIntExtra("type", 0);
		findViews();
		setListeners();
		context = this;
		fragmentList = new ArrayList<Fragment>();
		// Each fragment's type equals its page index, so title 1 shows type 0 and title 2 shows
		// type 1.
		frag0 = GoodsListFragment.newInstance(0, null);
		frag1 = GoodsListFragment.newInstance(1, null);
		fragmentList.add(frag0);
		fragmentList.add(frag1);
		viewpager.setAdapter(new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragmentList));// 给ViewPager设置适配器
		// A limit of 2 is more than two pages need, so both fragments stay created.
		viewpager.setOffscreenPageLimit(2);
		indicator.setViewPager(viewpager);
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
		// 根据传入的标签值，选择相应的fragment
		if (position <= 1 && position >= 0) {
			setOnPageSelect(position);
			viewpager.setCurrentItem(position);
		} else {
			setOnPageSelect(0);
			viewpager.setCurrentItem(0);
		}
	}

	/**
	 * Values other than 0 and 1 leave both the highlight and position unchanged.
	 */
	public void setOnPageSelect(int item) {
		switch (item) {
		case 0:
			mMyTitleViewTop.setTop_view1TextColor(true);
			mMyTitleViewTop.setTop_view2TextColor(false);
			position = 0;
			break;
		case 1:
			mMyTitleViewTop.setTop_view1TextColor(false);
			mMyTitleViewTop.setTop_view2TextColor(true);
			position = 1;
			break;
		}
	}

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

	@Override
	protected void handleMsg(Message msg) {

	}

	/**
	 * find view
	 */
	@Override
	protected void findViews() {
		mMyTitleViewTop = (MyTitleViewTop) findViewById(R.id.top_title);
		mMyTitleViewTop.setVisibility(View.VISIBLE);
		mMyTitleViewTop.setTop_BackListener(this);
		mMyTitleViewTop.setTop_view1Listener(this);
		mMyTitleViewTop.setTop_view2Listener(this);
		mMyTitleViewTop.setRight1Visibility(View.GONE);
		mMyTitleViewTop.setTop_view1Text("本地购");
		mMyTitleViewTop.setTop_view2Text("全网购");
		// This initial highlight is replaced when onCreate calls setOnPageSelect for the starting
		// page.
		mMyTitleViewTop.setTop_view1TextColor(false);
		mMyTitleViewTop.setTop_view2TextColor(true);
		viewpager = (ViewPager) findViewById(R.id.pvr_user_pager);
		indicator = (TabPageIndicator) findViewById(R.id.indicator);
	}

	/**
	 * The title listeners are already attached in findViews, so nothing is left to register here.
	 */
	@Override
	protected void setListeners() {

	}

	@Override
	public void onTop_BackClick() {
		finish();
	}

	@Override
	public void onTop_view1Click() {
		// The highlight is updated before the pager moves; the indicator's page callback then sets
		// the same state again.
		setOnPageSelect(0);
		viewpager.setCurrentItem(0);
	}

	@Override
	public void onTop_view2Click() {
		setOnPageSelect(1);
		viewpager.setCurrentItem(1);

	}

}
