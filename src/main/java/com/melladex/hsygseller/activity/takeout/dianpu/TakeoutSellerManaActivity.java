/*
 * Displays the store's settings (hours, logo, licence and live photos, fees, addresses, notes,
 * payment and invoice flags, discount tiers) and links to the edit and photo screens. onCreate
 * first fills the user and store from the local database and renders them through initData. Each
 * onResume then asks UserApi for a fresh user. When handleMsg receives a result with a store, it
 * replaces foodshop and calls initData again. All image views load through SetImg, which rounds
 * the bitmap only for the logo view.
 */
package com.melladex.hsygseller.activity.takeout.dianpu;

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
import com.melladex.hsygseller.bean.FoodShop;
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

public class TakeoutSellerManaActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener, View.OnClickListener{

	private Context context;
	
	private Intent intent;
	private MyTitleView mMyTitleView;
	
	private ImageView iv_account_img,iv_lincenses_one,iv_lincenses_two,
	iv_live_photo_one,iv_live_photo_two;   //头像  ;营业执照;实拍图片;
	
	private TextView tv_yingye_time,tv_account_name,tv_average_duration,
	                 tv_start_price,tv_ship_fee,tv_address,tv_fetch_address,tv_sp;   //营业时间;账号名称;平均配送时长;起送价格;配送费;营业地址;取货地址;备注

	private TextView tv_man_jian,tv_man_jian_;
	private LinearLayout ll_man_jian,ll_man_jian_,ll_is_zaixian,
	                     ll_is_piao,ll_shshijing,ll_yingyezhizhao;
	
	private FoodShop foodshop;
	private UserBean user;
	
    /**
     * Caches images in memory and on disk and uses a rounded-corner displayer with radius 20. It
     * is used only for the logo; the licence and photo views use ImageTools' default options.
     */
    private DisplayImageOptions options;   //加载网络图片
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_takeout_store_mana);
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new RoundedBitmapDisplayer(20))
				.build();
		
		context=this;
		// A UserDBUtils is constructed with this context before each static read.
		new UserDBUtils(context);
		user = UserDBUtils.getDbUserData();
		new UserDBUtils(context);
		foodshop = UserDBUtils.getFoodShopData();
		
		// The views must be bound before initData, which writes to them.
		findViews();
		setListeners();
		initData();
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		
		// This runs on every resume, including the first, so the data loaded from the database is
		// shown first and then replaced by the server copy. user must already be non-null here.
		UserApi.getUserBean(handler, context, user.getId() + "", URLS.GET_USER_BEAN);
	}
	
	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// Replaces user even when it has no store; in that case the screen keeps showing the old
		// foodshop.
		case 7174:   //获取用户信息成功
			if(msg.obj != null){
				user = (UserBean) msg.obj;
				
				if(user.getFood_shop() != null){
					foodshop = user.getFood_shop();
					initData();
				}
			}
			
			break;
		case 7175:   //获取用户信息失败
			// Expects msg.obj to be non-null, because toString is called on it.
			showToastMsg(msg.obj.toString());
			dismissProgressDialog();
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Does nothing when foodshop is null. Each field falls back to a placeholder, an empty value
	 * or a hidden row, so re-running it after a refresh overwrites every view it touches.
	 */
	private void initData(){
		if(foodshop != null){

			// The hours line is left as it is unless both times are present, for example
			// "09:00-21:00".
			if(foodshop.getStart_time() != null && foodshop.getEnd_time() != null){
				tv_yingye_time.setText(foodshop.getStart_time() + "-" +
						foodshop.getEnd_time());
			}
			
			SetImg(foodshop.getLogo(), iv_account_img, options);
			
			// The license field holds one URL or several joined by ";". Only the first two are
			// shown: "a.jpg;b.jpg;c.jpg" loads a and b. "a.jpg;" splits to one part, which is
			// shown in the first view.
			String lincenses = foodshop.getLincenses();
			if(lincenses != null){
				ll_yingyezhizhao.setVisibility(View.VISIBLE);
				if(lincenses.contains(";")){
					String[] lincensesParts = lincenses.split(";");
					if(lincensesParts.length >= 2){
						String lincensesOne = lincensesParts[0];
						String lincensesTwo = lincensesParts[1];
						if(lincensesOne != null && lincensesTwo != null){
							SetImg(lincensesOne, iv_lincenses_one, ImageTools.getDefaultOptions());
							SetImg(lincensesTwo, iv_lincenses_two, ImageTools.getDefaultOptions());
						}
					}else if(lincensesParts.length == 1){
						SetImg(lincensesParts[0], iv_lincenses_one, ImageTools.getDefaultOptions());
					}
				}else{
					SetImg(lincenses, iv_lincenses_one, ImageTools.getDefaultOptions());
				}
			}else{
				ll_yingyezhizhao.setVisibility(View.GONE);
			}
			
			String scenery = foodshop.getScenery_image();
			// Unlike the licences, a value with ";" shows the row only if it splits into at least
			// two parts. "a.jpg;" splits to one part, so the row stays hidden. A value without ";"
			// shows a single image.
			if(scenery!=null){
				if(scenery.contains(";")){
					ll_shshijing.setVisibility(View.GONE);
					String[] sceneryParts = scenery.split(";");
					if(sceneryParts.length >= 2){
						String sceneryOne = sceneryParts[0];
						String sceneryTwo = sceneryParts[1];
						if(sceneryOne != null && sceneryTwo != null){
							SetImg(sceneryOne, iv_live_photo_one, ImageTools.getDefaultOptions());
							SetImg(sceneryTwo, iv_live_photo_two, ImageTools.getDefaultOptions());
							ll_shshijing.setVisibility(View.VISIBLE);
						}
					}
				}else{
					SetImg(scenery, iv_live_photo_one, ImageTools.getDefaultOptions());
					ll_shshijing.setVisibility(View.VISIBLE);
				}
			}else{
				ll_shshijing.setVisibility(View.GONE);
			}
			
			
			//配送费
			if(user != null && user.getShip_fee() > 0){
				tv_ship_fee.setText("￥" + user.getShip_fee());
			}else{
				tv_ship_fee.setText("￥ 0");
			}
			
			if(!StringUtil.isNullOrEmpty(foodshop.getName())){
				tv_account_name.setText(foodshop.getName());
			}else{
				tv_account_name.setText("");
			}
			
			tv_average_duration.setText(foodshop.getAverage_duration() != null?foodshop.getAverage_duration()+"分钟":"");
			// A missing start limit shows as "￥0".
			tv_start_price.setText("￥" + (foodshop.getStart_ship_limit() != null?foodshop.getStart_ship_limit():"0"));
			
			if(!StringUtil.isNullOrEmpty(foodshop.getAddress())){
				tv_address.setText(foodshop.getAddress());
				
				// An empty pickup location falls back to the store address. When the address is
				// empty, both lines show placeholders, even if a pickup location is set.
				if(!StringUtil.isNullOrEmpty(foodshop.getFetch_location())){
					tv_fetch_address.setText(foodshop.getFetch_location());
				}else{
					tv_fetch_address.setText(foodshop.getAddress());
				}
			}else{
				tv_address.setText("未设置地理位置");
				tv_fetch_address.setText("未设置取货地址");
			}
			
			if(!StringUtil.isNullOrEmpty(foodshop.getPs())){
				tv_sp.setText(foodshop.getPs());
			}else{
				tv_sp.setText("暂无备注");
			}
			
			
			// The row is shown only for the exact value "1"; null, empty or any other value hides
			// it.
			if(!StringUtil.isNullOrEmpty(foodshop.getIs_fu()) && foodshop.getIs_fu().equals("1")){
				ll_is_zaixian.setVisibility(View.VISIBLE);
			}else{
				ll_is_zaixian.setVisibility(View.GONE);
			}
			if(!StringUtil.isNullOrEmpty(foodshop.getIs_piao()) && foodshop.getIs_piao().equals("1")){
				ll_is_piao.setVisibility(View.VISIBLE);
			}else{
				ll_is_piao.setVisibility(View.GONE);
			}
			
			// Shown only when limit > cut > 0. For example, limit 20 and cut 5 display the offer,
			// while cut 0, or cut 20 with limit 20, hide it.
			if((foodshop.getLimit() > foodshop.getCut()) && foodshop.getCut() > 0){
				ll_man_jian.setVisibility(View.VISIBLE);
				tv_man_jian.setText("新用户满" +foodshop.getLimit() + "减" + foodshop.getCut() +"(在线用户专享)");
			}else{
				ll_man_jian.setVisibility(View.GONE);
			}
			if(foodshop.getCut1() > 0 && foodshop.getLimit1() > foodshop.getCut1()){
				ll_man_jian_.setVisibility(View.VISIBLE);
				
				// The second tier is added only if both its cut and its limit are larger than the
				// first. For example, 30/5 and 50/10 show both tiers, while 30/5 and 50/5 show
				// only the first.
				if(foodshop.getCut2() > foodshop.getCut1() && 
						foodshop.getLimit2() > foodshop.getLimit1()){
					tv_man_jian_.setText("满" +foodshop.getLimit1() + "元立减" + foodshop.getCut1() +"元；满"
							+foodshop.getLimit2() + "元立减" + foodshop.getCut2() +"元（在线支付专享）");
				}else{
					tv_man_jian_.setText("满" +foodshop.getLimit1() + "元立减" + foodshop.getCut1() +"元（在线支付专享）");
				}
			}else{
				ll_man_jian_.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Loads imageUrl asynchronously into imageView. On completion, the view is compared by
	 * identity with iv_account_img to decide whether to round the bitmap. Failures keep the
	 * library's default handling, and progress is only logged.
	 */
	private void SetImg(String imageUrl,final ImageView imageView,DisplayImageOptions displayImageOptions){
		
		 ImageLoader.getInstance().displayImage(imageUrl, imageView, displayImageOptions,
					new SimpleImageLoadingListener() {

						@Override
						public void onLoadingStarted(String arg0, View arg1) {
						}

						@Override
						public void onLoadingFailed(String arg0,
								View arg1, FailReason arg2) {
							super.onLoadingFailed(arg0, arg1, arg2);

						}

						@Override
						public void onLoadingComplete(String arg0, View arg1,
								Bitmap arg2) {
							if(iv_account_img==imageView){
								imageView.setImageBitmap(ImageTools.toRoundBitmap(arg2));
							}else{
								imageView.setImageBitmap(arg2);
							}
						}
					}, new ImageLoadingProgressListener() {

						@Override
						public void onProgressUpdate(String arg0,
								View arg1, int arg2, int arg3) {
							LogUtil.showPrint("arg2,:"+arg2+",arg3:"+arg3);
						}
					}
		);
	}
	
	

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) this.findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setRightBtnListener(this);
		mMyTitleView.setTitle("店铺管理");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);
		mMyTitleView.setRightBackGround(R.drawable.bianji);
		
		iv_account_img=(ImageView) findViewById(R.id.iv_account_img);
		iv_lincenses_one=(ImageView) findViewById(R.id.iv_lincenses_one);
		iv_lincenses_two=(ImageView) findViewById(R.id.iv_lincenses_two);
		iv_live_photo_one=(ImageView) findViewById(R.id.iv_live_photo_one);
		iv_live_photo_two=(ImageView) findViewById(R.id.iv_live_photo_two);
		
		tv_yingye_time=(TextView) findViewById(R.id.tv_yingye_time);
		tv_account_name=(TextView) findViewById(R.id.tv_account_name);
		tv_average_duration=(TextView) findViewById(R.id.tv_average_duration);
		tv_start_price=(TextView) findViewById(R.id.tv_start_price);
		tv_ship_fee=(TextView) findViewById(R.id.tv_ship_fee);
		tv_address=(TextView) findViewById(R.id.tv_address);
		tv_fetch_address=(TextView) findViewById(R.id.tv_fetch_address);
		tv_sp=(TextView) findViewById(R.id.tv_sp);
		
		tv_man_jian=(TextView) findViewById(R.id.tv_man_jian);
		tv_man_jian_=(TextView) findViewById(R.id.tv_man_jian_);
		ll_man_jian=(LinearLayout) findViewById(R.id.ll_man_jian);
		ll_man_jian_=(LinearLayout) findViewById(R.id.ll_man_jian_);
		ll_is_zaixian=(LinearLayout) findViewById(R.id.ll_is_zaixian);
		ll_is_piao=(LinearLayout) findViewById(R.id.ll_is_piao);
		ll_shshijing=(LinearLayout) findViewById(R.id.ll_shshijing);
		ll_yingyezhizhao=(LinearLayout) findViewById(R.id.ll_yingyezhizhao);
	}

	@Override
	protected void setListeners() {
		//实拍图
		iv_live_photo_one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both live-photo views open the same photo screen.
				jumpToPage(TakeoutSellerSavaLivePhotoActivity.class);
			}
		});
		iv_live_photo_two.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jumpToPage(TakeoutSellerSavaLivePhotoActivity.class);
			}
		});
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	public void onRightBtnClick() {
		// The edit button opens the store edit screen. Changes made there appear here through the
		// refresh that onResume triggers.
		intent=new Intent(context, TakeoutSellerXiugaiActivity.class);
		startActivity(intent);
	}
	
}
