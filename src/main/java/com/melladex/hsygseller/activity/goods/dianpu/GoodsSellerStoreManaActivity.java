/*
 * Shows the logged-in seller's shop profile: name, logo, licence images, creation time, address,
 * fetch and return locations, and two promotion rows. onCreate reads the user and shop from the
 * local database, finds the views and fills them through initData. onResume asks UserApi for fresh
 * user data; the reply reaches handleMsg through the base handler, which replaces user and shop
 * and runs initData again. initData closes the screen when there is no user or the status is not
 * "3". The right title button opens the edit screen.
 */
package com.melladex.hsygseller.activity.goods.dianpu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.GoodShop;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.widget.MyTitleView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class GoodsSellerStoreManaActivity  extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener{
	
	private Context context;
	private UserBean user;
	private GoodShop shop;
	private DisplayImageOptions options;
	private DisplayImageOptions optionsOne;
	private DisplayImageOptions optionsTwo;
	
	private MyTitleView mMyTitleView;
	private TextView tv_account_name;
	private TextView tv_time;
	private TextView tv_address;
	private TextView tv_fetch_location;
	private TextView tv_return_location;
	private TextView tv_limit_cut;
	private TextView tv_local_fee_ship_limit;
	private ImageView iv_account_img;
	private ImageView iv_lincenses_one;
	private ImageView iv_lincenses_two;
	
	private LinearLayout ll_youhui, ll_limit_cut, ll_local_fee_ship_limit, ll_yingyezhizhao;
	
	private Intent intent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Rounded options for the shop logo; they must exist before initData passes them to
		// SetImg.
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(true).cacheOnDisc(true)
		.considerExifParams(true)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.displayer(new RoundedBitmapDisplayer(20)).build();
		
		setContentView(R.layout.activity_goods_seller_mana_store);
		
		context = this;
		// Either read may give null; initData checks both, so a missing shop leaves the layout's
		// default texts and images.
		user = new UserDBUtils(context).getDbUserData();
		shop = new UserDBUtils(context).getGoodShopData();
		
		findViews();
		// initData writes into the views, so findViews has to run first.
		initData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the return from the edit screen, so saved changes show
		// up here once handleMsg gets the reply.
		UserApi.getUserBean(handler, context, user.getId()+"", URLS.GET_USER_BEAN);
	}
	
	private void initData() {
		
		if(user != null) {
			// Only the exact status "3" passes; any other value, null included, shows a toast and
			// closes the screen.
			if(user.getStatus()!= null && user.getStatus().equals("3") ) {
				if(shop != null) {
					if(shop.getName() != null) {
						tv_account_name.setText( shop.getName());
					}
					SetImg(shop.getLogo(), iv_account_img, options);
					
					// Licences are one ';'-separated string, and only the first two entries are
					// shown. "a.jpg;b.jpg" fills both views. "a.jpg;" splits to one entry, which is
					// shown in the first view.
					if(shop.getLincenses() != null && shop.getLincenses().contains(";")) {
						ll_yingyezhizhao.setVisibility(View.VISIBLE);
						String[] stLincense = shop.getLincenses().split(";");
						if(stLincense.length >= 2) {
							String lincensesOne = stLincense[0];
							String lincensesTwo = stLincense[1];
							if(lincensesOne != null && lincensesTwo != null) {
								SetImg(lincensesOne, iv_lincenses_one, ImageTools.getDefaultOptions());
								SetImg(lincensesTwo, iv_lincenses_two, ImageTools.getDefaultOptions());
							}
						}else if(stLincense.length == 1) {
							SetImg(stLincense[0], iv_lincenses_one, ImageTools.getDefaultOptions());
						}
					}else {
						ll_yingyezhizhao.setVisibility(View.GONE);
					}
					
					// A null value from the shop gives an empty TextView rather than an error.
					tv_time.setText(shop.getCreate_time());
					tv_address.setText(shop.getAddress());
					tv_fetch_location.setText(shop.getFetch_location());
					tv_return_location.setText(shop.getReturn_location());
					
					// Both promotion rows stay hidden unless cut and the local threshold are both
					// non-null, and a row is off only for the exact string "0.0". For example,
					// limit "50" and cut "5.0" show a row built from 50 and 5.0, while cut "0.0"
					// hides it.
					if(shop.getCut() != null && shop.getLocal_fee_ship_limit() != null ) {
						
						if(shop.getCut() != null && !shop.getCut().equals("0.0")) {
							ll_limit_cut.setVisibility(View.VISIBLE);
							tv_limit_cut.setText("满" + shop.getLimit() + "元减" + shop.getCut() + "(在线支付专享)");
						}else {
							ll_limit_cut.setVisibility(View.GONE);
						}
						if(shop.getLocal_fee_ship_limit() != null && !shop.getLocal_fee_ship_limit().equals("0.0")) {
							ll_local_fee_ship_limit.setVisibility(View.VISIBLE);
							tv_local_fee_ship_limit.setText("满" + shop.getLocal_fee_ship_limit() + "元免配送费(本地购专享)");
						}else {
							ll_local_fee_ship_limit.setVisibility(View.GONE);
						}
					}else {
						ll_limit_cut.setVisibility(View.GONE);
						ll_local_fee_ship_limit.setVisibility(View.GONE);
					}
				}
			}else {
				showToastMsg("您还还不是正式的商家,赶快加入我们吧！");
				finish();
			}
			
		}else {
			showToastMsg("您还没有登录");
			finish();
		}
	}
	
	/**
	 * Loads asynchronously through the Universal Image Loader singleton. On completion the
	 * listener sets the bitmap itself, rounding it with ImageTools only when the target view is
	 * the logo view, compared by identity.
	 */
	private void SetImg(String url, final ImageView imgView, DisplayImageOptions options) {
		ImageLoader.getInstance().displayImage(url, imgView, options, new SimpleImageLoadingListener() {
					
					@Override
					public void onLoadingStarted(String arg0, View arg1) {
					}

					@Override
					public void onLoadingFailed(String arg0, View arg1,
							FailReason arg2) {
						super.onLoadingFailed(arg0, arg1, arg2);
					}

					@Override
					public void onLoadingComplete(String arg0, View arg1,
							Bitmap loadedImage) {
						// the shop logo is shown rounded
						if (iv_account_img == imgView) {
							imgView.setImageBitmap(ImageTools.toRoundBitmap(loadedImage));
						} else {
							imgView.setImageBitmap(loadedImage);
						} 
					}	
				}, new ImageLoadingProgressListener() {

			@Override
			public void onProgressUpdate(String arg0, View arg1, int arg2,
					int arg3) {
				// Logs the bytes loaded so far and the total for each progress step.
				LogUtil.showPrint("arg2,:" + arg2 + ",arg3:" + arg3);
			}
		});
	}
	
	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// user info loaded
		case 7174:
			if(msg.obj != null) {
				// The response's user replaces the stored one, but the old shop is kept when the
				// response has none. initData then repeats the status check, so a status other
				// than "3" now closes the screen.
				user = (UserBean) msg.obj;
				if(user.getGood_shop() != null) {
					shop = user.getGood_shop();
				}
				initData();
			}
			break;
		// user info failed
		case 7175:
			// Shows msg.obj's text as the error message.
			showToastMsg(msg.obj.toString());
			dismissProgressDialog();
			break;
		default:
			break;
		}
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setRightBtnListener(this);
		mMyTitleView.setTitle("店铺管理");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);
		mMyTitleView.setRightBackGround(R.drawable.bianji);
		
		tv_account_name = (TextView) findViewById(R.id.tv_account_name);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_fetch_location = (TextView) findViewById(R.id.tv_fetch_location);
		tv_return_location = (TextView) findViewById(R.id.tv_return_location);
		tv_limit_cut = (TextView) findViewById(R.id.tv_limit_cut);
		tv_local_fee_ship_limit = (TextView) findViewById(R.id.tv_local_fee_ship_limit);
		iv_account_img = (ImageView) findViewById(R.id.iv_account_img);
		iv_lincenses_one = (ImageView) findViewById(R.id.iv_lincenses_one);
		iv_lincenses_two = (ImageView) findViewById(R.id.iv_lincenses_two);
		
		ll_youhui = (LinearLayout) findViewById(R.id.ll_youhui);
		ll_limit_cut = (LinearLayout) findViewById(R.id.ll_limit_cut);
		ll_local_fee_ship_limit = (LinearLayout) findViewById(R.id.ll_local_fee_ship_limit);
		
		ll_yingyezhizhao = (LinearLayout) findViewById(R.id.ll_yingyezhizhao);
	}

	@Override
	protected void setListeners() {
	}

	@Override
	public void onRightBtnClick() {
		// No result is read back; edits reach this screen through the refresh in onResume.
		intent = new Intent(context, GoodsSellerStoreXiugaiActivity.class);
		 startActivity(intent);
	}
}
