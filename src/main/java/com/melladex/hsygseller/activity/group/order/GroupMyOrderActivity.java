/*
 * Shows the seller's group-buy orders in a ViewPager of GroupOrderListFragment pages, with a row
 * of TopView tabs above it. onCreate loads the user and group shop from UserDBUtils, and initData
 * decides from them whether this is an appointment shop. findViews and setListeners then build
 * three or four pages and matching tabs from that flag, so initData must run first. Tab clicks,
 * indicator swipes and the first selection all go through setOnPageSelect, which checks one tab
 * and colours its image, paired with viewpager.setCurrentItem. Pager positions stand for different
 * order types in the two modes, so tab indexes and fragment order must change together.
 */
package com.melladex.hsygseller.activity.group.order;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;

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

/**
 * 类描述：我的订单
 */
@SuppressLint("ResourceAsColor")
public class GroupMyOrderActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener ,View.OnClickListener{
	private Context context;
	private MyTitleView mMyTitleView;
	private ViewPager viewpager;
	private TabPageIndicator indicator;
	private ArrayList<Fragment> fragmentList;
	Fragment frag0, frag1, frag2,frag3;
	/**
	 * Nothing in this class assigns position, so it stays 0 and the first page is selected on
	 * open.
	 */
	private int position;
	private UserBean user;


	private TopView topview_all,topview_dai_queren,topview_yanzheng_yes,topview_yanzheng_no;
	private ImageView iv_all,iv_dai_queren,iv_yanzheng_yes,iv_yanzheng_no;
    private LinearLayout ll_is_appointment_top;
	/**
	 * "1" means an appointment shop with four tabs and "0" any other case; every mode check
	 * compares against "1".
	 */
	private String is_appointment = "0";
	private GrouponShopBean groupShop;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_my_order);
		context = this;
		
		new UserDBUtils(context);
		user = UserDBUtils.getDbUserData();
		new UserDBUtils(context);
		groupShop = UserDBUtils.getGroupShopData();
		initData();
		findViews();
		setListeners();
		
	}


	private void initData() {
			//动态获取商家信息  预约商家显示  待确认 已验证  未验证 三个tab
			if (user != null) {
				if (user.getStatus() != null && user.getStatus().equals("3")) {
					if(groupShop != null){
						//该商家 是预约商家
						if("2".equals(groupShop.getCategory_father_id())){
							is_appointment = "1";
						}else{
							is_appointment = "0";
						}
						
					}else{
						is_appointment = "0";
					}
					
					
				} else {
					// finish() does not return early, so onCreate still goes on to findViews and
					// setListeners with is_appointment left at "0".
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

		// The switch has no cases, so no message id is handled here.
		switch (msg.what) {

		}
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

		topview_all = (TopView) findViewById(R.id.topview_all);
		topview_dai_queren = (TopView) findViewById(R.id.topview_dai_queren);
		topview_yanzheng_yes = (TopView) findViewById(R.id.topview_yanzheng_yes);
		topview_yanzheng_no = (TopView) findViewById(R.id.topview_yanzheng_no);

		iv_all = (ImageView) findViewById(R.id.iv_all);
		iv_dai_queren = (ImageView) findViewById(R.id.iv_dai_queren);
		iv_yanzheng_yes = (ImageView) findViewById(R.id.iv_yanzheng_yes);
		iv_yanzheng_no = (ImageView) findViewById(R.id.iv_yanzheng_no);

		ll_is_appointment_top = (LinearLayout) findViewById(R.id.ll_is_appointment_top);

		// 找到TabPageIndicator
		indicator = (TabPageIndicator) findViewById(R.id.indicator);
		viewpager = (ViewPager) findViewById(R.id.viewpager);

		fragmentList = new ArrayList<Fragment>();
		// Four list fragments are built with order types 0 to 3 and no extra data; the lists below
		// choose which become pages and in what order.
		frag0 = GroupOrderListFragment.newInstance(0, null);
		frag1 = GroupOrderListFragment.newInstance(1, null);
		frag2 = GroupOrderListFragment.newInstance(2, null);
		frag3 = GroupOrderListFragment.newInstance(3, null);
		
		
		if(is_appointment.equals("1")){
			//预约商家  待确认 已验证 未验证 四个Fragment 
			ll_is_appointment_top.setVisibility(View.VISIBLE);
			iv_dai_queren.setVisibility(View.VISIBLE);
			topview_all.setText("全部");
			topview_dai_queren.setText("待确认");
			topview_yanzheng_yes.setText("已验证");
			topview_yanzheng_no.setText("未验证");
			
			// Pages are types 0, 1, 3, 2, so the 已验证 tab at position 2 shows type 3 and the 未验证
			// tab at position 3 shows type 2.
			fragmentList.add(frag0);
			fragmentList.add(frag1);
			fragmentList.add(frag3);
			fragmentList.add(frag2);
		}else{
			ll_is_appointment_top.setVisibility(View.GONE);
			iv_dai_queren.setVisibility(View.GONE);
			topview_all.setText("全部");
			topview_yanzheng_yes.setText("已验证订单");
			topview_yanzheng_no.setText("未验证订单");
			
			// Type 1 is left out here, giving pages 0, 3, 2 behind the tabs 全部, 已验证订单 and 未验证订单.
			fragmentList.add(frag0);
			fragmentList.add(frag3);
			fragmentList.add(frag2);
		}
		
		MyFragmentPagerAdapter fmAdapter = new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragmentList);
		
	
		viewpager.setAdapter(fmAdapter);
		// 设置ViewPager最大缓存的页面个数
		viewpager.setOffscreenPageLimit(3);
		// 实例化TabPageIndicator然后设置ViewPager与之关联
		indicator.setViewPager(viewpager);

		// Swipes are reported through the indicator, which keeps the TopView tabs in step with the
		// pager.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int item) {

				setOnPageSelect(item);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		if(is_appointment.equals("1")){
		    // The accepted range is 0 to 3 here and 0 to 2 below, matching each mode's page count;
		    // any other value falls back to page 0.
		    if (position <= 3&&position>=0) {
		        setOnPageSelect(position);
				viewpager.setCurrentItem(position);
			} else {
				setOnPageSelect(0);
				viewpager.setCurrentItem(0);
			}
			
		}else{
			if (position <= 2&&position>=0) {
		        setOnPageSelect(position);
				viewpager.setCurrentItem(position);
			} else {
				setOnPageSelect(0);
				viewpager.setCurrentItem(0);
			}
		}
		
	

	}

	/**
	 * item is a pager position, not an order type. In appointment mode 0 to 3 map to 全部, 待确认, 已验证
	 * and 未验证; otherwise 0 to 2 map to 全部, 已验证 and 未验证. The chosen tab's image gets #06c1ae and
	 * the rest get #f0f0f0, and positions outside the range change nothing.
	 */
	@SuppressLint("ResourceAsColor")
	public void setOnPageSelect(int item) {
		
		if(is_appointment.equals("1")){
			switch (item) {
			case 0:
				topview_all.setChecked(true);
				topview_dai_queren.setChecked(false);
				topview_yanzheng_yes.setChecked(false);
				topview_yanzheng_no.setChecked(false);
				
				iv_all.setBackgroundColor(Color.parseColor("#06c1ae"));
				iv_dai_queren.setBackgroundColor(Color.parseColor("#f0f0f0"));
				iv_yanzheng_yes.setBackgroundColor(Color.parseColor("#f0f0f0"));
				iv_yanzheng_no.setBackgroundColor(Color.parseColor("#f0f0f0"));
				
				break;
			case 1:
				topview_all.setChecked(false);
				topview_dai_queren.setChecked(true);
				topview_yanzheng_yes.setChecked(false);
				topview_yanzheng_no.setChecked(false);
				
				iv_all.setBackgroundColor(Color.parseColor("#f0f0f0"));
				iv_dai_queren.setBackgroundColor(Color.parseColor("#06c1ae"));
				iv_yanzheng_yes.setBackgroundColor(Color.parseColor("#f0f0f0"));
				iv_yanzheng_no.setBackgroundColor(Color.parseColor("#f0f0f0"));
				
				break;
			case 2:
				topview_all.setChecked(false);
				topview_dai_queren.setChecked(false);
				topview_yanzheng_yes.setChecked(true);
				topview_yanzheng_no.setChecked(false);
				
				iv_all.setBackgroundColor(Color.parseColor("#f0f0f0"));
				iv_dai_queren.setBackgroundColor(Color.parseColor("#f0f0f0"));
				iv_yanzheng_yes.setBackgroundColor(Color.parseColor("#06c1ae"));
				iv_yanzheng_no.setBackgroundColor(Color.parseColor("#f0f0f0"));
				
				break;
			case 3:
				topview_all.setChecked(false);
				topview_dai_queren.setChecked(false);
				topview_yanzheng_yes.setChecked(false);
				topview_yanzheng_no.setChecked(true);
				
				iv_all.setBackgroundColor(Color.parseColor("#f0f0f0"));
				iv_dai_queren.setBackgroundColor(Color.parseColor("#f0f0f0"));
				iv_yanzheng_yes.setBackgroundColor(Color.parseColor("#f0f0f0"));
				iv_yanzheng_no.setBackgroundColor(Color.parseColor("#06c1ae"));
				
				break;
			}

		}else{
			// In this mode iv_dai_queren is hidden by findViews, and the 待确认 tab is left as it is.
			switch (item) {
			case 0:
				topview_all.setChecked(true);
				topview_yanzheng_yes.setChecked(false);
				topview_yanzheng_no.setChecked(false);
				
				iv_all.setBackgroundColor(Color.parseColor("#06c1ae"));
				iv_yanzheng_yes.setBackgroundColor(Color.parseColor("#f0f0f0"));
				iv_yanzheng_no.setBackgroundColor(Color.parseColor("#f0f0f0"));
				break;
			case 1:
				topview_all.setChecked(false);
				topview_yanzheng_yes.setChecked(true);
				topview_yanzheng_no.setChecked(false);
				
				iv_all.setBackgroundColor(Color.parseColor("#f0f0f0"));
				iv_yanzheng_yes.setBackgroundColor(Color.parseColor("#06c1ae"));
				iv_yanzheng_no.setBackgroundColor(Color.parseColor("#f0f0f0"));
				break;
			case 2:
				topview_all.setChecked(false);
				topview_yanzheng_yes.setChecked(false);
				topview_yanzheng_no.setChecked(true);
				
				iv_all.setBackgroundColor(Color.parseColor("#f0f0f0"));
				iv_yanzheng_yes.setBackgroundColor(Color.parseColor("#f0f0f0"));
				iv_yanzheng_no.setBackgroundColor(Color.parseColor("#06c1ae"));
				break;
				
			}

		}
		
		
		
	}

	/**
	 * Hands out the fragments from the list in order. FragmentPagerAdapter calls getItem only for
	 * positions the FragmentManager does not already hold, so the list order fixes which fragment
	 * each position shows.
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

	@Override
	protected void setListeners() {
		if(is_appointment.equals("1")){
			topview_all.setOnClickListener(this);
			topview_dai_queren.setOnClickListener(this);
			topview_yanzheng_yes.setOnClickListener(this);
			topview_yanzheng_no.setOnClickListener(this);
		}else{
			topview_all.setOnClickListener(this);
			// The 待确认 tab gets no click listener in this mode and is made non-clickable, and
			// onClick's non-appointment branch has no case for it either.
			topview_dai_queren.setClickable(false);
			topview_yanzheng_yes.setOnClickListener(this);
			topview_yanzheng_no.setOnClickListener(this);
		}
		
		
	}


	@Override
	public void onClick(View v) {
		// Each tab click highlights a position and then shows it, using the position mapping of
		// the current mode.
		if(is_appointment.equals("1")){
			// 预约商家  待确认 已验证 未验证 四个Fragment 
			switch (v.getId()) {
			case R.id.topview_all: // 全部
				setOnPageSelect(0);
				viewpager.setCurrentItem(0);
				break;
			case R.id.topview_dai_queren: // 待确认
				setOnPageSelect(1);
				viewpager.setCurrentItem(1);
				break;
			case R.id.topview_yanzheng_yes: // 已验证
				setOnPageSelect(2);
				viewpager.setCurrentItem(2);
				break;
			case R.id.topview_yanzheng_no: // 未验证
				setOnPageSelect(3);
				viewpager.setCurrentItem(3);
				break;

			}
		}else{
			switch (v.getId()) {
			case R.id.topview_all: // 全部
				setOnPageSelect(0);
				viewpager.setCurrentItem(0);
				break;
			// Here 已验证 is position 1, one lower than in appointment mode, because the 待确认 page is
			// absent.
			case R.id.topview_yanzheng_yes: // 已验证
				setOnPageSelect(1);
				viewpager.setCurrentItem(1);
				break;
			case R.id.topview_yanzheng_no: // 未验证
				setOnPageSelect(2);
				viewpager.setCurrentItem(2);
				break;

			}
		}
		
	}

}
