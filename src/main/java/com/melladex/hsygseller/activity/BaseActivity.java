/*
 * Gives each page a main-thread handler that forwards messages to the subclass's handleMsg, plus
 * toasts, one reusable progress dialog, navigation, double-back exit, location updates, image
 * saving and pinyin filling for region lists. The subclasses shown call findViews and then
 * setListeners from their onCreate, and they receive background results as messages on handler.
 * onCreate registers the page with AppManager. onDestroy dismisses the dialog, stops location
 * updates and then unregisters the page.
 */
package com.melladex.hsygseller.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.melladex.hsygseller.AppManager;
import com.melladex.hsygseller.Contents;
import com.melladex.hsygseller.bean.LocationInfo;
import com.melladex.hsygseller.bean.RegionBean;
import com.melladex.hsygseller.pay.aliaPay.AliaPayBean;
import com.melladex.hsygseller.util.LocationUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有页面的基类：消息处理、提示、进度框、跳转、定位
 */
public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Bound to the main looper, so code on any thread can post messages whose handling touches
	 * views.
	 */
	protected Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			handleMsg(msg);
		}
	};

	protected LocationInfo locationInfo_;
	protected LocationManager lm;
	protected LocationListener baiDuLocationListener;
	protected String picFileFullName;
	protected ReleaseBitmap releaseBitmap = new ReleaseBitmap();
	/** 快递100接口key，由系统属性 kuaidi100.key 提供 */
	protected String wuliu_key = System.getProperty("kuaidi100.key", "");

	private ProgressDialog progressDialog;
	private AliaPayBean paymentAli_;
	private boolean isExit;

	protected abstract void findViews();

	protected abstract void setListeners();

	protected abstract void handleMsg(Message msg);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		dismissProgressDialog();
		// Without this, updates registered in startBaiduLocation would keep calling into the
		// destroyed page.
		if (lm != null && baiDuLocationListener != null)
			lm.removeUpdates(baiDuLocationListener);
		AppManager.getAppManager().removeActivity(this);
		super.onDestroy();
	}

	private Context dialogContext() {
		// A page hosted inside a parent activity shows its dialogs through the parent's window.
		return isChild() ? getParent() : this;
	}

	public void showToastMsg(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void showToastMsgLong(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	public void showProgressDialog() {
		showProgressDialog("正在加载...", null);
	}

	public void showProgressDialog(String msg, String title) {
		// One dialog is created lazily and reused, so repeated calls only change its title and
		// message.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(dialogContext());
			progressDialog.setCanceledOnTouchOutside(false);
		}
		progressDialog.setTitle(title);
		progressDialog.setMessage(msg);
		// Showing is skipped while finishing, because showing a dialog for a closing window can
		// fail with WindowManager.BadTokenException.
		if (!progressDialog.isShowing() && !isFinishing())
			progressDialog.show();
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	public void jumpToPage(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	public void jumpToPage(Class<?> cls, Bundle extras, boolean finishSelf) {
		Intent intent = new Intent(this, cls);
		if (extras != null)
			intent.putExtras(extras);
		startActivity(intent);
		if (finishSelf)
			finish();
	}

	public void exitBy2Click() {
		// A second press within 2000 ms of the first closes the page, or its parent; otherwise the
		// flag is set and then reset after 2000 ms.
		if (isExit) {
			(isChild() ? getParent() : this).finish();
			return;
		}
		isExit = true;
		showToastMsg("再按一次退出程序");
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				isExit = false;
			}
		}, 2000);
	}

	public void startBaiduLocation() {
		lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// The listener is created once and reused, so repeated calls re-register the same listener
		// rather than adding new ones.
		if (baiDuLocationListener == null) {
			baiDuLocationListener = new LocationListener() {
				@Override
				public void onLocationChanged(Location location) {
					locationInfo_ = LocationUtil.getLocationInfo(this, BaseActivity.this, lm);
				}

				@Override
				public void onStatusChanged(String provider, int status, Bundle extras) {
				}

				@Override
				public void onProviderEnabled(String provider) {
				}

				@Override
				public void onProviderDisabled(String provider) {
				}
			};
		}
		// Registers on each enabled provider with a 60000 ms minimum interval and a 10 m minimum
		// distance; a missing permission ends the loop, so later providers are not registered.
		for (String provider : lm.getProviders(true)) {
			try {
				lm.requestLocationUpdates(provider, 60000, 10, baiDuLocationListener, Looper.getMainLooper());
			} catch (SecurityException e) {
				return;
			}
		}
	}

	public void getBaiduLocationResult() {
		locationInfo_ = LocationUtil.getLocationInfo(baiDuLocationListener, this, lm);
	}

	/**
	 * Writes a JPEG at quality 90 into TEMP_PIC_PATH, replacing any file with the same name; the
	 * stream is closed even if compression throws.
	 */
	public void saveFile(Bitmap bm, String fileName) throws IOException {
		File dir = new File(Contents.TEMP_PIC_PATH);
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, fileName));
		try {
			bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			out.close();
		}
	}

	/**
	 * 按地区名填写拼音(大写)，供按字母排序
	 */
	public List<RegionBean> getRegionPinYin(List<RegionBean> list) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// Each character takes its first toneless pinyin reading, and characters with no reading
		// are kept upper-cased, so "ab1" becomes "AB1"; a null or empty name becomes "#".
		for (RegionBean bean : list) {
			String name = bean.getRegionName() == null ? "" : bean.getRegionName().trim();
			StringBuilder sb = new StringBuilder();
			for (char c : name.toCharArray()) {
				String[] py = null;
				try {
					py = PinyinHelper.toHanyuPinyinStringArray(c, format);
				} catch (BadHanyuPinyinOutputFormatCombination e) {
				}
				if (py != null && py.length > 0)
					sb.append(py[0]);
				else
					sb.append(Character.toUpperCase(c));
			}
			bean.setPinyi(sb.length() > 0 ? sb.toString() : "#");
		}
		return list;
	}

	public void setpaymentAli_(AliaPayBean paymentAli_) {
		this.paymentAli_ = paymentAli_;
	}

	/**
	 * 支付宝为外部收费服务，此处不可用：提示未支付，页面保持未支付状态
	 */
	public void payAli() {
		// A null bean or type leaves the item name blank in the message.
		String item = paymentAli_ == null || paymentAli_.getType() == null ? "" : paymentAli_.getType();
		showToastMsgLong("支付宝支付暂不可用，" + item + "未支付");
	}

	/**
	 * 记下本页加载的图片，页面销毁时从内存缓存中移除
	 */
	public static class ReleaseBitmap extends SimpleImageLoadingListener {
		private final List<String> uris = new ArrayList<String>();

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// Each URI is kept once, however many times it loads.
			if (imageUri != null && !uris.contains(imageUri))
				uris.add(imageUri);
		}

		/**
		 * Drops each recorded URI from the shared memory cache and then forgets them, so a second
		 * call does nothing.
		 */
		public void cleanBitmaps() {
			for (String uri : uris)
				MemoryCacheUtils.removeFromCache(uri, ImageLoader.getInstance().getMemoryCache());
			uris.clear();
		}
	}
}
