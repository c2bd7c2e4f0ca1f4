/*
 * Collects a takeout shop's registration details (logo, category, prices, contact, hours, address,
 * region, payment and invoice answers, two licence photos and two scene photos), checks them and
 * sends them as JSON through UserApi.EditProfile. onCreate loads the signed-in user and any cached
 * FoodShop from the local database to prefill the form. getArea then lays over it the region and
 * category picks that other screens leave in PreferencesManager, and onStart repeats this so picks
 * show up on return. Each photo goes from a tap in onClick (which records the slot in type)
 * through a camera, gallery or crop intent and CropHelper.handleResult to ImgsetImageBitmap, which
 * stores it as a base64 data URI. On success handleMsg clears those preferences, caches an empty
 * shop, finishes and notifies RegisterActivity.
 */
package com.melladex.hsygseller.activity.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.melladex.hsygseller.PreferencesManager;
import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.activity.account.address.Region_Sheng_Activity;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.FoodShop;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.photograph.BitmapUtil;
import com.melladex.hsygseller.photograph.CropHandler;
import com.melladex.hsygseller.photograph.CropHelper;
import com.melladex.hsygseller.photograph.CropParams;
import com.melladex.hsygseller.popwin.EditPhotoPopupWindow;
import com.melladex.hsygseller.popwin.HeadImgPopupWindow;
import com.melladex.hsygseller.popwin.TrueOrFalse;
import com.melladex.hsygseller.util.FileUtil;
import com.melladex.hsygseller.util.GsonUtil;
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
 * 商家注册页面
 */
public class RegisterTakeoutActivity extends BaseActivity implements MyTitleView.LeftBtnListener, View.OnClickListener,CropHandler {

	public final static String TAG = "RegisterTakeoutActivity";

	private MyTitleView mMyTitleView;
	private ImageView iv_seller_update_touxiang;			//卖家头像Iv
	
	private Uri uritempFile;
	/**
	 * Local URI of the picture last set in each of the five photo slots. A non-null value makes a
	 * tap on that slot open the edit popup (crop or choose again) instead of the source picker.
	 * Images prefilled from the cached shop do not set these.
	 */
	private Uri headerUrl,yingOneUrl,yingTwoUrl,shiOneUrl,shiTwoUrl;
	
	private RelativeLayout rl_choose_type;					//店铺类型行布局
	private TextView tv_choose_type;						//店铺类型Tv
	private ImageView iv_choose_type;						//店铺类型Iv
	private EditText et_seller_name;						//店铺名称
	private EditText et_send_price; 						//起送价格
	private EditText et_peisongfei;							//配送费
	private EditText et_seller_phone;						//客服电话
	private EditText et_send_scope;							//配送范围
	private EditText et_peisong_time;	 					//平均配送时间
	private EditText et_seller_addr;						//地址
	private LinearLayout ll_dingwei;						//定位布局
	
	private RelativeLayout rl_choose_city_type;				//省市县行布局
	private TextView tv_choose_city_type;					//省市县Tv
	
	private RelativeLayout rl_is_online_pay,rl_is_ask_bill;	//在线支付、索要发票行布局
	private TextView tv_is_online_pay,tv_is_ask_bill;		//在线支付、索要发票Tv
	private ImageView iv_is_online_pay,iv_is_ask_bill;		//在线支付,索要发票Iv
	
	private ImageView iv_lincense_photo_one,iv_lincense_photo_two;		//照片
	private ImageView iv_live_action_one,iv_live_action_two;
	private Button btn_confirm_apply;
	private TextView tv_desc_header,tv_desc_lincense_photo_one,tv_desc_lincense_photo_two,tv_desc_live_action_one,tv_desc_live_action_two;
	private EditText et_shipping_rate;						//配送费率
	
	private RelativeLayout rl_bussiness_hours;				//营业时间行布局
	private TextView tv_bussiness_hours;					//营业时间Tv
	private ImageView iv_rl_bussiness_hours;				//营业时间Iv
	
	private Context context;
	
	/**
	 * Parent and child category ids that are sent on submit. They start from the cached shop, and
	 * getArea overwrites them whenever the category screen has left ids in preferences.
	 */
	private String shop_category_father_id,shop_category_son_id;

	/**
	 * Category picks read from preferences. again_category_name is the one the submit check
	 * requires, so a category must have been picked on the category screen even when the cached
	 * shop already has one.
	 */
	private String frist_category_id,again_category_id,frist_category_name,again_category_name,frist_category_id_data;
	/**
	 * Coordinates come from the cached shop or the location result. The region ids and names come
	 * from the cached shop or preferences.
	 */
	private String longtitude,latitude, provinceId, provinceName, cityId, cityName, areaId, areaName;
	/**
	 * header holds either the cached logo URL or, after a new picture is chosen, the data URI
	 * built by bitmapToString.
	 */
	private String header,  name, average_duration, ship_fee, telephone, send_scope,phone,address;
	/**
	 * Times use the "HH:mm" form, because the hours dialog splits them on ":". is_fu and is_piao
	 * are "1" or "0", or null while unanswered. The four photo strings hold either cached URLs or
	 * data URIs.
	 */
	private String start_time="08:00", end_time="22:00", is_fu, is_piao,yingOne,yingTwo,shiOne,shiTwo;
	private Bitmap bitmapHeader,bitmapOne,bitmapTwo,bitmapOneS,bitmapTwoS;
	
	private TrueOrFalse tfPop;							//提交注册前确认是否支持在线支付、索要发票PopWindow
	private EditPhotoPopupWindow editPop;				//点击修改头像后弹出的PopWindow
	private HeadImgPopupWindow imgPop;					//点击头像后弹出的PopWindow
	/**
	 * Set by the two flag rows and read by btn_true and btn_false to decide which flag the answer
	 * applies to: "1" is online payment and "2" is invoice.
	 */
	private String onClickType;							//是否支持在线支付、是否索要发票
	/**
	 * Slot "1".."5" chosen by the last photo tap. It is read again only when the crop or compress
	 * result arrives, so it must not change between the tap and that callback.
	 */
	private String type;								//logo、营业执照1、营业执照2、实景图1、实景图2
	
	private int id, hour, minute;
	private Intent intent;
	
	/**
	 * One set of parameters shared by every camera, gallery and crop request. CropHelper reads it
	 * back through getCropParams, so each request overwrites uri, enable and compress before it
	 * starts.
	 */
	CropParams mCropParams;
	private FoodShop foodShop;
	
	private UserBean userBean;

	/**
	 * Used for every prefilled image: cached in memory and on disk, EXIF orientation applied,
	 * corners rounded with radius 20.
	 */
	DisplayImageOptions options;					// 商家头像显示
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_takeout);

		// Started early so that a location fix may already exist when the locate row is tapped.
		startBaiduLocation();
		mCropParams = new CropParams(this);
		
		options = new DisplayImageOptions.Builder()
		   .cacheInMemory(true)
		   .cacheOnDisc(true)
		   .considerExifParams(true)
		   .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		   .displayer(new RoundedBitmapDisplayer(20))
		   .build(); // creating options
		
		context = this;
		// Views must be bound before setListeners, getArea and initData run, because all three
		// dereference these fields.
		findViews();
		setListeners();
        
        // A UserDBUtils is constructed and discarded before each static read, and the static
        // getters here are only called after that construction. userBean is used without a null
        // check, so a signed-in user record must exist.
        new UserDBUtils(context);
        userBean = UserDBUtils.getDbUserData();
        new UserDBUtils(context);
        foodShop = UserDBUtils.getFoodShopData();
        id = userBean.getId();
        phone = userBean.getPhone();
        // getArea runs before initData, and initData copies the six region fields from the cached
        // shop unconditionally, so on first creation the cached region wins. onStart then calls
        // getArea again, so any region stored in preferences ends up on top.
        getArea();
        initData();
        
	}
	
	/**
	 * Prefills the form from the cached shop. Each widget or field is written only when the cached
	 * value is non-empty, so empty values leave the layout defaults and the preset hours in place.
	 */
	private void initData() {
		if(foodShop != null){
			if(foodShop.getShop_category_father_id()!=null && !"".equals(foodShop.getShop_category_father_id())){
				shop_category_father_id = foodShop.getShop_category_father_id();
			}
			if(foodShop.getShop_category_son_id() != null && !"".equals(foodShop.getShop_category_son_id())){
				shop_category_son_id = foodShop.getShop_category_son_id();
			}
			if(foodShop.getLongitude()!=null && !"".equals(foodShop.getLongitude())){
				longtitude = foodShop.getLongitude();
			}
			if(foodShop.getLatitude()!= null && !"".equals(foodShop.getLatitude())){
				latitude = foodShop.getLatitude();
			}
			if(!StringUtil.isNullOrEmpty(foodShop.getLogo())) {
				header = foodShop.getLogo();
				SetImg(foodShop.getLogo(), iv_seller_update_touxiang, options);
			}
			if(!StringUtil.isNullOrEmpty(foodShop.getName())) {
				et_seller_name.setText(foodShop.getName());
			}
			if(!StringUtil.isNullOrEmpty(foodShop.getStart_ship_limit())) {
				et_send_price.setText(foodShop.getStart_ship_limit());
			}
			// Ship fee is numeric, so a fee of 0 or less leaves the box empty, showing its hint
			// rather than "0.0".
			if(foodShop.getShip_fee()>0){
				et_peisongfei.setText(foodShop.getShip_fee()+"");
			}
			if(!StringUtil.isNullOrEmpty(foodShop.getAverage_duration())) {
				et_peisong_time.setText(foodShop.getAverage_duration());
			}
			if(!StringUtil.isNullOrEmpty(foodShop.getTelephone())) {
				et_seller_phone.setText(foodShop.getTelephone());
			}
			if(!StringUtil.isNullOrEmpty(foodShop.getStart_time()) && !StringUtil.isNullOrEmpty(foodShop.getEnd_time())) {
				tv_bussiness_hours.setText("营业时间："+foodShop.getStart_time()+"-"+foodShop.getEnd_time());
			}
			if(!StringUtil.isNullOrEmpty(foodShop.getAddress())) {
				et_seller_addr.setText(foodShop.getAddress());
			}
			if(!StringUtil.isNullOrEmpty(foodShop.getProvince_name()) && !StringUtil.isNullOrEmpty(foodShop.getCity_name()) && !StringUtil.isNullOrEmpty(foodShop.getArea_name())) {
				tv_choose_city_type.setText(foodShop.getProvince_name()+foodShop.getCity_name()+foodShop.getArea_name());
			}
			// Licences are cached as one string that is split on ";" and must give exactly two
			// parts. For example "a;b" gives yingOne "a" and yingTwo "b", while a string with one
			// or three parts leaves both unset.
			if(!StringUtil.isNullOrEmpty(foodShop.getLincenses())) {
				String[] strArr = foodShop.getLincenses().split(";");
				if(strArr!=null&&strArr.length==2){
					String lincensesOne = strArr[0];
					String lincensesTwo = strArr[1];
					yingOne = lincensesOne;
					yingTwo = lincensesTwo;
					if(yingOne!=null&&yingTwo!=null){
						SetImg(yingOne, iv_lincense_photo_one, options);
						SetImg(yingTwo, iv_lincense_photo_two, options);
					}
				}
			}
			// Scene images accept two or more parts separated by ";", and only the first two are
			// used.
			if(!StringUtil.isNullOrEmpty(foodShop.getScenery_image())) {
				String[] strArr = foodShop.getScenery_image().split(";");
				if(strArr!=null&&strArr.length>=2){
					String lincensesOne = strArr[0];
					String lincensesTwo = strArr[1];
					shiOne = lincensesOne;
					shiTwo = lincensesTwo;
					if(shiOne!=null&&shiTwo!=null){
						SetImg(shiOne, iv_live_action_one, options);
						SetImg(shiTwo, iv_live_action_two, options);
					}
				}
			}
			// Copied even when null, which can clear values that getArea set just before.
			provinceId = foodShop.getProvince_id();
			provinceName = foodShop.getProvince_name();
			cityId = foodShop.getCity_id();
			cityName = foodShop.getCity_name();
			areaId = foodShop.getArea_id();
			areaName = foodShop.getArea_name();
			if(foodShop.getStart_time()!=null){
				start_time = foodShop.getStart_time();
			}
			if(foodShop.getEnd_time()!=null){
				end_time = foodShop.getEnd_time();
			}
			// Only "1" and "0" change the label. Any other cached value is kept in is_fu, but the
			// row keeps its layout text.
			is_fu = foodShop.getIs_fu();
			if (is_fu != null) {
				if (is_fu.equals("1")) {
					tv_is_online_pay.setText("支持在线支付");
				} else if (is_fu.equals("0")) {
					tv_is_online_pay.setText("不支持在线支付");
				}
			}
			is_piao = foodShop.getIs_piao();
			if (is_piao != null) {
				if (is_piao.equals("1")) {
					tv_is_ask_bill.setText("支持索要发票");
				} else if (is_piao.equals("0")) {
					tv_is_ask_bill.setText("不支持索要发票");
				}
			}
			send_scope = foodShop.getSend_scope();
			if(send_scope != null){
				et_send_scope.setText(send_scope);
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		getArea();
	}
	
	/**
	 * Reads the picks that the region and category screens store in preferences. Each field is
	 * replaced only when its key exists, so a missing key keeps the value from the cached shop or
	 * an earlier call.
	 */
	public void getArea() {
		PreferencesManager mPreferencesManager = PreferencesManager.getInstance();
		String mProvinceId = mPreferencesManager.getString("province_id", null);
		String mProvinceName = mPreferencesManager.getString("province_name", null);
		if (mProvinceId != null) {
			this.provinceId = mProvinceId;
		}
		if (mProvinceName != null) {
			this.provinceName = mProvinceName;
		}
		String mCityId = mPreferencesManager.getString("city_id", null);
		String mCityName = mPreferencesManager.getString("city_name", null);
		if (mCityId != null) {
			this.cityId = mCityId;
		}
		if (mCityName != null) {
			this.cityName = mCityName;
		}
		String mAreaId = mPreferencesManager.getString("area_id", null);
		String mAreaName = mPreferencesManager.getString("area_name", null);
		if (mAreaId != null) {
			this.areaId = mAreaId;
		}
		if (mAreaName != null) {
			this.areaName = mAreaName;
		}
		// The region label is rewritten only when all three names are known. For example, a
		// province and city with no area keeps the old label.
		if(provinceName!=null&&cityName!=null&&areaName!=null){
			tv_choose_city_type.setText(provinceName+cityName+areaName);
		}
		frist_category_id_data = mPreferencesManager.getString("frist_category_id", null);
		if (frist_category_id_data != null) {
			this.frist_category_id = frist_category_id_data;
		}
		
		frist_category_name = mPreferencesManager.getString("frist_category_name",
				null);
		// This second read assigns the raw preference value, null included, to frist_category_id.
		// Only a non-null value is copied into the parent category id.
		frist_category_id = mPreferencesManager.getString("frist_category_id",
				null);
		if (frist_category_id != null) {
			this.shop_category_father_id = frist_category_id;
		}

		String mAgain_category_id = mPreferencesManager.getString(
				"again_category_id", null);
		if (mAgain_category_id != null) {
			this.again_category_id = mAgain_category_id;
			this.shop_category_son_id = mAgain_category_id;
		}
		String mAgain_category_name = mPreferencesManager.getString(
				"again_category_name", null);
		if (mAgain_category_name != null) {
			this.again_category_name = mAgain_category_name;
		}
		// The field persists across calls, so a category name once read stays shown even after its
		// preference key is cleared. Otherwise the row shows the prompt.
		if (again_category_name != null) {
			tv_choose_type.setText(again_category_name);
		}else{
			tv_choose_type.setText("请选择您的店铺所属分类");
		}
	}
	
	/** 图片显示*/
	private void SetImg(String url, ImageView imageView,
			DisplayImageOptions options) {
		ImageLoader.getInstance()
				.displayImage(url, imageView, options,
						new SimpleImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri, View view) {
							}

							@Override
							public void onLoadingFailed(String imageUri,
									android.view.View view,
									FailReason failReason) {
								super.onLoadingFailed(imageUri, view, failReason);
							}
							@Override
							public void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
									//图片大小设置
									setImageSize(imageView);
									imageView.setImageBitmap(loadedImage);
							}
						},
						new ImageLoadingProgressListener() {
							@Override
							public void onProgressUpdate(String arg0,
									android.view.View arg1, int arg2, int arg3) {
								// The last two values are the bytes loaded so far and the total
								// size, and they are only logged.
								LogUtil.showPrint("arg2,:" + arg2 + ",arg3:" + arg3);
							}
						});
	}
	public void setImageSize(ImageView imageView){
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("外卖商家注册");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		
		iv_seller_update_touxiang = (ImageView) findViewById(R.id.iv_seller_update_touxiang);
		
		rl_choose_type = (RelativeLayout) findViewById(R.id.rl_choose_type);
		tv_choose_type = (TextView) findViewById(R.id.tv_choose_type);
		iv_choose_type = (ImageView) findViewById(R.id.iv_choose_type);
		et_seller_name = (EditText) findViewById(R.id.et_seller_name);
		et_send_price = (EditText) findViewById(R.id.et_send_price);
		et_shipping_rate = (EditText) findViewById(R.id.et_shipping_rate);
		et_seller_phone = (EditText) findViewById(R.id.et_seller_phone);
		et_send_scope = (EditText) findViewById(R.id.et_send_scope);
		et_peisong_time = (EditText) findViewById(R.id.et_peisong_time);
		et_peisongfei = (EditText) findViewById(R.id.et_peisongfei);
		rl_bussiness_hours = (RelativeLayout) findViewById(R.id.rl_bussiness_hours);
		tv_bussiness_hours = (TextView) findViewById(R.id.tv_bussiness_hours);
		iv_rl_bussiness_hours = (ImageView) findViewById(R.id.iv_rl_bussiness_hours);
		et_seller_addr = (EditText) findViewById(R.id.et_seller_addr);
		ll_dingwei = (LinearLayout) findViewById(R.id.ll_dingwei);
		
		rl_choose_city_type = (RelativeLayout) findViewById(R.id.rl_choose_city_type);
		tv_choose_city_type = (TextView) findViewById(R.id.tv_choose_city_type);
		
		rl_is_online_pay = (RelativeLayout) findViewById(R.id.rl_is_online_pay);
		tv_is_online_pay = (TextView) findViewById(R.id.tv_is_online_pay);
		iv_is_online_pay = (ImageView) findViewById(R.id.iv_is_online_pay);
		rl_is_ask_bill = (RelativeLayout) findViewById(R.id.rl_is_ask_bill);
		tv_is_ask_bill = (TextView) findViewById(R.id.tv_is_ask_bill);
		iv_is_ask_bill = (ImageView) findViewById(R.id.iv_is_ask_bill);
		
		iv_lincense_photo_one = (ImageView) findViewById(R.id.iv_lincense_photo_one);
		iv_lincense_photo_two = (ImageView) findViewById(R.id.iv_lincense_photo_two);
		iv_live_action_one = (ImageView) findViewById(R.id.iv_live_action_one);
		iv_live_action_two = (ImageView) findViewById(R.id.iv_live_action_two);
		btn_confirm_apply = (Button) findViewById(R.id.btn_confirm_apply);
		
		tv_desc_header = (TextView) findViewById(R.id.tv_desc_header);
		tv_desc_lincense_photo_one = (TextView) findViewById(R.id.tv_desc_lincense_photo_one);
		tv_desc_lincense_photo_two = (TextView) findViewById(R.id.tv_desc_lincense_photo_two);
		tv_desc_live_action_one = (TextView) findViewById(R.id.tv_desc_live_action_one);
		tv_desc_live_action_two = (TextView) findViewById(R.id.tv_desc_live_action_two);
	}

	//根据URI是否为空来确定TextView是否隐藏
	private void ViewIsGone(Uri uri,TextView tv){
		if(uri!=null){
			tv.setVisibility(View.VISIBLE);
		}else{
			tv.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void setListeners() {
		iv_seller_update_touxiang.setOnClickListener(this);
		rl_choose_type.setOnClickListener(this);
		btn_confirm_apply.setOnClickListener(this);
		iv_lincense_photo_one.setOnClickListener(this);
		iv_lincense_photo_two.setOnClickListener(this);
		rl_choose_city_type.setOnClickListener(this);
		iv_live_action_one.setOnClickListener(this);
		iv_live_action_two.setOnClickListener(this);
		rl_is_online_pay.setOnClickListener(this);
		rl_is_ask_bill.setOnClickListener(this);
		rl_bussiness_hours.setOnClickListener(this);
		ll_dingwei.setOnClickListener(this);
		
		//起送价判断
		et_send_price.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				if(!StringUtil.isNullOrEmpty(et_send_price.getText().toString())){
					try{
						double a = Double.parseDouble(et_send_price.getText().toString());
					}catch(Exception e){
						et_send_price.setText("");
					}
				}
			}
		});
		//配送费判断
		et_peisongfei.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				if(!StringUtil.isNullOrEmpty(et_peisongfei.getText().toString())){
					try{
						double a = Double.parseDouble(et_peisongfei.getText().toString());
					}catch(Exception e){
						et_peisongfei.setText("");
					}
				}
			}
		});
		//配送时间判断
		et_peisong_time.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				// Whole numbers only. "30" stays, but typing a dot after it makes "30." fail
				// Integer.parseInt and wipes the whole value.
				if(!StringUtil.isNullOrEmpty(et_peisong_time.getText().toString())){
					try{
						int a = Integer.parseInt(et_peisong_time.getText().toString());
					}catch(Exception e){
						et_peisong_time.setText("");
					}
				}
			}
		});
		//配送费率判断
		et_shipping_rate.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				// Same rule as the price box: text must parse as a double or it is cleared.
				if(!StringUtil.isNullOrEmpty(et_shipping_rate.getText().toString())){
					try{
						double a = Double.parseDouble(et_shipping_rate.getText().toString());
					}catch(Exception e){
						et_shipping_rate.setText("");
					}
				}
			}
		});
		
		//配送范围判断
		et_send_scope.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				// Same rule again. The range the user types must parse as a double, or the box is
				// cleared.
				if(!StringUtil.isNullOrEmpty(et_send_scope.getText().toString())){
					try{
						double a = Double.parseDouble(et_send_scope.getText().toString());
					}catch(Exception e){
						et_send_scope.setText("");
					}
				}
			}
		});
	}

	/**
	 * Removes all ten keys that getArea reads. It runs after a successful submit and in onDestroy,
	 * so region and category picks do not carry over to the next visit.
	 */
	public void clearArea() {
		PreferencesManager mPreferencesManager = PreferencesManager.getInstance();
		mPreferencesManager.clearData("province_name");
		mPreferencesManager.clearData("province_id");
		mPreferencesManager.clearData("city_name");
		mPreferencesManager.clearData("city_id");
		mPreferencesManager.clearData("area_name");
		mPreferencesManager.clearData("area_id");
		mPreferencesManager.clearData("frist_category_id");
		mPreferencesManager.clearData("frist_category_name");
		mPreferencesManager.clearData("again_category_id");
		mPreferencesManager.clearData("again_category_name");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Photo slots 1 to 5 share one pattern: record the slot in type, then offer the edit popup
		// if the slot already holds a local picture, otherwise the source picker. imgPop is
		// created once and reused, editPop is rebuilt on each tap, and all popups are anchored to
		// the logo view at the bottom.
		case R.id.iv_seller_update_touxiang:				//商家注册头像
			type = "1";
			
			if(headerUrl != null){
				editPop = new EditPhotoPopupWindow(this,this);
				editPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}else{
				if (imgPop == null) {
					imgPop = new HeadImgPopupWindow(this,this);
				}
				imgPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			break;
		case R.id.iv_lincense_photo_one:
			type = "2";
			
			if(yingOneUrl != null){
				editPop = new EditPhotoPopupWindow(this,this);
				editPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}else{
				if (imgPop == null) {
					imgPop = new HeadImgPopupWindow(this,this);
				}
				imgPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			break;
		case R.id.iv_lincense_photo_two:
			
			type = "3";
			
			if(yingTwoUrl != null){
				editPop = new EditPhotoPopupWindow(this,this);
				editPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}else{
				if (imgPop == null) {
					imgPop = new HeadImgPopupWindow(this,this);
				}
				imgPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			break;
		case R.id.iv_live_action_one:
			
			type = "4";
			
			if(shiOneUrl != null){
				editPop = new EditPhotoPopupWindow(this,this);
				editPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}else{
				if (imgPop == null) {
					imgPop = new HeadImgPopupWindow(this,this);
				}
				imgPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			break;
		case R.id.iv_live_action_two:
			
			type = "5";
			
			if(shiTwoUrl != null){
				editPop = new EditPhotoPopupWindow(this,this);
				editPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}else{
				if (imgPop == null) {
					imgPop = new HeadImgPopupWindow(this,this);
				}
				imgPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			break;
		case R.id.rl_choose_type: {
			// The category screen stores its pick in preferences, and onStart then reads it back
			// through getArea when this screen resumes.
			Intent intent = new Intent(context, FoodShopCategoryActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.rl_choose_city_type:
			jumpToPage(Region_Sheng_Activity.class);
			break;
		// Name, phone, address and range are copied into fields here. Price, delivery time and fee
		// are read straight from their views during validation.
		case R.id.btn_confirm_apply:
			name = et_seller_name.getText().toString();	
			telephone = et_seller_phone.getText().toString();
			address = et_seller_addr.getText().toString();
			send_scope = et_send_scope.getText().toString();
			setDataAndSubmit();	
			
			break;
		case R.id.rl_bussiness_hours:

			// The business-hours dialog seeds both 24-hour pickers by splitting the current times
			// on ":". For example "08:00" gives hour 8 and minute 0. A time without ":" would make
			// the array index fail.
			LayoutInflater inflater = LayoutInflater.from(context);
			View myView = inflater.inflate(R.layout.dialog_time_choose, null); 
			TimePicker timepicker01 = (TimePicker) myView.findViewById(R.id.timepicker01);
			TimePicker timepicker02 = (TimePicker) myView.findViewById(R.id.timepicker02);
			timepicker01.setIs24HourView(true);
			timepicker02.setIs24HourView(true);
			if(start_time!=null){
				String[] startArr = start_time.split(":");
				int start_hour = Integer.valueOf(startArr[0]);
				int start_minute = Integer.valueOf(startArr[1]);
				timepicker01.setCurrentHour(start_hour);
				timepicker01.setCurrentMinute(start_minute);
			}
			if(end_time!=null){
				String[] endArr = end_time.split(":");
				int end_hour = Integer.valueOf(endArr[0]);
				int end_minute = Integer.valueOf(endArr[1]);
				timepicker02.setCurrentHour(end_hour);
				timepicker02.setCurrentMinute(end_minute);
			}
			// The earlier times are captured so that Cancel can restore them after the listeners
			// have already overwritten the fields.
			final String old_start_time = start_time;
			final String old_end_time = end_time;
			timepicker01.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
				@Override
				public void onTimeChanged(TimePicker arg0, int hour, int miniute) {
					// Zero-pads both parts, so hour 9 and minute 5 become "09:05", keeping the
					// "HH:mm" form the seeding code splits.
					String hourStr, miniuteStr;
					if(hour<10)
					{hourStr = "0"+hour;}
					else
					{hourStr = ""+hour;}
					if(miniute<10)
					{miniuteStr = "0"+miniute;}
					else
					{miniuteStr = ""+miniute;}
					start_time = hourStr+":"+miniuteStr;
				}
			});
			timepicker02.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
				@Override
				public void onTimeChanged(TimePicker arg0, int hour, int miniute) {
					String hourStr, miniuteStr;
					if(hour<10)
					{hourStr = "0"+hour;}
					else
					{hourStr = ""+hour;}
					if(miniute<10)
					{miniuteStr = "0"+miniute;}
					else
					{miniuteStr = ""+miniute;}
					end_time = hourStr+":"+miniuteStr;
				}
			});
			// start_time and end_time are already updated while the pickers move. OK only
			// refreshes the label, and Cancel restores the earlier times.
			new AlertDialog.Builder(context).setView(myView).setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					tv_bussiness_hours.setText("营业时间："+start_time+"-"+end_time);
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					start_time = old_start_time;
					end_time = old_end_time;
				}
			}).create().show();
			
			break;
		case R.id.ll_dingwei:
			
			// Reads the latest location result. Coordinates and address text are taken only when a
			// description exists; otherwise nothing changes and no message is shown.
			getBaiduLocationResult();
			if (locationInfo_ != null) {
				if (locationInfo_.getDescribe() != null) {
					longtitude = locationInfo_.getLongitude();
					latitude = locationInfo_.getLatitude();
					et_seller_addr.setText(locationInfo_.getDescribe());
				}
			}
			break;
		case R.id.rl_is_online_pay:
			// The row remembers which flag is being asked about, because btn_true and btn_false
			// are shared by both questions.
			onClickType = "1";
			tfPop = new TrueOrFalse(this,this,"是否支持在线支付？");
			tfPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.rl_is_ask_bill:
			onClickType = "2";
			tfPop = new TrueOrFalse(this,this,"是否支持索要发票?");
			tfPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
			
		// Button ids from the popups also arrive here, since each popup is built with this
		// activity. "Edit" re-crops the slot's current picture with compression off and uses
		// request code 127, the same code as the gallery, so both results go through
		// onPhotoCropped.
		case R.id.crop_photo: // 修改
			if (editPop != null) {
				editPop.dismiss();
			}
			if("1".equals(type)){
				mCropParams.compress = false; // 是否压缩
				mCropParams.uri = headerUrl; // 设置获取大图uri
				Intent intent = CropHelper.buildCropFromUriIntent(mCropParams); // 裁剪
				handleIntent(intent, 127);
			}else if("2".equals(type)){
				mCropParams.compress = false; // 是否压缩
				mCropParams.uri = yingOneUrl; // 设置获取大图uri
				Intent intent = CropHelper.buildCropFromUriIntent(mCropParams); // 裁剪
				handleIntent(intent, 127);
			}else if("3".equals(type)){
				mCropParams.compress = false; // 是否压缩
				mCropParams.uri = yingTwoUrl; // 设置获取大图uri
				Intent intent = CropHelper.buildCropFromUriIntent(mCropParams); // 裁剪
				handleIntent(intent, 127);
			}else if("4".equals(type)){
				mCropParams.compress = false; // 是否压缩
				mCropParams.uri = shiOneUrl; // 设置获取大图uri
				Intent intent = CropHelper.buildCropFromUriIntent(mCropParams); // 裁剪
				handleIntent(intent, 127);
			}else if("5".equals(type)){
				mCropParams.compress = false; // 是否压缩
				mCropParams.uri = shiTwoUrl; // 设置获取大图uri
				Intent intent = CropHelper.buildCropFromUriIntent(mCropParams); // 裁剪
				handleIntent(intent, 127);
			}
			
			break;
			
		case R.id.choose_photo: // 重新选择
			if (editPop != null) {
				editPop.dismiss();
			}
			// "Choose again" closes the edit popup and opens the source picker for the same slot,
			// with type left unchanged.
			if (imgPop == null) {
				imgPop = new HeadImgPopupWindow(this,this);
			}
			imgPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		
		case R.id.paizhao: { // 拍照
			if (imgPop != null) {
				imgPop.dismiss();
			}
			// Camera capture writes to a fresh URI with cropping off and compression on.
			// onPhotoCropped skips when compress is true, so the picture is applied once, through
			// onCompressed.
			mCropParams.uri = CropHelper.generateUri();
			mCropParams.enable = false; // 是否裁剪
			mCropParams.compress = true; // 是否压缩
			Intent intent = CropHelper.buildCameraIntent(mCropParams);
			startActivityForResult(intent, 128);
			
			break;
		}
		case R.id.xiangce: // 相册
			if (imgPop != null) {
				imgPop.dismiss();
			}
			// Gallery pick writes to a fresh URI with cropping on and compression off, so the
			// cropped result is applied in onPhotoCropped.
			mCropParams.uri = CropHelper.generateUri();
			mCropParams.enable = true; // 是否裁剪
			mCropParams.compress = false; // 是否压缩
			Intent intent1 = CropHelper.buildGalleryIntent(mCropParams);
			startActivityForResult(intent1, 127);
			
			break;
			
		case R.id.btn_true:
			if (tfPop != null) {
				tfPop.dismiss();
			}
			// Records the yes answer for whichever question onClickType names and updates that
			// row's label.
			if(onClickType.equals("1")){
				is_fu = "1";
				tv_is_online_pay.setText("支持在线支付");
			}else if(onClickType.equals("2")){
				is_piao = "1";
				tv_is_ask_bill.setText("支持索要发票");
			}
			break;
		case R.id.btn_false:
			if (tfPop != null) {
				tfPop.dismiss();
			}
			// Records the no answer, as "0", for the question onClickType names.
			if(onClickType.equals("1")){
				is_fu = "0";
				tv_is_online_pay.setText("不支持在线支付");
			}else if(onClickType.equals("2")){
				is_piao = "0";
				tv_is_ask_bill.setText("不支持索要发票");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Checks run in order and stop at the first failure with a toast, so the user fixes one field
	 * per tap. The address needs coordinates from the cached shop or a location fix; typed text
	 * alone fails. The region is checked by its label text, not its ids. Only when every check
	 * passes is the FoodShop built and sent.
	 */
	private void setDataAndSubmit() {
		if(StringUtil.isNullOrEmpty(header)){
			showToastMsg("请添加头像");
		}else if(StringUtil.isNullOrEmpty(again_category_name)){
			showToastMsg("请选择店铺的类型");
		}else if(StringUtil.isNullOrEmpty(name)){
			showToastMsg("请输入店铺的名字");
		}else if(StringUtil.isNullOrEmpty(et_send_price.getText().toString())){
			showToastMsg("请输入起送价");
		}else if(StringUtil.isNullOrEmpty(et_peisong_time.getText().toString())){
			showToastMsg("请输入平均送达时间");
		}else if(StringUtil.isNullOrEmpty(is_piao)){
			showToastMsg("请选择是否支持索要发票");
		}else if(StringUtil.isNullOrEmpty(is_piao)){
			showToastMsg("请选择是否支持索要发票");
		}else if(StringUtil.isNullOrEmpty(telephone)){
			showToastMsg("请输入电话号码");
		}else if(!StringUtil.isMobiPhoneNum(telephone)){
			showToastMsg("请输入正确的电话号码");
		}else if(StringUtil.isNullOrEmpty(send_scope)){
			showToastMsg("请输入您的配送范围");
		}else if(StringUtil.isNullOrEmpty(address)||StringUtil.isNullOrEmpty(latitude)||StringUtil.isNullOrEmpty(longtitude)){
			showToastMsg("请定位您的地址");
		}else if(StringUtil.isNullOrEmpty(yingOne)||StringUtil.isNullOrEmpty(yingTwo)){
			showToastMsg("请添加两张营业执照");
		}else if(StringUtil.isNullOrEmpty(shiOne)||StringUtil.isNullOrEmpty(shiTwo)){
			showToastMsg("请添加两张实景图");
		}else if(StringUtil.isNullOrEmpty(tv_choose_city_type.getText().toString())){
			showToastMsg("请选择省市县");
		}else if(StringUtil.isNullOrEmpty(is_fu)){
			showToastMsg("请选择是否支持在线支付");
		}else if(StringUtil.isNullOrEmpty(is_piao)){
			showToastMsg("请选择是否支持索要发票");
		}else {
			FoodShop fs = new FoodShop();
			fs.setShop_category_id(again_category_id);
			fs.setShop_category_father_id(shop_category_father_id);
			fs.setShop_category_son_id(shop_category_son_id);
			Log.i("外卖分类1",shop_category_father_id+"");
			Log.i("外卖分类",shop_category_son_id+"");
			fs.setLogo(header);
			fs.setName(name);
			fs.setStart_ship_limit(et_send_price.getText().toString());
			fs.setAverage_duration(et_peisong_time.getText().toString());
			// The fee is optional. The fee watcher keeps only parseable text, so parseDouble
			// receives a value it accepted there.
			if(!StringUtil.isNullOrEmpty(et_peisongfei.getText().toString())){
				fs.setShip_fee(Double.parseDouble(et_peisongfei.getText().toString()));
			}
			fs.setTelephone(telephone);
			fs.setSend_scope(send_scope);
			fs.setPhone(phone);
			fs.setStart_time(start_time);
			fs.setEnd_time(end_time);
			fs.setAddress(address);
			fs.setFetch_location(address);
			fs.setLatitude(latitude);
			fs.setLongitude(longtitude);
			// Concatenating with "" turns an unset id into the text "null".
			fs.setProvince_id(provinceId+"");
			fs.setProvince_name(provinceName);
			fs.setCity_id(cityId+"");
			fs.setCity_name(cityName);
			fs.setArea_id(areaId+"");
			fs.setArea_name(areaName);
			fs.setIs_fu(is_fu);
			fs.setIs_piao(is_piao);
			// These two flags are always sent as "1" from this screen.
			fs.setIs_zheng("1");
			fs.setIs_pei("1");
			// Each photo pair goes out as one string, with the two values joined by "|".
			fs.setLincenses(yingOne+"|"+yingTwo);
			fs.setScenery_image(shiOne+"|"+shiTwo);

			// The shop is wrapped in a UserBean with the user's id and phone and type "2", then
			// serialized with GsonUtil as the request body.
			UserBean uBean = new UserBean();
			uBean.setId(id);
            uBean.setPhone(phone);
			uBean.setType("2");
			uBean.setFood_shop(fs);
			String json = GsonUtil.getJson(uBean);
			showProgressDialog();
			// The button stays disabled until handleMsg receives success or failure, so repeated
			// taps do not send a second request.
			btn_confirm_apply.setClickable(false);
			UserApi.EditProfile(handler, context, json, URLS.UPDATA_USER);
		}
	}
	
	/**
	 * Encodes a bitmap through FileUtil and prefixes it, so the result starts with
	 * "data:png;base64," followed by the base64 text.
	 */
	public String bitmapToString(Bitmap bm) {
		String head = "data";
		String end = "png";
		String s = head+":"+end+";"+"base64"+","+FileUtil.Bitmap2StrByBase64(bm);
		
		return s;
	}
	
	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case 10001: // 注册成功
			dismissProgressDialog();
			btn_confirm_apply.setClickable(true);
			showToastMsg(msg.obj.toString());
			
			// Preferences are cleared before finishing so the next registration starts without
			// stale region or category picks.
			clearArea();
			// The cached shop is replaced by an empty FoodShop once the server has accepted it.
			new UserDBUtils(context).foodShopCreateUpdate(true, new FoodShop());
			finish();
			//通知注册页面注册成功
			if (RegisterActivity.handler_ != null) {
				Message msga = RegisterActivity.handler_
						.obtainMessage(221);
				msga.arg1 = 0;
				msga.sendToTarget();
			}
			
			break;
		case 90002: // 失败
			dismissProgressDialog();
			btn_confirm_apply.setClickable(true);
			if (msg.obj != null) {
				showToastMsg(msg.obj.toString());
			}
			break;

		
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		CropHelper.handleResult(this, requestCode, resultCode, data);

		if (requestCode == 1) {
			Log.e(TAG, "");
		}
	}
	@Override
	protected void onDestroy() {
		CropHelper.clearCacheDir();
		clearArea();
		super.onDestroy();
	}
	@Override
	public CropParams getCropParams() {
		return mCropParams;
	}
	@Override
	public void onPhotoCropped(Uri uri) {
		Log.d(TAG, "Crop Uri in path: " + uri.getPath());
		if (!mCropParams.compress) {
			ImgsetImageBitmap(uri);
		}
	}
	@Override
	public void onCompressed(Uri uri) {
		ImgsetImageBitmap(uri);
	}
	
	/**
	 * Decodes the picture at the URI and stores it in the slot named by type. For example, type
	 * "2" sets bitmapOne, yingOneUrl and yingOne. The picture goes into the view's background and
	 * the foreground drawable is cleared, so an image prefilled by ImageLoader does not cover the
	 * new one. The caption is then shown.
	 */
	private void ImgsetImageBitmap(Uri uri){
		Bitmap picPhoto = BitmapUtil.decodeUriAsBitmap(this, uri);
		if("1".equals(type)){
			bitmapHeader = picPhoto;
			headerUrl = uri;
			header = bitmapToString(bitmapHeader);
			setImageSize(iv_seller_update_touxiang);
			iv_seller_update_touxiang.setBackgroundDrawable(new BitmapDrawable(picPhoto));
			iv_seller_update_touxiang.setImageDrawable(null);
			ViewIsGone(headerUrl,tv_desc_header);
		}else if("2".equals(type)){
			bitmapOne = picPhoto;
			yingOneUrl = uri;
			yingOne = bitmapToString(bitmapOne);
			setImageSize(iv_lincense_photo_one);
			iv_lincense_photo_one.setBackgroundDrawable(new BitmapDrawable(picPhoto));
			iv_lincense_photo_one.setImageDrawable(null);
			ViewIsGone(yingOneUrl,tv_desc_lincense_photo_one);
		}else if("3".equals(type)){
			bitmapTwo = picPhoto;
			yingTwoUrl = uri;
			yingTwo = bitmapToString(bitmapTwo);
			setImageSize(iv_lincense_photo_two);
			iv_lincense_photo_two.setBackgroundDrawable(new BitmapDrawable(picPhoto));
			iv_lincense_photo_two.setImageDrawable(null);
			ViewIsGone(yingTwoUrl,tv_desc_lincense_photo_two);
		}else if("4".equals(type)){
			bitmapOneS = picPhoto;
			shiOneUrl = uri;
			shiOne = bitmapToString(bitmapOneS);
			setImageSize(iv_live_action_one);
			iv_live_action_one.setBackgroundDrawable(new BitmapDrawable(picPhoto));
			iv_live_action_one.setImageDrawable(null);
			ViewIsGone(shiOneUrl,tv_desc_live_action_one);
		}else if("5".equals(type)){
			bitmapTwoS = picPhoto;
			shiTwoUrl = uri;
			shiTwo = bitmapToString(bitmapTwoS);
			setImageSize(iv_live_action_two);
			iv_live_action_two.setBackgroundDrawable(new BitmapDrawable(picPhoto));
			iv_live_action_two.setImageDrawable(null);
			ViewIsGone(shiTwoUrl,tv_desc_live_action_two);
		}
	}
	
	@Override
	public void onCancel() {
		Toast.makeText(this, "用户取消", Toast.LENGTH_LONG).show();
	}
	@Override
	public void onFailed(String message) {
		Toast.makeText(this, "剪切失败: " + message, Toast.LENGTH_LONG).show();
	}
	@Override
	public void handleIntent(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}
	
}
