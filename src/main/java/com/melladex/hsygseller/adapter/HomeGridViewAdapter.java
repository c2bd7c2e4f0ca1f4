/*
 * Fills a grid with fixed tiles, each an icon from a drawable resource ID plus a label, both taken
 * from two parallel arrays at the same index. The tile count comes from the icon array alone, so
 * the label array needs at least as many entries.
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

public class HomeGridViewAdapter extends BaseAdapter {

	private Integer[] imageIds;
	private String[] nameTypes;
	private Context context;
	

	public HomeGridViewAdapter(Context context,String[] nameTypes,Integer[] imageIds) {
		this.context = context;
		this.imageIds = imageIds;
		this.nameTypes =  nameTypes;
	}
	
	/**
	 * Replaces both arrays together; the grid shows them only after the caller notifies it of the
	 * change.
	 */
	public void setData(String[] nameTypes,Integer[] imageIds) {
		this.context = context;
		this.imageIds = imageIds;
		this.nameTypes = nameTypes;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Integer[] getImageIds() {
		return imageIds;
	}

	public void setImageIds(Integer[] imageIds) {
		this.imageIds = imageIds;
	}

	public String[] getNameTypes() {
		return nameTypes;
	}

	public void setNameTypes(String[] nameTypes) {
		this.nameTypes = nameTypes;
	}

	@Override
	public int getCount() {
		// Equals imageIds.length, so an empty array gives 0 tiles.
		return imageIds.length > 0 ? imageIds.length : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed resource ID at the position, or Integer 0 when the array is empty.
		return imageIds.length> 0 ? imageIds[position] : Integer.valueOf(0);
	}

	@Override
	public long getItemId(int arg0) {
		// Every tile reports ID 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewholder;

		if (convertView == null) {
			viewholder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_gridview_shouye, null);

			viewholder.image_gridview_item = (ImageView) convertView
					.findViewById(R.id.iv_gridview_item);
			viewholder.tv_gridview_item = (TextView) convertView
					.findViewById(R.id.tv_gridview_item);

			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		// Icon and label use the same index. With 8 icons and 6 labels, position 6 reads past the
		// end of the label array.
		viewholder.image_gridview_item.setImageResource(imageIds[position]);

		viewholder.tv_gridview_item.setText(nameTypes[position]);
		return convertView;
	}

	class ViewHolder {
		public ImageView image_gridview_item;
		public TextView tv_gridview_item;
	}

}
