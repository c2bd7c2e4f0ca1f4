/*
 * Shows withdrawal records, each row giving the operation time, card id, bank name and a status
 * label. setData replaces the list that getCount, getItem and getView read, and getView binds a
 * new or recycled row through ViewHolder.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.bean.WithdrawBean;
import com.melladex.hsygseller.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WithdrawListAdapter extends BaseAdapter{
	
	private Context context;
	private List<WithdrawBean> data;
	
	private LayoutInflater li;
	
	
	public WithdrawListAdapter(Context context){
		this.context = context;
		li = LayoutInflater.from(context);
		data = new ArrayList<WithdrawBean>();
	}
	
	/**
	 * A null argument keeps the old list; a non-null list is held by reference, so later changes
	 * to it appear once the adapter is notified.
	 */
	public void setData(List<WithdrawBean> data){
		if(data != null)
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
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_account_withdraw_list, null);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_bank = (TextView) convertView.findViewById(R.id.tv_bank);
			holder.tv_code = (TextView) convertView.findViewById(R.id.tv_code);
			holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		WithdrawBean tag = data.get(position);
		// Null fields become empty strings so a recycled row does not show a previous record's
		// values.
		holder.tv_time.setText(tag.getOprate_time() != null?tag.getOprate_time():"");
		holder.tv_code.setText(tag.getCard_id() != null?tag.getCard_id():"");
		holder.tv_bank.setText(tag.getBank_name() != null?tag.getBank_name():"");
		// Only the first character of status is read, so "1x" counts as '1'. tv_status is written
		// only for '1' (applying), '2' (succeeded) and '3' (failed). Other codes and empty status
		// leave the view's text empty.
		holder.tv_status.setText("");
		// The emptiness check must run before charAt(0), which would throw on an empty string.
		if(!StringUtil.isNullOrEmpty(tag.getStatus())){
			switch (tag.getStatus().charAt(0)) {
			case '1':
				holder.tv_status.setText("申请中");
				break;
			case '2':
				holder.tv_status.setText("提现成功");
				break;
			case '3':
				holder.tv_status.setText("提现失败");
				break;
			}
		}
		return convertView;
	}

	/**
	 * Caches the four row views; set as the row tag at inflation and read back for recycled rows.
	 */
	class ViewHolder{
		TextView tv_time;//操作时间
		TextView tv_code;//卡号
		TextView tv_bank;//银行名称
		TextView tv_status;//提现状态
	}
}
