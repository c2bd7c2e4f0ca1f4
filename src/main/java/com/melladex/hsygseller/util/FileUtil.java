/*
 * Encodes a Bitmap as PNG and returns it as a single-line Base64 string, since NO_WRAP inserts no
 * line breaks.
 */
package com.melladex.hsygseller.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class FileUtil {

	/**
	 * 图片转为Base64文本(PNG)
	 */
	public static String Bitmap2StrByBase64(Bitmap bit) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect on the output.
		bit.compress(Bitmap.CompressFormat.PNG, 100, bos);
		return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
	}
}
