/*
 * Lists product comments with one row per comment, showing the commenter's name, time, text,
 * avatar and any attached images. Data starts as an empty list and is replaced through setData.
 * Attached images come as one semicolon-separated string, split into padded 57 dp views. The
 * avatar is loaded through SetImg with imageOptions and redrawn as a circle; when the header
 * string is empty, the default head image is set directly.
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
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.bean.GoodsComment;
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

public class GoodsCommentAdapter extends BaseAdapter {
	private List<GoodsComment> data;
      private Context context;
      private LayoutInflater li;
      private   DisplayImageOptions headerOptions;
      private DisplayImageOptions imageOptions;
      private ImageLoader imageloader_;
	
	public GoodsCommentAdapter(Context context){
		this.context =context;
		this.li = LayoutInflater.from(context);
		this.data =new  ArrayList<GoodsComment>();
		  imageloader_ = ImageLoader.getInstance();
		  // Options with the default head image shown while loading, on failure and for an empty
		  // URI, cached in memory and on disk, with rounded corners.
		  headerOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
	       		.cacheOnDisc(true).considerExifParams(true)
	      		 .showImageOnLoading(R.drawable.default_head_img) //加载时显示图片
                 .showImageOnFail(R.drawable.default_head_img) //网络加载失败显示图片
                 .showImageForEmptyUri(R.drawable.default_head_img) //图片为空时显示图片
                  .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
	              .displayer(new RoundedBitmapDisplayer(20)).build();
		  // These options are passed to SetImg for avatars and set no placeholder images. getView
		  // sets the default head image itself when the header is empty.
		  imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
		       .cacheOnDisc(true).considerExifParams(true)
		             .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		       .displayer(new RoundedBitmapDisplayer(20)).build();
		  
	}
	/**
	 * Null is ignored and the current list is kept; a non-null list is stored by reference.
	 */
	public void setData(List<GoodsComment> list){
		if(list != null){
			this.data =list;
		}
	}
	@Override
	public int getCount() {
		// data is never null, because it starts as an empty list and setData rejects null.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_comment_details,
					null);
			
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);
			holder.img_touxiang = (ImageView) convertView.findViewById(R.id.img_touxiang);
			holder.lay_tupian = (LinearLayout) convertView.findViewById(R.id.lay_tupian);
			holder.line = convertView.findViewById(R.id.line);
			convertView.setTag(holder);
			 
		}else{
			holder = (ViewHolder) convertView.getTag();
			
		}
		// The divider view is hidden on every row.
		holder.line.setVisibility(View.GONE);
		GoodsComment tag =data.get(position);
		holder.tv_name.setText(tag.getNickname() != null ? tag.getNickname():"示例商城用户");
		holder.tv_time.setText(tag.getCreate_time());
		holder.tv_comment.setText(tag.getContent());
		//添加图片
		 if(StringUtil.isNullOrEmpty(tag.getImages())){
			  holder.lay_tupian.setVisibility(View.GONE);
		  }else{
		  // Removes image views from the comment this recycled row showed before, so images do not
		  // accumulate.
		  holder. lay_tupian.removeAllViewsInLayout();
		  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtil.dip2px(context, 57.0F), UIUtil.dip2px(context, 57.0F));
		  // For example, "a.jpg;b.jpg" yields two views. A string with no semicolon is one URL,
		  // and trailing empty parts are dropped by split.
		  if(tag.getImages().contains(";")){
			  String[] imas =tag.getImages().split(";");
			  for(int i=0;i<imas.length;i++){
					ImageView image = new ImageView(context);
					// Adds 5 px of padding on each side inside the 57 dp box, which spaces
					// neighbouring images apart.
					image.setPadding(5, 0, 5, 0);
				     image.setLayoutParams(params);
                     holder.lay_tupian.addView(image);
                	imageloader_.displayImage(imas[i], image, ImageTools.getDefaultOptions());
            
			  }
		  }else{
			  ImageView image = new ImageView(context);
			  image.setPadding(5, 0, 5, 0);
			     image.setLayoutParams(params);
             holder.lay_tupian.addView(image);
           imageloader_.displayImage(tag.getImages(), image, ImageTools.getDefaultOptions());
		  }
		  holder.   lay_tupian.setVisibility(View.VISIBLE);
		  }
		   // An empty header skips the loader and sets the default image directly, which also
		   // replaces an avatar left on a recycled row.
		   if(!StringUtil.isNullOrEmpty(tag.getHeader())){
			   SetImg(tag.getHeader(), holder);
		   }else{
			   holder.img_touxiang.setImageResource(R.drawable.default_head_img);
		   }
		
		return convertView;
	}
	class ViewHolder{

		TextView tv_name,tv_time,tv_comment;
		ImageView img_touxiang;
		 public View line;
		LinearLayout lay_tupian;
	}
	/**
	 * Loads header into the holder's avatar view with imageOptions. When loading completes, it
	 * sets a round copy of the loaded bitmap made by ImageTools; progress is only logged.
	 */
	private void SetImg(String header, final ViewHolder holder) {
		
	    ImageLoader.getInstance().displayImage(header, holder.img_touxiang, imageOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            
                    	holder.img_touxiang.setImageBitmap(ImageTools.toRoundBitmap(loadedImage));
              
            }


        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
            	LogUtil.showPrint("arg2,:"+current+",arg3:"+total);
            }
        });
		
	}

}
