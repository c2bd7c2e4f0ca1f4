/*
 * Image display helpers: the default Universal Image Loader options, and cropping a Bitmap to a
 * circle.
 */
package com.melladex.hsygseller.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.melladex.hsygseller.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageTools {

	/**
	 * Shows normal_loading while an image loads and normal_loadfail for an empty URI or a failed
	 * load. Images are cached in memory and on disk, EXIF orientation is applied, and bitmaps are
	 * decoded as RGB_565, which uses two bytes per pixel and has no alpha.
	 */
	public static DisplayImageOptions getDefaultOptions() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.normal_loading)
				.showImageForEmptyUri(R.drawable.normal_loadfail)
				.showImageOnFail(R.drawable.normal_loadfail)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * 裁成圆形(取中间的正方形)
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		if (bitmap == null)
			return null;
		// Takes the centred square; for example, a 200×300 bitmap gives size 200, left 0 and top
		// 50.
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		int left = (bitmap.getWidth() - size) / 2;
		int top = (bitmap.getHeight() - size) / 2;
		// The output is ARGB_8888 so the corners outside the circle can stay transparent.
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		// The circle has to be drawn first. SRC_IN then keeps the source pixels only where that
		// circle is opaque.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
		return output;
	}
}
