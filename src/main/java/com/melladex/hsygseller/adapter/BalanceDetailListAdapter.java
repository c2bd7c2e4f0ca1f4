/*
 * Adapts balance detail records to rows of remark, amount and time, reusing rows through a view
 * holder and drawing absent fields as blanks.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.bean.BalanceDetailBean;

import java.util.List;

/**
 * 余额明细列表：说明、金额、时间
 */
public class BalanceDetailListAdapter extends BaseAdapter {

	private List<BalanceDetailBean> data;
	private LayoutInflater li;

	public BalanceDetailListAdapter(Context context, List<BalanceDetailBean> data) {
		li = LayoutInflater.from(context);
		this.data = data;
	}

	public void setData(List<BalanceDetailBean> data) {
		// The list is held as given and may be null; the rows only change after
		// notifyDataSetChanged is called.
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows instead of failing.
		return data != null ? data.size() : 0;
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_balance_detail_list, null);
			holder.tv_remark = (TextView) convertView.findViewById(R.id.tv_remark);
			holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		BalanceDetailBean bean = data.get(position);
		holder.tv_remark.setText(bean.getRemark() != null ? bean.getRemark() : "");
		// An absent amount shows as "￥0"; other amounts get the yuan sign prefixed as received, so
		// "12.50" shows as "￥12.50".
		holder.tv_money.setText("￥" + (bean.getMoney() != null ? bean.getMoney() : "0"));
		holder.tv_time.setText(bean.getOprate_time() != null ? bean.getOprate_time() : "");
		return convertView;
	}

	class ViewHolder {
		TextView tv_remark;
		TextView tv_money;
		TextView tv_time;
	}
}
