/*
 * Lets a user set a new password with their phone number and a verification code requested for it.
 * One onClick handles the agreement toggle, the code request and the confirm button, and it reads
 * all four fields first. Requesting a code starts a 60-second countdown on the shared handler,
 * which keeps the request button disabled. Confirm checks the agreement, then each field in turn,
 * then that both passwords match, before submitting. handleMsg closes the screen only on code
 * 3025; the other codes only show toasts.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleView;

/**
 * Resets the password by phone number and verification code. On success it returns to the login screen.
 */
public class FindPWDActivity extends BaseActivity implements MyTitleView.LeftBtnListener,View.OnClickListener {

	private MyTitleView mMyTitleView;
	private EditText et_phone, et_yanzhengma,et_new_pwd,et_new_pwd_again;
	private Button btn_get_random, btn_confirm;
	private Context context;
	private ImageView iv_is_agree;
	/**
	 * Countdown length in seconds; time_ returns to this value whenever the countdown ends.
	 */
	private final int duration_ = 60;
	private int time_ = duration_;
	
	/**
	 * Starts true to match the selected image; each tap on iv_is_agree flips it and swaps the
	 * image.
	 */
	private boolean flag = true;//是否同意协议
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_findpwd_phone);
		context = FindPWDActivity.this;
		findViews();
		setListeners();
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {
		// Dismissed before the switch, so every result code, including unlisted ones, clears the
		// dialog shown for a request.
		dismissProgressDialog();
		switch (msg.what) {
		case 3025:
			if (msg.obj != null) {
				showToastMsg(msg.obj.toString());
			}
			dismissProgressDialog();
			finish();
			break;
		case 6543:
			showToastMsgLong("发送验证码成功");
			break;
		case 3236:
			showToastMsgLong(msg.obj.toString());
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
		mMyTitleView.setTitle("找回密码");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);

		et_phone = (EditText) findViewById(R.id.et_phone);
		et_yanzhengma = (EditText) findViewById(R.id.et_yanzhengma);
		btn_get_random = (Button) findViewById(R.id.btn_get_random);
		
		et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
		et_new_pwd_again = (EditText) findViewById(R.id.et_new_pwd_again);
		
		btn_confirm = (Button) findViewById(R.id.btn_confirm);
		iv_is_agree = (ImageView) findViewById(R.id.iv_is_agree);
	}

	@Override
	protected void setListeners() {
		btn_confirm.setOnClickListener(this);
		btn_get_random.setOnClickListener(this);
		iv_is_agree.setOnClickListener(this);
	}

	/**
	 * Each run shows the remaining seconds, decrements and reschedules itself one second later;
	 * starting at 60 the label shows 60 down to 1, and once time_ reaches 0 resetGetRandom
	 * restores the label and re-enables the button.
	 */
	private Runnable runTime = new Runnable() {

		@Override
		public void run() {
			btn_get_random.setText(time_ + "秒" + "重发");
			time_--;
			if (time_ <= 0) {
				resetGetRandom();
			} else {
				handler.postDelayed(runTime, 1000);
				btn_get_random.setEnabled(false);
			}
		}
	};

	private void resetGetRandom() {
		btn_get_random.setText("获取验证码");
		time_ = duration_;
		btn_get_random.setEnabled(true);
		// Removing pending callbacks keeps a queued tick from restarting the countdown after the
		// reset.
		handler.removeCallbacks(runTime);
	}

	@Override
	public void onClick(View v) {
		String phoneNum = et_phone.getText().toString();
		String code = et_yanzhengma.getText().toString();
		String pwd = et_new_pwd.getText().toString();
		String pwdagin = et_new_pwd_again.getText().toString();
		switch (v.getId()) {
		case R.id.iv_is_agree:
			if(flag){
				iv_is_agree.setBackgroundResource(R.drawable.weixuanzhong1);
				flag = false;
			}else{
				iv_is_agree.setBackgroundResource(R.drawable.xuanzhong);
				flag = true;
			}
			break;
		case R.id.btn_get_random:
			if (StringUtil.isNullOrEmpty(phoneNum)) {
				showToastMsg("请输入手机号");
				return;
			}
			showProgressDialog("正在发送...", null);
			UserApi.getRandom(handler, context, phoneNum, "5",
					URLS.URL_GETRANDOM);
			// The first tick runs after 100 ms rather than a full second, so the button shows the
			// countdown and is disabled almost at once.
			handler.postDelayed(runTime, 100);
			break;
		case R.id.btn_confirm:
			
			if (!flag) {
				showToastMsg("请同意华尚易购服务协议");
				return;
			}
			
			// The request below sends phoneNum, read at the top of onClick from the same field, so
			// both hold the same text.
			String et_phone_ = et_phone.getText().toString();
			if (StringUtil.isNullOrEmpty(et_phone_)) {
				showToastMsg("请输入手机号");
				return;
			}
			if (StringUtil.isNullOrEmpty(code)) {
				showToastMsg("请输入验证码");
				return;
			}
			if (StringUtil.isNullOrEmpty(pwd)) {
				showToastMsg("密码不能为空");
				return;
			}
			if (StringUtil.isNullOrEmpty(pwdagin)) {
				showToastMsg("重复密码密码不能为空");
				return;
			}
			// Both passwords are known to be non-empty here, so this compares real input.
			if (!pwd.equals(pwdagin)) {
				showToastMsg("两次密码不一致");
				return;
			}
			
			
			showProgressDialog();
			UserApi.findPwd(handler, context, phoneNum, pwd, code, "2",URLS.URL_REGISTERUSER);
			break;
		}
	}
}
