/*
 * Lists verification codes, each with a verified or unverified label. data holds the codes and
 * zhuangtai the status at the same position; both lists are passed once to the constructor and
 * read in getView.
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

import java.util.List;

public class VeritifyAdapter extends BaseAdapter{
	private List<String> data,zhuangtai;
	private Context context;
	private LayoutInflater li;
	/**
	 * Both lists are stored by reference with no null check; getCount uses data's size, so
	 * zhuangtai needs at least as many entries.
	 */
	public VeritifyAdapter(Context context,List<String> data,List<String> zhuangtai){
		this.context = context;
		this.data = data;
		this.zhuangtai = zhuangtai;
		li = LayoutInflater.from(context);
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
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_yanzhengma, null);
			holder.tv_yanzhengma = (TextView) convertView.findViewById(R.id.tv_yanzhengma);
			holder.tv_yanzhen_zhuangtai = (TextView) convertView.findViewById(R.id.tv_yanzhen_zhuangtai);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Each bind sets the code and both the status text and colour, so a recycled row keeps
		// nothing from its earlier position; only the exact string "1" counts as verified, and
		// null falls to the unverified branch.
		holder.tv_yanzhengma.setText(data.get(position));
		/** 验证状态 1 已验证，其余为未验证 */
		if("1".equals(zhuangtai.get(position))){
			holder.tv_yanzhen_zhuangtai.setText("已验证");
			holder.tv_yanzhen_zhuangtai.setTextColor(Color.parseColor("#cc4002"));
		}
		else{
			holder.tv_yanzhen_zhuangtai.setText("未验证");
			holder.tv_yanzhen_zhuangtai.setTextColor(Color.parseColor("#333333"));
		}
		return convertView;
	}
	class ViewHolder{
		TextView tv_yanzhengma;
		TextView tv_yanzhen_zhuangtai;
	}

}
