/*
 * Hosts four order-list pages in a ViewPager and keeps a row of four TopView tabs, each with a
 * colour bar, in step with the pager. onCreateView reads the type argument and builds one
 * GoodsOrderListFragment per status 0, 2, 4 and 5, all sharing that type. It hands them to an
 * adapter that serves them by index. Page changes arrive in two ways: swipes come through the
 * TabPageIndicator listener, and taps come through onClick. Both call setOnPageSelect so the
 * checked tab and the bar colours follow the page, and taps also move the pager.
 */
package com.melladex.hsygseller.activity.goods.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.BaseFragment;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.widget.TopView;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.Map;

public class GoodsOrderFragment extends BaseFragment implements View.OnClickListener {

	Context context;
	ViewPager viewpager;
	private ArrayList<Fragment> fragmentList;
	/**
	 * Page to open first, read at the end of onCreateView; values outside 0..4 fall back to page
	 * 0, and the int default is 0.
	 */
	private int position;
	private View layoutView;
	/**
	 * Forwarded unchanged to every child list fragment; it is filled by setType_ and again from
	 * the "type" argument in onCreateView.
	 */
	private int type_ = 0;
	private TopView topview_all, topview_daifahuo, topview_daishouhuo,
			topview_daipingjia;
	private ImageView iv_all, iv_dai_queren, iv_yanzheng_yes, iv_yanzheng_no;

	/**
	 * The type is kept both in the field and in the arguments Bundle; the Bundle copy is the one
	 * the framework keeps when it re-creates the fragment, which is why onCreateView reads it
	 * back.
	 */
	public static GoodsOrderFragment newInstance(int type,
			Map<String, String> map) {
		GoodsOrderFragment f = new GoodsOrderFragment();
		f.setType_(type);
		Bundle args = new Bundle();
		args.putInt("type", type);
		f.setArguments(args);
		return f;
	}

	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public int getType_() {
		return type_;
	}

	public void setType_(int type_) {
		this.type_ = type_;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		if (getArguments() != null) {
			// If the key is absent, the current field value is kept as the default.
			type_ = getArguments().getInt("type", type_);
		}
		layoutView = inflater.inflate(R.layout.fragment_good_orderlist, container,
				false);
		findViews(layoutView);
		setListeners();
		fragmentList = new ArrayList<Fragment>();
		// Page index maps to order status as 0→0, 1→2, 2→4, 3→5; this order must match the tab
		// order used in setOnPageSelect and onClick, so adding or reordering pages means changing
		// all three.
		frag0 = GoodsOrderListFragment.newInstance(type_, 0, null);
		frag1 = GoodsOrderListFragment.newInstance(type_, 2, null);
		frag2 = GoodsOrderListFragment.newInstance(type_, 4, null);
		frag3 = GoodsOrderListFragment.newInstance(type_, 5, null);
		fragmentList.add(frag0);
		fragmentList.add(frag1);
		fragmentList.add(frag2);
		fragmentList.add(frag3);
		// The child fragment manager is used because the pages are nested inside this fragment
		// rather than owned by the activity.
		viewpager.setAdapter(new MyFragmentPagerAdapter(
				getChildFragmentManager(), fragmentList));
		// With four pages, a limit of 4 keeps every page alive, so each list keeps its loaded data
		// while the user swipes between tabs.
		viewpager.setOffscreenPageLimit(4);
		indicator.setViewPager(viewpager);
		// Registered on the indicator, which was bound to the pager on the line above and relays
		// page events here.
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
		// Tab state is set directly as well as moving the pager, so the highlighted tab does not
		// depend on the pager firing a callback; for example, position 2 opens the third tab,
		// while -1 or 7 opens page 0.
		if (position <= 4 && position >= 0) {
			setOnPageSelect(position);
			viewpager.setCurrentItem(position);
		} else {
			setOnPageSelect(0);
			viewpager.setCurrentItem(0);
		}
		return layoutView;
	}

	/**
	 * Marks exactly one TopView as checked and gives its bar #06c1ae, while the other three bars
	 * get #f0f0f0; positions outside 0..3 leave every view unchanged, and the pager itself is not
	 * moved here.
	 */
	public void setOnPageSelect(int position) {

		switch (position) {
		case 0:
			topview_all.setChecked(true);
			topview_daifahuo.setChecked(false);
			topview_daishouhuo.setChecked(false);
			topview_daipingjia.setChecked(false);
			iv_all.setBackgroundColor(Color.parseColor("#06c1ae"));
			iv_dai_queren.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_yanzheng_yes.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_yanzheng_no.setBackgroundColor(Color.parseColor("#f0f0f0"));
			break;
		case 1:
			topview_all.setChecked(false);
			topview_daifahuo.setChecked(true);
			topview_daishouhuo.setChecked(false);
			topview_daipingjia.setChecked(false);
			iv_all.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_dai_queren.setBackgroundColor(Color.parseColor("#06c1ae"));
			iv_yanzheng_yes.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_yanzheng_no.setBackgroundColor(Color.parseColor("#f0f0f0"));
			break;
		case 2:
			topview_all.setChecked(false);
			topview_daifahuo.setChecked(false);
			topview_daishouhuo.setChecked(true);
			topview_daipingjia.setChecked(false);
			iv_all.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_dai_queren.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_yanzheng_yes.setBackgroundColor(Color.parseColor("#06c1ae"));
			iv_yanzheng_no.setBackgroundColor(Color.parseColor("#f0f0f0"));
			break;
		case 3:
			topview_all.setChecked(false);
			topview_daifahuo.setChecked(false);
			topview_daishouhuo.setChecked(false);
			topview_daipingjia.setChecked(true);
			iv_all.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_dai_queren.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_yanzheng_yes.setBackgroundColor(Color.parseColor("#f0f0f0"));
			iv_yanzheng_no.setBackgroundColor(Color.parseColor("#06c1ae"));
			break;

		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		// Visuals are updated first, then the pager is moved; the move also reaches onPageSelected
		// through the indicator, which applies the same state again.
		switch (v.getId()) {
		case R.id.topview_all:
			setOnPageSelect(0);
			viewpager.setCurrentItem(0);
			break;
		case R.id.topview_daifahuo:
			setOnPageSelect(1);
			viewpager.setCurrentItem(1);
			break;
		case R.id.topview_daishouhuo:
			setOnPageSelect(2);
			viewpager.setCurrentItem(2);
			break;
		case R.id.topview_daipingjia:
			setOnPageSelect(3);
			viewpager.setCurrentItem(3);
			break;

		default:
			break;
		}

	}

	/**
	 * Serves the prebuilt fragments from the list. FragmentPagerAdapter calls getItem only when
	 * the manager holds no fragment for that position, so the log shows when a page is first
	 * created.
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
		public Fragment getItem(int index) {
			LogUtil.showPrint("getItem:" + index);
			return list.get(index);
		}

	}

	TabPageIndicator indicator;

	/**
	 * These four fields hold the pages created in onCreateView, kept in the same order as
	 * fragmentList.
	 */
	Fragment frag0;
	Fragment frag1;
	Fragment frag2;
	Fragment frag3;

	/**
	 * Must run before setListeners and before any setOnPageSelect call, since both dereference
	 * these fields; the tab labels are set here in code rather than taken from the layout.
	 */
	protected void findViews(View view) {
		topview_all = (TopView) view.findViewById(R.id.topview_all);
		topview_daifahuo = (TopView) view.findViewById(R.id.topview_daifahuo);
		topview_daishouhuo = (TopView) view
				.findViewById(R.id.topview_daishouhuo);
		topview_daipingjia = (TopView) view
				.findViewById(R.id.topview_daipingjia);
		iv_all = (ImageView) view.findViewById(R.id.iv_all);
		iv_dai_queren = (ImageView) view.findViewById(R.id.iv_dai_queren);
		iv_yanzheng_yes = (ImageView) view.findViewById(R.id.iv_yanzheng_yes);
		iv_yanzheng_no = (ImageView) view.findViewById(R.id.iv_yanzheng_no);
		topview_all.setText("全部");
		topview_daifahuo.setText("待发货");
		topview_daishouhuo.setText("待收货");
		topview_daipingjia.setText("待评价");

		viewpager = (ViewPager) view.findViewById(R.id.viewpager);
		indicator = (TabPageIndicator) view.findViewById(R.id.indicator);
	}

	protected void setListeners() {
		topview_all.setOnClickListener(this);
		topview_daifahuo.setOnClickListener(this);
		topview_daishouhuo.setOnClickListener(this);
		topview_daipingjia.setOnClickListener(this);
	}

	@Override
	protected void handleMsg(Message msg) {

	}

}
