/*
 * Shows a grid of facility icons, one per drawable resource ID in iv_list. The list starts empty,
 * so the grid has no cells until setIv_list supplies one. getView sets each ID as the cell image's
 * background.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melladex.hsygseller.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HotelFacilityAdapter extends BaseAdapter{
	private Context context;
	private ImageLoader imageloader_;
	/**
	 * Holds resource IDs, not URLs. The getter and setter hand out and take the list object
	 * itself, so a caller's edits show at the next redraw.
	 */
	List<Integer> iv_list = new ArrayList<Integer>();
	public HotelFacilityAdapter(Context context){
		this.context = context;
		imageloader_ = ImageLoader.getInstance();
	}
	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public List<Integer> getIv_list() {
		return iv_list;
	}

	public void setIv_list(List<Integer> iv_list) {
		this.iv_list = iv_list;
	}

	@Override
	public int getCount() {
		return iv_list.size();
	}

	@Override
	public Object getItem(int position) {
		return iv_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every cell reports ID 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		if(convertView==null){
			viewholder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.gv_hotel_facilty, null);
			viewholder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
			convertView.setTag(viewholder);
		}else{
			viewholder=(ViewHolder) convertView.getTag();
		}
		int photo=iv_list.get(position);
		
		// Set as the background rather than the image source, so the drawable stretches to the
		// view's bounds.
		viewholder.iv_photo.setBackgroundResource(photo);
		return convertView;
	}

	class ViewHolder{
		public ImageView iv_photo;
	}
}
