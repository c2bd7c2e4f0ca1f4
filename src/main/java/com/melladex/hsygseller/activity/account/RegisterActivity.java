/*
 * Lets the user pick one of three seller types and opens the matching registration screen.
 * onCreate stores a Handler in the static handler_, so another screen can post REGISTER_FINISH to
 * close this one once registration ends. onDestroy drops pending messages and clears handler_ only
 * if it still holds this instance's handler, so a newer instance's handler stays published.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.widget.MyTitleView;

public class RegisterActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener,View.OnClickListener {

	private MyTitleView mMyTitleView;
	
	private String TAG = "ConvenienceRegisterActivity";

	// 外卖
	private Button btn_take_out;
	// 团购
	private Button btn_group_buy;
	// 商品出售
	private Button btn_goods_sold;
	
	Bundle bundle;

	private Button btn_xiayibu;
	private Button get_random;

	private Context context;

	private Intent intent;
	/**
	 * Message code that closes this activity, whether posted to handler_ or delivered to
	 * handleMsg.
	 */
	public static final int REGISTER_FINISH = 221;
	/**
	 * Null before the first onCreate and again after the instance that set it is destroyed.
	 */
	public static Handler handler_;

	private Handler mOwnHandler;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		context = this;
		
		intent = getIntent();
		
		findViews();
		setListeners();
		
		showToastMsg("您还没注册过任何商家类型，请注册！");

		// Both fields hold the same handler; mOwnHandler keeps this instance's reference so
		// onDestroy can tell whether handler_ has since been replaced.
		mOwnHandler = handler_ = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {

				switch (msg.what) {

				case REGISTER_FINISH:

					finish();

					break;

				default:
					break;
				}

				return false;
			}
		});
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void onDestroy() {
		if (mOwnHandler != null) {
			// Removing queued messages keeps a pending REGISTER_FINISH from calling finish() on a
			// destroyed activity.
			mOwnHandler.removeCallbacksAndMessages(null);
		}
		if (handler_ == mOwnHandler) {
			handler_ = null;
		}
		super.onDestroy();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case REGISTER_FINISH:

			finish();

			break;

		default:
			break;
		}
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("注册");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		
		btn_take_out = (Button) findViewById(R.id.btn_take_out);
		// 团购
		btn_group_buy = (Button) findViewById(R.id.btn_group_buy);
		btn_goods_sold = (Button) findViewById(R.id.btn_goods_sold);
	}

	@Override
	protected void setListeners() {

		btn_take_out.setOnClickListener(this);
		btn_group_buy.setOnClickListener(this);
		btn_goods_sold.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_take_out:
			// Each button starts its own registration screen and leaves this one on the back stack
			// until REGISTER_FINISH arrives or the back button is pressed.
			intent = new Intent(context, RegisterTakeoutActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_group_buy:
			intent = new Intent(context, RegisterGroupBuyActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_goods_sold:
			intent = new Intent(context, RegisterGoodsSellerActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
		
	}
}
