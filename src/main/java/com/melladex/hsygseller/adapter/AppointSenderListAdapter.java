/*
 * Adapts a list of couriers to rows showing name, phone and a checked or unchecked icon taken from
 * each bean's flag, reusing rows through a view holder. A tap marks that courier and posts it to
 * the handler given at construction. Other rows' flags and the redraw are left to whoever handles
 * that message.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.bean.SenderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 指派快递员列表；点选一行时把该快递员(obj)和位置(arg1)以7195发给handler
 */
public class AppointSenderListAdapter extends BaseAdapter {

	private LayoutInflater li;
	private Handler handler;
	private List<SenderBean> data;

	public AppointSenderListAdapter(Context context, Handler handler) {
		this.li = LayoutInflater.from(context);
		this.handler = handler;
		data = new ArrayList<SenderBean>();
	}

	public void setData(List<SenderBean> data) {
		// A null list is ignored and the previous list is kept; a non-null list is used directly,
		// so later changes to it show after the next redraw.
		if (data != null) {
			this.data = data;
		}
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_appoint_sender_list, null);
			holder.tv_sender_name = (TextView) convertView.findViewById(R.id.tv_sender_name);
			holder.tv_sender_phone = (TextView) convertView.findViewById(R.id.tv_sender_phone);
			holder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final SenderBean tag = data.get(position);
		holder.tv_sender_name.setText(tag.getName() != null ? tag.getName() : "");
		holder.tv_sender_phone.setText(tag.getPhone() != null ? tag.getPhone() : "");
		// The icon reflects the flag only when the row is drawn, so a tap changes it only after
		// the adapter is redrawn.
		holder.iv_check.setImageResource(tag.isIs_check() ? R.drawable.xuanzhong : R.drawable.weixuanzhong);
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only this bean's flag is set; other beans keep whatever flag they had.
				tag.setIs_check(true);
				handler.obtainMessage(7195, position, 0, tag).sendToTarget();
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView tv_sender_name;
		TextView tv_sender_phone;
		ImageView iv_check;
	}
}
