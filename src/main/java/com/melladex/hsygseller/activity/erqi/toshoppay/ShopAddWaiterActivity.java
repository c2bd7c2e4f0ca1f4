/*
 * Lets a shop owner register a new waiter by choosing a head picture and entering a name. Tapping
 * the picture opens a popup, and its album or camera choice starts an external picker.
 * onActivityResult chains that picker result into a square crop, and the returned bitmap becomes
 * the header string. The confirm button copies the name and submits it through UserApi with the
 * stored user's shop id and type. handleMsg shows the server's reply and closes the screen on code
 * 7182, and header and name must both be filled before anything is sent.
 */
package com.melladex.hsygseller.activity.erqi.toshoppay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.melladex.hsygseller.Contents;
import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.bean.WaiterBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.popwin.HeadImgPopupWindow;
import com.melladex.hsygseller.util.FileUtil;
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
import java.io.IOException;

public class ShopAddWaiterActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, View.OnClickListener {
	private String TAG;
	private MyTitleView mMyTitleView;
	private ImageView iv_waiter_header;
	private EditText et_waiter_name;
	private Button btn_ensure_add;
	private Context context;
	private HeadImgPopupWindow imgPop;
	/**
	 * Name text copied from the input field at each confirm tap, not kept in sync while typing.
	 */
	private String name;
	/**
	 * Base64 data string of the cropped head picture, set only in the crop result handler;
	 * submission is refused while it is null or empty.
	 */
	private String header;
	DisplayImageOptions options;
	private WaiterBean bean;
	/**
	 * Set to "1" when the head image is tapped; the crop result is applied only when it equals
	 * "1".
	 */
	private String type;
	/**
	 * Current user read from the local database in onCreate; when it is null, confirming does
	 * nothing once the field checks pass.
	 */
	private UserBean userBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_to_shop_pay_add_waiter);
		startBaiduLocation();
		context = this;
		// Rounded-corner (radius 20) options used by SetImg; the cropped head picture is instead
		// shown directly with setImageBitmap.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new RoundedBitmapDisplayer(20)).build();
		findViews();
		setListeners();
		// Loaded after the views and listeners are set up; it is only read when the confirm button
		// is pressed.
		userBean = UserDBUtils.getDbUserData();
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("新增营业员");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);

		iv_waiter_header = (ImageView) findViewById(R.id.iv_waiter_header);
		et_waiter_name = (EditText) findViewById(R.id.et_waiter_name);
		btn_ensure_add = (Button) findViewById(R.id.btn_ensure_add);
	}

	private void SetImg(String imageUrl, final ImageView imageView,
			DisplayImageOptions displayOptions) {
		ImageLoader.getInstance().displayImage(imageUrl, imageView,
				displayOptions, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String arg0, View arg1) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						super.onLoadingFailed(imageUri, view, failReason);

					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						setImageSize(imageView);
						imageView.setImageBitmap(loadedImage);
					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view,
							int arg2, int arg3) {
						LogUtil.showPrint("arg2,:" + arg2 + ",arg3:" + arg3);
					}
				});
	}

	public void setImageSize(ImageView imageView) {
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {

		// Add succeeded: show the server text and close, so the waiter list screen reloads in its
		// onResume. Unlike 7183, obj is read here without a null check, so this message must carry
		// text.
		case 7182:
			showToastMsg(msg.obj.toString());
			finish();
			break;

		// Failure keeps the screen open so the user can retry; the text is shown only if one was
		// sent.
		case 7183:
			if (msg.obj != null) {
				showToastMsg(msg.obj.toString());
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void setListeners() {
		btn_ensure_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read at tap time so the latest text is what gets validated and sent.
				name = et_waiter_name.getText().toString();
				setDataAndSubmit();
			}
		});

		iv_waiter_header.setOnClickListener(this);
	}

	/**
	 * Checks run in a fixed order, header first and then name, so with both missing only the
	 * picture prompt appears. When both are present and a user is loaded, the request carries the
	 * shop id as a string, the user type, the header data string and the name, and the reply comes
	 * back to handleMsg.
	 */
	private void setDataAndSubmit() {
			if(StringUtil.isNullOrEmpty(header)){
				showToastMsg("请上传头像");
			}else if(StringUtil.isNullOrEmpty(name)){
				showToastMsg("请填写营业员名称");
			}else if(userBean!=null){
				UserApi.addShopWaiter(handler, context, userBean.getShop_id()+"", userBean.getType(), header, name, URLS.ADD_SHOP_WAITER);
			}
		
	}

	public void OpenCamera2() {
		// Capture needs the public pictures directory, so it runs only when external storage is
		// mounted; otherwise it only logs.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File file = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			if (!file.exists())
				file.mkdirs();

			// Naming the file after the current millisecond count keeps each capture distinct, and
			// its path is kept in picFileFullName so request 22 can crop the same file.
			file = new File(file, System.currentTimeMillis() + ".jpg");
			picFileFullName = file.getAbsolutePath();
			Uri imageUri = Uri.fromFile(file);

			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			startActivityForResult(intent, 22);
		} else {
			Log.e(TAG, "请确认已经插入SD卡");
		}
	}

	/**
	 * Asks the system crop activity for a 1:1 picture of 200 by 200 returned inline: with
	 * return-data true the bitmap comes back in the result extras under "data", which request 112
	 * reads.
	 */
	public void startPhotoZoom1(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 112);
	}

	/**
	 * Request code 11 sends the picked image's URI to the crop step in onActivityResult.
	 */
	public void OpenAlbum1() {
		// 打开相册
		Intent innerIntent = new Intent(Intent.ACTION_PICK, null);
		innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");

		startActivityForResult(innerIntent, 11);
	}

	/**
	 * Prefixes the base64 text from FileUtil with a data header; the result is what is sent as the
	 * header parameter.
	 */
	public String bitmapToString(Bitmap bm) {
		String str = "data:png;base64,"
				+ FileUtil.Bitmap2StrByBase64(bm);

		return str;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 11:
			// A null intent means no image URI came back, so no crop is started.
			if (data != null) {
				startPhotoZoom1(data.getData());
			}
			break;
		case 22:
			// The camera writes to the file given in EXTRA_OUTPUT, so the stored path, not the
			// returned intent, locates the photo.
			if (resultCode != RESULT_OK) {
				break;
			}
			// If no path is stored, a new name under Contents.TEMP_PIC_PATH is used and the file
			// is created empty so the crop still receives a file URI.
			if (picFileFullName == null) {
				picFileFullName = Contents.TEMP_PIC_PATH + System.currentTimeMillis() + ".jpg";

			}
			File temp = new File(picFileFullName);
			if (!temp.exists()) {
				try {
					temp.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			startPhotoZoom1(Uri.fromFile(temp));
			break;
		// Crop result: the header string and the preview change only when the tap that opened the
		// picker set type to "1".
		case 112:
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					Bitmap photo = (Bitmap) bundle.getParcelable("data");

					if ("1".equals(type)) {
						header = bitmapToString(photo);
						iv_waiter_header.setImageBitmap(photo);
					}

				}
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_waiter_header:
			// Marks that the next crop result belongs to the waiter head image.
			type = "1";
			// The popup is created once and reused; its album and camera buttons are handled by
			// the xiangce and paizhao cases below.
			if (imgPop == null) {
				imgPop = new HeadImgPopupWindow(this, this);
			}

			// 显示窗口
			imgPop.showAtLocation((View) findViewById(R.id.iv_waiter_header),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;

		case R.id.xiangce:
			// Each popup choice dismisses the popup before launching its picker.
			if (imgPop != null) {
				imgPop.dismiss();
			}
			OpenAlbum1();
			break;
		case R.id.paizhao:
			if (imgPop != null) {
				imgPop.dismiss();
			}
			OpenCamera2();
			break;

		default:
			break;
		}
	}

}
