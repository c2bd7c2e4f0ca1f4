/*
 * Home screen of the seller app, which shows a grid of feature tiles, a banner carousel and a
 * message-count badge on the title bar. The tiles depend on the seller type ("1", "2" or "3") of
 * the user stored in the local database. onCreate reads that user, binds views, builds the grid
 * with setGVData, fills city_id and then requests banners for that city. onResume re-reads the
 * user, requests fresh user data and the message count, and rebuilds the grid. Server replies come
 * back through the inherited handler into handleMsg, and grid taps go to onItemClick, which maps a
 * tile position to a screen for the current type.
 */
package com.melladex.hsygseller.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.account.AccountWithdrawActivity;
import com.melladex.hsygseller.activity.account.AcountPayDepositActivity;
import com.melladex.hsygseller.activity.account.AcountPayServiceActivity;
import com.melladex.hsygseller.activity.account.LoginActivity;
import com.melladex.hsygseller.activity.account.MessageListActivity;
import com.melladex.hsygseller.activity.erqi.toshoppay.ShopWaiterListActivity;
import com.melladex.hsygseller.activity.erqi.toshoppay.ToShopPayOrderListActivity;
import com.melladex.hsygseller.activity.goods.dianpu.GoodsSellerStoreManaActivity;
import com.melladex.hsygseller.activity.goods.order.GoodsOrderActivity;
import com.melladex.hsygseller.activity.goods.sp.GoodsSellerManageGoodsActivity;
import com.melladex.hsygseller.activity.goods.tuikuan.GoodsRefundOrderListActivity;
import com.melladex.hsygseller.activity.group.dianpu.GroupSellerManaActivity;
import com.melladex.hsygseller.activity.group.goods.GroupMyGoodsActivity;
import com.melladex.hsygseller.activity.group.order.GroupMyOrderActivity;
import com.melladex.hsygseller.activity.group.yanzheng.GroupYanZhengActivity;
import com.melladex.hsygseller.activity.takeout.dianpu.TakeoutSellerManaActivity;
import com.melladex.hsygseller.activity.takeout.mygoods.TakeoutMyGoodsActivity;
import com.melladex.hsygseller.activity.takeout.neworder.TakeoutNewOrderActivity;
import com.melladex.hsygseller.activity.takeout.order.TakeoutOrderActivity;
import com.melladex.hsygseller.adapter.HomeGridViewAdapter;
import com.melladex.hsygseller.api.CommonApi;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.FoodShop;
import com.melladex.hsygseller.bean.GoodShop;
import com.melladex.hsygseller.bean.GoodsImgBean;
import com.melladex.hsygseller.bean.GrouponShopBean;
import com.melladex.hsygseller.bean.LunboPicBean;
import com.melladex.hsygseller.bean.LunboPicBeanResp;
import com.melladex.hsygseller.bean.SubscriptBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.enums.SellersTypeEnums;
import com.melladex.hsygseller.popwin.GetBalancePayPwdPop;
import com.melladex.hsygseller.util.UIUtil;
import com.melladex.hsygseller.util.UserUtil;
import com.melladex.hsygseller.util.Util;
import com.melladex.hsygseller.widget.FlowIndicator;
import com.melladex.hsygseller.widget.GoodImgViewPage;
import com.melladex.hsygseller.widget.MyTitleView;
import com.melladex.hsygseller.widget.SellerGridView;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements MyTitleView.LeftBtnListener, AdapterView.OnItemClickListener, MyTitleView.RightBtnListener {

	private MyTitleView mMyTitleView;
	private SellerGridView gv_shouye;
	private HomeGridViewAdapter adapter;
	private Display currDisplay;
	private int displayWidth;
	private Context context;
	private TabPageIndicator indicator;
	GoodImgViewPage viewPage;
	private ViewPager home_top_vp;
	/**
	 * Seller type that picks both the tile set and the onItemClick branch. setGVData sets it
	 * before any tap can arrive, falling back to "3" when there is no user, the value is empty or
	 * it is out of range.
	 */
	private String type ;
	UserBean user;
	/**
	 * City used for the banner request. It stays null unless getUserData finds a stored shop with
	 * a city for the user's type.
	 */
	private String city_id;

	private FlowIndicator flowIndicator_shouye;

	private LinearLayout lay_home;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		context = this;

		// The display width is read once here and later sizes the banner pager in handleMsg.
		currDisplay = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		displayWidth = currDisplay.getWidth();
		new UserDBUtils(context);
		// May be null when nobody is stored locally; most of the later branches test for that.
		user = UserDBUtils.getDbUserData();
		//判断是否登录极光账号
		if (user != null && JMessageClient.getMyInfo() == null)
		{
			// Signs the stored user in to JMessageClient as "mer" plus the user id, but only when
			// there is no current JMessage session. The callback body is empty.
			JMessageClient.login("mer" + user.getId(), "1234", new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                }
            });
		}
		
		// Views must be bound before setGVData, because setGVData reads gv_shouye's layout params.
		findViews();
		if (user == null) {
			// With no stored user this only runs the network check (and otherwise shows a progress
			// dialog); onResume covers the logged-in case.
			getData();
		}
		setGVData();

		setListeners();
		addGVOnclicked();
		startBaiduLocation();
		getBaiduLocationResult();
		// Runs before the banner request so that city_id is already filled from the stored shop
		// data when it is passed to getLunboPic.
		getUserData();
		CommonApi.getLunboPic(handler, context, "4", city_id, URLS.GET_LUNBO_PICS);
	}

	/**
	 * Asks the server for the unread count using a code derived from the seller type: type "1"
	 * sends "2", "2" sends "3" and "3" sends "4". Any other type, or no user, sends no request,
	 * and the reply comes back through handler.
	 */
	private void getMessageCount(){
		if (user != null) {
			if ("1".equals(user.getType())) {
				UserApi.getMessageConunt(handler, this, user.getShop_id()+"" , "2", URLS.GET_MESSAGE_CONUT);
			}else if ("2".equals(user.getType())) {
				UserApi.getMessageConunt(handler, this, user.getShop_id()+"" , "3", URLS.GET_MESSAGE_CONUT);
			}else if ("3".equals(user.getType())) {
				UserApi.getMessageConunt(handler, this, user.getShop_id()+"" , "4", URLS.GET_MESSAGE_CONUT);
			}
			
		}
	}
	
	/**
	 * 获取用户信息中的城市ID
	 */
	private void getUserData(){
		// Each seller type keeps its shop in a different local table, so the branch picks the
		// matching getter. An existing city_id is kept when the shop or its city is missing.
		if (user != null) {
			if (user.getType() != null && user.getType().equals("1")) {
				new UserDBUtils(context);
				GoodShop goodShop = UserDBUtils.getGoodShopData();
				if (goodShop != null && goodShop.getCity_id() != null) {
					city_id = goodShop.getCity_id();
				}
			}else if ("2".equals(user.getType())) {
				new UserDBUtils(context);
				FoodShop foodShop = UserDBUtils.getFoodShopData();
				if (foodShop != null && foodShop.getCity_id() != null) {
					city_id = foodShop.getCity_id();
				}
			}
			else if ("3".equals(user.getType())) {
				new UserDBUtils(context);
				GrouponShopBean grouponShopBean = UserDBUtils.getGroupShopData();
				if (grouponShopBean != null && grouponShopBean.getCity_id() != null) {
					city_id = grouponShopBean.getCity_id();
				}
			}
		}
	}
 
	/**
	 * With no network, shows a dialog that cannot be cancelled: "设置" opens the wireless settings
	 * and finishes this screen, and "退出" only finishes it. With a network, it shows the progress
	 * dialog that the handleMsg cases dismiss.
	 */
	private void getData() {
 		if (!Util.isConnectInternet(this)) {
			new AlertDialog.Builder(this)
					.setMessage(
							"没有找到可用的网络,请确认WLAN、3G、2G至少一项可以使用")
					.setCancelable(false)
					.setPositiveButton("设置",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent _intent = new Intent(
											"android.settings.WIRELESS_SETTINGS");
									_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(_intent);
									finish();
								}
							})
					.setNegativeButton("退出", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).create().show();
		} else {
			showProgressDialog();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume, so a login or logout done on another screen is picked up here.
		user = UserDBUtils.getDbUserData();
		if (user != null) {
			// The reply, a UserBean, is handled in handleMsg, where it replaces user and refreshes
			// city_id.
			UserApi.getUserBean(handler, context,
					user.getId()+"", URLS.GET_USER_BEAN);
			getData();
		}
	 
		getMessageCount();
		// The grid is rebuilt each time because the user, and so the type and tile set, may have
		// changed since onCreate.
		setGVData();
	}  

	private void addGVOnclicked() {
		
		// Both callbacks are empty, so selection changes do nothing; taps are handled by
		// onItemClick, which setGVData registers.
		gv_shouye.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}
	private void setGVData() {
		if (user != null) {
			// An empty or null type becomes "3". A numeric type outside 1..3 is then also forced
			// to "3", so "5" becomes "3".
			type = user.getType() != null && !"".equals(user.getType()) ? user.getType() :"3";
			if (Integer.valueOf(type) > 3 || Integer.valueOf(type) < 1) {
				type = "3";
			}
		}else {
			type = "3";
		}
		
		// nameTypes and imageIds are parallel arrays, so tile i uses the name and image at the
		// same index.
		imageIds = SellersTypeEnums.getArrayOfImagaID(type);
		nameTypes = SellersTypeEnums.getArrayOfName(type);
		
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) gv_shouye.getLayoutParams();
		// Group-buy sellers (type "3") whose shop has category_father_id "5" lose the last two
		// tiles, and the grid shrinks from 480dp to 360dp to match. All other users get the full
		// arrays at 480dp.
		if(user != null && "3".equals(user.getType())){
			Integer[] imageIds_ = new Integer[imageIds.length - 2];
			String[] nameTypes_ =new String[nameTypes.length - 2];

			new UserDBUtils(context);
			GrouponShopBean grouponShopBean = UserDBUtils.getGroupShopData();
			// 该分类的团购商家不显示最后两项
			if(grouponShopBean!=null&&"5".equals(grouponShopBean.getCategory_father_id())){

				// Copies all but the last two entries, so a 10-tile list becomes 8 tiles at
				// positions 0 to 7, and onItemClick never sees positions 8 or 9.
				for (int i = 0; i < imageIds.length - 2; i++) {
					imageIds_[i] = imageIds[i];
				}
				for (int i = 0; i < nameTypes.length - 2; i++) {
					nameTypes_[i] =nameTypes[i];
				}
				adapter = new HomeGridViewAdapter(context, nameTypes_,imageIds_);
				param.height = UIUtil.dip2px(HomeActivity.this, 360f);
			}
			else{
				param.height = UIUtil.dip2px(HomeActivity.this, 480f);
				adapter = new HomeGridViewAdapter(context, nameTypes,imageIds);
			}

		}else{
			param.height = UIUtil.dip2px(HomeActivity.this, 480f);
			adapter = new HomeGridViewAdapter(context, nameTypes,imageIds);
		}

		gv_shouye.setLayoutParams(param);
		gv_shouye.setAdapter(adapter);
		// The transparent selector removes the default highlight drawn behind a pressed tile.
		gv_shouye.setSelector(new ColorDrawable(0));
		gv_shouye.setOnItemClickListener(this);
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// This case carries a LunboPicBeanResp in msg.obj. A null response or an empty list falls
		// through to hiding the dot indicator and showing the static shouye_lunbo background.
		case 10044:
			dismissProgressDialog();

			LunboPicBeanResp lunboPicBeanResp = (LunboPicBeanResp) msg.obj;
			if (lunboPicBeanResp != null) {
				List<LunboPicBean> listLunBo = lunboPicBeanResp.getData();
				if (listLunBo != null && listLunBo.size()>0) {
					// The dot indicator gets one dot per banner, and the page index later selects
					// the dot.
					flowIndicator_shouye.setCount(listLunBo.size());

					List<GoodsImgBean> goodsImg = new ArrayList<GoodsImgBean>();
					for (int i = 0; i < listLunBo.size(); i++) {
						goodsImg.add(new GoodsImgBean(listLunBo.get(i).getImage()));
					}
					// The pager height keeps a 640:150 ratio to the screen width. A 1080px-wide
					// screen gives 1080*150/640 = 253px after integer division.
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(displayWidth, displayWidth*150/640);
					home_top_vp.setLayoutParams(params);
					viewPage = new GoodImgViewPage(home_top_vp, goodsImg,
							context);
					viewPage.init();

					// The TabPageIndicator is used here to receive page changes. Its listener
					// moves the dot indicator and keeps GoodImgViewPage's current item in step
					// with the pager.
					indicator=new TabPageIndicator(this);
					indicator.setViewPager(home_top_vp);
					indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

						@Override
						public void onPageSelected(int position) {
							flowIndicator_shouye.setSeletion(position);
							viewPage.setCurrentItem(position);
						}
						@Override
						public void onPageScrolled(int arg0, float arg1, int arg2) {
						}
						@Override
						public void onPageScrollStateChanged(int arg0) {
						}
					});
				}else {
					flowIndicator_shouye.setVisibility(View.GONE);
					home_top_vp.setBackgroundResource(R.drawable.shouye_lunbo);
				}
			} else {

				flowIndicator_shouye.setVisibility(View.GONE);
				home_top_vp.setBackgroundResource(R.drawable.shouye_lunbo);

			}
			break;
		// Neither case reads msg.obj; both just drop the progress dialog and fall back to the
		// static banner background.
		case 10045:
		case 7154:

			dismissProgressDialog();
			flowIndicator_shouye.setVisibility(View.GONE);
			home_top_vp.setBackgroundResource(R.drawable.shouye_lunbo);

			break;
		// The server copy of the user replaces the local one and city_id is recomputed from it.
		// The grid and type are not rebuilt here, only in onResume.
		case 7174:
			dismissProgressDialog();
			if (msg.obj != null) {
				user = (UserBean) msg.obj;
				getUserData();
			}
			break;
		case 7175:
			dismissProgressDialog();
			break;
		case 7200:
			// msg.obj is cast to a SubscriptBean and read without a null check. A positive push
			// count is shown on the badge of the right title button, and zero or less hides the
			// badge.
			SubscriptBean ss = (SubscriptBean) msg.obj;
			if (ss.getPush_count() > 0) {
				mMyTitleView.setTv_right_jiaobiaoText(ss.getPush_count()+"");
				mMyTitleView.setTv_right_jiaobiaoVisibility(View.VISIBLE);
			}else {
				mMyTitleView.setTv_right_jiaobiaoVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Filled by setGVData from SellersTypeEnums for the current type and then handed to
	 * HomeGridViewAdapter.
	 */
	private String[] nameTypes ;
	private Integer[] imageIds ;
	@Override
	protected void findViews() {
		// The title bar shows only the right button, which opens the message list through
		// onRightBtnClick; the left button is hidden.
		mMyTitleView = (MyTitleView) this.findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("首页");
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);
		mMyTitleView.setRightBackGround(R.drawable.home_news);
		mMyTitleView.setRightBtnListener(this);
		mMyTitleView.setLeftButtonVisibility(View.GONE);
		home_top_vp = (ViewPager) findViewById(R.id.home_top_vp);
		flowIndicator_shouye = (FlowIndicator) findViewById(R.id.flowIndicator_shouye);
		lay_home = (LinearLayout) findViewById(R.id.lay_home);
		gv_shouye = (SellerGridView) findViewById(R.id.gv_shouye);

 	}
	/**
	 * Shared by onItemClick, which overwrites it for each launch.
	 */
	Intent intent;
	@Override
	protected void setListeners() { 
	}

	@Override
	public void onLeftBtnClick() {
		// The left button is hidden in findViews, so this runs only if something makes that button
		// visible again.
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		
		// Every branch checks UserUtil.isLogin before navigating and sends the user to login when
		// it fails. Positions with no case (10 and above) do nothing.
		if (type.equals("1")) {
			switch (position) {
			case 0: //订单管理
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				// Only this tile also checks the in-memory user, so a session that UserUtil
				// accepts but has no stored user still goes to LoginActivity.
				if (user == null) {
					jumpToPage(LoginActivity.class);
					return;
				}
				intent = new Intent(context, GoodsOrderActivity.class);
				startActivity(intent);
				break;
			case 1: //退款管理
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, GoodsRefundOrderListActivity.class);
				startActivity(intent);
				break;
			case 2://商品管理
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, GoodsSellerManageGoodsActivity.class);
				startActivity(intent);
				break;
			case 3://店铺管理
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, GoodsSellerStoreManaActivity.class);
				startActivity(intent);
				break;
			case 4://账户提现
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, AccountWithdrawActivity.class);
				startActivity(intent);
				break;
			case 5://缴纳服务费
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				} 
				intent = new Intent(context, AcountPayServiceActivity.class);
				startActivity(intent);
				break;
			case 6://缴纳保证金
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, AcountPayDepositActivity.class);
				startActivity(intent);
				break;
			case 7://添加商品
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				} 
				// Tile 7 opens no screen; addGoods shows a popup or a toast depending on the
				// user's status and type.
				addGoods();
				break;
			case 8:
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				} 
				// Tiles 8 and 9 open the same screens for all three seller types.
				jumpToPage(ToShopPayOrderListActivity.class);
				break;
			case 9://服务员管理
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				jumpToPage(ShopWaiterListActivity.class);
				break;
			}
		}else if (type.equals("2")) {
			switch (position) {
			case 0://新订单
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, TakeoutNewOrderActivity.class);
				startActivity(intent);
				break;
			case 1://全部订单
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, TakeoutOrderActivity.class);
				startActivity(intent);
				break;
			case 2://商品列表
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, TakeoutMyGoodsActivity.class);
				startActivity(intent);
				break;
			case 3://店铺信息
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, TakeoutSellerManaActivity.class);
				startActivity(intent);
				break;
			case 4://账户提现
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, AccountWithdrawActivity.class);
				startActivity(intent);
				break;
			case 5://缴纳服务费
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, AcountPayServiceActivity.class);
				startActivity(intent);
				break;
			case 6://缴纳保证金
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, AcountPayDepositActivity.class);
				startActivity(intent);
				break;
			case 7://添加商品
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				} 
				addGoods();
				break;
			case 8:
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				} 
				jumpToPage(ToShopPayOrderListActivity.class);
				break;
			case 9://服务员管理
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				jumpToPage(ShopWaiterListActivity.class);
				break;
			}
		}else if (type.equals("3")) {
			switch (position) {
			case 0://核销管理
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, GroupYanZhengActivity.class);
				startActivity(intent);
				break;
			case 1://订单列表
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, GroupMyOrderActivity.class);
				startActivity(intent);
				break;
			case 2://我的商品
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, GroupMyGoodsActivity.class);
				startActivity(intent);
				break;
			case 3://店铺管理
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, GroupSellerManaActivity.class);
				startActivity(intent);
				break;
			case 4://账户提现
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, AccountWithdrawActivity.class);
				startActivity(intent);
				break;
			case 5://缴纳服务费
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, AcountPayServiceActivity.class);
				startActivity(intent);
				break;
			case 6://缴纳保证金
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				intent = new Intent(context, AcountPayDepositActivity.class);
				startActivity(intent);
				break;
			case 7://添加商品
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				} 
				addGoods();
				break;
			case 8:
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				} 
				jumpToPage(ToShopPayOrderListActivity.class);
				break;
			case 9://服务员管理
				if(!UserUtil.isLogin(context))
				{
					UserUtil.jumpToLogin(context);
					return;
				}
				jumpToPage(ShopWaiterListActivity.class);
				break;
			}
		}else { 
			// Reached when type is a value such as "01", which passes the numeric range check in
			// setGVData but equals none of "1", "2" or "3".
			jumpToPage(LoginActivity.class);
		}
	}

	/**
	 * Only users with status "3" get the popup; anyone else who is logged in gets a toast. Types
	 * "1" and "2" are sent to the web back end, type "3" to customer service, and any other type
	 * gets a general customer-service prompt.
	 */
	private void addGoods() {
		if (user != null) {
			if (user.getStatus() != null && user.getStatus().equals("3")) {
				if (user.getType() != null && ("1".equals(user.getType()) || "2".equals(user.getType()))) {
					pop = new GetBalancePayPwdPop(context, "请登录网页版后台录入商品");
				}else if ("3".equals(user.getType()))
				{
					//团购
					pop = new GetBalancePayPwdPop(context, "请联系客服录入商品");
				}
				else {
 
					pop = new GetBalancePayPwdPop(context, "请联系客服");
				}
				// lay_home is used only as the anchor view for the popup, which is centred with no
				// offset.
				pop.showAtLocation(lay_home, Gravity.CENTER, 0, 0);
			}else {
				showToastMsg("您还还不是正式的商家");
			}
		}else {
			showToastMsg("您还没有登录");
		}
	}
	/**
	 * Holds the last popup that addGoods created, replaced on each call.
	 */
	private GetBalancePayPwdPop pop;
	@Override
	public void onBackPressed() {
		// Back presses go to the base class's exitBy2Click instead of the default, which would
		// finish the activity.
		exitBy2Click();
	}

	@Override
	public void onRightBtnClick() {
		// Opens the message list, whose unread count is what getMessageCount requests for the
		// badge.
		jumpToPage(MessageListActivity.class);
	}
}
