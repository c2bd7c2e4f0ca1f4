/*
 * Shows a seller's goods orders as two swipeable pages, one GoodsOrderFragment built with 0 and
 * one with 1, under a title bar with two tabs. The starting page comes from the "type" intent
 * extra. Swipes on the pager and taps on the title tabs both go through setOnPageSelect, which
 * highlights the matching tab and records the page in position. Taps also move the pager with
 * setCurrentItem.
 */
package com.melladex.hsygseller.activity.goods.order;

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

public class GoodsOrderActivity extends BaseActivity implements MyTitleViewTop.Top_BackListener,
		MyTitleViewTop.Top_view1Listener, MyTitleViewTop.Top_view2Listener {
	
	Context context;
	private MyTitleViewTop mMyTitleViewTop;
	ViewPager viewpager;
	TabPageIndicator indicator;
	/**
	 * Index of the page in view, 0 or 1; starts as the "type" extra and is then updated only by
	 * setOnPageSelect.
	 */
	private int position;
	Fragment frag0;
	Fragment frag1;
	private ArrayList<Fragment> fragmentList; 
	
	private int status;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_goods_order);
		position = getIntent().getIntExtra("type", 0);
		// findViews must run before the adapter is set and before setOnPageSelect, because both
		// use the views it looks up.
		findViews();
		setListeners();
		context = this;
		fragmentList = new ArrayList<Fragment>();
		// The list order fixes the page index: page 0 is the fragment built with 0, page 1 the one
		// built with 1.
		frag0 = GoodsOrderFragment.newInstance(0, null);
		frag1 = GoodsOrderFragment.newInstance(1, null);
		fragmentList.add(frag0);
		fragmentList.add(frag1);
		viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),
				fragmentList));
		// With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
		// rebuild either one.
		viewpager.setOffscreenPageLimit(2);
		indicator.setViewPager(viewpager);
		// Swiping reaches setOnPageSelect only through this listener on the indicator, which keeps
		// the title-bar tabs matched to the visible page.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int item) {
				setOnPageSelect(item);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		// An out-of-range extra falls back to page 0; for example, type 5 fails the check and
		// opens page 0 with the first tab highlighted.
		if (position <= 1 && position >= 0) {
			setOnPageSelect(position);
			viewpager.setCurrentItem(position);
		} else {
			setOnPageSelect(0);
			viewpager.setCurrentItem(0);
		}
	}
	/**
	 * Only 0 and 1 change anything; any other index leaves the tab colours and position as they
	 * were.
	 */
	public void setOnPageSelect(int arg0) {
		switch (arg0) {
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
		default:
			break;
		}
	}
	@Override
	protected void handleMsg(Message msg) {
	}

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
		// These colours are only a starting state; onCreate then calls setOnPageSelect to
		// highlight the tab for the chosen page.
		mMyTitleViewTop.setTop_view1TextColor(false);
		mMyTitleViewTop.setTop_view2TextColor(true);
		viewpager = (ViewPager) findViewById(R.id.pvr_user_pager);
		indicator = (TabPageIndicator) findViewById(R.id.indicator);
	}


	@Override
	protected void setListeners() {
	}

	/**
	 * A tap needs both calls: setCurrentItem moves the pager, and setOnPageSelect updates the tab
	 * colours and position.
	 */
	@Override
	public void onTop_view2Click() {
		setOnPageSelect(1);
		viewpager.setCurrentItem(1);
	}

	@Override
	public void onTop_view1Click() {
		setOnPageSelect(0);
		viewpager.setCurrentItem(0);
	}

	@Override
	public void onTop_BackClick() {
		finish();
	}
	
	/**
	 * Serves the fragments already built in onCreate by index, so the page count is the list size,
	 * which is 2 here.
	 */
	class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		ArrayList<Fragment> list;

		public MyFragmentPagerAdapter(FragmentManager fm,ArrayList<Fragment> list) {
			super(fm);
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Fragment getItem(int arg0) {
			LogUtil.showPrint("getItem:"+arg0);
			return list.get(arg0);
		}

	}
}
