/*
 * Shows one row per goods category with its name in tv_category_name. The caller's list is kept as
 * the same object, so the adapter reflects later changes to it.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.bean.GoodsCategoryBean;

import java.util.List;

/**
 * 商品分类列表，每行显示分类名
 */
public class GoodsCategoryAdapter extends BaseAdapter {

	private LayoutInflater li;
	private List<GoodsCategoryBean> data;

	public GoodsCategoryAdapter(Context context, List<GoodsCategoryBean> data) {
		li = LayoutInflater.from(context);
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
		// A new row is inflated only when the list view offers none to reuse. The name is set on
		// every call, so a reused row shows the right category.
		if (convertView == null) {
			convertView = li.inflate(R.layout.item_category, null);
		}
		((TextView) convertView.findViewById(R.id.tv_category_name)).setText(data.get(position).getName());
		return convertView;
	}
}
