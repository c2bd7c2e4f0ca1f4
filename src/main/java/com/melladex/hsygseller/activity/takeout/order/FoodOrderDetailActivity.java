package com.melladex.hsygseller.activity.takeout.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.activity.erqi.toshoppay.AppointSenderListActivity;
import com.melladex.hsygseller.api.FoodApi;
import com.melladex.hsygseller.bean.FoodBean;
import com.melladex.hsygseller.bean.FoodShop;
import com.melladex.hsygseller.bean.TakeoutOrderDestailsBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleView;

import java.text.DecimalFormat;

/**
 * Shows one takeout order: the money breakdown, the item list, and the action buttons for the
 * order's status. The order is fetched again on every resume.
 */
public class FoodOrderDetailActivity extends BaseActivity implements View.OnClickListener, MyTitleView.LeftBtnListener {

	private Context context;
	private MyTitleView mMyTitleView;
	private Intent intent;
	private TextView tv_shop_name,tv_money,tv_name,tv_phone,tv_address,tv_pay_way,tv_pay_piao,tv_time,tv_remark,tv_sender_name,tv_box_fee,tv_send_fee,tv_new_user_youhui_fee,tv_youhui_type,tv_youhui_fee,tv_youhuijuan_fee;
	private LinearLayout lay_food_details,ll_btn,ll_sender_info,lay_box_fee,lay_send_fee,lay_new_user_youhui,lay_youhui,lay_youhuijuan;
	private Button btn_caozuo1,btn_caozuo2,btn_caozuo3;
	private FoodShop foodShop;
	private String order_id;
	private TakeoutOrderDestailsBean order_destails;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_takeout_order_detail);
		context = this;
		// Builds the helper with this context before the static read below; the instance itself is
		// not kept.
		new UserDBUtils(context);
		foodShop = UserDBUtils.getFoodShopData();
		intent = getIntent();
		order_id = intent.getStringExtra("order_id");
		findViews();
		setListeners();
	}

	@Override
	protected void onResume() {
		// Refetching here means that coming back from the sender list or another screen redraws
		// the buttons for the order's current status.
		super.onResume();
		getData();
	}

	private void getData() {
		showProgressDialog();
		// The shop id is sent as a string; foodShop must already be set by onCreate.
		FoodApi.getFoodOrderDetail(handler, context, foodShop.getId()+"", order_id, URLS.GET_FOOD_ORDER_DETAIL);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {

		default:
			break;
		}
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// order detail loaded
		case 10038:
			dismissProgressDialog();
			order_destails = (TakeoutOrderDestailsBean) msg.obj;
			if (order_destails!=null) {
				setData();
			}else {
				showToastMsg("暂无商品详情");
			}
			break;
		// order detail failed
		case 10039:
			dismissProgressDialog();
			break;
		// grab order: sends "1"
		case 18116:
			if (!StringUtil.isNullOrEmpty(msg.obj.toString())) {
				showProgressDialog();
				FoodApi.setTakeoutOrderAgreeOrRefuse(handler, context, msg.obj.toString(), "1", URLS.FOOD_SHOP_ORDER_AGREE_OR_REFUSE);
			}
			break;
		// cancel order: sends "0"
		case 18117:
			if (!StringUtil.isNullOrEmpty(msg.obj.toString())) {
				showProgressDialog();
				FoodApi.setTakeoutOrderAgreeOrRefuse(handler, context, msg.obj.toString(), "0", URLS.FOOD_SHOP_ORDER_AGREE_OR_REFUSE);
			}
			break;
		// agree/refuse result, success and failure
		case 18118:
			if (!StringUtil.isNullOrEmpty(msg.obj.toString())) {
				dismissProgressDialog();
				showToastMsg(msg.obj.toString());
				getData();
			}
			break;
		case 18119:
			if (!StringUtil.isNullOrEmpty(msg.obj.toString())) {
				dismissProgressDialog();
				showToastMsg(msg.obj.toString());
				getData();
			}
			break;
		default:
			break;
		}
	}

	private void setData() {
		if (order_destails!=null) {
			// Always two decimals with at least one integer digit, e.g. 3.5 gives "3.50" and 0.456
			// gives "0.46".
			DecimalFormat df = new DecimalFormat("######0.00");
			tv_shop_name.setText(order_destails.getShop_name()!=null?order_destails.getShop_name():"");
			// All three discounts are added together, e.g. 5 + 3 + 2 gives "已优惠￥10.00，优惠后￥…". A
			// sum of zero or less shows "0.00".
			double total_cut = order_destails.getCut_fee()+order_destails.getCut()+order_destails.getCard_price();
			if (total_cut>0) {
				tv_money.setText("已优惠￥"+df.format(total_cut)+"，优惠后￥"+(order_destails.getSum()>0?df.format(order_destails.getSum()):"0.00"));
			}else {
				tv_money.setText("订单总价："+df.format(order_destails.getSum()));
			}
			// Each discount row appears only when its amount is above zero, so a refresh hides
			// rows that no longer apply.
			if (order_destails.getCut_fee()>0) {
				lay_new_user_youhui.setVisibility(View.VISIBLE);
				tv_new_user_youhui_fee.setText("￥-"+df.format(order_destails.getCut_fee()));
			}else {
				lay_new_user_youhui.setVisibility(View.GONE);
			}
			if (order_destails.getCut()>0) {
				lay_youhui.setVisibility(View.VISIBLE);
				tv_youhui_fee.setText("￥-"+df.format(order_destails.getCut()));
			}else {
				lay_youhui.setVisibility(View.GONE);
			}
			if (order_destails.getCard_price()>0) {
				lay_youhuijuan.setVisibility(View.VISIBLE);
				tv_youhuijuan_fee.setText("￥-"+df.format(order_destails.getCard_price()));
			}else {
				lay_youhuijuan.setVisibility(View.GONE);
			}
			tv_name.setText("联系人："+(order_destails.getName()!=null?order_destails.getName():""));
			tv_phone.setText("电话："+(order_destails.getPhone()!=null?order_destails.getPhone():""));
			tv_address.setText("送餐地址："+(order_destails.getAddress()!=null?order_destails.getAddress():""));
			if (order_destails.getBox_fee()>0) {
				lay_box_fee.setVisibility(View.VISIBLE);
				tv_box_fee.setText("￥"+df.format(order_destails.getBox_fee()));
			}else {
				lay_box_fee.setVisibility(View.GONE);
			}
			if (order_destails.getShip_fee()>0) {
				lay_send_fee.setVisibility(View.VISIBLE);
				tv_send_fee.setText("￥"+df.format(order_destails.getShip_fee()));
			}else {
				lay_send_fee.setVisibility(View.GONE);
			}
			tv_time.setText("送餐时间："+(order_destails.getSend_time()!=null?order_destails.getSend_time():""));
			if (StringUtil.isNullOrEmpty(order_destails.getDescr())) {
				tv_remark.setText("备注信息：暂无");
			}else {
				tv_remark.setText("备注信息："+order_destails.getDescr());
			}
			// Codes 2 and 6 get the same label. An unknown code leaves the text as it was.
			switch (order_destails.getPay_type()) {
			case 0:
				tv_pay_way.setText("支付方式：未付款");
				break;
			case 1:
				tv_pay_way.setText("支付方式：支付宝支付");
				break;
			case 2:
			case 6:
				tv_pay_way.setText("支付方式：微信支付");
				break;
			case 3:
				tv_pay_way.setText("支付方式：网银支付");
				break;
			case 4:
				tv_pay_way.setText("支付方式：账户余额支付");
				break;
				
			case 5:
				tv_pay_way.setText("支付方式：货到付款");
				break;
				
			default:
				break;
			}
			if (!StringUtil.isNullOrEmpty(order_destails.getIs_piao()+"")) {
				// Only 1 shows the invoice title; every other value shows "否".
				if (order_destails.getIs_piao()==1) {
					tv_pay_piao.setText("发票："+(order_destails.getPiao_title()!=null?order_destails.getPiao_title():""));
				}else {
					tv_pay_piao.setText("是否索要发票：否");
				}
			}else {
				tv_pay_piao.setText("是否索要发票：否");
			}
			// Buttons and sender info are reset first because setData runs on every refresh and
			// the views keep their old state.
			addView();
			btn_caozuo3.setVisibility(View.GONE);
			ll_sender_info.setVisibility(View.GONE);
			ll_btn.setVisibility(View.GONE);
			// Status "2": cancel, grab, and pick a sender.
			if ("2".equals(order_destails.getStatus())) {
				ll_btn.setVisibility(View.VISIBLE);
				btn_caozuo3.setVisibility(View.VISIBLE);
				ll_sender_info.setVisibility(View.GONE);
				
				btn_caozuo1.setText("取消订单");
				btn_caozuo2.setText("自由抢单");
				btn_caozuo1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The handler gets a message instead of a direct call, so the request and
						// the progress dialog both go through handleMsg.
						Message message=handler.obtainMessage(18117);
						message.obj = order_destails.getId();
						message.sendToTarget();
					}
				});
				btn_caozuo2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Message message=handler.obtainMessage(18116);
						message.obj = order_destails.getId();
						message.sendToTarget();
					}
				});
				btn_caozuo3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (order_destails!=null) {
							Bundle bundle = new Bundle();
							// The sender list gets type 2 plus the order and area ids as strings.
							bundle.putInt("type", 2);
							bundle.putString("food_order_id", order_destails.getId()+"");
							bundle.putString("area_id", order_destails.getArea_id()+"");
							jumpToPage(AppointSenderListActivity.class,bundle,false);
						}else {
							showToastMsg("未获取到订单信息");
						}
					}
				});
			}else if("3".equals(order_destails.getStatus())){
				ll_btn.setVisibility(View.VISIBLE);
				ll_sender_info.setVisibility(View.GONE);
				btn_caozuo1.setText("取消订单");
				btn_caozuo2.setText("等待抢单");
				// Greyed out and not clickable, so only cancel stays usable while waiting.
				btn_caozuo2.setBackgroundColor(Color.parseColor("#888888"));
				btn_caozuo2.setClickable(false);
				btn_caozuo1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Message message=handler.obtainMessage(18117);
						message.obj = order_destails.getId();
						message.sendToTarget();					}
				});
			}else if ("4".equals(order_destails.getStatus())) {
				ll_btn.setVisibility(View.GONE);
				ll_sender_info.setVisibility(View.VISIBLE);
				btn_caozuo1.setText("联系快递员");
				btn_caozuo2.setText("联系用户");
				btn_caozuo2.setBackgroundColor(Color.parseColor("#888888"));
				btn_caozuo2.setClickable(false);
				tv_sender_name.setText(order_destails.getSender_info()!=null?order_destails.getSender_info():"");
			}else {
				ll_btn.setVisibility(View.GONE);
				ll_sender_info.setVisibility(View.GONE);
			}
		}
	}

	private void addView(){
		DecimalFormat df = new DecimalFormat("######0.00");
		View pay_view;
		// Cleared first so that repeated loads do not stack duplicate rows. A null or empty food
		// list leaves the section empty.
		lay_food_details.removeAllViews();
		if (order_destails.getFoods() != null && order_destails.getFoods().size() != 0) {
			for (int i = 0; i < order_destails.getFoods().size(); i++) {
				pay_view = LayoutInflater.from(context).inflate(R.layout.item_food_deatails, null);
				TextView tv_name = (TextView) pay_view.findViewById(R.id.tv_name);
				TextView tv_number = (TextView) pay_view.findViewById(R.id.tv_number);
				TextView tv_price = (TextView) pay_view.findViewById(R.id.tv_price);
				FoodBean food = order_destails.getFoods().get(i);
				tv_name.setText(food.getName()!=null?food.getName():"");
				// A count of zero or less shows "x0".
				tv_number.setText("x"+(food.getNumber()>0?food.getNumber():"0"));
				// A price of zero or less shows "0.0", not the two-decimal format.
				tv_price.setText("￥"+(food.getPrice()>0?df.format(food.getPrice()):"0.0"));
				lay_food_details.addView(pay_view);
			}
		}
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
		
		tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
		tv_money = (TextView) findViewById(R.id.tv_money);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_pay_way = (TextView) findViewById(R.id.tv_pay_way);
		tv_pay_piao = (TextView) findViewById(R.id.tv_pay_piao);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_remark = (TextView) findViewById(R.id.tv_remark);
		lay_food_details = (LinearLayout) findViewById(R.id.lay_food_details);
		tv_sender_name = (TextView) findViewById(R.id.tv_sender_name);
		btn_caozuo1 = (Button) findViewById(R.id.btn_caozuo1);
		btn_caozuo2 = (Button) findViewById(R.id.btn_caozuo2);
		btn_caozuo3 = (Button) findViewById(R.id.btn_caozuo3);
		ll_btn = (LinearLayout) findViewById(R.id.ll_btn);
		ll_sender_info = (LinearLayout) findViewById(R.id.ll_sender_info);
		tv_box_fee = (TextView) findViewById(R.id.tv_box_fee);
		tv_send_fee = (TextView) findViewById(R.id.tv_send_fee);
		lay_box_fee = (LinearLayout) findViewById(R.id.lay_box_fee);
		lay_send_fee = (LinearLayout) findViewById(R.id.lay_send_fee);
		tv_new_user_youhui_fee = (TextView) findViewById(R.id.tv_new_user_youhui_fee);
		tv_youhui_type = (TextView) findViewById(R.id.tv_youhui_type);
		tv_youhui_fee = (TextView) findViewById(R.id.tv_youhui_fee);
		lay_new_user_youhui = (LinearLayout) findViewById(R.id.lay_new_user_youhui);
		lay_youhui = (LinearLayout) findViewById(R.id.lay_youhui);
		lay_youhuijuan = (LinearLayout) findViewById(R.id.lay_youhuijuan);
		tv_youhuijuan_fee = (TextView) findViewById(R.id.tv_youhuijuan_fee);
		
	}
	@Override
	protected void setListeners() {

	}

}
