package com.melladex.hsygseller.alipay.wx;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.widget.MyTitleView;

/**
 * Stand-in for WeChat Pay (a billing service that cannot be reached here): it only tells the user
 * that the payment was not made. Nothing is charged and nothing is reported back, so the caller
 * stays unpaid.
 */
public class WeiXinPayActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

	private MyTitleView mMyTitleView;
	private TextView tv_pay_info;
	private Button btn_back;
	private WeiXinPayBean pay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weixin_pay);
		pay = (WeiXinPayBean) getIntent().getSerializableExtra("pay");
		findViews();
		setListeners();
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("微信支付");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		tv_pay_info = (TextView) findViewById(R.id.tv_pay_info);
		btn_back = (Button) findViewById(R.id.btn_back);
		tv_pay_info.setText((pay != null && pay.getSub() != null ? pay.getSub() + "\n" : "") + "微信支付暂不可用，本次未付款");
	}

	@Override
	protected void setListeners() {
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {
	}
}
