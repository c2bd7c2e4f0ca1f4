/*
 * Loads a bank-card payment page into a WebView for one order, using the order code, amount and
 * pay type passed in the Intent. onCreate binds views before anything else because every later
 * step uses those fields. When offline, a no-network panel replaces the page and its button
 * retries the same check. A static handler lets other code close this screen, and onDestroy clears
 * it and notifies two account screens.
 */
package com.melladex.hsygseller.bankpay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.BaseWebViewActivity;
import com.melladex.hsygseller.activity.account.AcountPayDepositActivity;
import com.melladex.hsygseller.activity.account.AcountPayServiceActivity;
import com.melladex.hsygseller.util.Util;
import com.melladex.hsygseller.widget.MyTitleViewLeft;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

public class BankPayActivity extends BaseWebViewActivity implements MyTitleViewLeft.BackListener {
	
	private MyTitleViewLeft mMyTitleViewLeft;//公共头部
	private View list_no_wifi_lay;
	private ImageView list_no_wifi_imv;
	private TextView list_no_wifi_tv;
	private Button list_no_wifi_btn;
	
	private LinearLayout lay_fenlei_goods;
	private WebView wb_pay;
	private String urls="https://m.shop.example/shop/phone/wangYin_paySign.action?";
	private String orderNumberKey="orderNumber=";
	private String tradeAmountKey="tradeAmount=";
	private String sum;
	private String order_code;
	private int pay_type;
	private String city_name_pinyin;
	/**
	 * Static so other classes can reach the live instance; it is non-null only between onCreate
	 * and onDestroy, so callers must check for null before posting.
	 */
	public static Handler handler_ = null;
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_bank_pay);
		pay_type = getIntent().getIntExtra("pay_type", 0);
		order_code = getIntent().getStringExtra("order_code");
		sum = getIntent().getStringExtra("sum");
		findViews();
		setListeners();
		handler_ = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 7184:
					if (msg.arg1 == 123) {
						finish();
					}
					break;
				}
			}
		};
		phoneIsConnectInternet();
	}
	
	@Override
	protected void handleMsg(Message msg) {}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void phoneIsConnectInternet() {
		if (!Util.isConnectInternet(this)) {
			lay_fenlei_goods.setVisibility(View.GONE);
			list_no_wifi_lay.setVisibility(View.VISIBLE);
			return;
		}
		lay_fenlei_goods.setVisibility(View.VISIBLE);
		list_no_wifi_lay.setVisibility(View.GONE);
		// Clearing the container first detaches webview_ if an earlier call added it, because
		// adding a view that already has a parent throws IllegalStateException.
		lay_fenlei_goods
				.removeAllViews();
		lay_fenlei_goods.addView(webview_);
		
		// The pay type and a millisecond timestamp are appended to the order number with no
		// separator. For example, order_code "A1", pay_type 2, time 1000 and sum "9.5" give
		// orderNumber=A12a1000&tradeAmount=9.5, and the timestamp makes each request URL differ.
		String uls = urls + orderNumberKey+encodeParam(order_code)+""+pay_type+"a"+new Date().getTime()+"&"+tradeAmountKey+encodeParam(sum);
		setUrl(uls);
		
	}

	/**
	 * String.valueOf turns null into "null", so encode never receives null; the catch returns the
	 * raw text, though UTF-8 is always supported on the Java platform.
	 */
	private static String encodeParam(String value) {
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}

	@Override
	protected void findViews() {
		mMyTitleViewLeft = (MyTitleViewLeft)findViewById(R.id.top_title);
		mMyTitleViewLeft.setVisibility(View.VISIBLE);
		mMyTitleViewLeft.setBackListener(this);
		mMyTitleViewLeft.setLeftText("银联支付");
		
		list_no_wifi_lay = (RelativeLayout) findViewById(R.id.list_no_wifi_lay);
		list_no_wifi_imv = (ImageView) list_no_wifi_lay
				.findViewById(R.id.list_no_wifi_imv);
		list_no_wifi_tv = (TextView) list_no_wifi_lay
				.findViewById(R.id.list_no_wifi_tv);
		list_no_wifi_btn = (Button) list_no_wifi_lay
				.findViewById(R.id.list_no_wifi_btn);
		lay_fenlei_goods = (LinearLayout) findViewById(R.id.lay_fenlei_goods);
	}

	@Override
	protected void setListeners() {
		
		list_no_wifi_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				phoneIsConnectInternet();
			}
		});
	}
	
	@Override
	public void onBackClick() {
		this.finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler_ = null;
		// Each screen is notified only while its static handler is set, with arg1 369 and that
		// screen's own message code.
		if (AcountPayServiceActivity.handler_ != null) {
			Message m = AcountPayServiceActivity.handler_
					.obtainMessage(7186);
			m.arg1 = 369;
			m.sendToTarget();
		}
		
		if (AcountPayDepositActivity.handler_ != null) {
			Message m = AcountPayDepositActivity.handler_
					.obtainMessage(7185);
			m.arg1 = 369;
			m.sendToTarget();
		}
	}
}
