/*
 * Binds a list of takeout orders to list rows and turns taps into actions for the host screen.
 * Each row shows the order's time, address, customer, total and payment type. The order status
 * string chooses which buttons and sender details appear. Cancel and grab buttons post a message
 * to the handler given to the constructor, with the order id as the message object. The assign
 * button opens AppointSenderListActivity through BaseActivity.jumpToPage, so the context must be a
 * BaseActivity when that button is tapped. Tapping the row itself opens FoodOrderDetailActivity.
 */
package com.melladex.hsygseller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.activity.erqi.toshoppay.AppointSenderListActivity;
import com.melladex.hsygseller.activity.takeout.order.FoodOrderDetailActivity;
import com.melladex.hsygseller.bean.TakeoutOrderListBean;

import java.util.ArrayList;
import java.util.List;

public class FoodOrderListAdapter extends BaseAdapter {

	private LayoutInflater li;
	private Context context;
	/**
	 * Starts empty so getCount returns 0 before any setData call, and is replaced only by setData.
	 */
	private List<TakeoutOrderListBean> data;
	/**
	 * Receives the row button messages; message codes 18117 and 18116 are what the host must
	 * handle.
	 */
	private Handler handler;

	public FoodOrderListAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		this.li = LayoutInflater.from(context);
		data = new ArrayList<TakeoutOrderListBean>();
	}

	/**
	 * A null list is ignored and the previous data is kept. The caller's list is stored by
	 * reference, not copied, and nothing here calls notifyDataSetChanged, so the caller must
	 * refresh the view after setting data.
	 */
	public void setData(List<TakeoutOrderListBean> data) {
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
		// The row position doubles as the id, so ids change whenever the list order changes.
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Final so the click listeners below capture the order bound at this call; each bind
		// installs or clears the listeners, so a recycled row acts on its current order.
		final TakeoutOrderListBean tag;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated with a null parent, so the root layout params from the XML are not applied
			// against the list.
			convertView = li.inflate(R.layout.item_xlistview_order_food, null);
			holder.tv_ex_send_time = (TextView) convertView
					.findViewById(R.id.tv_ex_send_time);
			holder.tv_address = (TextView) convertView
					.findViewById(R.id.tv_address);
			holder.tv_user_name = (TextView) convertView
					.findViewById(R.id.tv_user_name);
			holder.tv_phone = (TextView) convertView
					.findViewById(R.id.tv_phone);
			holder.total_name = (TextView) convertView
					.findViewById(R.id.total_name);
			holder.tv_time1 = (TextView) convertView.findViewById(R.id.tv_time1);
			holder.tv_sender_phone = (TextView) convertView.findViewById(R.id.tv_sender_phone);
			holder.btn_zhifu_type = (Button) convertView.findViewById(R.id.btn_zhifu_type);
			holder.tv_sender_name = (TextView) convertView.findViewById(R.id.tv_sender_name);
			
			holder.btn_caozuo1 = (Button) convertView
					.findViewById(R.id.btn_caozuo1);
			holder.btn_caozuo2 = (Button) convertView
					.findViewById(R.id.btn_caozuo2);
			holder.btn_caozuo3 = (Button) convertView.findViewById(R.id.btn_caozuo3);
			
			holder.ll_btn = (LinearLayout)convertView.findViewById(R.id.ll_btn);
			holder.ll_sender_info = (LinearLayout)convertView.findViewById(R.id.ll_sender_info);

			// The holder rides on the row view, so a recycled row reuses its looked-up children
			// instead of calling findViewById again.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		tag = data.get(position);
		// Null fields become empty strings so a recycled row never keeps the previous order's
		// text.
		holder.tv_ex_send_time.setText(tag.getSend_time() != null ? tag.getSend_time() : "");
		holder.tv_address.setText(tag.getAddress() != null ? tag.getAddress() : "");
		holder.tv_user_name.setText(tag.getName() != null ? tag.getName() : "");
		holder.tv_phone.setText(tag.getPhone() != null ? tag.getPhone() : "");
		holder.total_name.setText("￥"+tag.getSum());
		holder.tv_time1.setText(tag.getTime1() != null ? tag.getTime1() : "");
		// Only pay type "5" shows cash on delivery; any other value, including null, shows online
		// payment.
		if("5".equals(tag.getPay_type())){
			holder.btn_zhifu_type.setText("货到付款");
		}else{
			holder.btn_zhifu_type.setText("在线支付");
		}
		
		
		// Each status branch sets every visibility it depends on, because a recycled row may carry
		// the layout of another status.
		if ("2".equals(tag.getStatus())) {
			holder.ll_btn.setVisibility(View.VISIBLE);
			holder.ll_sender_info.setVisibility(View.GONE);
			holder.btn_caozuo3.setVisibility(View.VISIBLE);
			
			holder.btn_caozuo1.setText("取消订单");
			holder.btn_caozuo2.setText("自由抢单");
			// The colour is set again in each branch, so a row recycled from the grey status 3 or
			// 4 state turns teal again.
			holder.btn_caozuo2.setBackgroundColor(Color.parseColor("#06c1ae"));
			
			// Setting a listener also makes the button clickable, which undoes the
			// setClickable(false) left by a recycled status 3 or 4 row.
			holder.btn_caozuo1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Message msg = handler.obtainMessage(18117);
					msg.obj = tag.getId();
					msg.sendToTarget();
				}
			});
			holder.btn_caozuo2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Message msg = handler.obtainMessage(18116);
					msg.obj = tag.getId();
					msg.sendToTarget();
				}
			});
			
			// The bundle passes type 2 and the order and area ids as strings, using + "" so a null
			// id becomes the text "null" instead of throwing.
			holder.btn_caozuo3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Bundle bundle = new Bundle();
					bundle.putInt("type", 2);
					bundle.putString("food_order_id", tag.getId() + "");
					bundle.putString("area_id", tag.getArea_id() + "");
					System.out.println("---------外卖订单列表--------- tag.getArea_id()---->" + tag.getArea_id());
					((BaseActivity)context).jumpToPage(AppointSenderListActivity.class, bundle, false);
				}
			});
			
		} else if ("3".equals(tag.getStatus())) {
			// Status 3 keeps only cancel active; the second button is greyed and made
			// non-clickable, and the assign button is hidden.
			holder.ll_btn.setVisibility(View.VISIBLE);
			holder.btn_caozuo3.setVisibility(View.GONE);
			holder.ll_sender_info.setVisibility(View.GONE);
			holder.btn_caozuo1.setText("取消订单");
			holder.btn_caozuo2.setText("等待抢单");
			holder.btn_caozuo2.setBackgroundColor(Color.parseColor("#888888"));
			holder.btn_caozuo2.setClickable(false);
			holder.btn_caozuo1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Message msg = handler.obtainMessage(18117);
					msg.obj = tag.getId();
					msg.sendToTarget();
				}
			});
		} else if ("4".equals(tag.getStatus())) {
			holder.btn_caozuo3.setVisibility(View.GONE);
			holder.ll_btn.setVisibility(View.VISIBLE);
			holder.ll_sender_info.setVisibility(View.VISIBLE);
			holder.btn_caozuo1.setText("联系快递员");
			// The cancel listener from an earlier bind is removed, so this contact button does
			// nothing when tapped.
			holder.btn_caozuo1.setOnClickListener(null);
			holder.btn_caozuo2.setText("联系用户");
			holder.btn_caozuo2.setBackgroundColor(Color.parseColor("#888888"));
			holder.btn_caozuo2.setClickable(false);
			
			// Sender name and phone are shown only in status 4; other branches hide this block
			// instead of clearing it.
			holder.tv_sender_name.setText(tag.getSender_info() != null ? tag.getSender_info() : "");
			holder.tv_sender_phone.setText(tag.getSender_phone() != null ? tag.getSender_phone() : "");
			
		}else{
			// Any other status, including null, hides the whole button bar and the sender block.
			holder.btn_caozuo3.setVisibility(View.GONE);
			holder.ll_btn.setVisibility(View.GONE);
			holder.ll_sender_info.setVisibility(View.GONE);
		}

		// The row tap is reinstalled on every bind, so it always opens the detail page for the
		// order at this position, with the id as a string extra.
		convertView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, FoodOrderDetailActivity.class);
				String order_id = tag.getId() + "";
				intent.putExtra("order_id", order_id);
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	class ViewHolder {
		TextView tv_ex_send_time;
		TextView tv_address;
		TextView tv_user_name;
		TextView tv_phone;
		TextView total_name;
		TextView tv_time1;
		TextView tv_sender_phone;
		Button btn_caozuo1;
		Button btn_caozuo2;
		Button btn_caozuo3;
		Button btn_zhifu_type;
		TextView tv_sender_name;
		
		LinearLayout ll_btn;
		LinearLayout ll_sender_info;
	}
}
