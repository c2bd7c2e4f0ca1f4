/*
 * Callback side of CropHelper.handleResult, which reads getCropParams first and then reports
 * through the other methods.
 */
package com.melladex.hsygseller.photograph;

import android.content.Intent;
import android.net.Uri;

/**
 * 拍照/相册/裁剪结果的接收方
 */
public interface CropHandler {

	void onPhotoCropped(Uri uri);

	void onCompressed(Uri uri);

	void onCancel();

	void onFailed(String message);

	/**
	 * Must launch the intent for a result with the given code, so the crop comes back to
	 * handleResult as REQUEST_CROP.
	 */
	void handleIntent(Intent intent, int requestCode);

	CropParams getCropParams();
}
