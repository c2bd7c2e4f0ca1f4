/*
 * Resolves the app's root and temporary-picture directories once at startup, preferring external
 * storage and falling back to internal storage when external storage is unavailable.
 */
package com.melladex.hsygseller;

import android.content.Context;

import java.io.File;

/**
 * 应用目录：ROOT_PATH 应用根目录，TEMP_PIC_PATH 临时图片目录(以"/"结尾)
 */
public class Contents {
	public static String ROOT_PATH;
	public static String TEMP_PIC_PATH;

	static void init(Context context) {
		File root = context.getExternalFilesDir(null);
		if (root == null)
			root = context.getFilesDir();
		File cache = context.getExternalCacheDir();
		if (cache == null)
			cache = context.getCacheDir();
		File temp = new File(cache, "temp_pic");
		temp.mkdirs();
		ROOT_PATH = root.getAbsolutePath();
		// The trailing slash lets callers append a file name directly.
		TEMP_PIC_PATH = temp.getAbsolutePath() + "/";
	}
}
