/*
 * Adapts bound bank cards to rows of bank name and card number, reusing rows through a view
 * holder; in choose mode each row returns its card to the calling page. The context must be the
 * hosting Activity, because the click handler casts it to set the result and finish.
 */
package com.melladex.hsygseller.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.bean.BankCardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已绑定银行卡列表。choose_type 为 1（提现选卡）时，点击一行把该卡作为 "bank_card" 以结果码 666 返回并关闭页面
 */
public class BankCardListAdapter extends BaseAdapter {

	private Context context;
	private int choose_type;
	private Intent intent;
	private List<BankCardBean> data;
	private LayoutInflater li;

	/**
	 * intent is the Intent sent back as the result, and choose_type decides for the adapter's
	 * whole lifetime whether rows are clickable.
	 */
	public BankCardListAdapter(Context context, int choose_type, Intent intent) {
		this.context = context;
		this.choose_type = choose_type;
		this.intent = intent;
		li = LayoutInflater.from(context);
		data = new ArrayList<BankCardBean>();
	}

	public void setData(List<BankCardBean> data) {
		// A null list keeps the previous one, which starts out empty.
		if (data != null)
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_bank_card_list, null);
			holder.tv_bank = (TextView) convertView.findViewById(R.id.tv_bank);
			holder.tv_code = (TextView) convertView.findViewById(R.id.tv_code);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final BankCardBean bean = data.get(position);
		holder.tv_bank.setText(bean.getBank_name() != null ? bean.getBank_name() : "");
		holder.tv_code.setText(bean.getCard_id() != null ? bean.getCard_id() : "");
		// Other types attach no listener; because choose_type never changes, a recycled row never
		// carries a listener it should not have.
		if (choose_type == 1) {
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					intent.putExtra("bank_card", bean);
					((Activity) context).setResult(666, intent);
					((Activity) context).finish();
				}
			});
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_bank;
		TextView tv_code;
	}
}
