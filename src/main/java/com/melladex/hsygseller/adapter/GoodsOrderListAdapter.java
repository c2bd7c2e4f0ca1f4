/*
 * Binds a list of goods orders to rows of the item_good_order layout, keeping each row's looked-up
 * views in a ViewHolder stored as the row's tag. getView first hides every action button, then
 * switches on the order status to set the state label, the buttons and the courier lines, and
 * rebuilds the nested goods rows from the order's goods list. Tapping a row opens the order
 * details screen. The grab-order button hands the order id to the Handler given at construction,
 * while the other buttons start activities directly. setData only swaps the list reference and
 * does not notify, so refreshing the list is the caller's step.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.activity.erqi.toshoppay.AppointSenderListActivity;
import com.melladex.hsygseller.activity.goods.order.GoodsOrderCommentActivity;
import com.melladex.hsygseller.activity.goods.order.GoodsOrderDetailsActivity;
import com.melladex.hsygseller.bean.GoodsBean;
import com.melladex.hsygseller.bean.GoodsOrderListBean;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrderListAdapter extends BaseAdapter {

	/**
	 * Starts as an empty list so getCount returns 0 before setData is called; afterwards it is the
	 * caller's list, held by reference.
	 */
	private List<GoodsOrderListBean> data;
	private Context context;
	private LayoutInflater li;
	private int type;
	/**
	 * Process-wide ImageLoader instance, used to load each goods logo into its ImageView.
	 */
	private ImageLoader imageloader_;

	/**
	 * The handler receives the grab-order message from status-2 rows. The context is also cast to
	 * BaseActivity when the appoint-sender button is tapped, so it must be one for that button to
	 * work.
	 */
	public GoodsOrderListAdapter(Context context, int type,Handler handler) {
		this.context = context;
		this.type = type;
		handler_ = handler;
		this.li = LayoutInflater.from(context);
		this.data = new ArrayList<GoodsOrderListBean>();
		imageloader_ = ImageLoader.getInstance();
	}

	/**
	 * A null list is ignored and the previous list kept.
	 */
	public void setData(List<GoodsOrderListBean> data) {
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
	
	private Handler handler_;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_good_order, null);
			holder.tv_shop_name = (TextView) convertView.findViewById(R.id.tv_shop_name);
			holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
			holder.tv_good_total_price = (TextView) convertView.findViewById(R.id.tv_good_total_price);
			holder.tv_wuliu_code = (TextView) convertView.findViewById(R.id.tv_wuliu_code);
			holder.lay_goods_details = (LinearLayout) convertView.findViewById(R.id.lay_goods_details);
			holder.lay_btn = (LinearLayout) convertView.findViewById(R.id.lay_btn);
			holder.btn_delete_order = (Button) convertView.findViewById(R.id.btn_delete_order);
			holder.btn_apply_for_refund = (Button) convertView.findViewById(R.id.btn_apply_for_refund);
			holder.btn_payment = (Button) convertView.findViewById(R.id.btn_payment);
			holder.btn_goto_comment = (Button) convertView.findViewById(R.id.btn_goto_comment);
			holder.btn_ensure_shouhuo = (Button) convertView.findViewById(R.id.btn_ensure_shouhuo);
			holder.btn_apply_for_tuihuo = (Button) convertView.findViewById(R.id.btn_apply_for_tuihuo);
			holder.btn_done = (Button) convertView.findViewById(R.id.btn_done);
			holder.btn_seller_start_order = (Button) convertView.findViewById(R.id.btn_seller_start_order);
			holder.btn_appoint_sender = (Button) convertView.findViewById(R.id.btn_appoint_sender);
			
			holder.ll_sender = (LinearLayout) convertView.findViewById(R.id.ll_sender);
			holder.tv_sender_name = (TextView) convertView.findViewById(R.id.tv_sender_name);
			holder.tv_sender_phone = (TextView) convertView.findViewById(R.id.tv_sender_phone);
			holder.tv_send_line = (TextView) convertView.findViewById(R.id.tv_send_line);
			holder.tv_send_name = (TextView) convertView.findViewById(R.id.tv_send_name);
			holder.tv_send_phone = (TextView) convertView.findViewById(R.id.tv_send_phone);
			
			// Storing the holder as the tag lets a recycled row skip every findViewById on later
			// bindings.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Final so the listeners below can capture it. The listeners are set again on each
		// binding, so a recycled row always acts on the order it currently shows.
		final GoodsOrderListBean tag = data.get(position);
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, GoodsOrderDetailsActivity.class);
				// The id travels as a String extra, e.g. id 42 becomes "42".
				String id=""+tag.getId();
				intent.putExtra("id", id);
				context.startActivity(intent);
			}
		});
		holder.tv_shop_name.setText(tag.getShop_name());
		// For total_number 3 and sum 58.5 this reads 共3件商品，合计：￥58.5（含运费）.
		holder.tv_good_total_price.setText("共" + tag.getTotal_number() + "件商品，合计：￥" + tag.getSum() + "（含运费）");
		holder.tv_wuliu_code.setVisibility(View.GONE);
		
		// Rows are recycled, so every button is hidden and the bar shown before the switch. Each
		// case then only turns on what it needs. Without this, a row last used for status 2 would
		// keep its grab and appoint buttons.
		holder.lay_btn.setVisibility(View.VISIBLE);
		holder.btn_delete_order.setVisibility(View.GONE);
		holder.btn_payment.setVisibility(View.GONE);
		holder.btn_appoint_sender.setVisibility(View.GONE);
		
		holder.btn_apply_for_refund.setVisibility(View.GONE);
		holder.btn_apply_for_tuihuo.setVisibility(View.GONE);
		holder.btn_ensure_shouhuo.setVisibility(View.GONE);
		holder.btn_goto_comment.setVisibility(View.GONE);
		holder.btn_seller_start_order.setVisibility(View.GONE);
		holder.btn_done.setVisibility(View.GONE);
		// A status outside 1 to 7 matches no case, so only the reset above applies to it.
		switch (tag.getStatus()) {
		case 1:
			holder.tv_state.setText("未付款");
			// Status 1 hides the whole button bar, not just its buttons.
			holder.lay_btn.setVisibility(View.GONE);
			holder.ll_sender.setVisibility(View.GONE);
			break;
		case 2:
			holder.tv_state.setText("未发货");
			holder.ll_sender.setVisibility(View.GONE);
				// 派送抢单
				holder.btn_seller_start_order.setVisibility(View.VISIBLE);
				holder.btn_seller_start_order.setBackgroundColor(Color.parseColor("#06c1ae"));
				holder.btn_seller_start_order.setText("派送抢单");
				holder.btn_appoint_sender.setVisibility(View.VISIBLE);
				holder.btn_appoint_sender.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						// The sender list screen gets type 1 plus the order id and area id as
						// strings. It opens through the BaseActivity cast of the context.
						bundle.putInt("type", 1);
						bundle.putString("good_order_id", tag.getId()+"");
						bundle.putString("area_id", tag.getArea_id()+"");
						System.out.println("---------商品订单列表--------- tag.getArea_id()---->"+ tag.getArea_id());
						((BaseActivity) context).jumpToPage(AppointSenderListActivity.class, bundle, false);
					}
				});
				holder.btn_seller_start_order.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Message code 11005 carries the order id in obj. sendToTarget delivers it
						// to the handler passed in at construction, which does the actual work.
						Message msg = handler_.obtainMessage(11005);
						msg.obj = tag.getId();
						msg.sendToTarget();
					}
				});
			break;
		case 3:
			holder.tv_state.setText("待抢单");
			holder.ll_sender.setVisibility(View.GONE);
				// 等待抢单，不可点击
				holder.btn_seller_start_order.setText("等待抢单");
				holder.btn_seller_start_order.setVisibility(View.VISIBLE);
				// Status 3 shows the same button in a gray resource color and marks it not
				// clickable.
				holder.btn_seller_start_order.setBackgroundColor(context.getResources().getColor(R.color.seller_bg_gray));
				holder.btn_seller_start_order.setClickable(false);
			break;
		case 4:
			holder.tv_state.setText("待收货");
			holder.lay_btn.setVisibility(View.GONE);
			// Status 4 is the only case that shows the courier panel. The sender name and phone
			// lines are always visible in it.
			holder.ll_sender.setVisibility(View.VISIBLE);
			
			holder.tv_sender_name.setVisibility(View.VISIBLE);
			holder.tv_sender_phone.setVisibility(View.VISIBLE);
			// 没有送货快递员时只显示一位快递员
			if (StringUtil.isNullOrEmpty(tag.getSend_phone())) {
				holder.tv_send_line.setVisibility(View.GONE);
				holder.tv_send_name.setVisibility(View.GONE);
				holder.tv_send_phone.setVisibility(View.GONE);
				holder.tv_sender_name.setText("快递员：" +(tag.getSender_name() != null ? tag.getSender_name() : ""));
				holder.tv_sender_phone.setText("电话：" +(tag.getSender_phone() != null ? tag.getSender_phone() : ""));
			}else {
				// With a delivery phone present, the first courier is labelled as the pickup
				// courier and the second block shows the delivery courier. Any null name or phone
				// shows as an empty string after its label.
				holder.tv_sender_name.setText("取货快递员：" +(tag.getSender_name() != null ? tag.getSender_name() : ""));
				holder.tv_sender_phone.setText("电话：" +(tag.getSender_phone() != null ? tag.getSender_phone() : ""));
				holder.tv_send_line.setVisibility(View.VISIBLE);
				holder.tv_send_name.setVisibility(View.VISIBLE);
				holder.tv_send_phone.setVisibility(View.VISIBLE);
				holder.tv_send_name.setText("送货快递员：" +(tag.getSend_name() != null ? tag.getSend_name() : ""));
				holder.tv_send_phone.setText("电话：" +(tag.getSend_phone() != null ? tag.getSend_phone() : ""));
			}
			break;
		case 5:
			holder.tv_state.setText("待评价");
			holder.lay_btn.setVisibility(View.GONE);
			holder.ll_sender.setVisibility(View.GONE);
			break;
		case 6:
			holder.tv_state.setText("已完成");
			holder.ll_sender.setVisibility(View.GONE);
				// 去评价
				holder.btn_goto_comment.setBackgroundColor(Color.parseColor("#06c1ae"));
				holder.btn_goto_comment.setVisibility(View.VISIBLE);
				// Opens the comment screen with the order id as a String under the same "id" key
				// the details screen uses.
				holder.btn_goto_comment.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(context,
									GoodsOrderCommentActivity.class);
							intent.putExtra("id", ""+tag.getId());
							context.startActivity(intent);
						}
					});
			break;
		case 7:
			holder.tv_state.setText("已取消");
			holder.lay_btn.setVisibility(View.GONE);
			holder.ll_sender.setVisibility(View.GONE);
			break;
		}

		// The nested rows are not recycled. Views left from the previous binding are removed, then
		// one child view is inflated per goods item on every binding.
		if(null != tag.getGoods() && tag.getGoods().size() > 0) {
			List<GoodsBean> gdList = tag.getGoods();
			holder.lay_goods_details.removeAllViewsInLayout();
			for (int i = 0; i < gdList.size(); i++) {
				ViewChild child = new ViewChild();
				View childVuiew = LayoutInflater.from(context).inflate(
						R.layout.item_good_order_listview, null);
				child.img_goods = (ImageView) childVuiew
						.findViewById(R.id.img_goods);
				child.tv_goods_name = (TextView) childVuiew
						.findViewById(R.id.tv_goods_name);
				child.tv_goods_price = (TextView) childVuiew
						.findViewById(R.id.tv_goods_price);
				child.tv_good_details = (TextView) childVuiew
						.findViewById(R.id.tv_good_details);
				child.tv_goods_count = (TextView) childVuiew
						.findViewById(R.id.tv_goods_count);

				// Loads the logo using ImageTools default display options.
				imageloader_.displayImage(gdList.get(i).getLogo(),
						child.img_goods, ImageTools.getDefaultOptions());
				child.tv_goods_name.setText(gdList.get(i).getName());
				// Appending to "" turns the numeric price into text.
				child.tv_goods_price.setText(gdList.get(i).getPrice() + "");
				child.tv_good_details.setText(gdList.get(i).getStandards());
				// A quantity of 2 shows as "X2".
				child.tv_goods_count.setText("X" + gdList.get(i).getNumber());

				holder.lay_goods_details.addView(childVuiew);
			}
			
			holder.lay_goods_details.setVisibility(View.VISIBLE);
		}else{
			// With no goods the container is only hidden, so child views from an earlier binding
			// stay inside it.
			holder.lay_goods_details.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	// 评价订单
	public void goComment(GoodsOrderListBean bean){
		Bundle bundle = new Bundle();
		bundle.putSerializable("goodsorder", bean);
		Intent intent = new Intent(context, GoodsOrderCommentActivity.class);
		intent.putExtras(bundle);
		intent.putExtra("id", ""+bean.getId());
		context.startActivity(intent);
	}
	
	/**
	 * The refund type goes under "refundtype" and the order under "goodsorder", the same key
	 * goComment uses.
	 */
	public void replayBackMoney(GoodsOrderListBean bean, int type){
		Bundle bundle = new Bundle();
		bundle.putInt("refundtype", type);
		bundle.putSerializable("goodsorder", bean);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 子控件详情
	 */
	class ViewChild {
		/**
		 * Views of one nested goods row. They are filled once when the row is built and not kept
		 * after that.
		 */
		ImageView img_goods;
		TextView tv_goods_name;
		TextView tv_goods_price;
		TextView tv_good_details;
		TextView tv_goods_count;
	}

	/**
	 * Cached views of one order row, kept as the row's tag. Several buttons here are only ever
	 * hidden by getView.
	 */
	@SuppressWarnings("unused")
	class ViewHolder {
		TextView tv_shop_name;
		TextView tv_state;
		TextView tv_good_total_price;
		TextView tv_wuliu_code;
		LinearLayout lay_btn;
		Button btn_delete_order;
		Button btn_apply_for_refund;
		Button btn_payment;
		Button btn_goto_comment;
		Button btn_ensure_shouhuo;
		Button btn_apply_for_tuihuo;
		Button btn_done;
		public
		Button btn_seller_start_order, btn_appoint_sender;
		LinearLayout lay_goods_details;
		/**
		 * Courier panel views, filled only for status 4.
		 */
		public LinearLayout ll_sender;
		public TextView tv_sender_name;
		public TextView tv_sender_phone;
		public TextView tv_send_line;
		public TextView tv_send_name;
		public TextView tv_send_phone;
	}
}
