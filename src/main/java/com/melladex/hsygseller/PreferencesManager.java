/*
 * Wraps one private preferences file behind a static singleton; init must run before getInstance,
 * which otherwise returns null, and every write commits synchronously.
 */
package com.melladex.hsygseller;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {
	private static PreferencesManager instance;
	private final SharedPreferences sp;

	private PreferencesManager(Context context) {
		sp = context.getSharedPreferences("hsygseller", Context.MODE_PRIVATE);
	}

	public static void init(Context context) {
		// The application context is kept so the singleton does not hold on to whichever activity
		// called init.
		instance = new PreferencesManager(context.getApplicationContext());
	}

	public static PreferencesManager getInstance() {
		return instance;
	}

	public String getString(String key, String defValue) {
		return sp.getString(key, defValue);
	}

	public void putString(String key, String value) {
		sp.edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return sp.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}

	public void clearData(String key) {
		sp.edit().remove(key).commit();
	}

	/**
	 * True when "msgpush" has never been saved.
	 */
	public boolean isShowMessage() {
		return getBoolean("msgpush", true);
	}
}
