/*
 * Shows a grid of photos given as image URIs in iv_list. getView hands each URI to the shared
 * ImageLoader with ImageTools.getDefaultOptions, and the loader fills the cell's image view
 * asynchronously. Rows are recycled through ViewHolder tags.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.util.ImageTools;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LivePhotoAdapter extends BaseAdapter{
	private Context context;
	private ImageLoader imageloader_;
	/**
	 * The constructor keeps the given list itself, not a copy; setIv_list swaps in another list
	 * object.
	 */
	List<String> iv_list = new ArrayList<String>();
	public LivePhotoAdapter(Context context,List<String> iv_list){
		this.context = context;
		this.iv_list = iv_list;
		imageloader_ = ImageLoader.getInstance();
	}
	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public List<String> getIv_list() {
		return iv_list;
	}

	public void setIv_list(List<String> iv_list) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.gv_image, null);
			viewholder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
			convertView.setTag(viewholder);
		}else{
			viewholder=(ViewHolder) convertView.getTag();
		}
		String photo=iv_list.get(position);
		// Loading is asynchronous, so the picture appears some time after getView has returned the
		// cell.
		imageloader_.displayImage(photo, viewholder.iv_photo,ImageTools.getDefaultOptions());
		return convertView;
	}

	class ViewHolder{
		public ImageView iv_photo;
	}
}
