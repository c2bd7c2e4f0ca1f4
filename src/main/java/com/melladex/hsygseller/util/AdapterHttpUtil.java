/*
 * Loads a user's avatar into a CircleImageView in two steps. The constructor immediately requests
 * the user record through UserApi.getToBean and passes it the handler. When the handler receives
 * what 7206 with a ToUserBean, it gives the bean's header URL to ImageLoader. The options show
 * default_head_img while loading, for an empty URI and on failure. On success, the listener sets a
 * round copy of the loaded bitmap from ImageTools on the view. Creating an instance is what starts
 * the whole load.
 */
package com.melladex.hsygseller.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.jmessage.android.uikit.chatting.CircleImageView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.ToUserBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class AdapterHttpUtil {
	private Context context;
	private CircleImageView image;
	private String imageUrl;
	
	public AdapterHttpUtil(Context context, CircleImageView image,
			String imageUrl) {
		this.context = context;
		this.image = image;
		this.imageUrl = imageUrl;
		// Field initializers run before this body, so handler and options already exist when init
		// sends the request.
		init();
	}
	
	public void init() {
		// substring(4) drops the first four characters, so "user1234" sends "1234". A string
		// shorter than four characters throws StringIndexOutOfBoundsException out of the
		// constructor.
		UserApi.getToBean(handler, context,
				imageUrl.substring(4), URLS.GET_TO_BEAN);
	}

	private void SetImg(final CircleImageView img, String header) {
		ImageLoader.getInstance().displayImage(header, img,
				options, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						super.onLoadingFailed(imageUri, view, failReason);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						// A null bitmap leaves the view as ImageLoader left it.
						if (loadedImage != null) {
							img.setImageBitmap(ImageTools
									.toRoundBitmap(loadedImage));
						}
					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view,
							int current, int total) {
						LogUtil.showPrint("arg2,:" + current + ",arg3:" + total);
					}
				});
	}

	/**
	 * Caches in memory and on disk, and decodes as RGB_565 at two bytes per pixel instead of the
	 * four of ARGB_8888. One placeholder covers loading, an empty URI and failure.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisc(true).considerExifParams(false)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showImageOnLoading(R.drawable.default_head_img)
			.showImageForEmptyUri(R.drawable.default_head_img)
			.showImageOnFail(R.drawable.default_head_img)
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.displayer(new RoundedBitmapDisplayer(20)).build();

	String header;
	/**
	 * A Handler built without a Looper binds to the constructing thread's Looper. The object
	 * therefore has to be created on a thread that has one, and SetImg runs on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 7206:
				// 拿到用户信息后显示头像
				ToUserBean bean = (ToUserBean) msg.obj;
				// A null bean leaves the image view untouched.
				if(bean!=null){
					SetImg(image, bean.getHeader());
				}
				break;
			default:
				break;
			}
		}
	};

}
