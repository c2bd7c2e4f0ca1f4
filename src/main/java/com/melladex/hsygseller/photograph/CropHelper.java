/*
 * Drives taking, picking, cropping and compressing a photo through other apps. A caller builds a
 * camera or gallery intent from CropParams, usually with a Uri from generateUri, and passes each
 * activity result to handleResult. A camera result with enable set relaunches a crop through
 * CropHandler.handleIntent, so that flow passes handleResult twice. Both paths end in
 * onPhotoReady, which reports the cropped Uri and optionally a compressed copy. The handler must
 * return the same CropParams at launch and at result time.
 */
package com.melladex.hsygseller.photograph;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照、相册选图、裁剪、压缩。输出文件都放在外部存储的 CROP_CACHE_FOLDER 里，
 * 结果通过 handleResult 交给 CropHandler
 */
public class CropHelper {

	/**
	 * handleResult acts only on these two codes; any other request code is ignored.
	 */
	public static final int REQUEST_CROP = 127;
	public static final int REQUEST_CAMERA = 128;

	public static final String CROP_CACHE_FOLDER = "hsygseller/crop";

	/**
	 * Appended to the timestamp so two Uris made in the same millisecond get different names; it
	 * is a plain static int with no locking.
	 */
	private static int seq = 0;

	public static Uri generateUri() {
		File folder = getCacheDir();
		if (!folder.exists()) {
			folder.mkdirs();
		}
		// At millis t with seq 0 the name is image-t-0.jpg, and the next call in the same
		// millisecond gives image-t-1.jpg.
		String name = "image-" + System.currentTimeMillis() + "-" + (seq++) + ".jpg";
		return Uri.fromFile(new File(folder, name));
	}

	public static Intent buildCameraIntent(CropParams params) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the full image to params.uri instead of returning it, so isPhotoReady
		// can check that file later.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
		return intent;
	}

	public static Intent buildGalleryIntent(CropParams params) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// Without crop extras the picker writes nothing to params.uri, so the REQUEST_CROP branch
		// copies the picked content there.
		if (params.enable) {
			putCropExtras(intent, params);
		}
		return intent;
	}

	public static Intent buildCropFromUriIntent(CropParams params) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(params.uri, "image/*");
		putCropExtras(intent, params);
		return intent;
	}

	private static void putCropExtras(Intent intent, CropParams params) {
		intent.putExtra("crop", "true");
		intent.putExtra("scale", true);
		intent.putExtra("aspectX", params.aspectX);
		intent.putExtra("aspectY", params.aspectY);
		intent.putExtra("outputX", params.outputX);
		intent.putExtra("outputY", params.outputY);
		// return-data false makes the cropper write to EXTRA_OUTPUT rather than return a bitmap
		// extra, which is the file isPhotoReady checks.
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
	}

	/**
	 * 127：裁剪（或相册选图）结果，输出文件没写时把选中的图片拷到 params.uri；
	 * 128：拍照结果，enable 时再裁剪一次，否则直接交出。compress 时另交一份压缩图
	 */
	public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
		if (handler == null) {
			return;
		}
		// Cancel is reported; any other result that is not OK returns with no callback at all.
		if (resultCode == Activity.RESULT_CANCELED) {
			handler.onCancel();
			return;
		}
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		CropParams params = handler.getCropParams();
		if (params == null || params.uri == null) {
			handler.onFailed("裁剪参数为空");
			return;
		}
		switch (requestCode) {
		case REQUEST_CROP:
			// Any non-empty file already at params.uri counts as ready, so each request needs a
			// fresh Uri or a stale image is taken.
			if (!isPhotoReady(params.uri)) {
				Uri picked = data == null ? null : data.getData();
				if (picked == null || !copyFile(params.context, picked, params.uri)) {
					handler.onFailed("没有获取到图片");
					return;
				}
			}
			onPhotoReady(handler, params);
			break;
		case REQUEST_CAMERA:
			if (!isPhotoReady(params.uri)) {
				handler.onFailed("没有获取到图片");
			} else if (params.enable) {
				// The crop result arrives later as REQUEST_CROP and is handled by the branch
				// above.
				handler.handleIntent(buildCropFromUriIntent(params), REQUEST_CROP);
			} else {
				onPhotoReady(handler, params);
			}
			break;
		default:
			break;
		}
	}

	private static void onPhotoReady(CropHandler handler, CropParams params) {
		// Called before compressing, so a handler can see onPhotoCropped followed by onFailed when
		// compression fails.
		handler.onPhotoCropped(params.uri);
		if (params.compress) {
			Uri compressed = compress(params);
			if (compressed != null) {
				handler.onCompressed(compressed);
			} else {
				handler.onFailed("图片压缩失败");
			}
		}
	}

	public static boolean clearCacheDir() {
		File folder = getCacheDir();
		File[] files = folder.listFiles();
		if (files == null) {
			return false;
		}
		boolean ok = true;
		for (File file : files) {
			// &= keeps deleting after a failure; the result is false if any entry, such as a
			// non-empty subfolder, is not removed.
			ok &= file.delete();
		}
		return ok;
	}

	private static File getCacheDir() {
		return new File(Environment.getExternalStorageDirectory(), CROP_CACHE_FOLDER);
	}

	private static boolean isPhotoReady(Uri uri) {
		File file = new File(uri.getPath());
		return file.exists() && file.length() > 0;
	}

	private static boolean copyFile(Context context, Uri from, Uri to) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = ContentResolver.SCHEME_FILE.equals(from.getScheme())
					? new FileInputStream(from.getPath())
					: context.getContentResolver().openInputStream(from);
			out = new FileOutputStream(to.getPath());
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			in.close();
			out.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			closeQuietly(in);
			closeQuietly(out);
		}
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * 缩到 compressWidth x compressHeight 以内，按 compressQuality 存成 JPEG
	 */
	private static Uri compress(CropParams params) {
		String path = params.uri.getPath();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample while one more halving keeps both sides at or above the target:
		// 4000x3000 with target 800x600 passes at 2000x1500 and 1000x750, fails at 500x375, so
		// sample is 4. Failed bounds decoding leaves outWidth at -1 and sample at 1.
		while (options.outWidth / (sample * 2) >= params.compressWidth
				&& options.outHeight / (sample * 2) >= params.compressHeight) {
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		// Capped at 1, so images are only shrunk; continuing the example, 1000x750 gives min(0.8,
		// 0.8) = 0.8 and an 800x600 result.
		float scale = Math.min(1f, Math.min((float) params.compressWidth / bitmap.getWidth(),
				(float) params.compressHeight / bitmap.getHeight()));
		if (scale < 1f) {
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
					Math.round(bitmap.getHeight() * scale), true);
		}
		// The name derives from the source file, so compressing the same Uri again overwrites the
		// earlier copy.
		File out = new File(getCacheDir(), "compressed-" + new File(path).getName());
		try {
			FileOutputStream fos = new FileOutputStream(out);
			bitmap.compress(Bitmap.CompressFormat.JPEG, params.compressQuality, fos);
			fos.close();
			return Uri.fromFile(out);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
