/*
 * Shows the seller's shop scenery images in a grid and lets the seller add one from the camera or
 * the gallery. On every resume, getData requests the user record, and handleMsg splits its
 * semicolon-separated scenery string into iv_list, which the adapter displays. The title's right
 * button opens a popup whose buttons launch the camera (request 22) or the gallery (request 11).
 * Both results go to the crop screen (request 112), whose bitmap is Base64-encoded and uploaded. A
 * successful upload calls getData again, so the grid reloads from the server.
 */
package com.melladex.hsygseller.activity.takeout.dianpu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.adapter.LivePhotoAdapter;
import com.melladex.hsygseller.api.FoodApi;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.popwin.HeadImgPopupWindow;
import com.melladex.hsygseller.util.FileUtil;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TakeoutSellerSavaLivePhotoActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener, View.OnClickListener {
	private Context context;
	private MyTitleView mMyTitleView;
	private Button btn_sava;
	private String type;
	// 店铺实景图片，多张以;分隔
	private String live_photo;
	private Intent intent;
	private UserBean user;

	private GridView gv_live_photo;
	private ImageView iv_live_photo_one, iv_live_photo_two;
	LivePhotoAdapter adapter;
	List<String> iv_list;

	// 头像的弹窗
	private HeadImgPopupWindow imgPop;
	
	/**
	 * iv_list is created after findViews and passed to the adapter; handleMsg later refills this
	 * same list object.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_photo);
		context = this;
		new UserDBUtils(context);
		user = UserDBUtils.getDbUserData();
		findViews();
		setListeners();
		iv_list = new ArrayList<>();
		adapter = new LivePhotoAdapter(context, iv_list);
		gv_live_photo.setAdapter(adapter);
	}

	/**
	 * The dialog opened here is closed only by the fetch or upload branches in handleMsg.
	 */
	protected void onStart() {
		super.onStart();
		showProgressDialog();
	}

	/**
	 * Sends nothing when no user is stored locally; the server reply comes back to handleMsg as
	 * 7174 or 7175.
	 */
	private void getData() {
		if (user != null) {
			UserApi.getUserBean(handler, context, user.getId() + "",
					URLS.GET_USER_BEAN);
		}

	}

	/**
	 * Runs on every resume, including the return from the camera, gallery and crop screens.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		getData();
	}

	@Override
	protected void setListeners() {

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
		mMyTitleView.setRightBtnListener(this);
		mMyTitleView.setTitle("店铺管理");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);
		mMyTitleView.setRightBackGround(R.drawable.tianjia);

		gv_live_photo = (GridView) findViewById(R.id.gv_live_photo);

	}

	@Override
	protected void handleMsg(Message msg) {

		switch (msg.what) {
		case 7172:// 上传图片成功

			if (msg.obj != null) {
				showToastMsg(msg.obj.toString());
			}

			// Reloads the grid so the new image appears; the progress dialog stays open until the
			// 7174 or 7175 reply closes it.
			getData();

			break;
		case 7173:// 上传图片失败
			showToastMsg(msg.obj.toString());
			dismissProgressDialog();
			break;
		case 7174: // 获取个人中心信息成功
			if (msg.obj != null) {
				user = (UserBean) msg.obj;
				live_photo = user.getFood_shop().getScenery_image();
				// A null photo string leaves the grid unchanged and only closes the dialog.
				if (live_photo == null) {
					dismissProgressDialog();
					break;
				}

				// Empties the list in place so the adapter's list is refreshed rather than
				// replaced.
				iv_list.removeAll(iv_list);
				// Example: "a.jpg;b.jpg" gives two entries, and "a.jpg;b.jpg;" also gives two
				// because split drops trailing empty strings; a string without ';', even "",
				// becomes one entry.
				if (live_photo.contains(";")) {
					String[] imas = live_photo.split(";");
					for (int i = 0; i < imas.length; i++) {
						iv_list.add(imas[i]);
					}
				} else {
					iv_list.add(live_photo);
				}
				adapter.setIv_list(iv_list);
				gv_live_photo.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
			dismissProgressDialog();
			break;

		case 7175: // 获取个人中心信息失败
			showToastMsg(msg.obj.toString());
			dismissProgressDialog();
			break;

		default:
			break;
		}

	}

	/**
	 * Stores the output path in picFileFullName because the capture result is read from that path,
	 * not from the returned intent.
	 */
	public void OpenCamera2() {

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File outDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			if (!outDir.exists()) {
				outDir.mkdirs();
			}

			File outFile = new File(outDir, System.currentTimeMillis() + ".jpg");
			picFileFullName = outFile.getAbsolutePath();
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			startActivityForResult(intent, 22);

		} else {
			// Without mounted external storage only a log line is written and no camera is
			// launched.
			Log.e("TakeoutSellerSavaLivePhotoActivity", "请确认已经插入SD卡");
		}
	}

	/**
	 * Integer quarter of the screen width, e.g. 1080 px gives 270 and 1081 also gives 270.
	 */
	public int setImageSize() {
		Display currDisplay = getWindowManager().getDefaultDisplay();// 获取屏幕当前显示的分辨率
		int displayWidth = currDisplay.getWidth();
		return (displayWidth / 4);
	}

	/**
	 * With return-data set, the cropped bitmap comes back in the "data" extra, which the 112
	 * branch reads.
	 */
	public void startPhotoZoom1(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 29);
		intent.putExtra("aspectY", 18);
		intent.putExtra("outputX", 290);
		intent.putExtra("outputY", 184);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 112);
	}

	/** 从相册获取图片 */
	public void OpenAlbum1() {
		// The picked image's URI returns as the intent data under request 11.
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		startActivityForResult(intent, 11);
	}
	public String bitmapToString(Bitmap bm) {
		// The result always starts with the "data:png;base64," prefix, followed by FileUtil's
		// Base64 text.
		String retStr = "data:png;base64," + FileUtil.Bitmap2StrByBase64(bm);
		return retStr;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Gallery (11) and camera (22) results both feed the crop screen; only the crop result
		// (112) uploads.
		switch (requestCode) {
		case 11:
			// data is null when picking is cancelled, so nothing is cropped.
			if (data != null) {
				startPhotoZoom1(data.getData()); // 裁剪所选图片

			}
			break;
		case 22:
			if (resultCode != RESULT_OK) {
				break;
			}
			File temp = new File(picFileFullName);
			// 判断图片是否存在，否则创建
			if (!temp.exists()) {
				try {
					temp.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Crops the file the camera wrote to the path saved by OpenCamera2.
			startPhotoZoom1(Uri.fromFile(temp));
			break;
		case 112:
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap picPhoto = extras.getParcelable("data");// 获取bitmap类型中的图片数据
					// 将图片转换成字符串
					images = bitmapToString(picPhoto);
					if (StringUtil.isNullOrEmpty(images)) {
						showToastMsg("请选择照片");
						break;
					}
					showProgressDialog();
					// Upload is keyed by the local user's id; the reply arrives as 7172 or 7173.
					FoodApi.savaLivePhoto(handler, context, user.getId() + "",
							images, URLS.SAVA_LIVE_PHOTO);

				}

			}
			break;

		}
	}

	/**
	 * Holds the most recent encoded image sent to the server.
	 */
	String images = "";

	@Override
	public void onClick(View v) {
		// These clicks come from the popup; it is dismissed before the camera or gallery screen
		// opens.
		switch (v.getId()) {

		case R.id.paizhao:
			if (imgPop != null){
				imgPop.dismiss();
			}
			OpenCamera2();
			break;
		case R.id.xiangce:
			if (imgPop != null){
				imgPop.dismiss();
			}
			OpenAlbum1();
			break;

		}
	}

	@Override
	public void onRightBtnClick() {
		// 添加图片
				if (imgPop == null) {
					imgPop = new HeadImgPopupWindow(this, this);
				}
				imgPop.showAtLocation(
						(View) findViewById(R.id.gv_live_photo),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
