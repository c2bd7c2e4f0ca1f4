/*
 * Shows the signed-in merchant's profile screen: logo, name, account phone and balance, plus rows
 * that open the balance, withdrawal, feedback and about screens. The stored user's type ("1", "2"
 * or "3") picks which stored shop record (goods, food or groupon) fills the views. A UserApi
 * request on create, and again on each resume while a user is stored, delivers a fresh UserBean to
 * handleMsg, which reruns initData. The id, balance and frozen amount that initData leaves in
 * fields are what onClick later packs into Bundles.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.FoodShop;
import com.melladex.hsygseller.bean.GoodShop;
import com.melladex.hsygseller.bean.GrouponShopBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.FileUtil;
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

import java.io.IOException;

/**
 * 个人信息
 */
public class AcountActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Used as the log prefix in saveFile.
	 */
	private String TAG = "AcountActivity";
	private ImageView iv_account_img,iv_account_jinru,iv_balance,iv_withdraw,iv_suggest,iv_guanyu;
	private TextView tv_account_name,tv_account_zhanghao,tv_balance;
	private FrameLayout fl_xiangqing;
	private GridView grid_view;
	private MyTitleView mMyTitleView;
	private RelativeLayout rl_balance,rl_withdraw,rl_suggest,rl_guanyu;
	private UserBean userBean;
	private Context context;
	private Display currDisplay;
	public int displayWidth;
	/**
	 * img holds the Base64 text built in saveFile; the other fields are filled by initData and
	 * read by onClick.
	 */
	private String img,name,phone,balance,id,frozen_money;
	private Bundle bundle;
	DisplayImageOptions options;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
		
		context=this;
		
		// The code constructs UserDBUtils with a context before every static read, here and in
		// initData and getData.
		new UserDBUtils(this);
		userBean = UserDBUtils.getDbUserData();
		if (userBean!=null) {
			// The reply comes back through handler to handleMsg; case 7174 swaps in the returned
			// UserBean and redraws.
			UserApi.getUserBean(handler, context, userBean.getId()+"", URLS.GET_USER_BEAN);
			
			id = userBean.getId()+"";
		}
		
		findViews();
		// Built before initData runs, because initData passes these options to SetImg; images are
		// cached in memory and on disc and drawn with 20px rounded corners.
		options =new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.considerExifParams(true)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.displayer(new RoundedBitmapDisplayer(20)).build();
		setListeners();
		initData();
		
	}
	
	private void initData() {
		// Type is compared as a string; any other value, or a missing shop record, leaves the
		// views as laid out.
		if (userBean!=null && userBean.getType()!=null) {
			if (userBean.getType().equals("1")) {
				new UserDBUtils(context);
				GoodShop goodShop = UserDBUtils.getGoodShopData();
				if (goodShop!=null) {
					if (goodShop.getLogo()!=null) {
						SetImg(goodShop.getLogo(), iv_account_img, options);
					}else {
						// Only the goods-shop branch falls back to the no_logo drawable when there
						// is no logo.
						iv_account_img.setBackgroundResource(R.drawable.no_logo);
					}
					
					name=goodShop.getName()!=null?goodShop.getName():"";
					tv_account_name.setText(name);
					phone=goodShop.getPhone()!=null?goodShop.getPhone():"";
					tv_account_zhanghao.setText("账号："+phone);
					
					// A null balance or frozen amount becomes "0"; AcountBalanceActivity hides the
					// frozen part only when it receives exactly "0".
					balance=goodShop.getBalance()!=null?goodShop.getBalance():"0";
					frozen_money=goodShop.getFrozen_money()!=null?goodShop.getFrozen_money():"0";
					
					tv_balance.setText("￥"+balance);
				}
			}else if (userBean.getType().equals("2")) {
				new UserDBUtils(context);
				FoodShop foodShop = UserDBUtils.getFoodShopData();
				if (foodShop!=null) {
					if (foodShop.getLogo()!=null) {
						SetImg(foodShop.getLogo(), iv_account_img, options);
					}
					
					name=foodShop.getName()!=null?foodShop.getName():"";
					tv_account_name.setText(name);
					phone=foodShop.getPhone()!=null?foodShop.getPhone():"";
					tv_account_zhanghao.setText("账号："+phone);
					
					balance=foodShop.getBalance()!=null?foodShop.getBalance():"0";
					frozen_money=foodShop.getFrozen_money()!=null?foodShop.getFrozen_money():"0";
					
					tv_balance.setText("￥"+balance);
				}
			}else if (userBean.getType().equals("3")) {
				new UserDBUtils(context);
				GrouponShopBean grouponShopBean = UserDBUtils.getGroupShopData();
				if (grouponShopBean!=null) {
					if (grouponShopBean.getLogo()!=null) {
						SetImg(grouponShopBean.getLogo(), iv_account_img, options);
					}
					
					name=grouponShopBean.getName()!=null?grouponShopBean.getName():"";
					tv_account_name.setText(name);
					phone=grouponShopBean.getPhone()!=null?grouponShopBean.getPhone():"";
					tv_account_zhanghao.setText("账号："+phone);
					
					balance=grouponShopBean.getBalance()!=null?grouponShopBean.getBalance():"0";
					frozen_money=grouponShopBean.getFrozen_money()!=null?grouponShopBean.getFrozen_money():"0";
					
					tv_balance.setText("￥"+balance);
				}
			}
		}
	}


	/**
	 * Converts pixels to dp, rounding half up, e.g. 100px at density 1.5 gives 66.67 + 0.5,
	 * truncated to 67.
	 */
	public static int px2dip(Context context, float pxValue) {
		  final float scale = context.getResources().getDisplayMetrics().density;
		  return (int) (pxValue / scale + 0.5f);
		 }



	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// initData still reads the shop record from the database, so the new UserBean changes the
		// screen only through its type.
		case 7174:
			if (msg.obj!=null) {
				userBean = (UserBean) msg.obj;
				initData();
			}
			break;
		// Shows the error text carried in msg.obj and closes any progress dialog.
		case 7175:
			showToastMsg(msg.obj.toString());
			dismissProgressDialog();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Combined with onCreate, the first display sends this request twice.
		if (userBean!=null) {
			UserApi.getUserBean(handler, context, userBean.getId()+"", URLS.GET_USER_BEAN);
		}
		initData();
	}
	
	/**
	 * Needs a stored user: it reads id and password from the database record and sends them to
	 * refreshUser.
	 */
	private void getData() {
		new UserDBUtils(context);
		userBean = UserDBUtils.getDbUserData();
		UserApi.refreshUser(handler, context, userBean.getId()+"", userBean.getPassword(), URLS.REFRESH_USER);
	}
	
	@Override
	public void onBackPressed() {
		// Back goes through exitBy2Click instead of finishing at once.
		exitBy2Click();
	}
	
	/**
	 * After loading completes, the listener replaces what the displayer drew with
	 * ImageTools.toRoundBitmap of the loaded bitmap.
	 */
	private void SetImg(String content_image,final ImageView imageView, DisplayImageOptions options) {
		ImageLoader.getInstance().displayImage(content_image, imageView,options , new SimpleImageLoadingListener(){
				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}
				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {
					super.onLoadingFailed(imageUri, view, failReason);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view,
						Bitmap loadedImage) {

					imageView.setImageBitmap(ImageTools.toRoundBitmap(loadedImage));

				}
			}, 
			new ImageLoadingProgressListener() {
				@Override
				public void onProgressUpdate(String imageUri, View view, int arg2,int arg3) {
					// Logs the downloaded and total byte counts reported by the image loader.
					LogUtil.showPrint("arg2,:"+arg2+",arg3:"+arg3);
				}
			});
    }
	

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		// The screen has no left button, so leaving it depends on onBackPressed.
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("个人中心");
		mMyTitleView.setLeftButtonVisibility(View.GONE);
		
		fl_xiangqing = (FrameLayout) findViewById(R.id.fl_xiangqing);
		
		iv_account_img = (ImageView) findViewById(R.id.iv_account_img);
		iv_account_jinru = (ImageView) findViewById(R.id.iv_account_jinru);
		tv_account_name = (TextView) findViewById(R.id.tv_account_name);
		tv_account_zhanghao = (TextView) findViewById(R.id.tv_account_zhanghao);
		
		rl_balance = (RelativeLayout) findViewById(R.id.rl_balance);
		tv_balance = (TextView) findViewById(R.id.tv_balance);
		iv_balance = (ImageView) findViewById(R.id.iv_balance);
		
		rl_withdraw = (RelativeLayout) findViewById(R.id.rl_withdraw);
		iv_withdraw = (ImageView) findViewById(R.id.iv_withdraw);
		
		rl_suggest = (RelativeLayout) findViewById(R.id.rl_suggest);
		iv_suggest = (ImageView) findViewById(R.id.iv_suggest);
		
		rl_guanyu = (RelativeLayout) findViewById(R.id.rl_guanyu);
		iv_guanyu = (ImageView) findViewById(R.id.iv_guanyu);
		
		
	}

	@Override
	protected void setListeners() {
		
		iv_account_img.setOnClickListener(this);
		iv_account_jinru.setOnClickListener(this);
		rl_balance.setOnClickListener(this);
		rl_withdraw.setOnClickListener(this);
		rl_suggest.setOnClickListener(this);
		rl_guanyu.setOnClickListener(this);
		
	}

	/**
	 * A null bitmap leaves img unchanged; otherwise img gets the Base64 string from FileUtil.
	 */
	@Override
	public void saveFile(Bitmap bm, String fileName) throws IOException {
		if (null != bm) {
			img =FileUtil.Bitmap2StrByBase64(bm);
			LogUtil.showLog(TAG+"---"+"img",img);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_account_jinru:
			jumpToPage(RegisterTakeoutActivity.class);
			break;
		// The keys id, balance and frozen_money are the extras AcountBalanceActivity reads in its
		// initData.
		case R.id.rl_balance:
			bundle = new Bundle();
			bundle.putString("id", id);
			bundle.putString("balance", balance);
			bundle.putString("frozen_money", frozen_money);
			jumpToPage(AcountBalanceActivity.class, bundle, false);
			break;
		// The withdrawal and feedback screens receive only the user id.
		case R.id.rl_withdraw:
			bundle = new Bundle();
			bundle.putString("id", id);
			
			jumpToPage(AccountWithdrawActivity.class, bundle, false);
			break;
		case R.id.rl_suggest:
			bundle = new Bundle();
			bundle.putString("id", id);
			
			jumpToPage(FeedbackActivity.class, bundle, false);
			break;
		case R.id.rl_guanyu:
			jumpToPage(AboutActivity.class);
			break;
		
		default:
			break;
		}
		
	}

}
