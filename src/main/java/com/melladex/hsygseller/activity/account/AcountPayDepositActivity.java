/*
 * Lets a logged-in merchant pay a deposit through one of four channels. onCreate binds the views
 * and loads the stored user, then initData and getData check the user before the amount is
 * requested with getCommonParams; any failed check shows a toast and closes the page. btn_pay
 * stays disabled until handleMsg receives code 10044 and copies the returned content into money.
 * onClick records the chosen channel in type and swaps the check icons, and goToPay turns type and
 * money into a request for the matching payment path. The static handler_ and instance let other
 * code reach or close the page while it lives.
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

public class AcountPayDepositActivity extends BaseActivity implements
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
	 * Selected channel: 1 for rl_zhifubao, 2 for rl_weixin, 3 for rl_zhanghuyue, 4 for rl_bankpay.
	 * goToPay branches on it, and it stays 1 if no row is tapped.
	 */
	private int type = 1;
	/**
	 * Amount as text from the server. It stays "0" until code 10044 arrives, and only the
	 * rl_weixin path parses it as a number.
	 */
	private String money = "0";
	private LinearLayout ll_total;

	private Intent intent;
	/**
	 * Refers to the live page from onCreate until that same page's onDestroy.
	 */
	public static AcountPayDepositActivity instance;
	 /**静态handler引用，供外部通知关闭本页面*/
    public static Handler handler_=null;
    
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		this.setContentView(R.layout.activity_account_pay_deposit);
		context = this;
		intent = this.getIntent();
		instance=this;
		findViews();
		setListeners();

		new UserDBUtils(context);
		user = UserDBUtils.getDbUserData();
		initData();
		 // Assigned after initData, so it is set even when initData has already called finish();
		 // finish() only schedules the close, and onCreate keeps running.
		 handler_=new Handler()
	    	{
	    		/**处理消息*/
	    		@Override
	    		public void handleMessage(Message msg) {
	    			super.handleMessage(msg);

	    			switch (msg.what) {
	    			// Only what 7185 with arg1 369 closes the page; any other message is ignored.
	    			case 7185:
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
		// handler_ is cleared unconditionally, but instance is cleared only if it still refers to
		// this page, so a newer page that has already replaced it keeps its reference.
		handler_=null;
		if (instance == this) {
			instance = null;
		}

	}
	
	public void onLeftBtnClick() {
		finish();
	}

	/**
	 * Runs once from onCreate. A missing user, or a status other than "3" (null included), closes
	 * the page with a toast; otherwise getData continues.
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
		// A null margin counts as "0", so only the exact string "1" is read as already paid and
		// closes the page.
		if (user.getMargin() != null) {
			isPay = user.getMargin();
		}
		if (isPay.equals("1")) {
			showToastMsg("您已经交过保证金了!");
			finish();
		} else {

			// The dialog stays up until handleMsg sees 10044 or 10045.
			showProgressDialog();
			CommonApi.getCommonParams(handler, context, "14",
					URLS.GET_COMMON_PARAMENT);
		}

	}

	/**
	 * Codes 1116 and 1117 both make btn_pay clickable again after the balance path in goToPay
	 * turned that off. 1116 also requests a fresh user record through getUserBean and closes the
	 * page, while 1117 keeps the page open so the user can retry.
	 */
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
			// The parameter content becomes the payable amount; for example, "500" shows as
			// "500/元". This is the only place btn_pay is enabled, and the request behind it is
			// sent only after user has passed initData's checks.
			money = commonParameterBean.getContent();
			tv_money_deposit.setText(money + "/元");
			btn_pay.setEnabled(true);
			break;
		case 10045:
			dismissProgressDialog();
			String message_m = msg.obj.toString();
			showToastMsg(message_m);
			// Without an amount the total section is hidden and btn_pay stays disabled, so no
			// payment can start.
			ll_total.setVisibility(View.GONE);
			break;

		}
	}

	protected void findViews() {
		mMyTitleView = (MyTitleView) this.findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("保证金缴纳");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);

		ll_total = (LinearLayout) this.findViewById(R.id.ll_total);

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
		// Disabled here so nothing can be paid with the placeholder "0" before the real amount
		// arrives.
		btn_pay.setEnabled(false);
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
	 * Row taps only select a channel. Each branch sets all four icons, so after a tap exactly one
	 * shows xuanzhong1. Payment starts only from btn_pay.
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

	/**
	 * Builds the request for the channel in type from user and money; any type outside 1 to 4 does
	 * nothing.
	 */
	private void goToPay() {

		if (type == 1) {
			AliaPayBean aliaPay = new AliaPayBean();
			Map<String, String> map_ = new HashMap<String, String>();
			// getId() + "4" is string concatenation, so an id of 37 gives "374", not 41. The same
			// suffixed id goes to the rl_weixin bean and to payMoney.
			map_.put("sub", "保证金缴纳：账户id:" + user.getId() + "4" + ",合计：" + money);
			map_.put("price", money);
			aliaPay.setAlipayData_(map_);
			aliaPay.setId(String.valueOf(user.getId()));
			aliaPay.setType("保证金缴纳");
			setpaymentAli_(aliaPay);
			payAli();
		} else if (type == 2) {
			double money_d = 0;
			// Rounding absorbs binary error. For example, "0.29" times 100 is 28.999999999999996,
			// which Math.round turns into 29, while a bare int cast would give 28. A non-numeric
			// money makes Double.valueOf throw NumberFormatException.
			money_d = Math.round(Double.valueOf(money) * 100);
			// 微信支付金额以分为单位
			String price = (int) money_d + "";

			WeiXinPayBean weixin = new WeiXinPayBean();
			weixin.setId(user.getId() + "4");
			weixin.setOrder_number(user.getId() + "");
			weixin.setPrice(price);
			weixin.setSub("保证金缴纳:" + price);
			weixin.setType_("保证金缴纳");

			Intent intent = new Intent(context, WeiXinPayActivity.class);
			intent.putExtra("pay", weixin);
			startActivity(intent);
		} else if (type == 3) {
			// The button stays unclickable until handleMsg gets 1116 or 1117, so another tap
			// cannot start a second balance payment while this one is pending.
			btn_pay.setClickable(false);
			showProgressDialog();
			CommonApi.payMoney(handler, context, user.getId() + "4",
					URLS.ORDER_PAY);
		}else if (type == 4){
			Bundle bundle = new Bundle();
			// The bank page gets pay_type 5, the plain unsuffixed id as order_code, and money in
			// its unconverted text form.
			bundle.putInt("pay_type",5);
			bundle.putString("order_code",user.getId()+"");
			bundle.putString("sum",money);
			jumpToPage(BankPayActivity.class, bundle, false);
		}

	}

}
