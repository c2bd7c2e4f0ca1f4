/*
 * Shows standard values as tiles, each with its value text, styled by its checked flag. The data
 * starts as an empty list and is replaced through setData, which does not notify the list view, so
 * the caller must refresh it afterwards.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.bean.GoodsStandardValue;

import java.util.ArrayList;
import java.util.List;

public class GoodsStandardValueAdapter extends BaseAdapter {

	private LayoutInflater li;
	/**
	 * Starts empty, so the adapter can be attached before any data arrives.
	 */
	private List<GoodsStandardValue> data = new ArrayList<GoodsStandardValue>();

	public GoodsStandardValueAdapter(Context context) {
		li = LayoutInflater.from(context);
	}

	public void setData(List<GoodsStandardValue> datas) {
		// A null list becomes an empty one, so getCount and getView never see a null field. A
		// non-null list is kept by reference, not copied.
		data = datas != null ? datas : new ArrayList<GoodsStandardValue>();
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
		if (convertView == null) {
			convertView = li.inflate(R.layout.item_good_standard_value, null);
		}
		TextView tv_value = (TextView) convertView.findViewById(R.id.tv_value);
		GoodsStandardValue value = data.get(position);
		tv_value.setText(value.getValue() != null ? value.getValue() : "");
		// Both background and text color are set on every bind, in both branches, so a recycled
		// tile never keeps the previous value's checked look.
		tv_value.setBackgroundColor(Color.parseColor(value.isCheched() ? "#06c1ae" : "#eeeeee"));
		tv_value.setTextColor(value.isCheched() ? Color.WHITE : Color.BLACK);
		return convertView;
	}
}
