/*
 * Binds group-buy orders to list rows showing logo, title, abstract, total, buyer nickname, time
 * and a status label. Orders awaiting confirmation expose agree and refuse buttons that post
 * messages 8007 and 8008 with the order id to the handler from the constructor, which carries out
 * the action. Orders of type "2" also show an access and leave time block. Tapping a row opens
 * GroupbuyOrderDetailsActivityNew with the order id as the string extra "id".
 */
package com.melladex.hsygseller.adapter;

import android.annotation.SuppressLint;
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
import com.melladex.hsygseller.activity.group.order.GroupbuyOrderDetailsActivityNew;
import com.melladex.hsygseller.bean.GroupOrderBean;
import com.melladex.hsygseller.util.ImageTools;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GroupOrderListAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater li;
	/**
	 * Holds the caller's list after setData, or an empty list until then; it is never null.
	 */
	private List<GroupOrderBean> data;
	private Handler handler_;
	private ImageLoader imageloader_;
	class ViewHolder{
		public ImageView iv_good_logo;
		public TextView tv_goods_name,tv_good_abstr,tv_good_price,tv_nickname,tv_time, tv_order_status;
		public LinearLayout ll_hotel;
		public TextView tv_access_time,tv_leave_time;
		
		public LinearLayout ll_btn;
		public Button btn_order_agree, btn_order_refuse;
	}

	/**
	 * The context serves for inflating rows and starting the detail activity;
	 * ImageLoader.getInstance returns the library's shared loader.
	 */
	public GroupOrderListAdapter(Context context, Handler handler){
		this.context = context;
		handler_ = handler;
		li = LayoutInflater.from(context);
		data = new ArrayList<GroupOrderBean>();
		imageloader_ = ImageLoader.getInstance();
	}
	/**
	 * 更新list视图
	 * @param datas
	 */
	public void setData(List<GroupOrderBean> datas){
		// Ignoring null keeps getCount from failing; the list is stored by reference, not copied.
		if(datas != null){
			this.data = datas;
		}
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int arg0) {
		return data.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@SuppressLint("ResourceAsColor") 
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;

		// Views are looked up only for a newly inflated row and then cached in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_group_order, null);
			holder.iv_good_logo = (ImageView)convertView.findViewById(R.id.iv_good_logo);
			holder.tv_goods_name = (TextView)convertView.findViewById(R.id.tv_goods_name);
			holder.tv_good_abstr = (TextView)convertView.findViewById(R.id.tv_good_abstr);
			holder.tv_good_price = (TextView)convertView.findViewById(R.id.tv_good_price);
			holder.tv_nickname = (TextView)convertView.findViewById(R.id.tv_nickname);
			holder.tv_time = (TextView)convertView.findViewById(R.id.tv_time);
			holder.tv_order_status = (TextView)convertView.findViewById(R.id.tv_order_status);
	        
	        //订房信息
	        holder.ll_hotel = (LinearLayout)convertView.findViewById(R.id.ll_hotel);
	        holder.tv_access_time = (TextView)convertView.findViewById(R.id.tv_access_time);
	        holder.tv_leave_time = (TextView)convertView.findViewById(R.id.tv_leave_time);
	        
	        holder.ll_btn = (LinearLayout)convertView.findViewById(R.id.ll_btn);
	        holder.btn_order_agree = (Button)convertView.findViewById(R.id.btn_order_agree);
	        holder.btn_order_refuse = (Button)convertView.findViewById(R.id.btn_order_refuse);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Logo, title, abstract, nickname and time are set when non-null and cleared otherwise, so
		// a recycled row never shows the previous order's values.
		final GroupOrderBean bean = data.get(position);
		if(bean.getLogo() != null){
			imageloader_.displayImage(bean.getLogo(), holder.iv_good_logo, ImageTools.getDefaultOptions());
		}else{
			// Cancelling first stops an earlier load for this recycled image view from finishing
			// later and replacing the cleared image.
			imageloader_.cancelDisplayTask(holder.iv_good_logo);
			holder.iv_good_logo.setImageDrawable(null);
		}
		if(bean.getTitle() != null){
			holder.tv_goods_name.setText(bean.getTitle());
		}else{
			holder.tv_goods_name.setText("");
		}
		
		holder.tv_good_price.setText("总价：￥"+bean.getSum());
		
		if(bean.getAbstr() != null){
			holder.tv_good_abstr.setText(""+bean.getAbstr());
		}else{
			holder.tv_good_abstr.setText("");
		}
		if(bean.getUser_nickname()!=null){
			holder.tv_nickname.setText(bean.getUser_nickname());
		}else{
			holder.tv_nickname.setText("");
		}
		if(bean.getTime1() != null){
			holder.tv_time.setText(""+bean.getTime1());
		}else{
			holder.tv_time.setText("");
		}
		// Only status "1" (awaiting confirmation) shows the agree/refuse buttons, and "2" through
		// "7" hide them. A null or unrecognised status clears the text and hides the buttons.
		holder.tv_order_status.setText("");
		holder.ll_btn.setVisibility(View.GONE);
		if(bean.getStatus() != null){
			// Status is compared as a string, so values such as " 1" or "01" match no branch and
			// keep the cleared state set above.
			if(bean.getStatus().equals("1")){
				holder.tv_order_status.setText("待确认");
				holder.ll_btn.setVisibility(View.VISIBLE);
				// New listeners are installed on each binding and capture this bean, so a recycled
				// row's buttons act on the order it now shows.
				holder.btn_order_refuse.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Message msg = handler_.obtainMessage(8008);
						msg.obj = bean.getId();
						msg.sendToTarget();
					}
				});
				holder.btn_order_agree.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Message msg = handler_.obtainMessage(8007);
						msg.obj = bean.getId();
						msg.sendToTarget();
					}
				});
			}else if(bean.getStatus().equals("2")){
				holder.tv_order_status.setText("已确认");
				holder.ll_btn.setVisibility(View.GONE);
			}else if(bean.getStatus().equals("3")){
				holder.tv_order_status.setText("未验证");
				holder.ll_btn.setVisibility(View.GONE);
			}else if(bean.getStatus().equals("4")){
				holder.tv_order_status.setText("待评价");
				holder.ll_btn.setVisibility(View.GONE);
			}else if(bean.getStatus().equals("5")){
				holder.tv_order_status.setText("已完成");
				holder.ll_btn.setVisibility(View.GONE);
			}else if(bean.getStatus().equals("6")){
				holder.tv_order_status.setText("用户已取消");
				holder.ll_btn.setVisibility(View.GONE);
			}else if(bean.getStatus().equals("7")){
				holder.tv_order_status.setText("商家已取消");
				holder.ll_btn.setVisibility(View.GONE);
			}
		}
		
		// The hotel block appears only for type "2" with both access and leave times present;
		// otherwise it is hidden, so a recycled row does not keep earlier dates.
		if(bean.getType() != null && bean.getType().equals("2")){
			if(bean.getAccess_time() != null && bean.getLeave_time() != null){
				holder.ll_hotel.setVisibility(View.VISIBLE);
				holder.tv_access_time.setText(bean.getAccess_time());
				holder.tv_leave_time.setText(bean.getLeave_time());
			}else{
				holder.ll_hotel.setVisibility(View.GONE);
			}
		}else{
			holder.ll_hotel.setVisibility(View.GONE);
		}

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent  = new Intent(context,GroupbuyOrderDetailsActivityNew.class);
				// Appending the id to an empty string makes the extra a String; a null id becomes
				// the text "null".
				intent.putExtra("id", bean.getId()+"");
				context.startActivity(intent);
			}
		});

		return convertView;
	}

}
