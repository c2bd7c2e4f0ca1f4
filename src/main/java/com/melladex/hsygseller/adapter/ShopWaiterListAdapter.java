/*
 * Backs a list of waiters in which each row shows a name, a star rating and a round head image,
 * and tapping a row opens ShopWaiterCommentListActivity with that row's WaiterBean. setData swaps
 * in the list that getCount, getItem and getView read. getView binds a new or recycled row through
 * ViewHolder and loads the head image with Universal Image Loader via SetImg. SetImg uses the
 * options built in the constructor, so loading, empty and failed images all show default_head_img.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.erqi.toshoppay.ShopWaiterCommentListActivity;
import com.melladex.hsygseller.bean.WaiterBean;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.util.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class ShopWaiterListAdapter extends BaseAdapter{
	
	private Context context;
	private List<WaiterBean> data;
	DisplayImageOptions options;
	private ImageLoader imageloader_;
	private LayoutInflater li;
	public ShopWaiterListAdapter(Context context){
		this.context = context;
		li = LayoutInflater.from(context);
		data = new ArrayList<WaiterBean>();
		imageloader_ = ImageLoader.getInstance();
		// Images are cached in memory and on disc and decoded as RGB_565; the rounded displayer
		// with radius 20 draws first, but SetImg's completion callback then replaces that bitmap
		// with its own round copy.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.considerExifParams(false)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.showImageOnLoading(R.drawable.default_head_img)
				.showImageForEmptyUri(R.drawable.default_head_img)
				.showImageOnFail(R.drawable.default_head_img)
				.displayer(new RoundedBitmapDisplayer(20))
				.build();
	}
	
	/**
	 * A null list is ignored and the previous one kept; otherwise the given list itself is stored,
	 * not a copy, and nothing here calls notifyDataSetChanged, so the list view refreshes only
	 * when that is called on this adapter.
	 */
	public void setData(List<WaiterBean> data){
		if(data != null)
			this.data = data;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			// Inflating with a null parent drops the root layout params of item_shop_waiter_list;
			// the holder is attached as the tag so recycled rows reuse the looked-up views.
			convertView = li.inflate(R.layout.item_shop_waiter_list, null);
			holder.tv_waiter_name = (TextView) convertView.findViewById(R.id.tv_waiter_name);
			holder.rb_comment_waiter = (RatingBar) convertView.findViewById(R.id.rb_comment_waiter);
			holder.iv_waiter_header = (ImageView) convertView.findViewById(R.id.iv_waiter_header);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		final WaiterBean tag = data.get(position);//服务员
		// A null name becomes an empty string so a recycled row never keeps the previous waiter's
		// name.
		holder.tv_waiter_name.setText(tag.getName() != null?tag.getName():"");
		holder.rb_comment_waiter.setRating(tag.getStar());
		// The empty-header branch sets the default image explicitly, because a recycled row would
		// otherwise keep the head image of the waiter it showed before.
		if(!StringUtil.isNullOrEmpty(tag.getHeader())){
			SetImg(tag.getHeader(),holder.iv_waiter_header);
		}else{
			holder.iv_waiter_header.setImageResource(R.drawable.default_head_img);
		}
		// A new listener is set on every bind so the click captures this position's bean rather
		// than the one the recycled view held earlier.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				// The bean travels under the key WaiterBean, so the opened activity has to read
				// that same key.
				b.putSerializable("WaiterBean", tag);
				Intent intent = new Intent(context,ShopWaiterCommentListActivity.class);
				intent.putExtras(b);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	
	
	private void SetImg(String url, final ImageView img) {
		ImageLoader.getInstance().displayImage(url, img,options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view,
					FailReason failReason) {
				super.onLoadingFailed(imageUri, view, failReason);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// Only a non-null bitmap replaces the view's image, using the round copy made by
				// ImageTools.
				if(loadedImage != null){
					Bitmap bm = null;
					bm = ImageTools.toRoundBitmap(loadedImage);
					img.setImageBitmap(bm);
				}
			}
		},new ImageLoadingProgressListener() {
			
			@Override
			public void onProgressUpdate(String arg0, View arg1, int arg2,
					int arg3) {
				LogUtil.showPrint("arg2,:"+arg2+",arg3:"+arg3);
				
			}
		});
	}

	class ViewHolder{
		TextView tv_waiter_name;//服务员名字
		RatingBar rb_comment_waiter;//服务员评价
		ImageView iv_waiter_header;//服务员头像
	}
}
