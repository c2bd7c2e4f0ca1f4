/*
 * Holds the settings for one photo capture and crop: the crop aspect ratio and output size, the
 * optional compression size and quality, and the output Uri. The Uri is taken from
 * CropHelper.generateUri() once, at construction.
 */
package com.melladex.hsygseller.photograph;

import android.content.Context;
import android.net.Uri;

/**
 * 裁剪参数：uri 为拍照/裁剪的输出文件，enable 是否裁剪，compress 是否压缩
 */
public class CropParams {

	public Context context;
	public Uri uri;
	public boolean enable = true;
	public boolean compress = false;

	public int aspectX = 1;
	public int aspectY = 1;
	public int outputX = 300;
	public int outputY = 300;

	public int compressWidth = 640;
	public int compressHeight = 854;
	public int compressQuality = 90;

	public CropParams(Context context) {
		this.context = context;
		// Reusing this instance for another capture reuses this same Uri, because it is set only
		// here.
		uri = CropHelper.generateUri();
	}
}
