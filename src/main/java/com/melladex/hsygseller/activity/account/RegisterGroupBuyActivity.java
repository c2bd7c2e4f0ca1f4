/*
 * Runs the group-buy shop registration form. When the stored user has status "4" and a stored shop
 * exists, the form is prefilled from the locally saved user and shop records. The seller then
 * fills five image slots (logo, two licence photos, two scene photos) through popups, camera or
 * gallery intents and crop callbacks. Everything is sent as one JSON user update. The shared field
 * type, set to "1" to "5" by the tapped slot, routes each cropped or compressed image to its slot.
 * Region and category choices come in through PreferencesManager keys, which are read on every
 * resume and cleared on success and on destroy. Server replies return through handleMsg.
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
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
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
import com.melladex.hsygseller.bean.GrouponShopBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.photograph.BitmapUtil;
import com.melladex.hsygseller.photograph.CropHandler;
import com.melladex.hsygseller.photograph.CropHelper;
import com.melladex.hsygseller.photograph.CropParams;
import com.melladex.hsygseller.popwin.EditPhotoPopupWindow;
import com.melladex.hsygseller.popwin.HeadImgPopupWindow;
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

import java.io.File;

/**
 * Acts as the title-bar back listener, the click listener for every form view and popup button,
 * and the CropHandler that CropHelper.handleResult reports to from onActivityResult.
 */
public class RegisterGroupBuyActivity extends BaseActivity implements MyTitleView.LeftBtnListener, View.OnClickListener, CropHandler {

	public static final String TAG = "RegisterGroupBuyActivity";
	private Intent intent;
	private Context context;
	private MyTitleView mMyTitleView;

	private ImageView iv_seller_update_touxiang, iv_choose_type, iv_lincense_photo_one, iv_lincense_photo_two,iv_live_action_one,iv_live_action_two;
	private TextView tv_choose_type, tv_choose_city_type,tv_bussiness_hours,tv_desc_header,tv_desc_lincense_photo_one,tv_desc_lincense_photo_two,tv_desc_live_action_one,tv_desc_live_action_two;
	private Button btn_confirm_apply;
	private EditText et_seller_name, et_person_price, et_seller_phone, et_seller_addr,et_abstr;
	private RelativeLayout rl_choose_type, rl_choose_city_type,rl_bussiness_hours;
	private LinearLayout ll_dingwei,ll_jingqu_type;
	private ImageView iv_rl_bussiness_hours;
	/**
	 * User id from the local user record, sent back with the submission so the server updates that
	 * user.
	 */
	private int id;
	
	/**
	 * Both times must keep the "HH:mm" form, because the hours dialog splits them on ":" and
	 * parses each half with Integer.valueOf.
	 */
	private String start_time = "08:00";
	private String end_time = "22:00";
	/**
	 * Description text; it is validated and sent only when fatherid is "6".
	 */
	private String abstr = "";
	private String open_time = "";
	private String average_duration;

	/** 上传用到的变量 ************************************************************************************ */
	private Bitmap bitmapHeader, bitmapOne, bitmapTwo,bitmapOneS, bitmapTwoS;
	/**
	 * Uri of the last image cropped or compressed for each slot; a non-null uri makes a tap on
	 * that slot open the edit popup instead of the source picker.
	 */
	private Uri headerUrl, yingOneUrl, yingTwoUrl,shiOneUrl, shiTwoUrl;
	/**
	 * Written only by startPhotoZoom1, as the crop output file.
	 */
	private Uri uritempFile;
	/**
	 * Created lazily on the first picker request and reused after that.
	 */
	private HeadImgPopupWindow imgPop;// 头像选择

	/**
	 * Rebuilt on every tap of a slot that already holds a local image.
	 */
	private EditPhotoPopupWindow editPop;// 头像编辑---》》裁剪和重新选择

	/**
	 * Slot selector set in onClick: "1" logo, "2"/"3" licence photos, "4"/"5" scene photos; read
	 * later by the crop branch and ImgsetImageBitmap.
	 */
	private String type;
	private DisplayImageOptions options;
	/**
	 * Image values to submit: either the stored string from the shop record (initData) or a base64
	 * data string built by bitmapToString; setDataAndSubmit only checks that each is non-empty.
	 */
	private String header, yingOne, yingTwo, shiOne,shiTwo;
	/** 上传用到的变量 ************************************************************************************ */
	private String name, per_price, telephone, phone;
	/**
	 * Coordinates come from the stored shop or from the location result on ll_dingwei; address is
	 * read from its edit text at confirm time.
	 */
	private String latitude, longtitude, address;
	private UserBean userBean;
	private GrouponShopBean groupShop;

	/**
	 * Seeded from the stored shop in initData, then overwritten by any non-null preference values
	 * in getArea.
	 */
	private String provinceId, provinceName, cityId, cityName, areaId, areaName;
	/**
	 * Set from the stored shop or from the "frist" category preference; setDataAndSubmit branches
	 * on fatherid being "6".
	 */
	private String fatherid, category_son_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_group_buy);
		// Starts the location lookup early so a later tap on ll_dingwei can read locationInfo_.
		this.startBaiduLocation();
		// mCropParams must exist before any photo button or crop callback reads it.
		mCropParams = new CropParams(this);
		// Shared display options for every remote image: cached in memory and on disc, EXIF
		// orientation applied, stretched exactly, with corners rounded by 20.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).displayer(new RoundedBitmapDisplayer(20)).build();
		context = this;
		userBean = new UserDBUtils(context).getDbUserData();
		groupShop=new UserDBUtils(context).getGroupShopData();
		// The id and phone taken here are put into the UserBean that setDataAndSubmit sends.
		id = userBean.getId();
		phone = userBean.getPhone();
		Log.i("id", id + "");
		Log.i("phone", phone);
		// Views must be bound before listeners are attached and before initData writes into them.
		findViews();
		setListeners();
		initData();
	}

	/**
	 * 加载图片并设置合适的大小
	 * 
	 * @param path
	 * @param iv
	 * @param options
	 */
	private void SetImg(String path, final ImageView iv, DisplayImageOptions options) {

		// Loads the path asynchronously through Universal Image Loader with the given options,
		// then puts the bitmap into iv once loading completes.
		ImageLoader.getInstance().displayImage(path, iv, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String arg0, View arg1) {

			}

			@Override
			public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
				super.onLoadingFailed(arg0, arg1, arg2);
			}

			@Override
			public void onLoadingComplete(String arg0, View arg1, Bitmap loadBitmap) {

				// setImageSize has an empty body, so only the following setImageBitmap has an
				// effect.
				setImageSize(iv);
				iv.setImageBitmap(loadBitmap);
			}
		}, new ImageLoadingProgressListener() {
			@Override
			public void onProgressUpdate(String arg0, View arg1, int arg2, int arg3) {
				// Logs the downloaded and total byte counts that the loader reports.
				LogUtil.showPrint("arg2,:" + arg2 + "," + "arg3:" + arg3);
			}
		});
	}

	/**
	 * Empty body; every call to it leaves the view unchanged.
	 */
	public void setImageSize(ImageView iv) {
	}

	/**
	 * Refills the form by rerunning initData from the user and shop records read in onCreate.
	 */
	private void onreusme() {
		initData();
	}

	/**
	 * Prefills only when the user status is "4" and a stored shop exists; each field is copied
	 * only when non-null, so default values and any empty views stay as they are.
	 */
	private void initData() {
		if (userBean != null) {
			if (userBean.getStatus() != null && userBean.getStatus().equals("4")) {
				if (groupShop != null) {
					if(groupShop.getLongitude() != null){
						longtitude = groupShop.getLongitude();
					}
					if(groupShop.getLatitude() != null){
						latitude = groupShop.getLatitude();
					}
					if (groupShop.getLogo() != null) {
						// Setting header from the stored logo lets the logo check in
						// setDataAndSubmit pass without a new pick, while headerUrl stays null so
						// a tap still opens the source picker.
						header=groupShop.getLogo();
						SetImg(groupShop.getLogo(), iv_seller_update_touxiang, options);
					}
					if (groupShop.getName() != null) {
						et_seller_name.setText(groupShop.getName());
					}
					if (groupShop.getPer_price() != null) {
						et_person_price.setText(groupShop.getPer_price());
					}
					if (groupShop.getTelephone() != null) {
						et_seller_phone.setText(groupShop.getTelephone());
					}
					if(groupShop.getAddress() != null){
						et_seller_addr.setText(groupShop.getAddress());
					}
					if(groupShop.getProvince_id() != null){
						provinceId = groupShop.getProvince_id();
					}
					if(groupShop.getProvince_name() != null){
						provinceName = groupShop.getProvince_name();
					}
					if(groupShop.getCity_id() != null){
						cityId = groupShop.getCity_id();
					}
					if(groupShop.getCity_name() != null){
						cityName = groupShop.getCity_name();
					}
					if(groupShop.getArea_id() != null){
						areaId = groupShop.getArea_id();
					}
					if(groupShop.getArea_name() != null){
						areaName = groupShop.getArea_name();
					}
					if(groupShop.getCategory_father_name() != null){
						tv_choose_type.setText(groupShop.getCategory_father_name());
					}
					// When both names exist, the second-level name overwrites the first-level one
					// in tv_choose_type.
					if(groupShop.getCategory_son_name() != null){
						tv_choose_type.setText(groupShop.getCategory_son_name());
						category_son_id = groupShop.getCategory_son_id();
					}
					if(groupShop.getCategory_father_id() != null){
						// The extra section is shown only for father id "6"; if both descriptions
						// are present, getDescribe wins because it is applied last.
						if(groupShop.getCategory_father_id().equals("6")){
							ll_jingqu_type.setVisibility(View.VISIBLE);
							if(groupShop.getIs_describe() != null){
								this.abstr = groupShop.getIs_describe();
								et_abstr.setText(abstr);
							}
							if(groupShop.getDescribe() != null){
								this.abstr = groupShop.getDescribe();
								et_abstr.setText(abstr);
							}
							if(groupShop.getOpen_time() != null){
								this.open_time = groupShop.getOpen_time();
								// Expects "start-end", e.g. "08:00-22:00" gives start_time "08:00"
								// and end_time "22:00"; the label shows the raw string without the
								// prefix that the hours dialog adds.
								String[] time = open_time.split("-");
								start_time = time[0];
								end_time = time[1];
								tv_bussiness_hours.setText(open_time);
							}
						}
						fatherid = groupShop.getCategory_father_id();
					}
					if(!StringUtil.isNullOrEmpty(groupShop.getLincenses())){
						// Licences are split on ";", and only exactly two parts, e.g. "a;b", fill
						// the two licence slots.
						String[] yings = groupShop.getLincenses().split(";");
						if(yings !=null && yings.length == 2){
							String one=yings[0];
							String two=yings[1];
							this.yingOne=one;
							this.yingTwo=two;
							if(yingOne!=null&&yingTwo!=null){
								SetImg(yingOne, iv_lincense_photo_one, options);
								SetImg(yingTwo, iv_lincense_photo_two, options);
							}
						}
					}
					if(!StringUtil.isNullOrEmpty(groupShop.getScenery_image())){
						String[] shis = groupShop.getScenery_image().split(";");
						// Scenery needs at least two ";"-separated parts; any parts after the
						// second are ignored.
						if(shis !=null && shis.length >= 2){
							String one=shis[0];
							String two=shis[1];
							this.shiOne=one;
							this.shiTwo=two;
							if(shiOne!=null&&shiTwo!=null){
								SetImg(shiOne, iv_live_action_one, options);
								SetImg(shiTwo, iv_live_action_two, options);
							}
						}
					}
				}
			}
		}
	}

	@Override
	protected void onResume() {
		// getArea runs on every resume, so region and category values stored under the preference
		// keys appear when returning from the pages opened by rl_choose_city_type and
		// rl_choose_type.
		super.onResume();
		getArea();
	}
	
	/**
	 * Removes all ten region and category keys so a later registration starts without stale
	 * choices; called after a successful submit and in onDestroy.
	 */
	public void clearArea(){
		PreferencesManager pManager = PreferencesManager.getInstance();
		pManager.clearData("province_name");
		pManager.clearData("province_id");
		pManager.clearData("city_name");
		pManager.clearData("city_id");
		pManager.clearData("area_name");
		pManager.clearData("area_id");
		pManager.clearData("frist_group_shop_category_id");
		pManager.clearData("frist_group_shop_category_name");
		pManager.clearData("again_group_shop_category_id");
		pManager.clearData("again_group_shop_category_name");
	}

	/**
	 * Each preference that is present overrides the value set by initData, and absent ones leave
	 * it unchanged.
	 */
	public void getArea() {
		PreferencesManager prefs = PreferencesManager.getInstance();
		String province_id = prefs.getString("province_id", null);
		String province_name = prefs.getString("province_name", null);
		if(province_id != null){
			provinceId = province_id;
		}
		if(province_name != null){
			provinceName = province_name;
		}
		
		String city_id = prefs.getString("city_id", null);
		String city_name = prefs.getString("city_name", null);
		if(city_id != null){
			cityId = city_id;
		}
		if(city_name != null){
			cityName = city_name;
		}
		
		String area_id = prefs.getString("area_id", null);
		String area_name = prefs.getString("area_name", null);
		if(area_id != null){
			areaId = area_id;
		}
		if(area_name != null){
			areaName = area_name;
		}
		// The region label is set only once all three names are known, and they are joined with no
		// separator, e.g. "A" + "B" + "C" gives "ABC".
		if(provinceName != null && cityName != null && areaName != null){
			tv_choose_city_type.setText(provinceName + cityName + areaName);
		}
		
		String frist_category_id = prefs.getString("frist_group_shop_category_id", null);
		// The first-level category name is read but not used; the label shows the second-level
		// name.
		prefs.getString("frist_group_shop_category_name", null);
		String again_category_id = prefs.getString("again_group_shop_category_id", null);
		String again_category_name = prefs.getString("again_group_shop_category_name", null);
		
		if(again_category_name != null){
			tv_choose_type.setText(again_category_name);
		}
		// Shows the extra section when the first-level id is "6" and hides it for any other id;
		// with no stored id, visibility is left as initData set it.
		if(frist_category_id != null){
			fatherid = frist_category_id;
			if(fatherid.equals("6")){
				ll_jingqu_type.setVisibility(View.VISIBLE);
			}else{
				ll_jingqu_type.setVisibility(View.GONE);
			}
		}
		if(frist_category_id != null){
			// The second-level id is taken only when a first-level id is stored, and it may still
			// be null.
			category_son_id = again_category_id;
		}
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	/********************************** 服务器数据 回调 *************************************/
	@Override
	protected void handleMsg(Message msg) {
		// Both cases dismiss the progress dialog and re-enable the confirm button that
		// setDataAndSubmit disabled before sending.
		switch (msg.what) {
		case 10001:
			dismissProgressDialog();
			btn_confirm_apply.setClickable(true);
			showToastMsg(msg.obj.toString());
			// Clears the chosen region and category before leaving so they do not carry into a new
			// form.
			clearArea();
			// The stored shop is replaced by an empty bean once the server has accepted it.
			new UserDBUtils(context).groupShopCreateUpdate(true, new GrouponShopBean());
			// RegisterActivity.handler_ is static and may be null when that screen is gone, so the
			// 221 message is sent only if it exists.
			if(RegisterActivity.handler_ != null){
				Message message = RegisterActivity.handler_.obtainMessage(221);
				message.arg1 = 0;
				message.sendToTarget();
			}
			finish();
			break;
		case 90002:
			dismissProgressDialog();
			btn_confirm_apply.setClickable(true);
			// The failure message may carry no text, and a toast is shown only when msg.obj is
			// non-null.
			if (msg.obj != null) {
				showToastMsg(msg.obj.toString());
			}
			break;
		}
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		// Title bar shows the screen title and a back button; the right button is hidden.
		mMyTitleView.setTitle("团购商家注册");// 标题
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);// 左键可见
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);// 右键隐藏
		iv_seller_update_touxiang = (ImageView) this.findViewById(R.id.iv_seller_update_touxiang);
		rl_choose_type = (RelativeLayout) this.findViewById(R.id.rl_choose_type);
		tv_choose_type = (TextView) this.findViewById(R.id.tv_choose_type);
		iv_choose_type = (ImageView) this.findViewById(R.id.iv_choose_type);

		et_seller_name = (EditText) this.findViewById(R.id.et_seller_name);
		et_person_price = (EditText) this.findViewById(R.id.et_person_price);
		et_seller_phone = (EditText) this.findViewById(R.id.et_seller_phone);
		et_seller_addr = (EditText) this.findViewById(R.id.et_seller_addr);
		et_abstr = (EditText) this.findViewById(R.id.et_abstr);
		ll_dingwei = (LinearLayout) this.findViewById(R.id.ll_dingwei);
		ll_jingqu_type = (LinearLayout) this.findViewById(R.id.ll_jingqu_type);

		rl_choose_city_type = (RelativeLayout) this.findViewById(R.id.rl_choose_city_type);
		tv_choose_city_type = (TextView) this.findViewById(R.id.tv_choose_city_type);

		iv_lincense_photo_one = (ImageView) this.findViewById(R.id.iv_lincense_photo_one);
		iv_lincense_photo_two = (ImageView) this.findViewById(R.id.iv_lincense_photo_two);
		
		iv_live_action_one=(ImageView) this.findViewById(R.id.iv_live_action_one);
		iv_live_action_two=(ImageView) this.findViewById(R.id.iv_live_action_two);

		btn_confirm_apply = (Button) this.findViewById(R.id.btn_confirm_apply);
		rl_bussiness_hours=(RelativeLayout) this.findViewById(R.id.rl_bussiness_hours);
		tv_bussiness_hours=(TextView) this.findViewById(R.id.tv_bussiness_hours);
		iv_rl_bussiness_hours=(ImageView) this.findViewById(R.id.iv_rl_bussiness_hours);
		
		tv_desc_header=(TextView) this.findViewById(R.id.tv_desc_header);
		tv_desc_lincense_photo_one=(TextView) this.findViewById(R.id.tv_desc_lincense_photo_one);
		tv_desc_lincense_photo_two=(TextView) this.findViewById(R.id.tv_desc_lincense_photo_two);
		tv_desc_live_action_one=(TextView) this.findViewById(R.id.tv_desc_live_action_one);
		tv_desc_live_action_two=(TextView) this.findViewById(R.id.tv_desc_live_action_two);
	}
	
	/**
	 * Shows the slot's hint text once the slot has a local uri and hides it while the uri is null.
	 */
	private void ViewIsGone(Uri url,TextView tv){
		if(url != null){
			tv.setVisibility(View.VISIBLE);
		}else{
			tv.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setListeners() {
		// Every clickable view routes to onClick, which switches on the view id.
		iv_seller_update_touxiang.setOnClickListener(this);
		rl_choose_type.setOnClickListener(this);
		btn_confirm_apply.setOnClickListener(this);

		iv_lincense_photo_one.setOnClickListener(this);
		iv_lincense_photo_two.setOnClickListener(this);
		rl_choose_city_type.setOnClickListener(this);
		
		iv_live_action_one.setOnClickListener(this);
		iv_live_action_two.setOnClickListener(this);

		ll_dingwei.setOnClickListener(this);
		rl_bussiness_hours.setOnClickListener(this);
		
		et_person_price.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				// 输入的不是数字时清空
				if(!StringUtil.isNullOrEmpty(et_person_price.getText().toString())){
					try {
						Double.parseDouble(et_person_price.getText().toString());
					} catch (Exception e) {
						et_person_price.setText("");
					}
				}
			}
		});
	}

	private void setDataAndSubmit() {
		// Checks run in order, and the first failing check shows its toast and stops. Only the
		// confirm tap calls this, after copying the edit texts into the fields.
		if (StringUtil.isNullOrEmpty(header)) {
			showToastMsg("请添加头像");
		}else if(StringUtil.isNullOrEmpty(tv_choose_type.getText().toString())){
			showToastMsg("请选择店铺的类型");
		} else if (StringUtil.isNullOrEmpty(name)) {
			showToastMsg("请输入店铺的名字");
		} else if (StringUtil.isNullOrEmpty(per_price)) {
			showToastMsg("请输入您的人均价");
		} else if (StringUtil.isNullOrEmpty(telephone)) {
			showToastMsg("请输入电话号码");
		} else if (!StringUtil.isMobiPhoneNum(telephone)) {
			showToastMsg("请输入正确的电话号码");
		} else if (StringUtil.isNullOrEmpty(address) || StringUtil.isNullOrEmpty(latitude) || StringUtil.isNullOrEmpty(longtitude)) {
			showToastMsg("请定位您的地址");
		} else if(StringUtil.isNullOrEmpty(yingOne) || StringUtil.isNullOrEmpty(yingTwo) ){
			showToastMsg("请添加两张营业执照");
		}else if(StringUtil.isNullOrEmpty(shiOne) || StringUtil.isNullOrEmpty(shiTwo) ){
			showToastMsg("请添加两张实景图");
		}else if(StringUtil.isNullOrEmpty(tv_choose_city_type.getText().toString())){
			showToastMsg("请选择省市县");
		}else {
			GrouponShopBean nbean=new GrouponShopBean();
			// For father id "6", a description is required; open_time is rebuilt from the two
			// times, e.g. "08:00" and "22:00" give "08:00-22:00", and abstr is sent as both
			// describe and is_describe.
			if(fatherid.equals("6")){
				if(StringUtil.isNullOrEmpty(abstr)){
					showToastMsg("请输入周边游简介");
					return;
				}
				open_time=start_time+"-"+end_time;
				if(StringUtil.isNullOrEmpty(open_time)){
					showToastMsg("请输入周边游简介");
					return;
				}
				nbean.setDescribe(abstr);
				nbean.setIs_describe(abstr);
				Log.i("简介set", abstr);
				nbean.setOpen_time(open_time);
			}
			nbean.setCategory_father_id(fatherid);
			nbean.setCategory_son_id(category_son_id);
			nbean.setLogo(header);
			nbean.setName(name);
			nbean.setPer_price(per_price);
			nbean.setTelephone(telephone);
			nbean.setPhone(phone);
			nbean.setAddress(address);
			nbean.setLatitude(latitude);
			nbean.setLongitude(longtitude);
			// The ids are concatenated with "", so a null id is sent as the text "null"; the
			// region check above tests the label text, not these ids.
			nbean.setProvince_id(provinceId + "");
			nbean.setProvince_name(provinceName);
			nbean.setCity_id(cityId + "");
			nbean.setCity_name(cityName);
			nbean.setArea_id(areaId + "");
			nbean.setArea_name(areaName);
			// Both image pairs are sent as one string joined with "|".
			nbean.setLincenses(yingOne + "|" + yingTwo);
			nbean.setScenery_image(shiOne+"|"+shiTwo);
			// Wraps the shop in a UserBean with the stored id and phone and type "3", then
			// serializes it with GsonUtil for the update request.
			UserBean uBean = new UserBean();
			uBean.setId(id);
			uBean.setPhone(phone);
			uBean.setType("3");
			Log.i("id", id+"");
			Log.i("phone", phone+"");
			uBean.setGroupon_shop(nbean);
			String user = GsonUtil.getJson(uBean);
			showProgressDialog();
			// The button stays unclickable until handleMsg receives 10001 or 90002, which stops
			// repeat submissions while the request runs.
			btn_confirm_apply.setClickable(false);
			UserApi.EditProfile(handler, context, user, URLS.UPDATA_USER);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_lincense_photo_one:// 营业执照
			type = "2";
			if (yingOneUrl != null) {
				editPop = new EditPhotoPopupWindow(RegisterGroupBuyActivity.this, this);
				editPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			} else {
				if (imgPop == null) {
					imgPop = new HeadImgPopupWindow(this, this);
				}
				imgPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}

			break;
		case R.id.iv_lincense_photo_two:
			type = "3";
			if (yingTwoUrl != null) {
				editPop = new EditPhotoPopupWindow(RegisterGroupBuyActivity.this, this);
				editPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			} else {
				if (imgPop == null) {
					imgPop = new HeadImgPopupWindow(this, this);
				}
				imgPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			break;
		case R.id.iv_seller_update_touxiang:// 头像
			type = "1";
			if (headerUrl != null) {
				editPop = new EditPhotoPopupWindow(RegisterGroupBuyActivity.this, this);
				editPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			} else {
				if (imgPop == null) {
					imgPop = new HeadImgPopupWindow(this, this);
				}
				imgPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			break;
		case R.id.ll_dingwei:
			// Reads the latest location result; if none is available yet, the coordinates and
			// address stay unchanged.
			this.getBaiduLocationResult();
			if (null != locationInfo_) {
				longtitude = locationInfo_.getLongitude();
				latitude = locationInfo_.getLatitude();
				et_seller_addr.setText(locationInfo_.getDescribe());
			}
			break;
		case R.id.rl_choose_city_type:// 位置
			this.jumpToPage(Region_Sheng_Activity.class);
			break;
		case R.id.btn_confirm_apply:// 确认
			name = et_seller_name.getText().toString();
			per_price = et_person_price.getText().toString();
			telephone = et_seller_phone.getText().toString();
			address = et_seller_addr.getText().toString();
			abstr = et_abstr.getText().toString();
			Log.i("简介", abstr);
			setDataAndSubmit();
			break;
		case R.id.rl_choose_type:
			jumpToPage(GrouponShopCategoryActivity.class);
			break;
		case R.id.rl_bussiness_hours:
			 // Builds the hours dialog with two 24-hour pickers preset from start_time and
			 // end_time, e.g. "08:00" sets hour 8 and minute 0.
			 LayoutInflater inflater = LayoutInflater.from(context);
			 final  View myView = inflater.inflate(R.layout.dialog_time_choose, null);
			 TimePicker timepicker02=(TimePicker) myView.findViewById(R.id.timepicker02);
			 TimePicker timepicker01=(TimePicker) myView.findViewById(R.id.timepicker01);
			 timepicker01.setIs24HourView(true);
			 timepicker02.setIs24HourView(true);
			 if(this.start_time!=null){
				 String[] s = start_time.split(":");
				 int start_hour=Integer.valueOf(s[0]);
				 int start_minute=Integer.valueOf(s[1]);
				 timepicker01.setCurrentHour(start_hour);
				 timepicker01.setCurrentMinute(start_minute);
			 }
			 if(this.end_time!=null){
				 String[] s = end_time.split(":");
				 int end_hour=Integer.valueOf(s[0]);
				 int end_minute=Integer.valueOf(s[1]);
				 timepicker02.setCurrentHour(end_hour);
				 timepicker02.setCurrentMinute(end_minute);
			 }
			 // Snapshots the current times so that Cancel can undo changes the listeners have
			 // already written.
			 final String old_start_time = start_time;
			 final String old_end_time = end_time;
			 // Each change is written to start_time at once, zero-padded: hour 9, minute 5 gives
			 // "09:05". Cancelling the dialog restores the earlier times.
			 timepicker01.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
					
					@Override
					public void onTimeChanged(TimePicker view, int hour, int miniute) {
						String hoo="";
						String mii="";
						if(hour<10){
							hoo="0"+hour;
						}else{
							hoo=hour+"";
						}
						if(miniute<10){
							mii="0"+miniute;
						}else{
							mii=miniute+"";
						}
						 start_time = hoo+":"+mii;
					}
				});
			 timepicker02.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
					
					@Override
					public void onTimeChanged(TimePicker view, int hour, int miniute) {
						String hoo="";
						String mii="";
						if(hour<10){
							hoo="0"+hour;
						}else{
							hoo=hour+"";
						}
						if(miniute<10){
							mii="0"+miniute;
						}else{
							mii=miniute+"";
						}
						end_time = hoo+":"+mii;
					}
				});
			
			AlertDialog alertDialog = new AlertDialog.Builder(context)
	        .setView(myView)
	        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Confirm only updates the label, because the picker listeners have already
					// stored the new times.
					tv_bussiness_hours.setText("营业时间："+start_time+"-"+end_time);
				}
			})
	        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	start_time = old_start_time;
	            	end_time = old_end_time;
	            }
	        })
	        .create();
			 alertDialog.show(); 
			break;
			
		case R.id.iv_live_action_one:
			type = "4";
			if (shiOneUrl != null) {
				editPop = new EditPhotoPopupWindow(RegisterGroupBuyActivity.this, this);
				editPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			} else {
				if (imgPop == null) {
					imgPop = new HeadImgPopupWindow(this, this);
				}
				imgPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}

			break;
		case R.id.iv_live_action_two:
			type = "5";
			if (shiTwoUrl != null) {
				editPop = new EditPhotoPopupWindow(RegisterGroupBuyActivity.this, this);
				editPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			} else {
				if (imgPop == null) {
					imgPop = new HeadImgPopupWindow(this, this);
				}
				imgPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}

			break;
		
		case R.id.crop_photo:
			// Re-crops the selected slot's saved uri; compress is false so the result arrives
			// through onPhotoCropped, and request code 127 goes through handleIntent.
			if (editPop != null) {
				editPop.dismiss();
			}
			if ("1".equals(type)) {// 头像
				mCropParams.compress=false;
				mCropParams.uri=headerUrl;
				Intent intent = CropHelper.buildCropFromUriIntent(mCropParams);
				handleIntent(intent, 127);
			} else if ("2".equals(type)) {
				mCropParams.compress=false;
				mCropParams.uri=yingOneUrl;
				Intent intent = CropHelper.buildCropFromUriIntent(mCropParams);
				handleIntent(intent, 127);
			} else if ("3".equals(type)) {

				mCropParams.compress=false;
				mCropParams.uri=yingTwoUrl;
				Intent intent = CropHelper.buildCropFromUriIntent(mCropParams);
				handleIntent(intent, 127);
			}else if ("4".equals(type)) {
				mCropParams.compress=false;
				mCropParams.uri=shiOneUrl;
				Intent intent = CropHelper.buildCropFromUriIntent(mCropParams);
				handleIntent(intent, 127);
			} else if ("5".equals(type)) {

				mCropParams.compress=false;
				mCropParams.uri=shiTwoUrl;
				Intent intent = CropHelper.buildCropFromUriIntent(mCropParams);
				handleIntent(intent, 127);
			}
			break;
		case R.id.choose_photo:
			// Switches from the edit popup to the source picker; type keeps the slot chosen
			// before.
			if (editPop != null) {
				editPop.dismiss();
			}
			if (imgPop == null) {
				imgPop = new HeadImgPopupWindow(this, this);
			}
			imgPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.paizhao: // 拍照
			// Camera capture to a fresh uri with cropping off and compression on, so the image
			// arrives through onCompressed rather than onPhotoCropped.
			if (imgPop != null) {
				imgPop.dismiss();
			}
			mCropParams.uri=CropHelper.generateUri();
			mCropParams.enable=false;
			mCropParams.compress=true;
			Intent intent = CropHelper.buildCameraIntent(mCropParams);
			startActivityForResult(intent, 128);
			break;
		case R.id.xiangce: // 相册
			// Gallery pick with cropping on and compression off, so the cropped image arrives
			// through onPhotoCropped.
			if (imgPop != null) {
				imgPop.dismiss();
			}
			mCropParams.uri=CropHelper.generateUri();
			mCropParams.enable=true;
			mCropParams.compress=false;
			Intent intent1 = CropHelper.buildGalleryIntent(mCropParams);
			startActivityForResult(intent1, 127);
			break;
		}
	}

	/**
	 * 跳转到相册
	 */
	public void OpenAlbum1() {
		// Requests an image from the media store with code 11; onActivityResult has no branch of
		// its own for that code.
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, 11);
	}

	/**
	 * 调到相机
	 */
	public void OpenCamera2() {
		// Proceeds only while external storage is mounted; otherwise it only logs.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// 获取SD卡路径
			File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			// 生成文件
			if (!path.exists()) {
				path.mkdirs();
			}
			// The photo file is named after System.currentTimeMillis(), and its absolute path is
			// kept in picFileFullName before the camera starts.
			File fPath = new File(path, System.currentTimeMillis() + ".jpg");

			picFileFullName = fPath.getAbsolutePath();

			// 从文件中创建uri
			Uri uri = Uri.fromFile(fPath);

			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			startActivityForResult(intent, 22);
		} else {
			Log.e("", "请插入SD卡");
		}
	}

	/**
	 * Prefixes the FileUtil base64 text with "data:png;base64,", and the result is what gets
	 * stored in the image fields and submitted.
	 */
	public String bitmapToString(Bitmap bm) {
		String gg = "data:png;base64," + FileUtil.Bitmap2StrByBase64(bm);
		return gg;
	}

	/**
	 * Requests a square 1:1 crop scaled to 200 by 200, written as JPEG to small.jpg at the
	 * external storage root rather than returned in the intent, under request code 112.
	 */
	public void startPhotoZoom1(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);// 裁剪框比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);// 输出图片大小
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", false);
		uritempFile =  Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 图片格式
		startActivityForResult(intent, 112);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Every result is passed to CropHelper.handleResult with this activity as the CropHandler,
		// whose callbacks below receive the outcome.
		CropHelper.handleResult(this, requestCode, resultCode, data);
		if (requestCode == 1) {

			Log.e(TAG, "");
		}
	}
	@Override
    protected void onDestroy() {
        // Clears the crop cache directory and the region and category keys before the activity is
        // destroyed.
        CropHelper.clearCacheDir();
        clearArea();
        super.onDestroy();
    }

	@Override
	public void onPhotoCropped(Uri uri) {
		Log.d(TAG, "Crop Uri in path: " + uri.getPath());
		// When compression is on, onCompressed shows the image instead, so it is not decoded
		// twice.
		if(!mCropParams.compress){
			ImgsetImageBitmap(uri);
		}
	}
	@Override
	public void onCompressed(Uri uri) {
		// Camera results are compressed, so this is their only path to a slot.
		ImgsetImageBitmap(uri);

	}
	
	/**
	 * Decodes the uri, then, by type, stores the bitmap, uri and base64 string for that slot. The
	 * image becomes the view's background and the image drawable is cleared so a remote image
	 * loaded by SetImg does not cover it; the slot's hint is then shown.
	 */
	private void ImgsetImageBitmap(Uri uri){
		Bitmap bm = BitmapUtil.decodeUriAsBitmap(this,uri );
		if ("1".equals(type)) {
			bitmapHeader = bm;
			headerUrl = uri;
			header = bitmapToString(bm);
			setImageSize(iv_seller_update_touxiang);
			iv_seller_update_touxiang.setBackgroundDrawable(new BitmapDrawable(bm));
			iv_seller_update_touxiang.setImageDrawable(null);
			ViewIsGone(headerUrl, tv_desc_header);
		} else if ("2".equals(type)) {

			bitmapOne = bm;
			yingOneUrl=uri;
			yingOne = bitmapToString(bm);
			setImageSize(iv_lincense_photo_one);
			iv_lincense_photo_one.setBackgroundDrawable(new BitmapDrawable(bm));
			iv_lincense_photo_one.setImageDrawable(null);
			ViewIsGone(yingOneUrl, tv_desc_lincense_photo_one);
		} else if ("3".equals(type)) {

			bitmapTwo = bm;
			yingTwoUrl=uri;
			yingTwo = bitmapToString(bm);
			setImageSize(iv_lincense_photo_two);
			iv_lincense_photo_two.setBackgroundDrawable(new BitmapDrawable(bm));
			iv_lincense_photo_two.setImageDrawable(null);
			ViewIsGone(yingTwoUrl, tv_desc_lincense_photo_two);
		}else if ("4".equals(type)) {

			bitmapOneS = bm;
			shiOneUrl=uri;
			shiOne = bitmapToString(bm);
			setImageSize(iv_live_action_one);
			iv_live_action_one.setBackgroundDrawable(new BitmapDrawable(bm));
			iv_live_action_one.setImageDrawable(null);
			ViewIsGone(shiOneUrl, tv_desc_live_action_one);
		} else if ("5".equals(type)) {

			bitmapTwoS = bm;
			shiTwoUrl=uri;
			shiTwo = bitmapToString(bm);
			setImageSize(iv_live_action_two);
			iv_live_action_two.setBackgroundDrawable(new BitmapDrawable(bm));
			iv_live_action_two.setImageDrawable(null);
			ViewIsGone(shiTwoUrl, tv_desc_live_action_two);
		}
	}

	@Override
	public void onCancel() {
		// Shown when the crop flow reports a user cancel; no slot changes.
		Toast.makeText(this, "用户取消", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onFailed(String message) {
		Toast.makeText(this, "剪切失败： " + message, Toast.LENGTH_LONG).show();
	}

	/**
	 * One shared params object for every photo flow; each button rewrites uri, enable and compress
	 * before launching, so the last request always decides how the result is handled.
	 */
	CropParams mCropParams;
	@Override
	public CropParams getCropParams() {
		return mCropParams;
	}

	@Override
	public void handleIntent(Intent intent, int requestCode) {
		// Crop intents built in onClick are launched here, and their results come back through
		// onActivityResult.
		startActivityForResult(intent, requestCode);
	}
}
