/*
 * Turns a Uri into a Bitmap, giving null for a null Uri or any failure.
 */
package com.melladex.hsygseller.photograph;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public class BitmapUtil {

	/**
	 * 读取 uri 指向的图片，失败返回 null
	 */
	public static Bitmap decodeUriAsBitmap(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		// A file Uri skips the resolver; decodeFile itself returns null if the file is missing or
		// not an image.
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			return BitmapFactory.decodeFile(uri.getPath());
		}
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
