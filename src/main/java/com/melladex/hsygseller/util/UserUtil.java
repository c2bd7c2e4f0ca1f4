/*
 * Helpers for the user session. Login state comes from the user record read through UserDBUtils.
 * Other helpers open LoginActivity, read the app's version name and set the JPush alias from the
 * stored user id.
 */
package com.melladex.hsygseller.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.melladex.hsygseller.activity.account.LoginActivity;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;

import cn.jpush.android.api.JPushInterface;

public class UserUtil {

	/**
	 * 已登录：存有用户且登录状态为true
	 */
	public static boolean isLogin(Context context) {
		// The constructor runs with this context before the static getDbUserData read; the
		// instance itself is discarded.
		new UserDBUtils(context);
		UserBean user = UserDBUtils.getDbUserData();
		return user != null && user.isLogin_state();
	}

	public static void jumpToLogin(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns an empty string if the package lookup fails.
			return "";
		}
	}

	/**
	 * 推送别名绑定当前登录用户的id，未登录时清空
	 */
	public static void inintJiPush(Context context) {
		String alias = "";
		// isLogin reads the database, and the id is then read again by a second call.
		if (isLogin(context))
			alias = String.valueOf(UserDBUtils.getDbUserData().getId());
		JPushInterface.setAlias(context, alias);
	}
}
