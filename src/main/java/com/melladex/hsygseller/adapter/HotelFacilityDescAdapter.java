/*
 * Shows facility cells that pair an icon from iv_list with a name from list_facility_name at the
 * same index. The names come in through the constructor and the icons later through setIv_list, so
 * the count stays 0 until icons are set. Rows are recycled through ViewHolder tags.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HotelFacilityDescAdapter extends BaseAdapter{
	private Context context;
	private ImageLoader imageloader_;
	List<Integer> iv_list = new ArrayList<Integer>();
	/**
	 * Parallel to iv_list: it needs at least as many names as there are icons, because getCount
	 * counts icons only and getView reads a name at every icon position.
	 */
	List<String> list_facility_name = new ArrayList<String>();
	public HotelFacilityDescAdapter(Context context,List<String> list_facility_name){
		this.context = context;
		this.list_facility_name = list_facility_name;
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
		// Counts icons only, so names beyond the icon count are never shown.
		return iv_list.size();
	}

	@Override
	public Object getItem(int position) {
		return iv_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		if(convertView==null){
			viewholder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.gv_hotel_facilty_desc, null);
			viewholder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			viewholder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
			convertView.setTag(viewholder);
		}else{
			viewholder=(ViewHolder) convertView.getTag();
		}
		int photo=iv_list.get(position);
		
		// The icon goes in as the background and the name as text, both read at the same position.
		viewholder.iv_photo.setBackgroundResource(photo);
		viewholder.tv_name.setText(list_facility_name.get(position));
		return convertView;
	}

	class ViewHolder{
		public TextView tv_name;
		public ImageView iv_photo;
	}
}
