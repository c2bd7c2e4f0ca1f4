/*
 * Feeds group-buy comments into list rows. Each row shows a nickname, time, text, star rating, a
 * strip of thumbnails and a round avatar. A caller fills the adapter through setData, and the list
 * view then calls getCount and getView. getView reuses rows through ViewHolder tags, rebuilds the
 * thumbnail strip from a semicolon-joined image string, and hands the avatar URL to SetImg. Both
 * image paths go through the shared ImageLoader singleton, which loads asynchronously.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.bean.GroupbuyCommentBean;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.util.UIUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class GroupbuyCommentAdapter extends BaseAdapter {

	private LayoutInflater li;
	/**
	 * Starts as an empty list, so getCount returns 0 before setData; setData then keeps the
	 * caller's list object itself rather than a copy.
	 */
	private List<GroupbuyCommentBean> data;
	private Context context;
	private ImageLoader imageloader_;
	/**
	 * Avatar options: the default head drawable shows while loading, on failure and for an empty
	 * URI, and the result is stretched and drawn with rounded corners of radius 20.
	 */
	private DisplayImageOptions headerOptions;
	private DisplayImageOptions imageOptions;

	public GroupbuyCommentAdapter(Context context) {
		this.context = context;
		li = LayoutInflater.from(context);
		data = new ArrayList<GroupbuyCommentBean>();
		imageloader_ = ImageLoader.getInstance();// 图片加载器

		headerOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.considerExifParams(true)
				.showImageOnLoading(R.drawable.default_head_img)
				.showImageOnFail(R.drawable.default_head_img)
				.showImageForEmptyUri(R.drawable.default_head_img)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new RoundedBitmapDisplayer(20)).build();

		// These options set no placeholder images. Avatars use headerOptions, and getView also sets
		// the default head itself when an item has no header URL.
		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new RoundedBitmapDisplayer(20)).build();
	}

	/**
	 * A null list is ignored and the previous data stays. Nothing here notifies the list view, so
	 * the caller must call notifyDataSetChanged after setting data.
	 */
	public void setData(List<GroupbuyCommentBean> data) {
		if (data != null) {
			this.data = data;
		}
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row ID is the position itself, so an ID does not follow its comment when the data
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when the list has none to recycle; a recycled row carries its
		// ViewHolder as its tag, which saves the findViewById lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_groupbuy_comment_details,
					null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_comment = (TextView) convertView
					.findViewById(R.id.tv_comment);
			holder.img_touxiang = (ImageView) convertView
					.findViewById(R.id.img_touxiang);
			holder.lay_tupian = (LinearLayout) convertView
					.findViewById(R.id.lay_tupian);
			holder.rb_comment = (RatingBar) convertView
					.findViewById(R.id.rb_comment);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		GroupbuyCommentBean item = data.get(position);
		// Only a null nickname falls back to the fixed placeholder name; an empty string is shown
		// as it is.
		holder.tv_name
				.setText(item.getNick_name() != null ? item.getNick_name()
						: "示例商城用户");
		holder.tv_time.setText(item.getCreate_time());
		holder.tv_comment.setText(item.getContent());
		holder.rb_comment.setRating(item.getStar());
		if (StringUtil.isNullOrEmpty(item.getImages())) {
			holder.lay_tupian.setVisibility(View.GONE);
		} else {
			// A recycled row may still hold the thumbnails of the item it showed before, so the
			// strip is emptied before new ones are added.
			holder.lay_tupian.removeAllViewsInLayout();
			ImageView image = null;
			// One 57 dp square params object is shared by every thumbnail in this row; each
			// thumbnail also gets 5 px of horizontal padding.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					UIUtil.dip2px(context, 57), UIUtil.dip2px(context, 57));
			// Several images arrive as one string joined by ';'. For "a.jpg;b.jpg" split gives two
			// entries and two thumbnails. Because split drops trailing empty entries, "a.jpg;"
			// gives one.
			if (item.getImages().contains(";")) {
				String[] imas = item.getImages().split(";");
				for (int i = 0; i < imas.length; i++) {
					image = new ImageView(context);
					image.setPadding(5, 0, 5, 0);
					image.setLayoutParams(params);
					holder.lay_tupian.addView(image);
					imageloader_.displayImage(imas[i], image,
							ImageTools.getDefaultOptions());
				}
			} else {
				image = new ImageView(context);
				image.setPadding(5, 0, 5, 0);
				image.setLayoutParams(params);
				holder.lay_tupian.addView(image);
				imageloader_.displayImage(item.getImages(), image,
						ImageTools.getDefaultOptions());
			}
			holder.lay_tupian.setVisibility(View.VISIBLE);
		}

		// A null or empty header sets the default drawable directly; without this a recycled row
		// would keep the avatar of its previous item.
		if (!StringUtil.isNullOrEmpty(item.getHeader())) {
			SetImg(item.getHeader(), holder);
		}else{
			holder.img_touxiang.setImageResource(R.drawable.default_head_img);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
		TextView tv_time;
		TextView tv_comment;
		ImageView img_touxiang;
		LinearLayout lay_tupian;
		RatingBar rb_comment;
	}
	
	// 设置头像
	private void SetImg(String headimg, final ViewHolder holder) {
		// Loads the avatar with headerOptions, then replaces the displayed result with
		// ImageTools.toRoundBitmap of the loaded bitmap. The callback writes into the image view
		// of the holder captured at call time. Progress is only logged.
		ImageLoader.getInstance().displayImage(headimg, holder.img_touxiang,
				headerOptions, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String arg0, View arg1) {
					}

					@Override
					public void onLoadingFailed(String arg0, View arg1,
							FailReason arg2) {
						super.onLoadingFailed(arg0, arg1, arg2);
					}

					@Override
					public void onLoadingComplete(String arg0, View arg1,
							Bitmap arg2) {
						holder.img_touxiang.setImageBitmap(ImageTools
								.toRoundBitmap(arg2));
					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String arg0, View arg1,
							int arg2, int arg3) {
						LogUtil.showPrint("arg2,:" + arg2 + ",arg3:" + arg3);
					}
				});
	}
}
