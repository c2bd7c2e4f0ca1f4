/*
 * Lists order comments with one row per comment. Each row shows the ordered product's logo, name,
 * price, standards and quantity, followed by the commenter's avatar, name, time, star rating, text
 * and any attached images. The list comes from the first constructor or from setData; with the
 * second constructor and no setData, it stays null and getCount reports 0. The avatar goes through
 * SetImg, which loads it with the rounded-corner options built in the constructor and then
 * replaces the result with a round bitmap. Attached images arrive as one string that is split on
 * semicolons into one 57 dp square view per image.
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
import com.melladex.hsygseller.bean.GoodsBean;
import com.melladex.hsygseller.bean.GoodsCommentListBean;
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

import java.util.List;

public class GoodOrderCommentAdapter extends BaseAdapter {
	private List<GoodsCommentListBean> list;
	private Context context;
	private LayoutInflater li;
   private  DisplayImageOptions options;
	private ImageLoader imageloader_;

	public GoodOrderCommentAdapter(Context context,
			List<GoodsCommentListBean> list) {
		this.context = context;
		this.list = list;
		li = LayoutInflater.from(this.context);
		 imageloader_ = ImageLoader.getInstance();
		 	// Avatar options: cached in memory and on disk, stretched to fill the view, with
		 	// corners rounded at radius 20.
		 	options = new DisplayImageOptions.Builder().cacheInMemory(true)
	                .cacheOnDisc(true).considerExifParams(true)
	                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
	                .displayer(new RoundedBitmapDisplayer(20)).build();
	}
	/**
	 * Leaves list null until setData is called; getCount and getItem check for that.
	 */
	public GoodOrderCommentAdapter(Context context
			) {
		this.context = context;
		li = LayoutInflater.from(this.context);
		 imageloader_ = ImageLoader.getInstance();
		 	options = new DisplayImageOptions.Builder().cacheInMemory(true)
	                .cacheOnDisc(true).considerExifParams(true)
	                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
	                .displayer(new RoundedBitmapDisplayer(20)).build();
	}
	/**
	 * Null is ignored and the previous list is kept. The caller must notify the adapter afterwards
	 * to redraw.
	 */
	public void setData(List<GoodsCommentListBean> list){
		if(list != null){
			this.list = list;
		}
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_order_commment_listview,
					null);
			holder.img_goods = (ImageView) convertView.findViewById(R.id.img_goods);
			holder.iv_user_header = (ImageView) convertView.findViewById(R.id.iv_user_header);
			holder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
			holder.tv_goods_price = (TextView) convertView.findViewById(R.id.tv_goods_price);
			holder.tv_good_details = (TextView) convertView.findViewById(R.id.tv_good_details);
			holder.tv_goods_count = (TextView) convertView.findViewById(R.id.tv_goods_count);
			 //评论控件
			holder.tv_user_name = (TextView) convertView.findViewById(R.id.tv_user_name);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_user_comment = (TextView) convertView.findViewById(R.id.tv_user_comment);
			holder.lay_tupian = (LinearLayout) convertView.findViewById(R.id.lay_tupian);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		  // The rating bar is display-only. This is reapplied on every bind because the holder may
		  // be recycled.
		  holder.ratingBar.setClickable(false);
		  // getGood() must return non-null here. Concatenating with "" turns each value, including
		  // numbers, into text, and a null value shows as "null".
		  GoodsBean bean =list.get(position).getGood();
		  SetImg(list.get(position).getHeader(),holder.iv_user_header,options);
		  imageloader_.displayImage(bean.getLogo(), holder.img_goods, ImageTools.getDefaultOptions());
		  holder.tv_goods_name.setText(""+bean.getName() );
		  holder.tv_goods_price.setText(""+bean.getPrice());
		  holder.tv_good_details.setText(""+bean.getStandards() );
		  // Quantity is shown with an X prefix; for example, number 3 shows as X3.
		  holder.tv_goods_count.setText("X"+bean.getNumber());
		  
		  // A null nickname falls back to the fixed placeholder name.
		  holder.tv_user_name.setText(list.get(position).getNickname() != null ? list.get(position).getNickname():"示例商城用户");
		  holder.tv_time.setText(list.get(position).getCreate_time());
		  // A null star shows zero progress; otherwise its intValue is used as the progress.
		  holder.ratingBar.setProgress(list.get(position).getStar() != null ? list.get(position).getStar().intValue() : 0);
		  holder.tv_user_comment.setText(list.get(position).getContent() );
		  //添加图片
		  if(StringUtil.isNullOrEmpty(list.get(position).getImages())){
			  holder.lay_tupian.setVisibility(View.GONE);
		  }else{
		  // Removes the image views added when this recycled row showed another comment, so images
		  // do not pile up.
		  holder. lay_tupian.removeAllViewsInLayout();
		  // A 57 dp square converted to pixels, shared by every image view added in this row.
		  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtil.dip2px(context, 57.0F), UIUtil.dip2px(context, 57.0F));
		  // For example, "a.jpg;b.jpg" becomes two views. A string with no semicolon is treated as
		  // one URL. split drops trailing empty strings, so "a.jpg;" also yields one view.
		  if(list.get(position).getImages().contains(";")){
			  String[] imas =list.get(position).getImages().split(";");
			  for(int i=0;i<imas.length;i++){
					ImageView image = new ImageView(context);
					
				     image.setLayoutParams(params);
                     holder.lay_tupian.addView(image);
                	imageloader_.displayImage(imas[i], image, ImageTools.getDefaultOptions());
            
			  }
		  }else{
			  ImageView image = new ImageView(context);
				
			     image.setLayoutParams(params);
         holder.lay_tupian.addView(image);
           imageloader_.displayImage(list.get(position).getImages(), image, ImageTools.getDefaultOptions());
		  }
		  // Shown again because an earlier binding of this recycled row may have hidden it.
		  holder.   lay_tupian.setVisibility(View.VISIBLE);
		  }
		
		return convertView;
	}

	/**
	 * Loads logo into imageView with options2. When loading completes with a bitmap, it replaces
	 * what was displayed with a round version from ImageTools. A null bitmap leaves the loader's
	 * result in place, and progress is only logged.
	 */
	private void SetImg(String logo, final ImageView imageView,
			DisplayImageOptions options2) {
		
	    ImageLoader.getInstance().displayImage(logo, imageView, options2, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage != null) {
                	imageView.setImageBitmap(ImageTools.toRoundBitmap(loadedImage));
                }
            }


        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
            	LogUtil.showPrint("arg2,:"+current+",arg3:"+total);
            }
        });
	}

	/**
	 * Holds the product and comment views of one row, so lookups happen only when the row is first
	 * inflated.
	 */
	class ViewHolder {
		ImageView img_goods;
		 ImageView iv_user_header;
		TextView tv_goods_name;
		TextView tv_goods_price;
		TextView tv_good_details;
		TextView tv_goods_count;
		 //评论控件
		TextView tv_user_name;
		TextView tv_time;
		TextView tv_user_comment;
		LinearLayout lay_tupian;
		RatingBar ratingBar;
	}


}
