/*
 * Shows one image, fetched by URL, in a zoomable view on one pager page. newInstance stores the
 * URL in the fragment arguments and onCreate reads it back. onCreateView builds the ImageView with
 * a PhotoViewAttacher and a spinner. onActivityCreated runs after those views exist and starts the
 * load through the shared ImageLoader, showing the spinner until the load ends either way. Tapping
 * the photo finishes the host activity.
 */
package com.melladex.hsygseller.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.melladex.hsygseller.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends BaseFragment {
	private String imageUrl;
	private ImageView mInageView;
	private PhotoViewAttacher mAttacher;
	private ProgressBar pogressBar;

	public static ImageDetailFragment newInstance(String imageUrl) {
		final ImageDetailFragment f = new ImageDetailFragment();

		final Bundle args = new Bundle();
		// Keeping the URL in the arguments rather than only in a field lets it come back when the
		// system recreates the fragment from its saved arguments.
		args.putString("url", imageUrl);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the URL stays null.
		imageUrl = getArguments() != null ? getArguments().getString("url")
				: null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.fragment_imagedetail,
				container, false);
		mInageView = (ImageView) v.findViewById(R.id.image);
		// The attacher adds pinch zoom and tap handling to the plain ImageView.
		mAttacher = new PhotoViewAttacher(mInageView);

		mAttacher
				.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

					@Override
					public void onPhotoTap(View view, float x, float y) {
						getActivity().finish();
					}
				});
		
		pogressBar = (ProgressBar) v.findViewById(R.id.loading);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		ImageLoader.getInstance().displayImage(imageUrl, mInageView,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						pogressBar.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						pogressBar.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						super.onLoadingComplete(imageUri, view, loadedImage);
						
						pogressBar.setVisibility(View.GONE);
						// The bitmap arrives after the attacher was set up, so update makes it
						// recompute its scaling for the new drawable.
						mAttacher.update();
					}
				});
	}

	@Override
	protected void handleMsg(Message msg) {
		
	}
}
