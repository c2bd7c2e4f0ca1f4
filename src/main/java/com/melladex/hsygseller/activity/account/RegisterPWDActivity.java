/*
 * Runs a registration screen where the user requests an SMS code for a phone number, then submits
 * the phone, code and a password typed twice. onClick reads all four fields and routes each
 * button: the get-code button validates the phone, calls UserApi and starts the runTime countdown,
 * and the confirm button checks the agreement flag and each field before calling UserApi.register.
 * Replies come back through the shared handler into handleMsg, keyed by msg.what. The countdown,
 * resetGetRandom and the API replies all run through that same handler.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleView;

/**
 * 
 * @Description: 注册
 */

public class RegisterPWDActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, View.OnClickListener {
	private MyTitleView mMyTitleView;
	private EditText et_phone, et_yanzhengma;
	private Button btn_confirm, btn_get_random;
	private EditText et_new_pwd, et_new_pwd_again;

	private ImageView iv_is_agree;
	private TextView tv_xieyi;
	private Context context;
	
	/**
	 * Countdown length in seconds; resetGetRandom puts time_ back to this value, and runTime
	 * lowers time_ by one per tick.
	 */
	private final int duration_ = 60;
	private int time_ = 60;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpwd_phone);
		context = this;
		findViews();
		setListeners();
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {
		// The progress dialog is dismissed for every incoming message, before the switch picks a
		// case.
		dismissProgressDialog();
		switch (msg.what) {
		// For this code any message text is shown, then the screen closes; a null obj only skips
		// the toast.
		case 3023:
			if (msg.obj != null) {
				showToastMsg(msg.obj.toString());
			}
			dismissProgressDialog();
			finish();
			break;
		case 3234:
			showToastMsgLong(msg.obj.toString());
			break;
		case 6543:
			showToastMsgLong("发送验证码成功");
			break;
		case 6753:
			showToastMsgLong(msg.obj.toString());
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

		et_phone = (EditText) findViewById(R.id.et_phone);
		
		et_yanzhengma = (EditText) findViewById(R.id.et_yanzhengma);
		btn_get_random = (Button) findViewById(R.id.btn_get_random);
		
		et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
		et_new_pwd.setHint("请输入密码");
		
		et_new_pwd_again = (EditText) findViewById(R.id.et_new_pwd_again);
		et_new_pwd_again.setHint("请再次输入密码");
		
		btn_confirm = (Button) findViewById(R.id.btn_confirm);

		iv_is_agree = (ImageView) findViewById(R.id.iv_is_agree);
		tv_xieyi = (TextView) findViewById(R.id.tv_xieyi);
	}

	@Override
	protected void setListeners() {
		btn_confirm.setOnClickListener(this);
		btn_get_random.setOnClickListener(this);
		iv_is_agree.setOnClickListener(this);
		tv_xieyi.setOnClickListener(this);
	}
	
	/**
	 * Each tick shows the current count and then decrements it, so starting at 60 the label reads
	 * 60 down to 1. When the tick that shows 1 brings time_ to 0, resetGetRandom restores the
	 * button; otherwise the tick reposts itself in 1000 ms and keeps the button disabled.
	 */
	private Runnable runTime = new Runnable() {
		
		@Override
		public void run() {
			btn_get_random.setText(time_ + "秒" + "重发");
			time_--;
			if(time_ <= 0){
				resetGetRandom();
			}else{
				handler.postDelayed(runTime, 1000);
				btn_get_random.setEnabled(false);
			}
		}
	}; 
	
	/**
	 * Removing pending callbacks stops any queued tick from relabelling the button after it has
	 * been reset.
	 */
	private void resetGetRandom(){
		btn_get_random.setText("获取验证码");
		time_ = duration_;
		btn_get_random.setEnabled(true);
		handler.removeCallbacks(runTime);
	}
	
	/**
	 * Agreement state, starting as agreed; the iv_is_agree click toggles it and its image, and
	 * confirm refuses to register while it is false.
	 */
	private boolean flag = true;

	@Override
	public void onClick(View v) {
		// All four fields are read on every click, including the agreement and protocol clicks
		// that do not use them.
		final String phone = et_phone.getText().toString();
		final String yanzhengma = et_yanzhengma.getText().toString();
		final String pwd = et_new_pwd.getText().toString();
		final String pwdagin = et_new_pwd_again.getText().toString();
		switch (v.getId()) {
		case R.id.btn_get_random:
				if(StringUtil.isNullOrEmpty(phone)){
					showToastMsg("请输入手机号");
					return;
				}
				if(!StringUtil.isMobiPhoneNum(phone)){
					showToastMsg("请输入正确的手机号");
					return;
				}
				//调用接口获取验证码
				showProgressDialog();
				UserApi.getRandom(handler, this, phone, "4", URLS.URL_GETRANDOM);
				showToastMsgLong("正在发送...");
				// The countdown starts 100 ms after the request is sent, whatever the server later
				// answers.
				handler.postDelayed(runTime, 100);
			break;
		case R.id.btn_confirm:
			if (!flag) {
				showToastMsg("请同意示例商城服务协议");
			} else {
				// Here the phone is only checked for emptiness; the mobile-number format check
				// runs only in the get-code branch.
				String phoneNum = et_phone.getText().toString();
				if(StringUtil.isNullOrEmpty(phoneNum)){
					showToastMsg("请输入手机号");
					return;
				}
				if(StringUtil.isNullOrEmpty(yanzhengma)){
					showToastMsg("请输入验证码");
					return;
				}
				if(StringUtil.isNullOrEmpty(pwd)){
					showToastMsg("密码不能为空");
					return;
				}
				if(StringUtil.isNullOrEmpty(pwdagin)){
					showToastMsg("重复密码密码不能为空");
					return;
				}
				// The checks run in order and the first failure shows its toast and returns, so no
				// request is sent until every field is filled and both passwords match exactly.
				if(!pwd.equals(pwdagin)){
					showToastMsg("两次密码不一致");
					return;
				}
				showProgressDialog("正在注册", null);
				UserApi.register(handler, this, phone, yanzhengma, pwd, "2", URLS.URL_REGISTER);
			}
			break;
		case R.id.iv_is_agree:
			if (flag) {
				iv_is_agree.setBackgroundResource(R.drawable.weixuanzhong1);
				flag = false;
			} else {
				iv_is_agree.setBackgroundResource(R.drawable.xuanzhong);
				flag = true;
			}
			break;
		case R.id.tv_xieyi:
			jumpToPage(AggrementActivity.class);
			break;
		}
	}

}
