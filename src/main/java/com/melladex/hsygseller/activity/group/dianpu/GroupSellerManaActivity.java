/*
 * Shows the signed-in merchant's group-buying shop: logo, licence and scene photos, name, opening
 * hours and address. onCreate builds the logo's display options, reads the user and shop from the
 * local database and calls initData to fill the views. onResume then asks the server for the user
 * again, and a successful reply that carries a shop replaces groupShop and runs initData again.
 * initData also guards the screen: with no user, or a user whose status is not "3", it shows a
 * toast and finishes the activity. Every image goes through SetImg, which loads it with
 * ImageLoader and rounds the logo once loaded.
 */
package com.melladex.hsygseller.activity.group.dianpu;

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
import com.melladex.hsygseller.bean.GrouponShopBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 商家店铺信息
 */
public class GroupSellerManaActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

	private Context context;
	private MyTitleView mMyTitleView;
	/**
	 * Starts as the local copy and is replaced by the server reply in handleMsg.
	 */
	private UserBean user;
	private Intent intent;
	private TextView tv_account_name,tv_yingye_time,tv_address;
	private ImageView iv_account_img,iv_lincenses_one,iv_lincenses_two,iv_live_photo_one,iv_live_photo_two;
	private GrouponShopBean groupShop;
	private LinearLayout ll_yingyezhizhao_buju,ll_sh_shijing;
	/**
	 * Used for the logo only; the other images use ImageTools.getDefaultOptions().
	 */
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_store_mana);

		// Rounds the logo's corners with a 20 px radius. SetImg then replaces the loaded logo with
		// the output of ImageTools.toRoundBitmap.
		options = new DisplayImageOptions.Builder().cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true)  // 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new RoundedBitmapDisplayer(20)) // 设置成圆角图片
				.build();
		
		
		context = this;
		UserDBUtils userdb = new UserDBUtils(context);
		user = userdb.getDbUserData();
		userdb = new UserDBUtils(context);
		groupShop = userdb.getGroupShopData();
		findViews();
		setListeners();
		initData();

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every return to the screen, including right after onCreate, so the shown data is
		// refreshed from the server each time.
		if (user != null) {
			UserApi.getUserBean(handler, context, user.getId()+"", URLS.GET_USER_BEAN);       //用户信息
		}
	}


	private void initData() {
		if (user != null) {//判断帐号是否登陆
			// Status is compared as the string "3". A null status leads to the same toast and
			// finish as any other non-matching value.
			if(user.getStatus()!=null&&user.getStatus().equals("3")){//判断帐号是否是商家账号
				// A null shop leaves the views as laid out, with no toast and no finish.
				if(groupShop!=null){
					if (groupShop.getLogo() != null) {//商店头像
						SetImg(groupShop.getLogo(), iv_account_img, options);
					}
					// An empty licence string hides the whole licence row instead of leaving blank
					// image views.
					if(!StringUtil.isNullOrEmpty(groupShop.getLincenses())){
						ll_yingyezhizhao_buju.setVisibility(View.VISIBLE);
						String lincenses = groupShop.getLincenses();
						// A ";" value holds several image URLs, and only the first two are shown:
						// "a;b;c" shows a and b. With "a;" the split drops the trailing empty
						// element, leaving one, which is shown in the first view.
						if(lincenses.contains(";")){//判断是否是两张图
							String[] strings = groupShop.getLincenses().split(";");
							if (strings != null && strings.length >= 2 && strings[0] != null && strings[1] != null) {
								
								SetImg(strings[0], iv_lincenses_one, ImageTools.getDefaultOptions());
								SetImg(strings[1], iv_lincenses_two, ImageTools.getDefaultOptions());
							}else if (strings.length == 1) {
								SetImg(strings[0], iv_lincenses_one, ImageTools.getDefaultOptions());
							}
						}else{//一张图
							SetImg(lincenses, iv_lincenses_one, ImageTools.getDefaultOptions());
						}
					}else{
						ll_yingyezhizhao_buju.setVisibility(View.GONE);
					}
					// Scene photos follow the same split rules as the licences.
					if(!StringUtil.isNullOrEmpty(groupShop.getScenery_image())){//商店实景
						ll_sh_shijing.setVisibility(View.VISIBLE);
						String scenery_image = groupShop.getScenery_image();
						if(scenery_image.contains(";")){
							String[] strings = scenery_image.split(";");
							if (strings != null && strings.length >= 2 && strings[0] != null && strings[1] != null) {
								
								SetImg(strings[0], iv_live_photo_one, ImageTools.getDefaultOptions());
								SetImg(strings[1], iv_live_photo_two, ImageTools.getDefaultOptions());
							}else if (strings.length == 1) {
								SetImg(strings[0], iv_live_photo_one, ImageTools.getDefaultOptions());
							}
						}else{
							SetImg(scenery_image, iv_live_photo_one, ImageTools.getDefaultOptions());
						}
					}else{
						ll_sh_shijing.setVisibility(View.GONE);
					}
					// Text fields are written only when the new value is non-empty, so a re-run
					// from a server reply keeps the earlier text for empty fields.
					if(!StringUtil.isNullOrEmpty(groupShop.getName())){//店铺名称
						tv_account_name.setText(groupShop.getName());
					}
					if(!StringUtil.isNullOrEmpty(groupShop.getOpen_time())){//营业时间
						tv_yingye_time.setText(groupShop.getOpen_time());
					}
					if(!StringUtil.isNullOrEmpty(groupShop.getAddress())){//地址
						tv_address.setText(groupShop.getAddress());
					}
				}
			}else {
				showToastMsg("您还还不是正式的商家,赶快加入我们吧！");
				this.finish();
			}
		}else{
			showToastMsg("您还没有登录");
			this.finish();
		}
	}

	/*
	 * 设置图片
	 */
	private void SetImg(String url,final ImageView imageView,DisplayImageOptions options) {

		// The listener's onLoadingComplete sets the bitmap itself, so its rounding for the logo
		// applies on top of what the display options produce.
		ImageLoader.getInstance().displayImage(url, imageView, options, new SimpleImageLoadingListener(){

			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				super.onLoadingFailed(imageUri, view, failReason);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				// Compares view identity, so only the logo view gets the round bitmap and every
				// other view shows the bitmap as loaded.
				if(iv_account_img==imageView){
					imageView.setImageBitmap(ImageTools.toRoundBitmap(loadedImage));	
				}else{
					imageView.setImageBitmap(loadedImage);	
				}
			}

		},new ImageLoadingProgressListener() {

			@Override
			public void onProgressUpdate(String imageUri, View view, int arg2,
					int arg3) {
				// ImageLoader reports the bytes loaded so far and the total bytes; these are only
				// logged.
				LogUtil.showPrint("arg2,:" + arg2 + ",arg3:" + arg3);
			}
		});
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}


	@Override
	protected void setListeners() {

	}

	@Override
	protected void handleMsg(Message msg) {

		switch (msg.what) {  
		case 7174://获取用户信息成功

			if (msg.obj != null) {
				// msg.obj is cast to UserBean. The new user is kept even when it has no shop, but
				// initData re-runs only when a shop is present.
				user = (UserBean) msg.obj;
				if(user.getGroupon_shop()!=null){
					groupShop=user.getGroupon_shop();
					initData();
				}
			}
			break;
		case 7175://获取用户信息失败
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
		mMyTitleView.setTitle("店铺管理");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		// The right button is hidden, so the edit icon set on the next line does not show.
		mMyTitleView.setRightButtonVisibility(View.GONE);
		mMyTitleView.setRightBackGround(R.drawable.bianji);
		iv_account_img=(ImageView) findViewById(R.id.iv_account_img);
		iv_lincenses_one=(ImageView) findViewById(R.id.iv_lincenses_one);
		iv_lincenses_two=(ImageView) findViewById(R.id.iv_lincenses_two);
		iv_live_photo_one=(ImageView) findViewById(R.id.iv_live_photo_one);
		iv_live_photo_two=(ImageView) findViewById(R.id.iv_live_photo_two);
		tv_account_name=(TextView) findViewById(R.id.tv_account_name);
		tv_yingye_time=(TextView) findViewById(R.id.tv_yingye_time);
		tv_address=(TextView) findViewById(R.id.tv_address);
		ll_yingyezhizhao_buju=(LinearLayout) findViewById(R.id.ll_yingyezhizhao_buju);
		ll_sh_shijing=(LinearLayout) findViewById(R.id.ll_sh_shijing);

	}

}
