/*
 * Shows one group-buy order to the seller and lets them accept or cancel it. onCreate reads the
 * order id, loads the stored user, binds views and listeners, then requests the order detail;
 * every server reply and button action arrives as a Message in handleMsg. A detail reply (8024)
 * stores the order in tag, rebuilds the code list through addComments and fills the screen through
 * setData. The accept and cancel buttons post 8007 or 8008 to the same handler, which opens a
 * confirmation dialog; confirming sends the new status through agreeOrRefuse, and an 8009 reply
 * reloads the detail.
 */
package com.melladex.hsygseller.activity.group.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.adapter.VeritifyAdapter;
import com.melladex.hsygseller.api.GroupApi;
import com.melladex.hsygseller.bean.GoodsOrderListBean;
import com.melladex.hsygseller.bean.GroupOrderBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.util.UIUtil;
import com.melladex.hsygseller.widget.MyTitleView;
import com.melladex.hsygseller.widget.MyTitleView.LeftBtnListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GroupbuyOrderDetailsActivityNew extends BaseActivity implements LeftBtnListener,OnClickListener{

	// 标题
	private MyTitleView mMyTitleView;
	private Context context;
	private Intent intent;
	private String orderid;
	/**
	 * Latest order returned by the detail request; handleMsg replaces it on each 8024 reply, and
	 * setData and both button listeners read from it.
	 */
	private GroupOrderBean tag;
	private UserBean user;

	private DisplayImageOptions imageOptions;
	private ImageLoader imageloader_;

	private ImageView iv_shop;
	private TextView tv_title;
	private TextView tv_desc;
	private TextView tv_money;
	private TextView tv_shop_name;
	private TextView tv_shop_address;
	private TextView tv_juli;
	private ImageView btn_shop_phone;
	private LinearLayout lay_tuwen_details;
	private LinearLayout ll_hotel;
	private TextView tv_order_code;
	private TextView tv_user_phone;
	private TextView tv_date;
	private TextView tv_number;
	private TextView tv_sum_money;
	private LinearLayout lay_guoupbuy_goods;
	private LinearLayout ll_youhuijuan;
	private LinearLayout ll_btn;
	private Button btn_order_refuse;
	private Button btn_order_agree;
	private WebView web_lay_taocan;
	private WebView web_lay_goumaixuzhi;
	private TextView tv_access_time,tv_leave_time;

	private LinearLayout lay_template;
	private TextView tv_group_order_cut,tv_group_order_youhuijian;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groupbuy_order_details_new);
		context = this;
		intent = getIntent();
		// The "id" extra is passed unchanged to every detail request and becomes the order whose
		// data is displayed.
		orderid = intent.getStringExtra("id");
		new UserDBUtils(context);
		user = UserDBUtils.getDbUserData();
		imageloader_ = ImageLoader.getInstance();
		findViews();
		setListeners();
		// onResume also calls getData, so a fresh launch sends the detail request twice: once here
		// and once when the activity resumes.
		getData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume keeps the status and buttons current after the seller returns
		// from another screen.
		getData();
	}

	private void getData(){
		// The two "0" arguments are sent as fixed values; the reply comes back to handleMsg as
		// 8024 with a GroupOrderBean or 8025 with an optional message.
		GroupApi.getGroupOrderDetail(handler, context, orderid, "0", "0", URLS.GET_GROUP_ORDER_DETAIL);
	};

	@Override
	protected void handleMsg(Message msg) {

		switch (msg.what) {
			// A reply to agreeOrRefuse reaches this case; the toast shows the server text and the
			// detail is fetched again so the status and buttons reflect the change.
			case 8009: {
				dismissProgressDialog();
				showToastMsg(msg.obj.toString());
				getData();
				break;
			}
			// Same toast as 8009 but without a reload, so the screen keeps the old order state.
			case 8010: {
				dismissProgressDialog();
				showToastMsg(msg.obj.toString());
				break;
			}

			case 8024 : {
				dismissProgressDialog();
				// setData runs even when the cast yields null; it then does nothing, leaving the
				// previous contents on screen.
				tag = (GroupOrderBean) msg.obj;

				if (tag != null) {
					addComments(tag.getUncheck_code(),tag.getCheck_code());
				}

					setData();
				break;
			}


			case 8025 : {
				if (msg.obj != null) {
					showToastMsg(msg.obj.toString());
				}
				dismissProgressDialog();
				LogUtil.showPrint("LOGIN_FAIL");
				break;
			}

			// Posted by the accept button with the order id; it only asks for confirmation, and
			// the request is sent from the dialog.
			case 8007 : {
				String id = msg.obj.toString();
				if (id != null) {
					showDialog(id,"确认接单");
				}
				break;
			}
			case 8008 : {
				String id = msg.obj.toString();
				if (id != null) {
					showDialog(id,"取消接单");
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * type selects both the prompt and the status sent: "确认接单" sends "1" and "取消接单" sends "2". Any
	 * other type leaves the layout's title and makes the confirm button only dismiss.
	 */
	public void showDialog(final String id,final String type){

		final AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_delete_order);

		TextView tv_title = (TextView) window.findViewById(R.id.tv_title);

		if ("取消接单".equals(type)) tv_title.setText("确定要取消接单吗？");
		else if ("确认接单".equals(type)) tv_title.setText("确定要确认接单吗？");

		final Button left = (Button) window.findViewById(R.id.btn_left);
		final Button right = (Button) window.findViewById(R.id.btn_right);

		left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
		right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if ("取消接单".equals(type)) {
					agreeOrRefuse(id, "2");
				} else if ("确认接单".equals(type)) {
					agreeOrRefuse(id, "1");
				}
				dlg.dismiss();
			}
		});
	}

	// 接单传1，取消接单传2
	private void agreeOrRefuse(String id,String status) {
		showProgressDialog();
		GroupApi.groupOrderAgreeOrRefuse(handler, context, id, status, URLS.GROUP_ORDER_AGREE_OR_REFUSE);
	}

	private void setData(){
		if(tag != null){
			
			if (tag.getLogo() != null) {
				imageloader_.displayImage(tag.getLogo(), iv_shop,ImageTools.getDefaultOptions());
			}
			
			tv_title.setText(tag.getTitle() != null ? tag.getTitle(): "");
			tv_desc.setText(tag.getAbstr() != null ? tag.getAbstr() : "");
			tv_money.setText("￥" + tag.getNow_price());
			// Missing text fields fall back to empty strings so the labels never show "null";
			// numeric fields are printed directly.
			tv_order_code.setText("订单编号：" + (tag.getCode() != null ? tag.getCode() : ""));
			tv_user_phone.setText(tag.getPhone() != null ? "购买手机号：" + tag.getPhone(): "");
			if(tag.getExpiry_date() != null){
				String date = tag.getExpiry_date().trim();
				// Drops the last eight characters of the trimmed value, so a value of length 19
				// shows only its first 11 characters.
				tv_date.setText("有效日期：" + date.substring(0, date.length() - 8));
			}
			tv_number.setText("数量：" + tag.getTotal_num());
			// Discount rows are shown only for positive amounts; a zero or negative card_price
			// hides the coupon row.
			if (tag.getCard_price() > 0) {
				tv_group_order_youhuijian.setVisibility(View.VISIBLE);
				tv_group_order_youhuijian.setText("优惠券：￥-" + tag.getCard_price());
			} else tv_group_order_youhuijian.setVisibility(View.GONE);
			if (tag.getCut_price() > 0) {
				tv_group_order_cut.setVisibility(View.VISIBLE);
				// Only cut types 1, 2 and 3 set text. Any other type leaves the row visible with
				// whatever text it held before.
				switch (tag.getCut_type()) {
					case 1: tv_group_order_cut.setText("新用户专享：￥-" + tag.getCut_price()); break;
					case 2: tv_group_order_cut.setText("生日用户专享：￥-" + tag.getCut_price()); break;
					case 3: tv_group_order_cut.setText("活动优惠：￥-" + tag.getCut_price()); break;
				}
			} else tv_group_order_cut.setVisibility(View.GONE);
			tv_sum_money.setText("总价：￥" + tag.getSum());

			// The buttons only change when order_type is "1". For other order types
			// ll_btn keeps the visibility from the layout or from an earlier call.
			if ("1".equals(tag.getOrder_type())) {
				// Within order_type "1", the accept and cancel buttons appear only while status is
				// "1"; any other status hides them.
				if ("1".equals(tag.getStatus())) ll_btn.setVisibility(View.VISIBLE);
				else ll_btn.setVisibility(View.GONE);
			}
			
			// The check-in and check-out row appears only for type "2" with both times present;
			// otherwise it is hidden.
			if(tag.getType() !=null && tag.getType().equals("2")){
				if(tag.getAccess_time() !=null && tag.getLeave_time() !=null){
					ll_hotel.setVisibility(View.VISIBLE);
					tv_access_time.setText(tag.getAccess_time());
					tv_leave_time.setText(tag.getLeave_time());
				}else{
					ll_hotel.setVisibility(View.GONE);
				}
			}else{
				ll_hotel.setVisibility(View.GONE);
			}

			// Prepended to the detail HTML so the page fits the device width without zooming and
			// images stretch to full width.
			String head = "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>"
					+ "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>"
					+ "<meta charset='utf-8'>"
					+ "<meta name='apple-mobile-web-app-capable' content='yes'>"
					+ "<meta name='apple-touch-fullscreen' content='yes'>"
					+ "<meta name='apple-mobile-web-app-status-bar-style' content='black'>"   
					+ "<meta name='format-detection' content='telephone=no'>"
					+ "<meta name='format-detection' content='address=no'>"
					+ "<style type='text/css'>img{display: block;margin: 10px 0;data-height:435; width: 100%;}</style>" 
					+ "</head>";

			// Setting a WebViewClient keeps link navigation inside the WebView instead of handing
			// it to an outside browser.
			web_lay_taocan.setWebViewClient(new WebViewClient());
			// A null base URL means relative links and images in the server HTML have no base to
			// resolve against.
			web_lay_taocan.loadDataWithBaseURL(null,head + tag.getDetail(),"text/html", "utf-8", null);
			web_lay_goumaixuzhi.setWebViewClient(new WebViewClient());
			web_lay_goumaixuzhi.loadDataWithBaseURL(null,head + tag.getDescribe(),"text/html", "utf-8", null);
		}
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		// The activity itself receives the back-button callback, and onLeftBtnClick finishes it.
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("订单详情");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);

		iv_shop = (ImageView) findViewById(R.id.iv_group_order_detail_shop);
		tv_title = (TextView) findViewById(R.id.tv_group_order_detail_title);
		tv_desc = (TextView) findViewById(R.id.tv_group_order_detail_desc);
		tv_money = (TextView) findViewById(R.id.tv_group_order_detail_money);
		tv_shop_name = (TextView) findViewById(R.id.tv_group_order_detail_shop_name);
		tv_shop_address = (TextView) findViewById(R.id.tv_group_order_detail_shop_address);
		tv_juli = (TextView) findViewById(R.id.tv_group_order_detail_juli);
		btn_shop_phone = (ImageView) findViewById(R.id.iv_group_order_detail_shop_phone);

		web_lay_taocan = (WebView) findViewById(R.id.web_lay_taocan);

		lay_template = (LinearLayout) findViewById(R.id.lay_template);
		web_lay_taocan = (WebView) findViewById(R.id.web_lay_taocan);
		web_lay_goumaixuzhi = (WebView) findViewById(R.id.web_lay_goumaixuzhi);

		lay_tuwen_details = (LinearLayout) findViewById(R.id.lay_template);

		tv_order_code = (TextView) findViewById(R.id.tv_group_order_detail_order_code);
		tv_user_phone = (TextView) findViewById(R.id.tv_group_order_detail_user_phone);
		tv_date = (TextView) findViewById(R.id.tv_group_order_detail_date);
		tv_number = (TextView) findViewById(R.id.tv_group_order_detail_number);
		tv_sum_money = (TextView) findViewById(R.id.tv_group_order_detail_sum_money);
		lay_guoupbuy_goods = (LinearLayout) findViewById(R.id.lay_group_order_detail_guoupbuy_goods);
		ll_youhuijuan = (LinearLayout) findViewById(R.id.ll_youhuijuan);
		ll_hotel = (LinearLayout) findViewById(R.id.ll_hotel);
		tv_access_time = (TextView) findViewById(R.id.tv_access_time);
		tv_leave_time = (TextView) findViewById(R.id.tv_leave_time);
		ll_btn = (LinearLayout) findViewById(R.id.ll_btn);
		btn_order_agree = (Button) findViewById(R.id.btn_order_agree);
		btn_order_refuse = (Button) findViewById(R.id.btn_order_refuse);
		
		tv_group_order_cut = (TextView) findViewById(R.id.tv_group_order_cut);
		tv_group_order_youhuijian = (TextView) findViewById(R.id.tv_group_order_youhuijian);
	}

	@Override
	protected void setListeners() {
		// 取消接单
		btn_order_refuse.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Message msg = handler.obtainMessage(8008);
				// The id is read from tag when the button is tapped, so it comes from the most
				// recent detail reply.
				msg.obj = tag.getId();
				msg.sendToTarget();
			}
		});
		// 接单
		btn_order_agree.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Message msg = handler.obtainMessage(8007);
				msg.obj = tag.getId();
				msg.sendToTarget();

			}
		});
	}

	/**
	 * Passes the order under the "goodsorder" key; the intent names no target component.
	 */
	public void goComment(GoodsOrderListBean tag) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("goodsorder", tag);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * Besides the order, sends the refund type given by the caller and a fixed type_where of 2.
	 */
	public void replayBackMoney(GoodsOrderListBean order, int type) {
		Bundle bundle = new Bundle();
		bundle.putInt("refundtype", type);
		bundle.putInt("type_where", 2);
		bundle.putSerializable("goodsorder", order);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	private void sureGetGood(String order_id) {
		showProgressDialog();
	}

	public void showDialog(final String id){

		final AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_delete_order);

		TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
		tv_title.setText("确定要取消该订单吗？");

		final Button left = (Button) window.findViewById(R.id.btn_left);
		final Button right = (Button) window.findViewById(R.id.btn_right);

		left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
		right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				sureGetGood(id);
				dlg.dismiss();
			}
		});
	}

	// 拨打电话
	public void dial(final String phone) {
		final AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_check_kaitong);
		TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
		TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
		tv_content.setGravity(Gravity.CENTER_HORIZONTAL);
		tv_title.setText("提示");
		tv_title.setTextColor(Color.BLACK);
		tv_content.setText("确认拨打电话？");
		final Button left = (Button) window.findViewById(R.id.btn_left);
		final Button right = (Button) window.findViewById(R.id.btn_right);
		window.findViewById(R.id.lay_right).setVisibility(View.VISIBLE);
		// The left button is relabelled as the confirm action and dials; the right button only
		// closes the dialog.
		left.setTextColor(Color.BLUE);
		left.setText("确定");
		right.setVisibility(View.VISIBLE);
		left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri
						.parse("tel:" + (phone != null ? phone : "")));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				dlg.dismiss();
			}
		});
		right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
	}

	/**
	 * Holds the list found inside each inflated code layout; a new holder is made on every call to
	 * addComments.
	 */
	class ViewHolder {
		ListView listview_yanhengma;
	}
	/**
	 * Merges unused codes (flag "0") and used codes (flag "1") into two parallel lists for
	 * VeritifyAdapter, so index i in data1 matches index i in data2. A string is split only when
	 * it contains ";". For example "a;b;" gives "a" and "b", because split drops trailing empty
	 * parts, while a single code with no ";" adds nothing.
	 */
	private void addComments(String data,String data_yzm) {
		List<String> data1 = new ArrayList<String>();
		List<String> data2 = new ArrayList<String>();

		if(data != null && data.contains(";")){
			String[] s = data.split(";");
			for(int i= 0;i<s.length;i++){
				data1.add(s[i]);
				data2.add("0");
			}
		}
		if(data_yzm != null && data_yzm.contains(";")){
			String[] s = data_yzm.split(";");
			for(int i= 0;i<s.length;i++){
				data1.add(s[i]);
				data2.add("1");
			}
		}
		// Clears the container first because this runs on every detail reply; without it each
		// reload would stack another list.
		lay_guoupbuy_goods.removeAllViews();
		ViewHolder holder;
		holder = new ViewHolder();
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.listview_yanzhengma, null);
		holder.listview_yanhengma = (ListView) convertView
				.findViewById(R.id.lew_yanzhengma);
		VeritifyAdapter vadapter = new VeritifyAdapter(context, data1,data2);
		holder.listview_yanhengma.setAdapter(vadapter);
		if (data1 != null && data1.size() > 0) {
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.listview_yanhengma
					.getLayoutParams(); //取列表当前的布局参数
			// The list is given a fixed height of 39dp per row so every code is shown at once; for
			// example, three codes give 117dp converted to pixels. With no codes, the layout's
			// height is kept.
			param.height = data1.size()
					* UIUtil.dip2px(this, 39);
			holder.listview_yanhengma.setLayoutParams(param);
		}
		lay_guoupbuy_goods.addView(convertView);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

}
