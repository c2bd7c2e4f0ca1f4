/*
 * Shows one goods order to the seller. The order id comes from the launching intent and the shop
 * comes from the local user database; GoodsApi fetches the order detail in the background and
 * posts results back as handler messages, which handleMsg dispatches on msg.what. Message 10001
 * fills the goods rows, recipient, fees, discounts, status text and action buttons. It then either
 * builds the status timeline at once or first queries the tracking service for courier steps,
 * which come back as 7204 or 7205. addStatusList assembles the timeline newest-first from the
 * order status, and addProgressView inflates one row per entry into lay_time.
 */
package com.melladex.hsygseller.activity.goods.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.activity.erqi.toshoppay.AppointSenderListActivity;
import com.melladex.hsygseller.adapter.GoodOrderDetailGoodAdapter;
import com.melladex.hsygseller.api.GoodsApi;
import com.melladex.hsygseller.bean.GoodOrderDetailBean;
import com.melladex.hsygseller.bean.GoodOrderGoodBean;
import com.melladex.hsygseller.bean.GoodShop;
import com.melladex.hsygseller.bean.KuaidiBean;
import com.melladex.hsygseller.bean.StatusBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that renders one goods order and lets the seller act on it according to the order's
 * status code.
 */
public class GoodsOrderDetailsActivity extends BaseActivity implements MyTitleView.LeftBtnListener,View.OnClickListener {

	private MyTitleView mMyTitleView;
	private TextView tv_shop;
	private TextView tv_state,tv_money,tv_order_code,tv_time,tv_line;
	private String id,sessionid;
	/**
	 * Shop record read from UserDBUtils in onCreate. Its id is sent with every detail and delivery
	 * request, and when it is null no request is made.
	 */
	private GoodShop goodShop;
	private int type_;
	private List<GoodOrderGoodBean> list;
	private GoodOrderDetailGoodAdapter adapter;
	private GoodShop goodshop;
	private TextView tv_carriage,od_rl1_textView4;
	private LinearLayout lay_time,lay_goods,ll_sender;
	private LinearLayout lay_btn;
	private Button btn_seller_start_order,btn_comment,
	btn_payment,btn_applyfor_tuihuo,btn_delete_order,btn_shouhuo,btn_appoint_sender;
	private TextView tv_sender_name,tv_sender_phone;
	private LinearLayout lay_youhui,lay_youhuijuan;
	private TextView tv_youhui_type,tv_youhui_money,tv_youhuijuan_money;
	private TextView tv_send_line,tv_name,tv_phone,tv_address;
	private TextView tv_send_name,tv_send_phone;
	private Context context;
	private DisplayImageOptions imageOptions;
	private ImageLoader imageloader_;
	/**
	 * Latest detail received in message 10001. The button listeners and addStatusList read this
	 * field, so they always act on the most recent response.
	 */
	private GoodOrderDetailBean goodOrderDetailBean;
	private Intent intent;
	/**
	 * Timeline entries. The list is reused and cleared on every rebuild in addStatusList.
	 */
	private List<StatusBean> list_status;
	/**
	 * Index of the last logistics entry whose wuliu status is "3". Courier steps fetched from the
	 * tracking service are inserted at this index in the timeline.
	 */
	private int position;
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_good_order_details);
		context = this;
		intent = getIntent();
		id = intent.getStringExtra("id");
		// The shop must be loaded before getData, because getData sends the shop id with its
		// request.
		UserDBUtils db = new UserDBUtils(context);
		goodShop = db.getGoodShopData();
		imageloader_ = ImageLoader.getInstance();
		findViews();
		setListeners();
		getData();
		showProgressDialog();
		list_status  = new ArrayList<StatusBean>();
	}
	
	/**
	 * The detail is requested again on every resume, so returning from the appoint-sender or
	 * review screen shows the current status. On first launch both onCreate and onResume call
	 * getData, so two requests go out.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		getData();
	}
	
	/**
	 * The request is asynchronous and its result arrives in handleMsg as message 10001. Without a
	 * shop, nothing is sent and the progress dialog is dismissed.
	 */
	private void getData(){
		if(goodShop!=null)
			GoodsApi.getGoodsOrderListItemDetail(handler, context, goodShop.getId()+"", id, URLS.GET_GOODS_ORDER_DETAILS);
		else
			dismissProgressDialog();
	}
	
	
	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setTitle("订单详情");
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
        mMyTitleView.setRightButtonVisibility(View.GONE);
		
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_shop = (TextView) findViewById(R.id.tv_shop);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_carriage = (TextView) findViewById(R.id.tv_carriage);
        od_rl1_textView4 = (TextView) findViewById(R.id.od_rl1_textView4);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_order_code = (TextView) findViewById(R.id.tv_order_code);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_line = (TextView) findViewById(R.id.tv_line);
        lay_time = (LinearLayout) findViewById(R.id.lay_time);
        lay_goods = (LinearLayout) findViewById(R.id.lay_goods);
        lay_btn = (LinearLayout) findViewById(R.id.lay_btn);
        btn_seller_start_order = (Button) findViewById(R.id.btn_seller_start_order);
        btn_appoint_sender = (Button) findViewById(R.id.btn_appoint_sender);
        ll_sender = (LinearLayout) findViewById(R.id.ll_sender);
        tv_sender_name = (TextView) findViewById(R.id.tv_sender_name);
        tv_sender_phone = (TextView) findViewById(R.id.tv_sender_phone);
        tv_send_line = (TextView) findViewById(R.id.tv_send_line);
        tv_send_name = (TextView) findViewById(R.id.tv_send_name);
        tv_send_phone = (TextView) findViewById(R.id.tv_send_phone);
        
        tv_youhui_type = (TextView) findViewById(R.id.tv_youhui_type);
        tv_youhui_money = (TextView) findViewById(R.id.tv_youhui_money);
        lay_youhui = (LinearLayout) findViewById(R.id.lay_youhui);
        lay_youhuijuan = (LinearLayout) findViewById(R.id.lay_youhuijuan);
        tv_youhuijuan_money = (TextView) findViewById(R.id.tv_youhuijuan_money);
	}

	@Override
	protected void setListeners() {
		
	}

	@Override
	public void onClick(View v) {
		
	}
	
     /**
      * Holder for the views of one goods row. A new one is built for each item in the 10001 loop
      * and is not kept afterwards.
      */
     class ViewChild{
    	ImageView img_goods; 
    	TextView tv_goods_name,tv_goods_price,tv_good_details,tv_goods_count;
    }

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
			case 10001:
				goodOrderDetailBean = (GoodOrderDetailBean)msg.obj;
				if(goodOrderDetailBean!=null){
						list = goodOrderDetailBean.getGogs();
						if(list!=null&&list.size()>=0){
							// Message 10001 arrives after every getData, and getData runs on
							// create, on resume and after delivery actions. Clearing the layout
							// first keeps goods rows from piling up on each refresh.
							lay_goods.removeAllViewsInLayout();
							lay_goods.setVisibility(View.VISIBLE);
							for (int i= 0;i<list.size();i++) {
								ViewChild child = new ViewChild();
								View childVuiew = LayoutInflater.from(context).inflate(R.layout.item_good_order_listview, null);
								child.img_goods = (ImageView) childVuiew.findViewById(R.id.img_goods);
								child.tv_goods_name = (TextView) childVuiew.findViewById(R.id.tv_goods_name);
								child.tv_goods_price = (TextView) childVuiew.findViewById(R.id.tv_goods_price);
								child.tv_good_details = (TextView) childVuiew.findViewById(R.id.tv_good_details);
								child.tv_goods_count = (TextView) childVuiew.findViewById(R.id.tv_goods_count);
								// The goods logo is loaded asynchronously by Universal Image
								// Loader using the shared default options from ImageTools.
								imageloader_.displayImage(list.get(i).getLogo(), child.img_goods, ImageTools.getDefaultOptions());
								child.tv_goods_name.setText(list.get(i).getName());
								child.tv_goods_price.setText(""+list.get(i).getPrice());
								child.tv_good_details.setText(list.get(i).getStandards());
								child.tv_goods_count.setText("X" + list.get(i).getNumber());
								lay_goods.addView(childVuiew);
							}
						}else{
							showToastMsg("未获取到商品信息");
							lay_goods.setVisibility(View.GONE);
						}
						
						tv_name.setText("收件人："+goodOrderDetailBean.getName());
						tv_phone.setText(goodOrderDetailBean.getPhone());
						tv_address.setText("地址："+goodOrderDetailBean.getAddress());
						tv_shop.setText(goodOrderDetailBean.getShop_name());
						// A free-shipping limit of zero or less shows only the fee. A positive
						// limit, for example fee 5 with limit 50, appends a "满50免配送费" note with
						// the limit.
						if(goodOrderDetailBean.getLocal_free_ship_limit()<=0){
							tv_carriage.setText("￥"+goodOrderDetailBean.getShip_fee());
						}else{
							tv_carriage.setText("￥"+ goodOrderDetailBean.getShip_fee() + "(满" + goodOrderDetailBean.getLocal_free_ship_limit() + "免配送费)");
						}
						
						// The discount row appears only when the cut is positive and a type string
						// exists. Only the first character after trimming picks the label: '1' new
						// user, '2' birthday, '3' promotion. Any other character leaves the
						// label's earlier text in place.
						if(goodOrderDetailBean.getCut()>0&&!StringUtil.isNullOrEmpty(goodOrderDetailBean.getType())){
							lay_youhui.setVisibility(View.VISIBLE);
							tv_youhui_money.setText("立减"+goodOrderDetailBean.getCut()+"元");
							char type = goodOrderDetailBean.getType().trim().charAt(0);
							switch (type) {
							case '1':
								tv_youhui_type.setText("新用户专享：");
								break;
							case '2':
								tv_youhui_type.setText("生日用户专享：");
								break;
							case '3':
								tv_youhui_type.setText("活动优惠：");
								break;
							}
						}else{
							lay_youhui.setVisibility(View.GONE);
						}
						// The coupon row appears only for a positive card price and shows it as a
						// deduction, prefixed "￥-".
						if(goodOrderDetailBean.getCard_price()>0){
							lay_youhuijuan.setVisibility(View.VISIBLE);
							tv_youhuijuan_money.setText("￥-"+goodOrderDetailBean.getCard_price());
						}else{
							lay_youhuijuan.setVisibility(View.GONE);
						}
						
						// Each status code sets the state text and decides which buttons and
						// courier block are shown. Status "1" (unpaid) hides both.
						if(goodOrderDetailBean.getStatus().equals("1")){
				    		  tv_state.setText("未付款");
				    		  lay_btn.setVisibility(View.GONE);
				    		  ll_sender.setVisibility(View.GONE);
				      }else if(goodOrderDetailBean.getStatus().equals("2")){
				    		  tv_state.setText("未发货");
				    		  ll_sender.setVisibility(View.GONE);
				    		  
				    		  // Status "2" (not yet shipped) shows two actions: start delivery and
				    		  // appoint a specific courier.
				    		  btn_seller_start_order.setVisibility(View.VISIBLE);
							  btn_seller_start_order.setBackgroundColor(Color.parseColor("#06c1ae"));
							  btn_seller_start_order.setText("派送抢单");
							  
							  btn_appoint_sender.setVisibility(View.VISIBLE);
							  // Passes type 1 and the order and area ids as strings to
							  // AppointSenderListActivity. onResume refreshes the detail when the
							  // user comes back.
							  btn_appoint_sender.setOnClickListener(new android.view.View.OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									if (goodOrderDetailBean != null) {
										Bundle bundle = new Bundle();
										bundle.putInt("type", 1);
										bundle.putString("good_order_id", goodOrderDetailBean.getId() + "");
										bundle.putString("area_id", goodOrderDetailBean.getArea_id() + "");

										System.out.println("---------商品订单详情---------goodOrderDetailBean.getArea_id()---->" + goodOrderDetailBean.getArea_id());
										jumpToPage(AppointSenderListActivity.class, bundle, false);
									} else {
										showToastMsg("未获取到订单信息");
									}
								}
							});
							  
							  btn_seller_start_order.setOnClickListener(new android.view.View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									// The click is not sent to the API directly. It posts message
									// 11005 carrying the order id to the same handler, so the
									// request goes through handleMsg.
									Message msg = handler.obtainMessage(11005);
									msg.obj = goodOrderDetailBean.getId();
									msg.sendToTarget();
								}
							});
				      }else if(goodOrderDetailBean.getStatus().equals("3")){
				    		 // Status "3" (waiting for a courier to grab the order) shows the
				    		 // button only as a non-clickable notice.
				    		 tv_state.setText("待抢单");
				    		 ll_sender.setVisibility(View.GONE);
				    		 btn_seller_start_order.setText("等待抢单");
				    		 btn_seller_start_order.setVisibility(View.VISIBLE);
				    		 btn_seller_start_order.setBackgroundColor(Color.parseColor("#eeeeee"));
				    		 btn_seller_start_order.setClickable(false);
				    	  }else if(goodOrderDetailBean.getStatus().equals("4")){
				    		  tv_state.setText("待收货");
				    		  tv_state.setText("待收货");
				    		  lay_btn.setVisibility(View.GONE);
				    		  ll_sender.setVisibility(View.VISIBLE);
				    		  tv_sender_name.setVisibility(View.VISIBLE);
				    		  tv_sender_phone.setVisibility(View.VISIBLE);
				    		  // Status "4" shows the courier block. With no delivery-courier
				    		  // phone, one courier line is shown. Otherwise a pick-up courier and
				    		  // a delivery courier are listed separately. Null names and phones
				    		  // print as empty text.
				    		  if(StringUtil.isNullOrEmpty(goodOrderDetailBean.getSend_phone())){
				    			  tv_send_line.setVisibility(View.GONE);
				    			  tv_send_name.setVisibility(View.GONE);
				    			  tv_send_phone.setVisibility(View.GONE);
				    			  tv_sender_name.setText("快递员：" + (goodOrderDetailBean.getSender_name() != null ? goodOrderDetailBean.getSender_name() : ""));
				    			  tv_sender_phone.setText("电话：" + (goodOrderDetailBean.getSender_phone() != null ? goodOrderDetailBean.getSender_phone() : ""));
				    		  }else{
				    			  tv_sender_name.setText("取货快递员：" + (goodOrderDetailBean.getSender_name() != null ? goodOrderDetailBean.getSender_name() : ""));
				    			  tv_sender_phone.setText("电话：" + (goodOrderDetailBean.getSender_phone() != null ? goodOrderDetailBean.getSender_phone() : ""));
				    			  tv_send_line.setVisibility(View.VISIBLE);
				    			  tv_send_name.setVisibility(View.VISIBLE);
				    			  tv_send_phone.setVisibility(View.VISIBLE);
				    			  tv_send_name.setText("送货快递员：" + (goodOrderDetailBean.getSend_name() != null ? goodOrderDetailBean.getSend_name() : ""));
				    			  tv_send_phone.setText("电话：" + (goodOrderDetailBean.getSend_phone() != null ? goodOrderDetailBean.getSend_phone() : ""));
				    		  }
				    	  }else if(goodOrderDetailBean.getStatus().equals("5")){
				    		 tv_state.setText("待评价");
				    		 lay_btn.setVisibility(View.GONE);
				    		 ll_sender.setVisibility(View.GONE);
				    	  }else if(goodOrderDetailBean.getStatus().equals("6")){
				    		 tv_state.setText("已完成");
				    		 lay_btn.setVisibility(View.VISIBLE);
				    		 ll_sender.setVisibility(View.GONE);
				    		 btn_seller_start_order.setBackgroundColor(Color.parseColor("#06c1ae"));
				    		 btn_seller_start_order.setVisibility(View.VISIBLE);
							 btn_seller_start_order.setText("查看用户评价");
							 // Status "6" (completed) turns the button into a link to
							 // GoodsOrderCommentActivity, passing the order id, so the seller can
							 // read the user's review.
							 btn_seller_start_order.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									Intent intent = new Intent(context, GoodsOrderCommentActivity.class);
									intent.putExtra("id", goodOrderDetailBean.getId()+"");
									context.startActivity(intent);
								}
							});
				    	  }else if(goodOrderDetailBean.getStatus().equals("7")){
				    		 tv_state.setText("已取消");
				    		 lay_btn.setVisibility(View.GONE);
				    		 ll_sender.setVisibility(View.GONE);
				    	  }
						
						// Total, order code and creation time are set for every status, not just
						// one branch.
						tv_money.setText("￥"+goodOrderDetailBean.getSum());
						tv_order_code.setText("订单编号："+goodOrderDetailBean.getCode());
						tv_time.setText("创建时间："+goodOrderDetailBean.getTime1());
				}
				
				// The loop does not break, so position ends at the last entry with wuliu status
				// "3". For example, statuses ["2","3","3"] give position 2.
				if (goodOrderDetailBean != null && goodOrderDetailBean.getWuliu_status_beans() != null && goodOrderDetailBean.getWuliu_status_beans().size() > 0) {
					boolean flag = false;
					for (int i = 0; i < goodOrderDetailBean.getWuliu_status_beans().size(); i++) {
						if ("3".equals(goodOrderDetailBean.getWuliu_status_beans().get(i).getWuliu_status())) {
							position = i;
							flag = true;
						}
					}
					
					// When a status-"3" entry exists, the timeline is built after the tracking
					// reply (7204, or 7205 without tracking). Otherwise it is built at once.
					if (flag) {
						// Queries tracking with the key and code of that entry. A reply of 7204
						// builds the timeline with the courier steps; a reply of 7205 builds it
						// without them.
						GoodsApi.getStatusList(handler, context, wuliu_key, goodOrderDetailBean.getWuliu_status_beans().get(position).getKuaidi_key(),
								goodOrderDetailBean.getWuliu_status_beans().get(position).getKuaidi_code(), "http://api.kuaidi100.com/api");
					} else {
						addStatusList(1, null);
					}
				} else {
					addStatusList(1, null);
				}
				
				// The dialog is dismissed here even while the tracking query is still pending, so
				// the timeline can appear after the rest of the page.
				dismissProgressDialog();
				break;
			case 11005:
				// The order id comes from the start-delivery button. getData runs right after the
				// request is sent, before its reply. Messages 11006 and 11007 then refresh the
				// page once more.
				String orderid = msg.obj.toString();
				if(!StringUtil.isNullOrEmpty(orderid)){
					showProgressDialog();
					GoodsApi.startLocalExpress(handler, context, goodShop.getId()+"", orderid, URLS.START_LOCAL_EXPRESS);
				}
				getData();
				break;
			// Shows the text carried in msg.obj as a toast and ends the loading state.
			case 90002:
				showToastMsg(msg.obj.toString());
				dismissProgressDialog();
				break;
			case 10005:
				showToastMsg(msg.obj.toString());
				dismissProgressDialog();
				break;
			// Shows the message text, then reloads the detail so the status and buttons match the
			// server.
			case 11006:
				dismissProgressDialog();
				showToastMsg(msg.obj.toString());
				getData();
				break;
			case 11007:
				dismissProgressDialog();
				showToastMsg(msg.obj.toString());
				getData();
				break;
			case 7204:
				// Converts each non-null tracking item into a StatusBean of its context and time.
				// An empty or null reply adds nothing and leaves lay_time unchanged.
				List<KuaidiBean> list = (List<KuaidiBean>) msg.obj;
				if (list != null && list.size() > 0) {
					List<StatusBean> lists = new ArrayList<StatusBean>();
					for (int i = 0; i < list.size(); i++) {
						if (list.get(i) != null) {
							StatusBean bean = new StatusBean(list.get(i).getContext(), list.get(i).getTime());
							lists.add(bean);
						}
					}
					addStatusList(2, lists);
				}
				break;
			case 7205:
				addStatusList(1, null);
				break;
				
		}
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}
	
	/**
	 * Type 2 means the fetched tracking steps in list are spliced into the logistics entries. Any
	 * other type uses the stored entries alone. Only message 7204 passes type 2, and always with a
	 * non-empty list.
	 */
	private void addStatusList(int type, List<StatusBean> list) {
		if (goodOrderDetailBean != null) {
			list_status.clear();
			// Newest step first; each status falls through to add the earlier steps
			switch (goodOrderDetailBean.getStatus().charAt(0)) {
			// With status "6" the cases fall through, giving: reviewed, logistics entries, packed,
			// paid, created. Status "3" starts at the packed step. The packed and paid steps both
			// use time2.
			case '6': {
				String time5 = goodOrderDetailBean.getTime5();
				StatusBean statu6 = new StatusBean("用户已评价", time5);
				list_status.add(statu6);
			}
			case '4':
			case '5':
				if (goodOrderDetailBean.getWuliu_status_beans() != null && goodOrderDetailBean.getWuliu_status_beans().size() > 0) {
					if (type == 2) {
						for (int i = 0; i < goodOrderDetailBean.getWuliu_status_beans().size(); i++) {
							// The fetched steps go just before the entry at position. For example,
							// with entries [A, B] and position 1, the result is A, fetched steps,
							// B.
							if (i == position) {
								list_status.addAll(list);
							}
							list_status.add(goodOrderDetailBean.getWuliu_status_beans().get(i));
						}
					} else {
						list_status.addAll(goodOrderDetailBean.getWuliu_status_beans());
					}
				}
			case '3': {
				String time2 = goodOrderDetailBean.getTime2();
				StatusBean statu3 = new StatusBean("商家已打包商品，待快递抢单、取货", time2);
				list_status.add(statu3);
			}
			case '2': {
				String time2 = goodOrderDetailBean.getTime2();
				StatusBean statu2 = new StatusBean("用户已付款", time2);
				list_status.add(statu2);
			}
			case '1': {
				String time1 = goodOrderDetailBean.getTime1();
				StatusBean statu1 = new StatusBean("用户订单生成", time1);
				list_status.add(statu1);
				break;
			}
			// Cancelled orders show only the cancel step and the creation step. Case '1' breaks,
			// so no other case reaches this one.
			case '7': {
				String time7 = goodOrderDetailBean.getTime7();
				StatusBean statu7 = new StatusBean("用户已取消订单", time7);
				list_status.add(statu7);
				String time1 = goodOrderDetailBean.getTime1();
				StatusBean statu71 = new StatusBean("用户订单生成", time1);
				list_status.add(statu71);
				break;
			}
			// Any other first character leaves list_status empty, so addProgressView only clears
			// the timeline.
			default:
				break;
			}
			
			addProgressView(list_status);
		}
	}
	
	/**
	 * Rebuilds lay_time from scratch with one inflated row per non-null entry. Only the row at
	 * index 0, the newest step, gets the liucheng1 status icon. If that entry is null, no row is
	 * marked.
	 */
	private void addProgressView(List<StatusBean> list_status) {
		lay_time.removeAllViews();
		if (list_status.size() > 0) {
			for (int i = 0; i < list_status.size(); i++) {
				if (list_status.get(i) == null) {
					continue;
				}
				View view = LayoutInflater.from(context).inflate(R.layout.item_order_status, null);
				TextView tv_data = (TextView) view.findViewById(R.id.tv_data);
				TextView tv_time = (TextView) view.findViewById(R.id.tv_time);

				tv_data.setText(list_status.get(i).getDescr());
				tv_time.setText(list_status.get(i).getCreate_time());
				
				if (i == 0) {
					ImageView iv_status = (ImageView) view.findViewById(R.id.iv_status);
					iv_status.setBackgroundResource(R.drawable.liucheng1);
				}
				
				lay_time.addView(view);
			}
		}
	}

}
