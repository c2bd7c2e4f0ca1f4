/*
 * Sets up app-wide services when the process starts and holds static region-selection state that
 * the address pickers share.
 */
package com.melladex.hsygseller;

import android.app.Application;

import com.melladex.hsygseller.bean.RegionBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

public class AppApplication extends Application {
	public static List<RegionBean> allRegionBean_lists;
	/**
	 * The last province and city names picked in the region pickers; they live only in memory and
	 * are lost when the process restarts.
	 */
	public static String check_city_;
	public static String check_sheng_;
	public static boolean isClear;

	@Override
	public void onCreate() {
		super.onCreate();
		// Contents and PreferencesManager are set up here, before any page reads their statics;
		// PreferencesManager.getInstance returns null until init has run.
		Contents.init(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		PreferencesManager.init(this);
		JPushInterface.init(this);
		JMessageClient.init(this);
	}
}
