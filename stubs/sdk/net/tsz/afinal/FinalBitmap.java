// Stand-in for the afinal library's FinalBitmap (image loader; afinal is not served by any
// registry): the app only creates it and sets the loading and failure placeholders, which are kept.
package net.tsz.afinal;

import android.content.Context;

public class FinalBitmap {

	private int loadingImage;
	private int loadfailImage;

	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}

	public FinalBitmap configLoadingImage(int resId) {
		loadingImage = resId;
		return this;
	}

	public FinalBitmap configLoadfailImage(int resId) {
		loadfailImage = resId;
		return this;
	}
}
