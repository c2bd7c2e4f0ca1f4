/*
 * Shows a product list as a grid with two items per row. Each adapter row binds the items at list
 * indexes 2·position and 2·position+1 into the left and right halves of one inflated layout. The
 * caller supplies the list through setData, and getCount halves its size rounding up, so an
 * odd-length list ends in a row whose right half is hidden. Images load through the shared
 * ImageLoader singleton into squares half the screen width, measured once in the constructor.
 * Tapping either half opens GoodsDetailsActivity with the current type_ value and that item's id.
 */
package com.melladex.hsygseller.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.goods.order.GoodsDetailsActivity;
import com.melladex.hsygseller.bean.GoodListBean;
import com.melladex.hsygseller.util.ImageTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodGridListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Sent to the details screen under the "local_or_global" extra. The click listeners read this
	 * field when tapped, so a later setType_ also affects rows that are already bound.
	 */
	private int type_;
	/**
	 * Flat item list that rows read in consecutive pairs. It starts empty, so getCount returns 0
	 * before setData is called.
	 */
	private List<GoodListBean> data_;
	private LayoutInflater li;
	private Handler handler_;
	private ImageLoader imagLoader;
	 DisplayImageOptions options;
	 private Display currDisplay;
	    private int displayWidth;
	    private LayoutInflater inflater;

	 private String TAG="TagAdapter";
	
	public GoodGridListAdapter(Context context, int type,Handler handler){
		this.context = context;
		this.type_ = type;
		this.li=LayoutInflater.from(context);
		this.data_=new ArrayList<GoodListBean>();
		this.handler_ = handler;
		imagLoader = ImageLoader.getInstance();
		// The cast requires the given context to be an Activity; any other Context throws
		// ClassCastException here.
		this.currDisplay=((Activity) context).getWindowManager().getDefaultDisplay();
        // Screen width in pixels, read once at construction; later size changes are not picked up.
        this.displayWidth = currDisplay.getWidth();
        this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * A null list is ignored and the previous data stays. A non-null list is stored by reference,
	 * so later changes to it change what is shown. This method does not refresh the view; callers
	 * call notifyDataSetChanged themselves.
	 */
	public void setData(List<GoodListBean> data){
		if(data != null){
			this.data_ = data;
			Log.v(TAG,data.toString());
		}
	}
	
	public int getType_() {
		return type_;
	}

	public void setType_(int type_) {
		this.type_ = type_;
	}

	@Override
	public int getCount() {
		// The row count is ceil(size/2). For example, 5 items give 5/2+5%2 = 2+1 = 3 rows, 4 items
		// give 2, and 0 items give 0.
		return data_.size()/2+data_.size()%2;
	}

	@Override
	public Object getItem(int position) {
		return data_.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row inflates the two-item layout once and caches its views in a ViewHolder stored
		// as the tag; recycled rows reuse that holder.
		if(convertView == null){
			holder=new ViewHolder();
			convertView = inflater.inflate(com.melladex.hsygseller.R.layout.item_goods_double, null);
			holder.iv_image_left=(ImageView) convertView.findViewById(com.melladex.hsygseller.R.id.iv_image_left);
			holder.tv_name_left=(TextView) convertView.findViewById(com.melladex.hsygseller.R.id.tv_name_left);
			holder.tv_xianjia_left=(TextView) convertView.findViewById(com.melladex.hsygseller.R.id.tv_xianjia_left);
			holder.tv_yuanjia_left=(TextView) convertView.findViewById(com.melladex.hsygseller.R.id.tv_yuanjia_left);
			holder.tv_count_left=(TextView) convertView.findViewById(com.melladex.hsygseller.R.id.tv_count_left);
			holder.ll_left=(LinearLayout) convertView.findViewById(com.melladex.hsygseller.R.id.ll_left);
			
			holder.iv_image_right=(ImageView) convertView.findViewById(com.melladex.hsygseller.R.id.iv_image_right);
			holder.tv_name_right=(TextView) convertView.findViewById(com.melladex.hsygseller.R.id.tv_name_right);
			holder.tv_xianjia_right=(TextView) convertView.findViewById(com.melladex.hsygseller.R.id.tv_xianjia_right);
			holder.tv_yuanjia_right=(TextView) convertView.findViewById(com.melladex.hsygseller.R.id.tv_yuanjia_right);
			holder.tv_count_right=(TextView) convertView.findViewById(com.melladex.hsygseller.R.id.tv_count_right);
			holder.ll_right=(LinearLayout) convertView.findViewById(com.melladex.hsygseller.R.id.ll_right);
		
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		// Each image is a square half the screen width; for example, a 1080 px wide screen gives
		// 540×540 per image.
		int width =displayWidth/2;
		int hight=displayWidth/2;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, hight);
		// With an odd count, only the last row is half empty. For 5 items, (5-1)/2 = 2, so row 2
		// shows item 4 on the left. Its right half is set INVISIBLE, which keeps its space, so the
		// left half stays the same width as in full rows.
		if(data_.size()%2==1){
			if((data_.size()-1)/2 == position){
				holder.ll_left.setVisibility(View.VISIBLE);
				holder.ll_right.setVisibility(View.INVISIBLE);
				holder.iv_image_left.setLayoutParams(params);
				imagLoader.displayImage(data_.get(position*2).getLogo(),
						holder.iv_image_left, ImageTools.getDefaultOptions());
				holder.tv_name_left.setText(data_.get(position*2).getName());
				holder.tv_xianjia_left.setText("￥"+data_.get(position*2).getPrice());
				holder.tv_yuanjia_left.setText("￥"+data_.get(position*2).getOld_price());
				// The strike-through flag is OR-ed into the existing paint flags, so the old price
				// is crossed out and other flags are kept. A recycled view that already has the
				// flag is left unchanged.
				holder.tv_yuanjia_left.setPaintFlags(holder.tv_yuanjia_left.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				holder.tv_count_left.setText(data_.get(position*2).getSell_number()+"人付款");
			}else{
				// Every earlier row of an odd list holds a full pair. Both halves are made visible
				// again because this recycled view may be the one whose right half was hidden.
				holder.ll_left.setVisibility(View.VISIBLE);
				holder.ll_right.setVisibility(View.VISIBLE);
				holder.iv_image_left.setLayoutParams(params);
				imagLoader.displayImage(data_.get(position*2).getLogo(),
						holder.iv_image_left, ImageTools.getDefaultOptions());
				holder.tv_name_left.setText(data_.get(position*2).getName());
				holder.tv_xianjia_left.setText("￥"+data_.get(position*2).getPrice());
				holder.tv_yuanjia_left.setText("￥"+data_.get(position*2).getOld_price());
				holder.tv_yuanjia_left.setPaintFlags(holder.tv_yuanjia_left.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				holder.tv_count_left.setText(data_.get(position*2).getSell_number()+"人付款");
				
				holder.iv_image_right.setLayoutParams(params);
				imagLoader.displayImage(data_.get(position*2+1).getLogo(),
						holder.iv_image_right, ImageTools.getDefaultOptions());
				holder.tv_name_right.setText(data_.get(position*2+1).getName());
				holder.tv_xianjia_right.setText("￥"+data_.get(position*2+1).getPrice());
				holder.tv_yuanjia_right.setText("￥"+data_.get(position*2+1).getOld_price());
				holder.tv_yuanjia_right.setPaintFlags(holder.tv_yuanjia_right.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				holder.tv_count_right.setText(data_.get(position*2+1).getSell_number()+"人付款");
			}
		}else{
			// An even count means every row holds a full pair, so index position*2+1 is always
			// inside the list.
			holder.ll_left.setVisibility(View.VISIBLE);
			holder.ll_right.setVisibility(View.VISIBLE);
			holder.iv_image_left.setLayoutParams(params);
			imagLoader.displayImage(data_.get(position*2).getLogo(),
					holder.iv_image_left, ImageTools.getDefaultOptions());
			holder.tv_name_left.setText(data_.get(position*2).getName());
			holder.tv_xianjia_left.setText("￥"+data_.get(position*2).getPrice());
			holder.tv_yuanjia_left.setText("￥"+data_.get(position*2).getOld_price());
			holder.tv_yuanjia_left.setPaintFlags(holder.tv_yuanjia_left.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.tv_count_left.setText(data_.get(position*2).getSell_number()+"人付款");
			
			holder.iv_image_right.setLayoutParams(params);
			imagLoader.displayImage(data_.get(position*2+1).getLogo(),
					holder.iv_image_right, ImageTools.getDefaultOptions());
			holder.tv_name_right.setText(data_.get(position*2+1).getName());
			holder.tv_xianjia_right.setText("￥"+data_.get(position*2+1).getPrice());
			holder.tv_yuanjia_right.setText("￥"+data_.get(position*2+1).getOld_price());
			holder.tv_yuanjia_right.setPaintFlags(holder.tv_yuanjia_right.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.tv_count_right.setText(data_.get(position*2+1).getSell_number()+"人付款");
		}
		
		
		
		// Listeners are recreated on each bind so they capture this call's position. The item is
		// looked up in data_ at tap time, so the id comes from the list that is current when
		// tapped.
		holder.ll_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,GoodsDetailsActivity.class);
				intent.putExtra("local_or_global", type_);
				intent.putExtra("goodsorderid", data_.get(position*2).getId());
				context.startActivity(intent);
			}
		});
		// This listener is also set on the last row of an odd list, where the right half is
		// INVISIBLE and so receives no taps.
		holder.ll_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,GoodsDetailsActivity.class);
				intent.putExtra("local_or_global", type_);
				intent.putExtra("goodsorderid", data_.get(position*2+1).getId());
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	
	/**
	 * Caches the views of both halves, so findViewById runs only when a row is first inflated.
	 */
	class ViewHolder{
		public ImageView iv_image_left, iv_image_right;
		public TextView tv_name_left, tv_name_right, tv_xianjia_left,
				tv_xianjia_right, tv_count_left, tv_count_right, tv_yuanjia_left,tv_yuanjia_right;
		public LinearLayout ll_left,ll_right;
	}

}
