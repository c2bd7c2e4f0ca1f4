/*
 * Binds refund and return requests to rows that reuse the order list's item_good_order layout,
 * with a ViewHolder cached in each row's tag. getView takes the totals and the verification code
 * or tracking number from the nested goods-order bean. It names the approve and refuse buttons by
 * request type and shows them only for status 1, where they post the order id to the Handler given
 * at construction. Nested goods rows are rebuilt on every binding. Tapping a row opens the refund
 * details screen with the refund record's own id.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.melladex.hsygseller.activity.goods.tuikuan.GoodsRefundOrderDetailsActivity;
import com.melladex.hsygseller.bean.GoodsBean;
import com.melladex.hsygseller.bean.GoodsRefundOrderListBean;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.util.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsRefundOrderListAdapter extends BaseAdapter {

	/**
	 * Empty until setData is called, then the caller's list held by reference.
	 */
	private List<GoodsRefundOrderListBean> data;
	private Context context;
	private LayoutInflater li;
	private DisplayImageOptions imageOptions;
	private ImageLoader imageloader_;

	public GoodsRefundOrderListAdapter(Context context,Handler handler) {
		this.context = context;
		this.li = LayoutInflater.from(context);
		this.data = new ArrayList<GoodsRefundOrderListBean>();
		imageloader_ = ImageLoader.getInstance();
		// Receives the approve and refuse messages from status-1 rows.
		this.handler_=handler;
	}
	
	/**
	 * A null list is ignored and the current list kept. No refresh is triggered here.
	 */
	public void setData(List<GoodsRefundOrderListBean> data) {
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

	protected Handler handler_;
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_good_order, null);
			holder.tv_shop_name = (TextView) convertView
					.findViewById(R.id.tv_shop_name);
			holder.tv_state = (TextView) convertView
					.findViewById(R.id.tv_state);
			holder.tv_good_total_price = (TextView) convertView
					.findViewById(R.id.tv_good_total_price);
			holder.tv_wuliu_code = (TextView) convertView
					.findViewById(R.id.tv_wuliu_code);
			holder.lay_goods_details = (LinearLayout) convertView
					.findViewById(R.id.lay_goods_details);
			// The refund button bar and its two buttons are the only buttons this adapter looks
			// up.
			holder.lay_btn_refund = (LinearLayout) convertView
					.findViewById(R.id.lay_btn_refund);
			holder.btn_refuse = (Button) convertView
					.findViewById(R.id.btn_refuse);
			holder.btn_agress = (Button) convertView
					.findViewById(R.id.btn_agress);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Each record must carry a non-null goods-order bean, because totals, codes and the
		// delivery mode are all read from it.
		final GoodsRefundOrderListBean tag = data.get(position);
		holder.tv_shop_name.setText(tag.getShop_name());
		holder.tv_good_total_price.setText("共"
				+ tag.getGoodorder_bean().getTotal_number() + "件商品，合计：￥"
				+ tag.getGoodorder_bean().getSum() + "（含运费）");
		holder.tv_wuliu_code.setVisibility(View.GONE);
		// local_or_global 0 with a non-empty localcode shows the verification code. 1 with a
		// non-empty wuliuid shows the tracking number, e.g. wuliuid "A1" gives 物流订单号:A1. Anything
		// else hides the line.
		if (!StringUtil.isNullOrEmpty(tag.getGoodorder_bean().getLocalcode())
				&& tag.getGoodorder_bean().getLocal_or_global() == 0) {
			holder.tv_wuliu_code.setVisibility(View.VISIBLE);
			holder.tv_wuliu_code.setText("验证码:"
					+ tag.getGoodorder_bean().getLocalcode());
		} else if (!StringUtil.isNullOrEmpty(tag.getGoodorder_bean()
				.getWuliuid())
				&& tag.getGoodorder_bean().getLocal_or_global() == 1) {
			holder.tv_wuliu_code.setVisibility(View.VISIBLE);
			holder.tv_wuliu_code.setText("物流订单号:"
					+ tag.getGoodorder_bean().getWuliuid());
		} else {
			holder.tv_wuliu_code.setVisibility(View.GONE);
		}
		
		// The type is a String compared with equals, so a null type sets no text and the labels
		// stay as they were.
		if("1".equals(tag.getType())){
			holder.btn_agress.setText("同意退款");
			holder.btn_refuse.setText("拒绝退款");
		}else if("2".equals(tag.getType())){
			holder.btn_agress.setText("同意退货");
			holder.btn_refuse.setText("拒绝退货");
		}
 
		// 1:待商家确认;2:待平台确认;3:退款已完成;4:商家已拒绝;5:平台已拒绝
		switch (tag.getStatus()) {
		case 1:
			holder.tv_state.setText("待商家确认");
			// Only status 1 shows the bar, and listeners are attached only in this case.
			holder.lay_btn_refund.setVisibility(View.VISIBLE);
				// 同意退单
				holder.btn_agress.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Both buttons put the order id, not the refund record id, in obj. Codes
						// 8117 and 8116 let the handler tell approve from refuse.
						Message msg = handler_.obtainMessage(8117);
						msg.obj = tag.getOrder_id();
						msg.sendToTarget();
					}
				});
				// 拒绝退单
				holder.btn_refuse.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Message msg = handler_.obtainMessage(8116);
						msg.obj = tag.getOrder_id();
						msg.sendToTarget();
					}
			});
			break;
		case 2:
			holder.tv_state.setText("待平台确认");
			holder.lay_btn_refund.setVisibility(View.GONE);
			break;
		case 3:
			holder.tv_state.setText("退款已完成");
			holder.lay_btn_refund.setVisibility(View.GONE);
			break;
		case 4:
			holder.tv_state.setText("商家已拒绝");
			holder.lay_btn_refund.setVisibility(View.GONE);
			break;
		case 5:
			holder.tv_state.setText("平台已拒绝");
			holder.lay_btn_refund.setVisibility(View.GONE);
			break;

		default:
			// Unknown statuses clear the label and hide the bar, so a recycled row shows no stale
			// state.
			holder.tv_state.setText("");
			holder.lay_btn_refund.setVisibility(View.GONE);
			break;
		}

		ViewChild child;
		// Goods come from the refund record's own list, not from the nested order bean.
		List<GoodsBean> gdList = tag.getGoods();
		if (gdList != null && gdList.size() != 0) {
			// Child views from the previous binding are removed before one new view is inflated
			// per goods item.
			holder.lay_goods_details.removeAllViewsInLayout();
			for (int i = 0; i < gdList.size(); i++) {
				child = new ViewChild();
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

				imageloader_.displayImage(gdList.get(i).getLogo(), child.img_goods, ImageTools.getDefaultOptions());
				child.tv_goods_name.setText(gdList.get(i).getName());
				child.tv_goods_price.setText(gdList.get(i).getPrice() + "");
				child.tv_good_details.setText(gdList.get(i).getStandards());
				child.tv_goods_count.setText("X" + gdList.get(i).getNumber());

				holder.lay_goods_details.addView(childVuiew);

			}

			holder.lay_goods_details.setVisibility(View.VISIBLE);
		} else {
			// With no goods the container is only hidden, and its old child views remain inside
			// it.
			holder.lay_goods_details.setVisibility(View.GONE);
		}
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, GoodsRefundOrderDetailsActivity.class);
				// The details screen gets getId of the refund record as a String under
				// "refundorderid", unlike the buttons, which send getOrder_id.
				intent.putExtra("refundorderid", ""+tag.getId());
				context.startActivity(intent);
			}
		});
 	
		return convertView;
	}

	/**
	 * 子控件详情
	 */
	class ViewChild {
		/**
		 * Views of one nested goods row, filled when the row is built and not kept afterward.
		 */
		ImageView img_goods;
		TextView tv_goods_name;
		TextView tv_goods_price;
		TextView tv_good_details;
		TextView tv_goods_count;
	}

	/**
	 * Cached views of one refund row, kept as the row's tag.
	 */
	@SuppressWarnings("unused")
	class ViewHolder {
		TextView tv_shop_name;
		TextView tv_state;
		TextView tv_good_total_price;
		TextView tv_wuliu_code;
		LinearLayout lay_goods_details;
		LinearLayout lay_btn_refund;
		Button btn_refuse, btn_agress;
	}
}
