/*
 * Shows a list of plain strings, one row per string, each in the tv_name text of an inflated row.
 * The list from the constructor is kept as the same object, not copied.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melladex.hsygseller.R;

import java.util.List;

/**
 * 银行名称列表
 */
public class CommonBankListAdpter extends BaseAdapter {

	private List<String> data;
	private LayoutInflater li;

	public CommonBankListAdpter(Context context, List<String> data) {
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
		// Rows are recycled: a new row is inflated only when the list view has none to reuse. The
		// text is set on every call, so a reused row never keeps an old name.
		if (convertView == null) {
			convertView = li.inflate(R.layout.item_common_bank_list, null);
		}
		((TextView) convertView.findViewById(R.id.tv_name)).setText(data.get(position));
		return convertView;
	}
}
