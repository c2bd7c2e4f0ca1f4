/*
 * Backs a list of payer ratings of a waiter in which each row shows the payer's name and round
 * head image, the pay date and a star rating parsed from the bean's star text. setData replaces
 * the list that getCount, getItem and getView read. getView binds rows through ViewHolder and
 * loads head images with SetImg, which shares the options built in the constructor. Rows reuse
 * ToShopPayOrderBean, and their click listener has an empty body.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.bean.ToShopPayOrderBean;
import com.melladex.hsygseller.util.DateUtil;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.util.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class ToShopPayWaiterCommentListAdapter extends BaseAdapter{
	
	private Context context;
	/**
	 * Starts as an empty list, so getCount returns 0 until setData supplies a non-null list.
	 */
	private List<ToShopPayOrderBean> data;
	DisplayImageOptions options;
	private LayoutInflater li;
	public ToShopPayWaiterCommentListAdapter(Context context){
		this.context = context;
		li = LayoutInflater.from(context);
		data = new ArrayList<ToShopPayOrderBean>();
		// Loading, empty-URI and failed images all fall back to default_head_img; images are
		// cached in memory and on disc and decoded as RGB_565.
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
	 * A null argument keeps the current list; a non-null one is stored by reference and shows only
	 * after notifyDataSetChanged is called on this adapter.
	 */
	public void setData(List<ToShopPayOrderBean> data){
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
			convertView = li.inflate(R.layout.item_to_shop_pay_waiter_comment_list, null);
			holder.tv_shop_name = (TextView) convertView.findViewById(R.id.tv_shop_name);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.iv_shop = (ImageView) convertView.findViewById(R.id.iv_shop);
			holder.rb_comment_waiter = (RatingBar) convertView.findViewById(R.id.rb_comment_waiter);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		final ToShopPayOrderBean tag = data.get(position);
		// A missing or empty name shows 一个被删除的用户.
		if(tag.getUser_name() != null && !tag.getUser_name().equals("")){
			holder.tv_shop_name.setText(tag.getUser_name());
		}else{
			holder.tv_shop_name.setText("一个被删除的用户");
		}
		SetImg(tag.getUser_header(),holder.iv_shop);
		
		// Rows here are dated by pay_time, not create_time; its first 10 characters are compared
		// with today's date from DateUtil, a match shows 今天, and a null pay_time shows nothing.
		String time = tag.getPay_time();
		String tDay = DateUtil.get_tody_date();
		if(time != null){
			time = time.substring(0, 10);
			if(tDay.equals(time))
				time = "今天";
		}else{
			time = "";
		}
		holder.tv_time.setText(time);
		// star is held as text and parsed here, so "4.5" becomes 4.5f; a non-numeric value makes
		// parseFloat throw NumberFormatException.
		holder.rb_comment_waiter.setRating(Float.parseFloat(tag.getStar()));
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		return convertView;
	}

	
	
	private void SetImg(String url, final ImageView iv) {
		ImageLoader.getInstance().displayImage(url, iv,options, new SimpleImageLoadingListener() {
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
				// With a null bitmap the view keeps whatever the loading or failure placeholder
				// put there.
				if(loadedImage != null){
					Bitmap bm = null;
					bm = ImageTools.toRoundBitmap(loadedImage);
					iv.setImageBitmap(bm);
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

	
	/**
	 * Holds the four row views found at inflation; attached as the row tag so getView can rebind
	 * recycled rows without further lookups.
	 */
	class ViewHolder{
		//一条评论有，评论人，时间，头像，评分
		TextView tv_shop_name;//付款人
		TextView tv_time;//付款时间
		ImageView iv_shop;//付款人头像
		public RatingBar rb_comment_waiter;//评价条
	}
}
