/*
 * Binds groupon goods to list rows and turns button taps into handler messages. getView reuses
 * views through ViewHolder, reads each field with null replaced by an empty string or "0", then
 * shows one of two button groups chosen by the goods type. No button changes data itself: each
 * click posts a message whose what code picks the action and whose obj carries the goods id, or
 * the whole bean for the appointment-date button. A tap elsewhere on the row opens
 * GroupGoodsDetailInfoActivity for that goods.
 */
package com.melladex.hsygseller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.group.goods.GroupGoodsDetailInfoActivity;
import com.melladex.hsygseller.bean.GrouponGoodBean;
import com.melladex.hsygseller.util.DateUtil;
import com.melladex.hsygseller.util.ImageTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GroupGoodListAdapter extends BaseAdapter{

	private Context context;  
	private LayoutInflater li;
	/**
	 * Either the list last given to setData or an empty list; it is never null, because setData
	 * ignores null.
	 */
	private List<GrouponGoodBean> data;
	private ImageLoader imageloader_;
	private DisplayImageOptions imageOptions;
	private Handler handler_;

	class ViewHolder{
		public ImageView iv_good_logo;
		public TextView tv_goods_name,tv_good_abstr,tv_good_price,tv_status;

		public TextView tv_start_time,tv_end_time,tv_appointment_time;

		public RelativeLayout rl_not_appointemt,rl_btn_is_appointemt;
		public Button btn_is_not_use,btn_is_expiry_date;
		public Button btn_is_or_not_appointment,btn_is_appointment_date,btn_is_not_use_appointment,btn_is_delete_appointment;
	}

	/**
	 * The handler receives every button message; the context is used for inflating rows, reading
	 * colours and starting the detail activity.
	 */
	public GroupGoodListAdapter(Context context, Handler handler){
		this.context = context;
		handler_ = handler;
		li = LayoutInflater.from(context);
		data = new ArrayList<GrouponGoodBean>();
		imageloader_ = ImageLoader.getInstance();
	}
	/**
	 * 更新list视图
	 * @param datas
	 */
	public void setData(List<GrouponGoodBean> datas){
		// Ignoring null keeps getCount from failing; the caller's list is stored by reference, not
		// copied.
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

		// Views are looked up only when a row is first inflated; recycled rows take them from the
		// tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_group_goods_listview, null);
			holder.iv_good_logo = (ImageView)convertView.findViewById(R.id.iv_good_logo);
			holder.tv_goods_name = (TextView)convertView.findViewById(R.id.tv_goods_name);
			holder.tv_good_abstr = (TextView)convertView.findViewById(R.id.tv_good_abstr);
			holder.tv_good_price = (TextView)convertView.findViewById(R.id.tv_good_price);
			holder.tv_status = (TextView)convertView.findViewById(R.id.tv_status);
			holder.tv_start_time = (TextView)convertView.findViewById(R.id.tv_start_time);
			holder.tv_end_time = (TextView)convertView.findViewById(R.id.tv_end_time);
			holder.tv_appointment_time = (TextView)convertView.findViewById(R.id.tv_appointment_time);
			holder.rl_not_appointemt = (RelativeLayout)convertView.findViewById(R.id.rl_not_appointemt);
			holder.btn_is_not_use = (Button)convertView.findViewById(R.id.btn_is_not_use);
			holder.btn_is_expiry_date = (Button)convertView.findViewById(R.id.btn_is_expiry_date);
			holder.rl_btn_is_appointemt = (RelativeLayout)convertView.findViewById(R.id.rl_btn_is_appointemt);
			holder.btn_is_or_not_appointment = (Button)convertView.findViewById(R.id.btn_is_or_not_appointment);
			holder.btn_is_appointment_date = (Button)convertView.findViewById(R.id.btn_is_appointment_date);
			holder.btn_is_not_use_appointment = (Button)convertView.findViewById(R.id.btn_is_not_use_appointment);
			holder.btn_is_delete_appointment = (Button)convertView.findViewById(R.id.btn_is_delete_appointment);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Final so the anonymous listeners below can capture it; each binding installs new
		// listeners, so a recycled row acts on the goods it now shows.
		final GrouponGoodBean good = data.get(position);
		//image
		String strImg = "";
		if(good.getLogo() != null){
			strImg = good.getLogo();
		}
		
		String title = "";
		if(good.getTitle() != null){
			title = good.getTitle();
		}
		
		String abstr = "";
		if(good.getAbstr() != null){
			abstr = good.getAbstr();
		}
		
		String price = "";
		if(good.getNow_price() != null){
			price = good.getNow_price();
		}
		String status = "";
		// A missing on-shelf status defaults to "0", which lands in the offline branch below, as
		// does every value other than "1".
		if(good.getOn_shelf() != null){
			status = good.getOn_shelf();
		}else{
			status = "0";
		}
		String start_time = "";
		if(good.getCreate_time() != null){
			start_time = good.getCreate_time();
		}
		String end_time = "";
		if(good.getExpiry_date() != null){
			end_time = good.getExpiry_date();
		}
		String is_appoint = "";
		// A missing appointment flag and type also default to "0", so a null type picks the
		// non-appointment button group.
		if(good.getIs_appointment() != null){
			is_appoint = good.getIs_appointment();
		}else{
			is_appoint = "0";
		}
		String good_type = "";
		if(good.getType() != null){
			good_type = good.getType();
		}else{
			good_type = "0"; 
		}
		// The appointment range is shown only when both ends are present. Each string must split
		// into at least three parts, which are passed as year, month and day. If either end is
		// null, the text is cleared, so a recycled row keeps no earlier range.
		String start = good.getAppointmen_start_time();
		String end = good.getAppointmen_end_time();
		if(start != null && end != null){
			String[] str_start = DateUtil.stringSplit(start);
			String[] str_end = DateUtil.stringSplit(end);
			String str_start_time = DateUtil.stirngToFormatYearMonthDay(str_start[0], str_start[1], str_start[2]);
			String str_end_time = DateUtil.stirngToFormatYearMonthDay(str_end[0], str_end[1], str_end[2]);
			holder.tv_appointment_time.setText(str_start_time+"-"+str_end_time);
		}else{
			holder.tv_appointment_time.setText("");
		}


		// Called even when the logo is an empty string, so every binding issues a fresh request
		// for this image view.
		imageloader_.displayImage(strImg, holder.iv_good_logo, ImageTools.getDefaultOptions());
		holder.tv_goods_name.setText(title);
		holder.tv_good_abstr.setText(abstr);

		// A missing price leaves only the currency sign.
		holder.tv_good_price.setText("￥"+price);


		
		

		// Type "2" shows the appointment button group and hides the plain one; any other type,
		// including the "0" default, does the reverse.
		if("2".equals(good_type)){
			holder.rl_btn_is_appointemt.setVisibility(View.VISIBLE);
			holder.rl_not_appointemt.setVisibility(View.GONE);
			// With appointments on, the toggle posts 8014 with the id, and the date button is
			// orange, clickable and posts 8015 with the whole bean rather than its id.
			if(is_appoint.equals("1")){//可预约
				holder.btn_is_or_not_appointment.setText("设置不可预约");
				holder.btn_is_appointment_date.setBackgroundColor(Color.parseColor("#ff9e05"));
				holder.btn_is_appointment_date.setClickable(true);
				holder.btn_is_or_not_appointment.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Message msg = handler_.obtainMessage(8014);
						msg.obj = good.getId() ;
						msg.sendToTarget();
					}
				});
				holder.btn_is_appointment_date.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						//修改可预约时间
						Message msg = handler_.obtainMessage(8015);
						msg.obj = good;
						msg.sendToTarget();
					}
				});
			}else{//不可预约
				// With appointments off, the date button is greyed and made unclickable instead of
				// receiving a new listener, so a listener left from an earlier binding of this
				// recycled row cannot fire; the toggle posts 8013.
				holder.btn_is_or_not_appointment.setText("设置可预约");
				holder.btn_is_appointment_date.setBackgroundColor(context.getResources().getColor(R.color.seller_bg_gray));
				holder.btn_is_appointment_date.setClickable(false);
				holder.btn_is_or_not_appointment.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Message msg = handler_.obtainMessage(8013);
						msg.obj = good.getId();
						msg.sendToTarget();
					}
				});
			}
		}else{
			holder.rl_btn_is_appointemt.setVisibility(View.GONE);
			holder.rl_not_appointemt.setVisibility(View.VISIBLE);
		}


		// Start and end labels come from the creation time and expiry date read above, and are
		// empty when these are missing.
		holder.tv_start_time.setText(start_time);
		holder.tv_end_time.setText(end_time);

		// Both button groups are set in each branch, since either may be the visible one depending
		// on the type chosen above.
		if(status.equals("1")){//已上线
			holder.tv_status.setText("已上线");
			holder.btn_is_not_use.setText("设置不可用");
			holder.btn_is_not_use_appointment.setText("设置不可用");
			holder.btn_is_expiry_date.setBackgroundColor(Color.parseColor("#ff9e05"));
			holder.btn_is_delete_appointment.setBackgroundColor(Color.parseColor("#ff9e05"));
			holder.btn_is_expiry_date.setClickable(true);
			holder.btn_is_delete_appointment.setClickable(true);
			
			// Online, the two groups post the same codes: 8016 from both availability buttons and
			// 8019 from the other pair.
			holder.btn_is_not_use_appointment.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					//下线
					Message msg = handler_.obtainMessage(8016);
					msg.obj  = good.getId();
					msg.sendToTarget();
				}
			});
			
			holder.btn_is_delete_appointment.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					//删除
					Message msg = handler_.obtainMessage(8019);
					msg.obj  = good.getId();
					msg.sendToTarget();
				}
			});
			
			holder.btn_is_not_use.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//下线
					Message msg = handler_.obtainMessage(8016);
					msg.obj  = good.getId();
					msg.sendToTarget();
				}
			});

			
			holder.btn_is_expiry_date.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//删除
					Message msg = handler_.obtainMessage(8019);
					msg.obj  = good.getId();
					msg.sendToTarget();
				}
			});
			
		}else{//已下线
			holder.tv_status.setText("已下线");
			holder.btn_is_not_use.setText("设置可用");
			holder.btn_is_not_use_appointment.setText("设置可用");
			holder.btn_is_expiry_date.setBackgroundColor(context.getResources().getColor(R.color.seller_bg_gray));
			holder.btn_is_delete_appointment.setBackgroundColor(context.getResources().getColor(R.color.seller_bg_gray));
			holder.btn_is_expiry_date.setClickable(false);
			holder.btn_is_delete_appointment.setClickable(false);
			holder.btn_is_not_use_appointment.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					//上线
					Message msg = handler_.obtainMessage(8017);
					msg.obj  = good.getId();
					msg.sendToTarget();
				}
			});
			holder.btn_is_not_use.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//上线
					Message msg = handler_.obtainMessage(8017);
					msg.obj  = good.getId();
					msg.sendToTarget();
				}
			});
		}

		// Concatenating with an empty string makes the extra a String whatever type getId returns;
		// a null id becomes the text "null".
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,GroupGoodsDetailInfoActivity.class);  
				String groupbuygoodsid = "" +good.getId();
				intent.putExtra("groupbuygoodsid", groupbuygoodsid);
				context.startActivity(intent);
			}
		});

		return convertView;
	}

}
