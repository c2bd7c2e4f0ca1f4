/*
 * Lets a logged-in merchant pay the service fee. It reuses the deposit screen's layout and
 * relabels its title and type text. onCreate binds the views and loads the stored user; initData
 * and getData close the page with a toast unless the user exists, has status "3" and has not yet
 * paid, and otherwise request common parameter "13". handleMsg stores the returned amount and
 * enables btn_pay. onClick picks a channel into type, and goToPay sends money along the matching
 * payment path. The static handler_ and instance expose the page to other code while it is alive.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.alipay.wx.WeiXinPayActivity;
import com.melladex.hsygseller.alipay.wx.WeiXinPayBean;
import com.melladex.hsygseller.api.CommonApi;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bankpay.BankPayActivity;
import com.melladex.hsygseller.bean.CommonParameterBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.pay.aliaPay.AliaPayBean;
import com.melladex.hsygseller.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

public class AcountPayServiceActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, View.OnClickListener {
	private MyTitleView mMyTitleView;
	private Button btn_pay;
	private Context context;
	private RelativeLayout rl_zhifubao;
	private ImageView iv_zhifubao;
	private RelativeLayout rl_weixin;
	private ImageView iv_weixin;
	private RelativeLayout rl_zhanghuyue;
	private ImageView iv_zhanghuyue;
	private RelativeLayout rl_bankpay;
	private ImageView iv_bank;

	private UserBean user;
	private TextView tv_type_name;
	private TextView tv_money_deposit;

	/**
	 * Channel code read by goToPay: 1 for rl_zhifubao, 2 for rl_weixin, 3 for rl_zhanghuyue, 4 for
	 * rl_bankpay. It starts at 1.
	 */
	private int type = 1;
	/**
	 * Text amount, "0" until the server reply under code 10044 replaces it.
	 */
	private String money = "0";
	private LinearLayout ll_total;

	private Intent intent;
	public static AcountPayServiceActivity instance;
	 /**静态handler引用，供外部通知关闭本页面*/
   public static Handler handler_=null;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// This is the deposit layout; findViews overrides its labels so the same screen reads as a
		// service-fee page.
		this.setContentView(R.layout.activity_account_pay_deposit);
		context = this;
		instance=this;
		intent = this.getIntent();
		findViews();
		setListeners();

		new UserDBUtils(context);
		user = UserDBUtils.getDbUserData();
		initData();
		 // Set after initData, so it exists even if initData already called finish(), because
		 // finish() does not end onCreate.
		 handler_=new Handler()
	    	{
	    		/**处理消息*/
	    		@Override
	    		public void handleMessage(Message msg) {
	    			super.handleMessage(msg);

	    			switch (msg.what) {
	    			// Only what 7186 with arg1 369 closes this page; other messages fall through
	    			// untouched.
	    			case 7186:
	    				if(msg.arg1==369)
	    				{
	    					finish() ;
	    				}					
	    				break;

	    			default:
	    				break;
	    			}
	    		};
	    	};
			
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		 // handler_ is cleared regardless, while instance is reset only when it still points to
		 // this page, leaving a newer page's reference intact.
		 handler_=null;
		if (instance == this) {
			instance = null;
		}
	}
	/**
	 * Gate run from onCreate: a null user, or a status that is null or not "3", shows a toast and
	 * closes the page before any request is sent.
	 */
	private void initData() {
		if (user != null) {
			if (user.getStatus() != null && user.getStatus().equals("3")) {
				getData();
			} else {
				showToastMsg("您还还不是正式的商家");
				finish();
			}
		} else {
			showToastMsg("您还没有登录");
			finish();
		}
	}

	private void getData() {
		String isPay = "0";
		// A null service_charge is treated as "0"; only the exact value "1" counts as paid and
		// closes the page.
		if (user.getService_charge() != null) {
			isPay = user.getService_charge();
		}
		if (isPay.equals("1")) {
			showToastMsg("您已经交过服务费了!");
			finish();
		} else {
			showProgressDialog();
			CommonApi.getCommonParams(handler, context, "13",
					URLS.GET_COMMON_PARAMENT);
		}
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case 1116:
			btn_pay.setClickable(true);
			String message = msg.obj.toString();
			showToastMsg(message);
			if (user != null) {
				UserApi.getUserBean(handler, context,
						user.getId() + "", URLS.GET_USER_BEAN);
			}
			 finish();
			break;
		case 1117:
			btn_pay.setClickable(true);
			String _message = msg.obj.toString();
			showToastMsg(_message);
			dismissProgressDialog();
			break;
		case 10044:
			dismissProgressDialog();
			CommonParameterBean commonParameterBean = (CommonParameterBean) msg.obj;
			// The content becomes the amount, for example "300" displays as "300/元". Enabling
			// btn_pay only here keeps payments from starting with the "0" placeholder.
			money = commonParameterBean.getContent();
			tv_money_deposit.setText(money + "/元");
			btn_pay.setEnabled(true);
			break;
		case 10045:
			dismissProgressDialog();
			String message_m = msg.obj.toString();
			showToastMsg(message_m);
			// With no amount, the total block is hidden and btn_pay is never enabled.
			ll_total.setVisibility(View.GONE);
			break;
		}
	}

	public void onLeftBtnClick() {
		finish();
	}

	protected void findViews() {
		mMyTitleView = (MyTitleView) this.findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("服务费缴纳");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);

		ll_total = (LinearLayout) this.findViewById(R.id.ll_total);
		tv_type_name = (TextView) this.findViewById(R.id.tv_type_name);
		tv_money_deposit = (TextView) this.findViewById(R.id.tv_money_deposit);
		rl_zhifubao = (RelativeLayout) this.findViewById(R.id.rl_zhifubao);
		iv_zhifubao = (ImageView) this.findViewById(R.id.iv_zhifubao);
		rl_weixin = (RelativeLayout) this.findViewById(R.id.rl_weixin);
		iv_weixin = (ImageView) this.findViewById(R.id.iv_weixin);
		rl_zhanghuyue = (RelativeLayout) this.findViewById(R.id.rl_zhanghuyue);
		iv_zhanghuyue = (ImageView) this.findViewById(R.id.iv_zhanghuyue);
		rl_bankpay = (RelativeLayout) this.findViewById(R.id.rl_bankpay);
		iv_bank = (ImageView) this.findViewById(R.id.iv_bank);
		btn_pay = (Button) this.findViewById(R.id.btn_pay);
		btn_pay.setEnabled(false);

		// Replaces the layout's type label so the shared deposit screen names the service fee.
		tv_type_name.setText("服务费");
		tv_money_deposit.setText(money + "/元");
	}

	protected void setListeners() {
		rl_zhifubao.setOnClickListener(this);
		rl_weixin.setOnClickListener(this);
		rl_zhanghuyue.setOnClickListener(this);
		rl_bankpay.setOnClickListener(this);
		btn_pay.setOnClickListener(this);
	}

	/**
	 * Each row tap sets type and repaints all four icons, so exactly one is marked. Nothing is
	 * paid until btn_pay is tapped.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_zhifubao:
			type = 1;
			iv_zhifubao.setBackgroundResource(R.drawable.xuanzhong1);
			iv_weixin.setBackgroundResource(R.drawable.weixuanzhong);
			iv_zhanghuyue.setBackgroundResource(R.drawable.weixuanzhong);
			iv_bank.setBackgroundResource(R.drawable.weixuanzhong);
			break;
		case R.id.rl_weixin:
			type = 2;
			iv_zhifubao.setBackgroundResource(R.drawable.weixuanzhong);
			iv_weixin.setBackgroundResource(R.drawable.xuanzhong1);
			iv_zhanghuyue.setBackgroundResource(R.drawable.weixuanzhong);
			iv_bank.setBackgroundResource(R.drawable.weixuanzhong);
			break;
		case R.id.rl_bankpay:
			type = 4;
			iv_zhifubao.setBackgroundResource(R.drawable.weixuanzhong);
			iv_weixin.setBackgroundResource(R.drawable.weixuanzhong);
			iv_zhanghuyue.setBackgroundResource(R.drawable.weixuanzhong);
			iv_bank.setBackgroundResource(R.drawable.xuanzhong1);
			break;
		case R.id.rl_zhanghuyue:
			type = 3;
			iv_zhifubao.setBackgroundResource(R.drawable.weixuanzhong);
			iv_weixin.setBackgroundResource(R.drawable.weixuanzhong);
			iv_zhanghuyue.setBackgroundResource(R.drawable.xuanzhong1);
			iv_bank.setBackgroundResource(R.drawable.weixuanzhong);
			break;

		case R.id.btn_pay:
			
			goToPay();
			break;

		}
	}

	private void goToPay() {
		if (type == 1) {
			AliaPayBean aliaPay = new AliaPayBean();
			Map<String, String> map_ = new HashMap<String, String>();
			// getId() + "5" concatenates text, so id 37 becomes "375". The same suffixed form is
			// used for payMoney, while the rl_weixin bean gets the plain id.
			map_.put("sub", "服务费缴纳：账户id:" + user.getId() + "5" + ",合计：" + money);
			map_.put("price", money);
			aliaPay.setAlipayData_(map_);
			aliaPay.setId(user.getId() + "");
			aliaPay.setType("服务费缴纳");
			setpaymentAli_(aliaPay);
			payAli();
		} else if (type == 2) {
			double money_d = 0;
			// Math.round covers floating error: "0.29" times 100 is 28.999999999999996, which
			// rounds to 29 where an int cast alone would give 28. A money value that does not
			// parse makes Double.valueOf throw NumberFormatException.
			money_d = Math.round(Double.valueOf(money) * 100);
			// 微信支付金额以分为单位
			String price = (int) money_d + "";

			WeiXinPayBean weixin = new WeiXinPayBean();
			weixin.setId(user.getId() + "");
			weixin.setOrder_number(user.getId() + "");
			weixin.setPrice(price);
			weixin.setSub("服务费缴纳:" + price);
			weixin.setType_("服务费缴纳");

			Intent intent = new Intent(context, WeiXinPayActivity.class);
			intent.putExtra("pay", weixin);
			startActivity(intent);
		} else if (type == 3) {
			// Blocks repeat taps until handleMsg receives 1116 or 1117.
			btn_pay.setClickable(false);
			showProgressDialog();
			CommonApi.payMoney(handler, context, user.getId() + "5",
					URLS.ORDER_PAY);
		}else if (type == 4){
			Bundle bundle = new Bundle();
			// The bank page gets pay_type 4, the plain id as order_code, and money as text without
			// conversion.
			bundle.putInt("pay_type",4);
			bundle.putString("order_code",user.getId()+"");
			bundle.putString("sum",money);
			jumpToPage(BankPayActivity.class, bundle, false);
		}
	}
 
}
