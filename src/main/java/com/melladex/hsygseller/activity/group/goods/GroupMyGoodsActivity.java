/*
 * Shows a seller's goods in three tabbed pages (all, online, offline), each backed by a
 * GroupMyGoodsListFragment created with index 0, 1 or 2. onCreate loads the stored user and group
 * shop, then builds the views and pager in findViews and wires the three header tabs in
 * setListeners. It then checks login and cooperation status in initData, closing the screen if
 * either check fails. Swiping the pager and tapping a header tab both go through setOnPageSelect,
 * which keeps the header's checked state and underline colors in step with the current page.
 */
package com.melladex.hsygseller.activity.group.goods;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.bean.GrouponShopBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.widget.MyTitleView;
import com.melladex.hsygseller.widget.TopView;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class GroupMyGoodsActivity extends BaseActivity implements MyTitleView.LeftBtnListener,
		View.OnClickListener {

	private GroupMyGoodsActivity context;
	private UserBean user;
	private String is_appointment;
	private GrouponShopBean groupShop;
	private MyTitleView mMyTitleView;
	/**
	 * Start page, read once at the end of findViews; values outside 0..2 fall back to page 0.
	 */
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_goods);
		context = this;
		// The user and group shop are read before findViews so that initData, which runs last, can
		// check them; the views are still built when initData then finishes the activity.
		new UserDBUtils(context);
		user = UserDBUtils.getDbUserData();
		new UserDBUtils(context);
		groupShop = UserDBUtils.getGroupShopData();
		findViews();
		setListeners();
		initData();
	}

	/**
	 * Keeps the screen open only for a logged-in user whose status equals "3"; otherwise it shows
	 * a toast and finishes. For such a user, is_appointment takes the shop's value, or "0" when
	 * the shop or its value is null.
	 */
	private void initData() {
		if (user != null) {// 已经登陆
			if (user.getStatus() != null && user.getStatus().equals("3")) {// 已经开通合作
				if (groupShop != null) {
					if (groupShop.getIs_appointment() != null) {// 是否可以预约

						is_appointment = groupShop.getIs_appointment();
					} else {
						is_appointment = "0";
					}
				} else {
					is_appointment = "0";
				}
			} else {
				showToastMsg("您还不是正式的团购商家,不能查看商品!赶快加入我们吧!");
				finish();
			}
		} else {
			showToastMsg("您还没有登录哦!");
			finish();
		}
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {
		int what = msg.what;
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);

		mMyTitleView.setTitle("我的商品");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);

		topview_all = (TopView) findViewById(R.id.topview_all);
		topview_shangxian = (TopView) findViewById(R.id.topview_shangxian);
		topview_xiaxian = (TopView) findViewById(R.id.topview_xiaxian);
		iv_all = (ImageView) findViewById(R.id.iv_all);
		iv_shangxian = (ImageView) findViewById(R.id.iv_shangxian);
		iv_xiaxian = (ImageView) findViewById(R.id.iv_xiaxian);
		indicator = (TabPageIndicator) findViewById(R.id.indicator);
		viewpager = (ViewPager) findViewById(R.id.viewpager);

		topview_all.setText("全部");
		topview_shangxian.setText("已上线");
		topview_xiaxian.setText("已下线");

		fragmentList = new ArrayList<Fragment>();
		// Each fragment gets its page index as the first argument, so the list order 0, 1, 2 must
		// match the tab order used in setOnPageSelect and onClick.
		frag0 = GroupMyGoodsListFragment.newInstance(0, null);
		frag2 = GroupMyGoodsListFragment.newInstance(1, null);
		frag3 = GroupMyGoodsListFragment.newInstance(2, null);

		fragmentList.add(frag0);
		fragmentList.add(frag2);
		fragmentList.add(frag3);

		viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
		// With three pages, a limit of 2 keeps every page's fragment attached, so switching tabs
		// does not tear down a list.
		viewpager.setOffscreenPageLimit(2);
		indicator.setViewPager(viewpager);
		// The indicator registers itself as the pager's page-change listener, so this listener
		// goes on the indicator, which forwards the callbacks to it.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int page) {
				setOnPageSelect(page);
			}

			@Override
			public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// Marks the header before moving the pager, so the tab state is right even when the pager
		// is already on that page and fires no callback.
		if (position <= 2 && position >= 0) {
			setOnPageSelect(position);
			viewpager.setCurrentItem(position);
		} else {
			setOnPageSelect(0);
			viewpager.setCurrentItem(0);
		}
	}

	@SuppressLint("ResourceAsColor")
	public void setOnPageSelect(int item) {
		switch (item) {
		case 0:
			topview_all.setChecked(true);
			topview_shangxian.setChecked(false);
			topview_xiaxian.setChecked(false);
			iv_all.setBackgroundColor(Color.parseColor("#06c1ae"));
			iv_shangxian.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_xiaxian.setBackgroundColor(Color.parseColor("#f0f0f0"));
			break;

		case 1:
			topview_all.setChecked(false);
			topview_shangxian.setChecked(true);
			topview_xiaxian.setChecked(false);
			iv_all.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_shangxian.setBackgroundColor(Color.parseColor("#06c1ae"));
			iv_xiaxian.setBackgroundColor(Color.parseColor("#f0f0f0"));
			break;

		case 2:
			topview_all.setChecked(false);
			topview_shangxian.setChecked(false);
			topview_xiaxian.setChecked(true);
			iv_all.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_shangxian.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_xiaxian.setBackgroundColor(Color.parseColor("#06c1ae"));
			break;

		default:
			break;
		}
	}

	@Override
	protected void setListeners() {
		topview_all.setOnClickListener(this);
		topview_shangxian.setOnClickListener(this);
		topview_xiaxian.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A tap updates the header before moving the pager; when the page actually changes,
		// onPageSelected applies the same state again.
		switch (v.getId()) {

		case R.id.topview_all:
			setOnPageSelect(0);
			viewpager.setCurrentItem(0);
			break;
		case R.id.topview_shangxian:
			setOnPageSelect(1);
			viewpager.setCurrentItem(1);
			break;
		case R.id.topview_xiaxian:
			setOnPageSelect(2);
			viewpager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}

	private ImageView iv_all, iv_shangxian, iv_xiaxian;
	private TopView topview_all, topview_shangxian, topview_xiaxian;
	private ViewPager viewpager;
	private TabPageIndicator indicator;
	private ArrayList<Fragment> fragmentList;
	Fragment frag0, frag2, frag3;

	/**
	 * Serves the prebuilt fragments from the shared list, so the page count and order follow
	 * fragmentList.
	 */
	class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		ArrayList<Fragment> list;

		public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
			super(fm);
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Fragment getItem(int index) {
			// The pager adapter calls this when it has to create a page's fragment, so the log
			// shows when each page is first attached.
			LogUtil.showPrint("getItem:" + index);
			return list.get(index);
		}

	}

}
