/*
 * Shows the details of one refund order, whose id arrives as the intent extra "refundorderid".
 * Every onResume shows a progress dialog and asks GoodsApi for the details, passing this
 * activity's handler. handleMsg receives the reply: code 8115 stores the returned bean in tag and
 * calls setData, while code 8116 shows the message text as a toast. setData fills in the
 * recipient, address, shop, money, shipping fee, codes, time and status label. It also calls
 * addView to rebuild the refund progress timeline and inflates one row per goods item into
 * lay_goods.
 */
package com.melladex.hsygseller.activity.goods.tuikuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.GoodsApi;
import com.melladex.hsygseller.bean.GoodsBean;
import com.melladex.hsygseller.bean.GoodsRefundOrderListBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.widget.MyTitleView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class GoodsRefundOrderDetailsActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, View.OnClickListener {
	private Context context;
	private Intent intent;
	private DisplayImageOptions imageOptions;
	private String refundorderid;
	private ImageLoader imageloader_;
	private UserBean user;
	private MyTitleView mMyTitleView;
	private int type_;
	private TextView tv_name;
	private TextView tv_phone;
	private TextView tv_address;
	private TextView tv_shop;
	private TextView tv_state;
	private TextView tv_money;
	private TextView tv_carriage;
	private TextView tv_time;
	private LinearLayout lay_time, lay_goods;
	private TextView tv_old_order_code, tv_refund_code;

	private GoodsRefundOrderListBean tag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_refund_order_details);
		context = this;
		intent = getIntent();
		refundorderid = intent.getStringExtra("refundorderid");

		// The UserDBUtils instance is built with this context right before the static user lookup
		// and is not kept.
		new UserDBUtils(context);
		user = UserDBUtils.getDbUserData();
		imageloader_ = ImageLoader.getInstance();
		// Images are cached in memory and on disk, rotated according to their EXIF data, stretched
		// to fill the target view exactly, and drawn with corners rounded by a radius of 20.
		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new RoundedBitmapDisplayer(20)).build();
		findViews();
		setListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The details are fetched again on every resume, not only once in onCreate.
		getData();
	}

	private void getData() {
		// The progress dialog shown here is dismissed in handleMsg for both the success code and
		// the failure code.
		showProgressDialog();
		GoodsApi.getGoodsRefundOrderDestails(handler, context, refundorderid,
				URLS.GET_REFUND_GOODS_ORDER_DESTAILS);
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
		tv_address = (TextView) findViewById(R.id.tv_arddess);
		tv_shop = (TextView) findViewById(R.id.tv_shop);
		tv_state = (TextView) findViewById(R.id.tv_state);
		tv_carriage = (TextView) findViewById(R.id.tv_carriage);
		tv_money = (TextView) findViewById(R.id.tv_money);

		tv_old_order_code = (TextView) findViewById(R.id.tv_old_order_code);
		tv_refund_code = (TextView) findViewById(R.id.tv_refund_code);

		tv_time = (TextView) findViewById(R.id.tv_time);
		lay_time = (LinearLayout) findViewById(R.id.lay_time);
		lay_goods = (LinearLayout) findViewById(R.id.lay_goods);

	}

	private void setData() {
		// All three parts must be present. Otherwise nothing is changed and the views keep their
		// previous text.
		if (null != tag && null != tag.getGoodorder_bean() && null != tag.getGoods()) {
			tv_name.setText("收件人：" + tag.getGoodorder_bean().getName());
			// Phone, address and shop name fall back to an empty string when null. The other
			// fields are joined with plain string concatenation, which renders a null value as the
			// text "null".
			tv_phone
					.setText(tag.getGoodorder_bean().getPhone() != null ? tag
							.getGoodorder_bean().getPhone() : "");
			tv_address.setText("收货地址："
					+ (tag.getGoodorder_bean().getAddress() != null ? tag
							.getGoodorder_bean().getAddress() : ""));
			tv_shop.setText(tag.getShop_name() != null ? tag
					.getShop_name() : "");
			tv_money.setText("￥" + tag.getGoodorder_bean().getPay_money());
			tv_old_order_code.setText("原订单编号："
					+ tag.getGoodorder_bean().getCode());
			tv_refund_code.setText("退款编号："
					+ tag.getCode());
			tv_time.setText("创建时间："
					+ tag.getGoodorder_bean().getTime1());
			type_ = tag.getGoodorder_bean().getLocal_or_global();
			// A free-shipping limit of zero or less shows the fee alone. Otherwise the limit is
			// appended, e.g. a fee of 5 with a limit of 50 shows "￥5(满50免配送费)".
			if (tag.getGoodorder_bean().getLocal_free_ship_limit() <= 0) {
				tv_carriage.setText("￥" + tag.getGoodorder_bean().getShip_fee());
			} else {
				tv_carriage.setText("￥"
						+ tag.getGoodorder_bean().getShip_fee() + "(满"
						+ tag.getGoodorder_bean().getLocal_free_ship_limit()
						+ "免配送费)");
			}
			// The timeline is rebuilt from the same status that sets the label below.
			addView();

			// Statuses 1 through 5 each get a label. Any other value leaves tv_state unchanged.
			switch (tag.getStatus()) {
			case 1:
				tv_state.setText("待商家确认");
				break;
			case 2: // 待平台确认
				tv_state.setText("待平台确认");
				break;
			case 3:
				tv_state.setText("退款已完成");
				break;
			case 4:
				tv_state.setText("商家确认失败");
				break;
			case 5:
				tv_state.setText("平台确认失败");
				break;

			}

			List<GoodsBean> gdList = tag.getGoods();
			// An empty or missing goods list hides the whole goods section.
			if (gdList == null || gdList.size() == 0) {
				lay_goods.setVisibility(View.GONE);
			} else {
				// Clearing first matters because setData runs again after every resume. Without
				// it, the goods rows would be added a second time.
				lay_goods.removeAllViewsInLayout();
				for (int i = 0; i < gdList.size(); i++) {
					ViewChild child = new ViewChild();
					// Inflating with no parent drops the row's root layout params, so addView
					// gives it default LinearLayout params.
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
					imageloader_.displayImage(gdList.get(i).getLogo(),
							child.img_goods, imageOptions);
					child.tv_goods_name.setText(gdList.get(i).getName());
					// Concatenating with "" turns the price into text, so setText receives a
					// CharSequence.
					child.tv_goods_price.setText(gdList.get(i).getPrice()
							+ "");
					child.tv_good_details.setText(gdList.get(i).getStandards() );
					// The quantity is shown with an X prefix, e.g. 3 becomes "X3".
					child.tv_goods_count.setText("X" + gdList.get(i).getNumber());
					lay_goods.addView(childVuiew);
				}
			}
		}
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// 8115 carries the refund order bean in obj, and 8116 carries an object whose toString is
		// shown as the error message.
		case 8115:
			dismissProgressDialog();
			tag = (GoodsRefundOrderListBean) msg.obj;
			setData();
			break;
		case 8116:
			showToastMsg(msg.obj.toString());
			dismissProgressDialog();
			break;

		}

	}

	/**
	 * Holds the views of one inflated goods row. A new holder is made for each row, and none is
	 * reused.
	 */
	class ViewChild {
		ImageView img_goods;
		TextView tv_goods_name, tv_goods_price, tv_good_details, tv_goods_count;

	}

	@Override
	protected void setListeners() {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	/**
	 * Appends one item_good_order_state row to lay_time for each refund step reached so far. Rows
	 * for finished steps get the liucheng2 background on iv_status, and the final row keeps the
	 * layout's default icon. lay_time is cleared first, so repeated calls never stack timelines,
	 * and a status outside 1 to 5 leaves the timeline empty.
	 */
	private void addView() {
		lay_time.removeAllViews();

		switch (tag.getStatus()) {
		case 1:
			View pay_view1 = LayoutInflater.from(context).inflate(
					R.layout.item_good_order_state, null);
			TextView tv_data1 = (TextView) pay_view1.findViewById(R.id.tv_data);
			tv_data1.setText("待商家确认退款");
			lay_time.addView(pay_view1);
			break;
		case 2: // 待平台确认
			// Status 2 shows the merchant step as finished and the platform step as pending: two
			// rows.
			View pay_view7 = LayoutInflater.from(context).inflate(
					R.layout.item_good_order_state, null);
			ImageView iv_status7 = (ImageView) pay_view7
					.findViewById(R.id.iv_status);
			TextView tv_data7 = (TextView) pay_view7.findViewById(R.id.tv_data);
			tv_data7.setText("待商家确认退款");
			iv_status7.setBackgroundResource(R.drawable.liucheng2);
			lay_time.addView(pay_view7);

			View pay_view8 = LayoutInflater.from(context).inflate(
					R.layout.item_good_order_state, null);
			TextView tv_data8 = (TextView) pay_view8.findViewById(R.id.tv_data);
			tv_data8.setText("待平台确认");
			lay_time.addView(pay_view8);

			break;
		// Statuses 3 and 5 share the two finished rows and differ only in the final row added
		// below.
		case 3:
		case 5:
			View pay_view5 = LayoutInflater.from(context).inflate(
					R.layout.item_good_order_state, null);
			ImageView iv_status5 = (ImageView) pay_view5
					.findViewById(R.id.iv_status);
			TextView tv_data5 = (TextView) pay_view5.findViewById(R.id.tv_data);
			tv_data5.setText("待商家确认退款");
			iv_status5.setBackgroundResource(R.drawable.liucheng2);
			lay_time.addView(pay_view5);

			View pay_view6 = LayoutInflater.from(context).inflate(
					R.layout.item_good_order_state, null);
			ImageView iv_status6 = (ImageView) pay_view6
					.findViewById(R.id.iv_status);
			TextView tv_data6 = (TextView) pay_view6.findViewById(R.id.tv_data);
			iv_status6.setBackgroundResource(R.drawable.liucheng2);
			tv_data6.setText("待平台确认退款");
			lay_time.addView(pay_view6);

			// For example, status 3 produces three rows ending in "退款已完成", and status 5 produces
			// three rows ending in "平台确认失败".
			if (tag.getStatus() == 3) {
				View pay_view4 = LayoutInflater.from(context).inflate(
						R.layout.item_good_order_state, null);
				TextView tv_data4 = (TextView) pay_view4
						.findViewById(R.id.tv_data);
				tv_data4.setText("退款已完成 ");
				lay_time.addView(pay_view4);
			} else if (tag.getStatus() == 5) {
				View pay_view = LayoutInflater.from(context).inflate(
						R.layout.item_good_order_state, null);
				TextView tv_data5e = (TextView) pay_view.findViewById(R.id.tv_data);
				tv_data5e.setText("平台确认失败 ");
				lay_time.addView(pay_view);
			}
			break;
		case 4:
			// Status 4 stops after the merchant step: a finished merchant row followed by the
			// "商家确认失败" row.
			View pay_view2 = LayoutInflater.from(context).inflate(
					R.layout.item_good_order_state, null);
			ImageView iv_status2 = (ImageView) pay_view2
					.findViewById(R.id.iv_status);
			TextView tv_data2 = (TextView) pay_view2.findViewById(R.id.tv_data);
			tv_data2.setText("待商家确认退款");
			iv_status2.setBackgroundResource(R.drawable.liucheng2);
			lay_time.addView(pay_view2);

			View pay_view3 = LayoutInflater.from(context).inflate(
					R.layout.item_good_order_state, null);
			TextView tv_data3 = (TextView) pay_view3.findViewById(R.id.tv_data);
			tv_data3.setText("商家确认失败");
			lay_time.addView(pay_view3);

			break;

		}
	}
}
