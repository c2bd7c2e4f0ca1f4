/*
 * Lists push messages with a type title, icon, time and text, shows read ones in grey, and opens
 * the matching screen on tap. setData supplies the beans. getView binds each row and attaches a
 * click listener that captures that message's type, item ID and read flag. On tap, an unread
 * message is first reported read through UserApi.setMessageRead with the Handler from the
 * constructor, and then the target activity is started from the stored context.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.TabsActivity;
import com.melladex.hsygseller.activity.erqi.toshoppay.ToShopPayOrderListActivity;
import com.melladex.hsygseller.activity.goods.order.GoodsOrderDetailsActivity;
import com.melladex.hsygseller.activity.goods.tuikuan.GoodsRefundOrderDetailsActivity;
import com.melladex.hsygseller.activity.group.order.GroupbuyOrderDetailsActivityNew;
import com.melladex.hsygseller.activity.takeout.order.FoodOrderDetailActivity;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.MessageBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
	private String TAG = "ConvenienceListAdapter";
	private LayoutInflater li;
	private List<MessageBean> data;
	private Context mContext_;
	private ImageLoader imagLoader;
	Handler handler;

	public MessageListAdapter(Context context, Handler handler) {
		this.mContext_ = context;
		this.handler = handler;
		li = LayoutInflater.from(context);
		data = new ArrayList<MessageBean>();
	}

	/**
	 * A null list is ignored. Otherwise the list is kept by reference and its toString is logged
	 * at verbose level.
	 */
	public void setData(List<MessageBean> data) {
		if (data != null) {
			this.data = data;
			Log.v(TAG, data.toString());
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
		// The position doubles as the row ID.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_convenience, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_miaoshu = (TextView) convertView
					.findViewById(R.id.tv_miaoshu);
			holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final MessageBean bean = data.get(position);
		// Unread messages are drawn in black and read ones in grey #808080. The flag is read once
		// here, so a later click acts on the state as it was when the row was bound.
		final boolean isRead = bean.getIs_read();
		if (!isRead) {
			holder.tv_miaoshu.setTextColor(Color.BLACK);
		} else {
			holder.tv_miaoshu.setTextColor(Color.parseColor("#808080"));
		}
		holder.tv_time
				.setText(bean.getCreate_time() != null ? bean.getCreate_time()
						: "");
		holder.tv_miaoshu.setText(bean.getContent() != null ? bean.getContent()
				: "");
		final int type = bean.getPush_type();
		// A null item ID becomes an empty string, so every extra put on the Intent is a non-null
		// String.
		final String itemId = bean.getItem_id() != null ? bean.getItem_id()
				: "";
		bean.getLocal_or_global();
		// Maps push_type to a title and icon: 1 system, 2 to 4 goods, 5 to 7 takeout, 8 group-buy,
		// 18 pay-at-shop. Any other type sets neither the title nor the icon.
		switch (type) {
		case 1:
			holder.tv_name.setText("系统消息");
			holder.iv_img.setBackgroundResource(R.drawable.iv_message_xitong);
			break;
		case 2:
			holder.tv_name.setText("商品消息");
			holder.iv_img.setBackgroundResource(R.drawable.iv_message_good);
			break;
		case 4:
			holder.tv_name.setText("商品消息");
			holder.iv_img.setBackgroundResource(R.drawable.iv_message_good);
			break;
		case 3:
			holder.tv_name.setText("商品消息");
			holder.iv_img.setBackgroundResource(R.drawable.iv_message_good);
			break;
		case 5:
			holder.tv_name.setText("外卖消息");
			holder.iv_img.setBackgroundResource(R.drawable.iv_message_waimai);
			break;
		case 6:
			holder.tv_name.setText("外卖消息");
			holder.iv_img.setBackgroundResource(R.drawable.iv_message_waimai);
			break;
		case 7:
			holder.tv_name.setText("外卖消息");
			holder.iv_img.setBackgroundResource(R.drawable.iv_message_waimai);
			break;
		case 8:
			holder.tv_name.setText("团购消息");
			holder.iv_img.setBackgroundResource(R.drawable.iv_message_tuangou);
			break;
		case 18:
			holder.tv_name.setText("到店付消息");
			holder.iv_img.setBackgroundResource(R.drawable.iv_message_toshoppay);
			break;
		}
		// A new listener is set on every bind and replaces the one a recycled row had, so a tap
		// acts on the message now shown.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					Intent _intent = new Intent();
					// Extra keys differ per target: "id" for 2, 4, 8 and 18, "refundorderid" for
					// 3, "order_id" for 5. For 6, 7 or other types the Intent has no target, so
					// startActivity throws and the failure is logged. The read request has already
					// been sent by then.
					if (type == 1) {
						_intent.setClass(mContext_, TabsActivity.class);
					} else if (type == 2 || type == 4) {
						_intent.setClass(mContext_,
								GoodsOrderDetailsActivity.class);
						_intent.putExtra("id", itemId);
					} else if (type == 3) {
						_intent.setClass(mContext_,
								GoodsRefundOrderDetailsActivity.class);
						_intent.putExtra("refundorderid", itemId);
					} else if (type == 5) {
						_intent.setClass(mContext_,
								FoodOrderDetailActivity.class);
						_intent.putExtra("order_id", itemId);
					} else if (type == 8) {
						_intent.setClass(mContext_,
								GroupbuyOrderDetailsActivityNew.class);
						_intent.putExtra("id", itemId);
					} else if (type == 18) {
						_intent.setClass(mContext_, ToShopPayOrderListActivity.class);
						_intent.putExtra("id", itemId);
					}
					// Only unread messages send the read request. The message ID is passed as a
					// string and the constructor's handler goes along with the call.
					if (!isRead) {
						UserApi.setMessageRead(handler, bean.getId() + "",
								URLS.SET_MESSAGE_READ);
					}
					mContext_.startActivity(_intent);
				} catch (Exception e) {
					Log.e(TAG, "Cannot open message of push_type " + type, e);
				}
			}
		});
		holder.tv_miaoshu.setText(bean.getContent() != null ? bean.getContent()
				: "");
		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
		TextView tv_time;
		TextView tv_miaoshu;
		TextView tv_price;
		ImageView iv_img;
	}
}
