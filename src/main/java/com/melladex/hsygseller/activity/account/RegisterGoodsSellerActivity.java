/*
 * Drives a form that registers a goods-selling shop. It pre-fills from the stored shop record,
 * lets the user pick a logo and two licence photos by camera or gallery with cropping, and submits
 * everything as a JSON user profile. The type field picks the photo slot ("1" logo, "2" first
 * licence, "3" second licence). onClick sets up mCropParams and launches an intent,
 * onActivityResult hands every result to CropHelper, and the CropHandler callbacks pass the image
 * to ImgsetImageBitmap. Region ids and names come from PreferencesManager keys, which are read on
 * each resume and cleared after a successful submit and on destroy.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melladex.hsygseller.PreferencesManager;
import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.activity.account.address.Region_Sheng_Activity;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.GoodShop;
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

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 注册商品销售商家
 * 
 */
public class RegisterGoodsSellerActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, View.OnClickListener,CropHandler {

	public static final String TAG = "RegisterGoodsSellerActivity";
	private MyTitleView mMyTitleView;
	private ImageView iv_lincense_photo_one, iv_lincense_photo_two;
	private Button btn_confirm_apply;

	private TextView tv_desc_header, tv_desc_lincense_photo_one,
			tv_desc_lincense_photo_two;

	/**
	 * header, yingOne and yingTwo hold either a remote URL taken from the stored shop or a
	 * "data:png;base64," string built from a newly cropped bitmap; latitude and longtitude are
	 * only filled by the locate click.
	 */
	private String name, phone, address, header, yingOne, yingTwo,
			latitude, longtitude;
	/**
	 * These are non-null only for images picked during this session, so the size checks in
	 * setDataAndSubmit skip images that were loaded from URLs.
	 */
	private Bitmap bitmapHeader, bitmapOne, bitmapTwo;
	private UserBean userBean;
	private GoodShop goodShop;
	private GoodShop bean;
	/**
	 * Account id copied from the stored user record and sent back with the profile update.
	 */
	private int id;
	private ImageView iv_seller_update_touxiang;
	private RelativeLayout rl_choose_city_type;
	private LinearLayout ll_dingwei;
	private TextView tv_choose_city_type;
	private ImageView iv_choose_type;// 类型选择
	private EditText et_seller_name, et_seller_phone, et_seller_addr;
	/**
	 * Region values start from the stored shop and are overridden by any non-null preference
	 * values that getArea reads.
	 */
	private String provinceId, provinceName;
	private String cityId, cityName;
	private String areaId, areaName;

	/**
	 * Slot targeted by the current photo action; it is set before a popup opens and read again
	 * when the crop result arrives.
	 */
	private String type;

	/** 网络图片options */
	DisplayImageOptions options;
	private HeadImgPopupWindow imgPop;// 使用系统照相机的弹出层
	private Uri uritempFile;
	/**
	 * Uri of the cropped image per slot; once non-null, a tap on that slot opens the edit popup
	 * instead of the picker.
	 */
	private Uri headerUrl, yingOneUrl, yingTwoUrl;
	private EditPhotoPopupWindow editPop;
	private Context context;

	/**
	 * Shop contact number from the form, kept separate from phone, which is the account phone
	 * taken from userBean.
	 */
	private String telephone;// 店铺联系电话

	/** 裁剪参数 */
	CropParams mCropParams;
	
	//图片裁剪相关
		public static final int TAKE_BIG_PICTURE = 127;
		/**
		 * 127 is used for the crop and gallery intents and 128 for the camera intent; both results
		 * go through CropHelper.handleResult.
		 */
		public static final int TAKE_SMALL_picture = 128;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_goods_seller);
		// Location is requested at startup so a result can already be there when the user taps the
		// locate row.
		startBaiduLocation();
		mCropParams = new CropParams(this);
		context = this;
		// Remote images are cached in memory and on disk and drawn with rounded corners of radius
		// 20.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new RoundedBitmapDisplayer(20)).build();
		findViews();
		setListeners();

		userBean = UserDBUtils.getDbUserData();
		goodShop = UserDBUtils.getGoodShopData();
		// userBean is dereferenced without a check, so a stored user record must exist before this
		// screen opens.
		id = userBean.getId();
		phone = userBean.getPhone();
		// getArea runs before initData, so a non-null stored shop overwrites the preference region
		// here, but onResume calls getArea right after onCreate. For example, with "A" in
		// preferences and "B" in the stored shop, the label briefly shows B and then A.
		getArea();
		initData();
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("商品售卖商家注册");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		iv_seller_update_touxiang = (ImageView) findViewById(R.id.iv_seller_update_touxiang);
		rl_choose_city_type = (RelativeLayout) findViewById(R.id.rl_choose_city_type);
		tv_choose_city_type = (TextView) findViewById(R.id.tv_choose_city_type);
		iv_choose_type = (ImageView) findViewById(R.id.iv_choose_type);
		et_seller_name = (EditText) findViewById(R.id.et_seller_name);
		et_seller_phone = (EditText) findViewById(R.id.et_seller_phone);
		et_seller_addr = (EditText) findViewById(R.id.et_seller_addr);
		ll_dingwei = (LinearLayout) findViewById(R.id.ll_dingwei);
		iv_lincense_photo_one = (ImageView) findViewById(R.id.iv_lincense_photo_one);
		iv_lincense_photo_two = (ImageView) findViewById(R.id.iv_lincense_photo_two);
		btn_confirm_apply = (Button) findViewById(R.id.btn_confirm_apply);
		tv_desc_header = (TextView) findViewById(R.id.tv_desc_header);
		tv_desc_lincense_photo_one = (TextView) findViewById(R.id.tv_desc_lincense_photo_one);
		tv_desc_lincense_photo_two = (TextView) findViewById(R.id.tv_desc_lincense_photo_two);
	}

	/**
	 * Shows the slot's description label once a local image Uri exists and hides it otherwise.
	 */
	private void ViewIsGone(Uri uri, TextView tv) {
		if (uri != null) {
			tv.setVisibility(View.VISIBLE);
		} else {
			tv.setVisibility(View.GONE);
		}
	}

	private void initData() {
		if (goodShop != null) {
			if (goodShop.getLogo() != null) {
				header = goodShop.getLogo();
				SetImg(header, iv_seller_update_touxiang, options);
			}
			if (goodShop.getLincenses() != null) {
				// Exactly two parts are required: "u1;u2" fills both licence slots, while a single
				// URL or three parts leaves both slots empty, so submission will ask for them.
				String[] strArr = goodShop.getLincenses().split(";");
				if (strArr.length == 2) {
					yingOne = strArr[0];
					yingTwo = strArr[1];
					SetImg(yingOne, iv_lincense_photo_one, options);
					SetImg(yingTwo, iv_lincense_photo_two, options);
				}
			}
			provinceId = goodShop.getProvince_id();
			provinceName = goodShop.getProvince_name();
			cityId = goodShop.getCity_id();
			cityName = goodShop.getCity_name();
			areaId = goodShop.getArea_id();
			areaName = goodShop.getArea_name();
			et_seller_name.setText(goodShop.getName());
			et_seller_phone.setText(goodShop.getTelephone());
			et_seller_addr.setText(goodShop.getAddress());
			// The region label is written only when all three names are known, so a partial region
			// keeps the layout's default text.
			if (provinceName != null && cityName != null && areaName != null) {
				tv_choose_city_type.setText(provinceName + cityName + areaName);
			}
		}
	}

	/**
	 * The listener sets the loaded bitmap itself after setImageSize; the progress callback only
	 * logs the current and total byte counts.
	 */
	private void SetImg(String url, final ImageView targetBmtv,
			DisplayImageOptions options2) {
		ImageLoader.getInstance().displayImage(url, targetBmtv, options2,
				new SimpleImageLoadingListener() {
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
						setImageSize(targetBmtv);// 获取图片后设置
						targetBmtv.setImageBitmap(loadedImage);
					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view,
							int arg2, int arg3) {
						LogUtil.showPrint("arg2,:" + arg2 + ",arg3:" + arg3);
					}
				});
	}

	/**
	 * 设置ImageView大小
	 * 
	 * @param imageView
	 */
	public void setImageSize(ImageView imageView) {

	}

	@Override
	public void onLeftBtnClick() {
		this.finish();
	}

	@Override
	protected void handleMsg(Message msg) {
		// 10001 and 90002 both end the wait that setDataAndSubmit started by closing the dialog
		// and making the button clickable again.
		switch (msg.what) {
		case 10001:
			dismissProgressDialog();
			btn_confirm_apply.setClickable(true);
			
			showToastMsg(msg.obj.toString());
			 // Region preferences are cleared so the next registration does not inherit this
			 // selection.
			 clearArea();
			// The stored shop is replaced by an empty bean once the server has accepted it.
			new UserDBUtils(context).goodShopCreateUpdate(true, new GoodShop());
			// The static handler may be null, and the check then skips the notification; otherwise
			// what 221 with arg1 0 is sent before this screen closes.
			if (RegisterActivity.handler_ != null) {
				Message msg_ = RegisterActivity.handler_.obtainMessage(221);
				msg_.arg1 = 0;
				msg_.sendToTarget();
			}
			finish();
			break;

		case 90002:
			dismissProgressDialog();
			btn_confirm_apply.setClickable(true);
			// The failure message is optional, so only a non-null obj is shown.
			if (msg.obj != null) {
				showToastMsg(msg.obj.toString());
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the region keys on every return, so a region stored while another screen was in
		// front appears here.
		getArea();
	}

	@Override
	protected void setListeners() {
		btn_confirm_apply.setOnClickListener(this);
		iv_seller_update_touxiang.setOnClickListener(this);
		iv_lincense_photo_one.setOnClickListener(this);
		iv_lincense_photo_two.setOnClickListener(this);
		rl_choose_city_type.setOnClickListener(this);
		ll_dingwei.setOnClickListener(this);

	}

	/**
	 * 读取当前所选地区
	 */
	public void getArea() {
		// A missing key returns null and leaves the current value in place, so getArea never
		// erases a region that initData loaded.
		String province_id = PreferencesManager.getInstance().getString(
				"province_id", null);
		String province_name = PreferencesManager.getInstance().getString(
				"province_name", null);
		if (province_id != null) {
			provinceId = province_id;
		}
		if (province_name != null) {
			provinceName = province_name;
		}

		String city_id = PreferencesManager.getInstance().getString("city_id",
				null);
		String city_name = PreferencesManager.getInstance().getString(
				"city_name", null);
		if (city_id != null) {
			cityId = city_id;
		}
		if (city_name != null) {
			cityName = city_name;
		}

		String area_id = PreferencesManager.getInstance().getString("area_id",
				null);
		String area_name = PreferencesManager.getInstance().getString(
				"area_name", null);
		if (area_id != null) {
			areaId = area_id;
		}
		if (area_name != null) {
			areaName = area_name;
		}
		if (provinceName != null && cityName != null && areaName != null) {
			tv_choose_city_type.setText(provinceName + cityName + areaName);

		}
	}

	/**
	 * Removes all six region keys; it is called after a successful submit and again in onDestroy.
	 */
	public void clearArea() {
		PreferencesManager.getInstance().clearData("province_name");
		PreferencesManager.getInstance().clearData("province_id");

		PreferencesManager.getInstance().clearData("city_name");
		PreferencesManager.getInstance().clearData("city_id");

		PreferencesManager.getInstance().clearData("area_name");
		PreferencesManager.getInstance().clearData("area_id");

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.iv_lincense_photo_one:
			// Each photo slot first records its type; all popups are anchored to the logo view
			// whichever slot was tapped.
			type = "2";
			if (yingOneUrl != null) {
				editPop = new EditPhotoPopupWindow(this, this);
				editPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			} else {
				if (imgPop == null) {
					imgPop = new HeadImgPopupWindow(this, this);
				}
				imgPop.showAtLocation(
						(View) findViewById(R.id.iv_seller_update_touxiang),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			break;
		case R.id.iv_lincense_photo_two:
			type = "3";
			if (yingTwoUrl != null) {
				editPop = new EditPhotoPopupWindow(this, this);
				editPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			} else {
				if (imgPop == null) {
					imgPop = new HeadImgPopupWindow(this, this);
				}
				imgPop.showAtLocation(
						(View) findViewById(R.id.iv_seller_update_touxiang),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			break;
		case R.id.iv_seller_update_touxiang:
			type = "1";
			if (headerUrl != null) {
				editPop = new EditPhotoPopupWindow(this, this);
				editPop.showAtLocation((View) findViewById(R.id.iv_seller_update_touxiang),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			} else {
				if (imgPop == null) {
					imgPop = new HeadImgPopupWindow(this, this);
				}
				imgPop.showAtLocation(
						(View) findViewById(R.id.iv_seller_update_touxiang),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			break;
		case R.id.ll_dingwei:// 定位
			// The location is read at once; if no result has arrived yet, nothing changes and
			// submission will later ask the user to locate.
			getBaiduLocationResult();
			if (locationInfo_ != null) {
				longtitude = locationInfo_.getLongitude();
				latitude = locationInfo_.getLatitude();
				et_seller_addr.setText(locationInfo_.getDescribe());
			}
			break;
		case R.id.rl_choose_city_type:// 选择省市县
			 // Opens the region picker; the chosen region is picked up by getArea in onResume.
			 jumpToPage(Region_Sheng_Activity.class);
		    break;
		case R.id.btn_confirm_apply:
			// Field values are read only at submit time, so edits are never validated until the
			// button is pressed.
			name = et_seller_name.getText().toString();
			telephone = et_seller_phone.getText().toString();
			address = et_seller_addr.getText().toString();
			setDataAndSubmit();
			break;
		// This id belongs to a view in the edit popup: it re-crops the slot's existing Uri, and
		// compress false lets onPhotoCropped apply the result.
		case R.id.crop_photo:
			if (editPop != null) {
				editPop.dismiss();
			}
			if ("1".equals(type)) {
				mCropParams.compress = false;
				mCropParams.uri = headerUrl;
				Intent intent = CropHelper.buildCropFromUriIntent(mCropParams);
				handleIntent(intent, TAKE_BIG_PICTURE);
			}else if ("2".equals(type)) {
				mCropParams.compress = false;
				mCropParams.uri = yingOneUrl;
				Intent intent = CropHelper.buildCropFromUriIntent(mCropParams);
				handleIntent(intent, TAKE_BIG_PICTURE);
			}else if ("3".equals(type)) {
				mCropParams.compress = false;
				mCropParams.uri = yingTwoUrl;
				Intent intent = CropHelper.buildCropFromUriIntent(mCropParams);
				handleIntent(intent, TAKE_BIG_PICTURE);
			}
			break;
		// Replaces the edit popup with the picker so a slot that already has an image can get a
		// new one.
		case R.id.choose_photo:
			// 取消编辑弹出框，弹出选图PopupWindow
			if (editPop != null) {
				editPop.dismiss();
			}
			if (imgPop == null) {
				imgPop = new HeadImgPopupWindow(this, this);
			}
			imgPop.showAtLocation(
					(View) findViewById(R.id.iv_seller_update_touxiang),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.paizhao:
				// 取消拍照弹出框
				if (imgPop != null) {
					imgPop.dismiss();
				}
				// 开启相机,裁剪头像,选择app的uri
				mCropParams.uri = CropHelper.generateUri();
				mCropParams.enable = false;
				mCropParams.compress = true;
				Intent intent = CropHelper.buildCameraIntent(mCropParams);
				startActivityForResult(intent, TAKE_SMALL_picture);
			break;
		case R.id.xiangce:
				// 取消拍照弹出框
				if (imgPop != null) {
					imgPop.dismiss();
				}
				// The gallery path enables cropping with compress false, so the image reaches the
				// slot through onPhotoCropped.
				mCropParams.uri = CropHelper.generateUri();
				mCropParams.enable = true;
				mCropParams.compress = false;
				Intent intent1 = CropHelper.buildGalleryIntent(mCropParams);
				startActivityForResult(intent1, TAKE_BIG_PICTURE);
			break;
		default:
			break;
		}
	}


	/**
	 * The checks run in order and the first failure shows its toast and stops. Logo, name, phone
	 * format, location, both licences and region come first, then the 200 KB limits for locally
	 * picked bitmaps.
	 */
	private void setDataAndSubmit() {
		if (StringUtil.isNullOrEmpty(header)) {
			showToastMsg("请上传头像");
		} else if (StringUtil.isNullOrEmpty(name)) {
			showToastMsg("请添加商铺名称");
		} else if (StringUtil.isNullOrEmpty(telephone)) {
			showToastMsg("请添加店铺的联系电话");
		} else if(!StringUtil.isMobiPhoneNum(telephone)){
			showToastMsg("请输入正确的联系电话");
		} else if (StringUtil.isNullOrEmpty(address)||StringUtil.isNullOrEmpty(latitude)||StringUtil.isNullOrEmpty(longtitude)) {
			showToastMsg("请点击定位");
		} else if (StringUtil.isNullOrEmpty(yingOne)
				|| StringUtil.isNullOrEmpty(yingTwo)) {
			showToastMsg("请传两张实景图");
		} else if (StringUtil.isNullOrEmpty(tv_choose_city_type.getText()
				.toString())) {
			showToastMsg("请选择省市县");
		}else if (countBitmapSizeByUrl(bitmapHeader) > 200) {
			showToastMsg("头像太大，请剪切");
		} else if (countBitmapSizeByUrl(bitmapOne) > 200) {
			showToastMsg("左营业执照太大，请剪切");
		} else if (countBitmapSizeByUrl(bitmapTwo) > 200) {
			showToastMsg("右营业执照太大，请剪切");
		} else {
			// Pickup and return locations are both set to the same typed address.
			bean = new GoodShop();
			bean.setPhone(phone);// 手机号
			bean.setLogo(header);// 图片头像
			bean.setName(name);// 店铺名称
			bean.setAddress(address);// 地址
			bean.setFetch_location(address);
			bean.setReturn_location(address);
			bean.setLatitude(latitude);// 纬度
			bean.setLongtitude(longtitude);// 经度
			bean.setTelephone(telephone);

			// 行政区域ID
			bean.setProvince_id(provinceId + "");
			bean.setProvince_name(provinceName);
			bean.setCity_id(cityId + "");
			bean.setCity_name(cityName);
			bean.setArea_id(areaId + "");
			bean.setArea_name(areaName);
			// Licences are joined with "|" before they are sent.
			bean.setLincenses(yingOne + "|" + yingTwo);
			Log.i("goodshop", bean.toString());
			// The shop is nested in a user wrapper with type "1", and that wrapper is serialized
			// to JSON as the request body.
			UserBean uBean = new UserBean();
			uBean.setId(id);
			uBean.setPhone(phone);
			uBean.setType("1");
			uBean.setGoodShop(bean);

			String userid = GsonUtil.getJson(uBean);
			Log.i("userid", userid);
			showProgressDialog();
			// The button stays unclickable until handleMsg receives 10001 or 90002, which blocks
			// repeat submissions while a request is in flight.
			btn_confirm_apply.setClickable(false);
			UserApi.EditProfile(handler, context, userid, URLS.UPDATA_USER);
		}
	}

	/**
	 * Measures the bitmap by re-encoding it as quality-100 JPEG and returns whole kilobytes using
	 * integer division. For example, 205,000 bytes gives 200 and passes, while 205,824 bytes gives
	 * 201 and is rejected.
	 */
	private int countBitmapSizeByUrl(Bitmap bitmap) {
		// 未重新选择的图片没有本地Bitmap，不计大小
		if (bitmap == null) {
			return 0;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] bytes = baos.toByteArray();
		return bytes.length / 1024;
	}

	/**
	 * 打开相机
	 */
	public void OpenCamera2() {
		// 判断存储卡是否可以用，可用进行存储
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// 打开系统相机拍照
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The photo file is named by the current millisecond in the public pictures folder,
			// and the result comes back under request code 22.
			File path = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			// 判断目录是否存在
			if (!path.exists()) {
				// 如果不存在该目录呢？进行创建。。
				path.mkdirs();
			}
			// 创建拍照图片的文件
			File file = new File(path, System.currentTimeMillis() + ".jpg");
			// 保存照片的绝对路径
			picFileFullName = file.getAbsolutePath();
			// 将file转成Uri
			Uri uri = Uri.fromFile(file);
			// 如果不指定Uri，那么拍照完只会返回一个缩略图
			// 指定Uri后，拍照完会有一个原图返回
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			// 还要记得指定视频的画质
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			startActivityForResult(intent, 22);
		} else {
			// Without mounted external storage, the camera is not opened and only an error is
			// logged.
			Log.e("RegisterGoodsSellerActivity", "请确认已经插入SD卡");
		}
	}

	public void startPhotoZoom1(Uri uri) {
		// Asks the system crop activity for a 1:1 crop scaled to 200x200, written as JPEG to
		// small.jpg on external storage, with result code 112.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", false);
		// 设置返回的uri
		uritempFile = Uri.parse("file:///"
				+ Environment.getExternalStorageDirectory().getPath()
				+ "/small.jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);// direct保存在该文件里面
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, 112);
	}

	public void OpenAlbum1() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		// Result arrives under request code 11.
		startActivityForResult(intent, 11);
	}

	public String bitmapToString(Bitmap bm) {
		String string = null;
		// Builds the upload string as the "data:png;base64," prefix followed by FileUtil's base64
		// text of the bitmap.
		string = "data:png;base64," + FileUtil.Bitmap2StrByBase64(bm);

		return string;
	}

	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Every result goes to CropHelper, which works from the params returned by getCropParams
		// and answers through the callbacks below.
		CropHelper.handleResult(this, requestCode, resultCode, data);
		if (requestCode == 1) {
			Log.e(TAG, "");
		}

	}


	@Override
	protected void onDestroy() {
		// Crop cache files and region preferences are cleared on every exit, so the next visit
		// starts with no region.
		CropHelper.clearCacheDir();
		clearArea();
		super.onDestroy();
	}

	@Override
	public CropParams getCropParams() {
		// This is the same params object that onClick changes before each launch, so a later tap
		// on a slot replaces the settings of any crop still pending.
		return mCropParams;
	}

	@Override
	public void onPhotoCropped(Uri uri) {
		Log.d(TAG, "Crop Uri in path: " + uri.getPath());
		// Compressed camera results are skipped here because onCompressed delivers them; this
		// keeps a camera image from being applied twice.
		if (!mCropParams.compress) {
			// 设置图片
			ImgsetImageBitmap(uri);
		}
	}

	@Override
	public void onCompressed(Uri uri) {
		// 设置图片
		ImgsetImageBitmap(uri);
	}
	
	/**
	 *  设置图片裁剪后的结果
	 * @param uri
	 */
	private void ImgsetImageBitmap(Uri uri){
		// The slot is chosen by type at callback time; if type matches none of "1", "2" or "3",
		// the decoded bitmap is discarded.
		Bitmap picPhoto = BitmapUtil.decodeUriAsBitmap(RegisterGoodsSellerActivity.this,uri);
		if("1".equals(type)){//头像
			bitmapHeader = picPhoto;
			headerUrl = uri;
			header = bitmapToString(picPhoto);
			setImageSize(iv_seller_update_touxiang);// 获取图片后设置
			// The picked bitmap is set as the background and the foreground is cleared, so an
			// image loaded earlier by SetImg no longer covers it.
			iv_seller_update_touxiang.setBackgroundDrawable(new BitmapDrawable(
					picPhoto));
			iv_seller_update_touxiang.setImageDrawable(null);
			ViewIsGone(headerUrl, tv_desc_header);
		}else if("2".equals(type)){//左营业
			bitmapOne = picPhoto;
			yingOneUrl = uri;
			yingOne = bitmapToString(picPhoto);
			setImageSize(iv_lincense_photo_one);// 获取图片后设置
			iv_lincense_photo_one
					.setBackgroundDrawable(new BitmapDrawable(picPhoto));
			iv_lincense_photo_one.setImageDrawable(null);
			ViewIsGone(yingOneUrl, tv_desc_lincense_photo_one);
		}else if("3".equals(type)){// 右营业
			bitmapTwo = picPhoto;
			yingTwoUrl = uri;
			yingTwo = bitmapToString(picPhoto);
			setImageSize(iv_lincense_photo_two);// 获取图片后设置
			iv_lincense_photo_two
					.setBackgroundDrawable(new BitmapDrawable(picPhoto));
			iv_lincense_photo_two.setImageDrawable(null);
			ViewIsGone(yingTwoUrl, tv_desc_lincense_photo_two);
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
