package com.melladex.hsygseller.activity.takeout.order;

import android.content.Context;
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
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.widget.MyTitleView;
import com.melladex.hsygseller.widget.TopView;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

/**
 * Three tabs, each a list fragment for list types 1 to 3 in page order 0 to 2.
 */
public class TakeoutOrderActivity extends BaseActivity implements View.OnClickListener, MyTitleView.LeftBtnListener {

	private Context context;
	private MyTitleView mMyTitleView;
	private TopView ll_all, ll_daifahuo, ll_daipingjia;
	ViewPager viewpager;
	Fragment frag0, frag1, frag2;
	TabPageIndicator indicator;
	private ArrayList<Fragment> fragmentList;
	private ImageView iv_all, iv_yanzheng_yes, iv_yanzheng_no;
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_takeout_orderlist);

		findViews();
		setListeners();
		context = this;
		fragmentList = new ArrayList<Fragment>();
		// Page order must match the tab order used in onClick and setOnPageSelect.
		frag0 = TakeoutOrderListFragment.newInstance(1, null);
		frag1 = TakeoutOrderListFragment.newInstance(2, null);
		frag2 = TakeoutOrderListFragment.newInstance(3, null);

		iv_all = (ImageView) findViewById(R.id.iv_all);
		iv_yanzheng_yes = (ImageView) findViewById(R.id.iv_yanzheng_yes);
		iv_yanzheng_no = (ImageView) findViewById(R.id.iv_yanzheng_no);

		fragmentList.add(frag0);
		fragmentList.add(frag1);
		fragmentList.add(frag2);
		viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
		// With a limit of 2, all three pages stay alive, so switching tabs does not rebuild them.
		viewpager.setOffscreenPageLimit(2);

		indicator.setViewPager(viewpager);
		// 设置选中事件
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				setOnPageSelect(arg0);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

		// Tab state is set by hand because setCurrentItem on the page that is already current does
		// not fire onPageSelected. Values outside the range fall back to page 0.
		if (position <= 3 && position >= 0) {
			setOnPageSelect(position);
			viewpager.setCurrentItem(position);
		} else {
			setOnPageSelect(0);
			viewpager.setCurrentItem(0);
		}

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Tab clicks update the highlight directly, for the same reason as at startup.
		case R.id.ll_all:
			setOnPageSelect(0);
			viewpager.setCurrentItem(0);
			break;
		case R.id.ll_daifahuo:
			setOnPageSelect(1);
			viewpager.setCurrentItem(1);
			break;
		case R.id.ll_daipingjia:
			setOnPageSelect(2);
			viewpager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {

	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("我的订单");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		ll_all = (TopView) findViewById(R.id.ll_all);
		ll_daifahuo = (TopView) findViewById(R.id.ll_daifahuo);
		ll_daipingjia = (TopView) findViewById(R.id.ll_daipingjia);
		viewpager = (ViewPager) findViewById(R.id.pvr_user_pager);
		indicator = (TabPageIndicator) findViewById(R.id.indicator);
		ll_all.setText("已确定");
		ll_daifahuo.setText("已完成");
		ll_daipingjia.setText("已失效");
	}

	@Override
	protected void setListeners() {
		ll_all.setOnClickListener(this);
		ll_daifahuo.setOnClickListener(this);
		ll_daipingjia.setOnClickListener(this);
	}

	/**
	 * Checks one tab and colours its underline; the other two are unchecked and grey. Indexes
	 * other than 0 to 2 change nothing.
	 */
	public void setOnPageSelect(int item) {
		switch (item) {
		case 0:
			ll_all.setChecked(true);
			ll_daifahuo.setChecked(false);
			ll_daipingjia.setChecked(false);
			iv_all.setBackgroundColor(Color.parseColor("#06c1ae"));
			iv_yanzheng_yes.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_yanzheng_no.setBackgroundColor(Color.parseColor("#f0f0f0"));
			break;
		case 1:
			ll_all.setChecked(false);
			ll_daifahuo.setChecked(true);
			ll_daipingjia.setChecked(false);
			iv_all.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_yanzheng_yes.setBackgroundColor(Color.parseColor("#06c1ae"));
			iv_yanzheng_no.setBackgroundColor(Color.parseColor("#f0f0f0"));
			break;
		case 2:
			ll_all.setChecked(false);
			ll_daifahuo.setChecked(false);
			ll_daipingjia.setChecked(true);
			iv_all.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_yanzheng_yes.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_yanzheng_no.setBackgroundColor(Color.parseColor("#06c1ae"));
			break;
		default:
			break;
		}
	}

	/**
	 * Serves the prebuilt fragments; the item index must stay within the list.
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
		public Fragment getItem(int arg0) {
			LogUtil.showPrint("getItem:" + arg0);
			return list.get(arg0);
		}

	}

}
