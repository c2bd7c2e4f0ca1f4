/*
 * Checks the phone and password, sends the login request through UserApi with type "2", and routes
 * the user according to the returned account status in handleMsg. Status "1" or empty opens
 * registration, and "2" opens the reminder page. Status "4" reopens the registration form chosen
 * by account type. Status "3" signs in to JMessage as "mer" plus the user id, opens TabsActivity
 * and records login_state as true.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.melladex.hsygseller.PreferencesManager;
import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.activity.TabsActivity;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleView;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * @describe 登陆页面
 */
public class LoginActivity extends BaseActivity implements MyTitleView.LeftBtnListener,
		View.OnClickListener {

	private EditText et_phone, et_pwd;
	private Button btn_login;
	private Context mContext;
	private MyTitleView mMyTitleView;
	private TextView tv_zhaohuimima;
	UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.login");
	private LinearLayout ll_hint;
	private TextView tv_hint;
	private String type;
	private Bundle bundle;
	private Button btn_register;
	String openid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		mContext = this;
		findViews();
		setListeners();

	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// Success reply; msg.obj is the UserBean. A null obj skips all routing but still logs.
		case 2012:
			dismissProgressDialog();
			if (msg.obj != null) {
				showToastMsg("登录成功");
				UserBean userBean = (UserBean) msg.obj;
				String status = userBean.getStatus();
				// This local type is the account type from the server and hides the type field,
				// which holds the login type.
				String type = userBean.getType();
				if (status.equals("1") || status.equals("")) {
					jumpToPage(RegisterActivity.class);
				} else if (status.equals("2")) {
					jumpToPage(HintActivity.class);
				}else if (status.equals("4")) {
					showToastMsg("您的资料未审核通过，请重新填写！");
					if (type.equals("1")) {
						jumpToPage(RegisterGoodsSellerActivity.class);
					}else if (type.equals("2")) {
						jumpToPage(RegisterTakeoutActivity.class);
					} else if (type.equals("3")) {
						jumpToPage(RegisterGroupBuyActivity.class);
					}
				} else if (status.equals("3")) {
					// 商家账户登录极光的用户
					System.out.println("-----------mer+userBean.getId()---------->" + userBean.getId());
					// The IM login runs asynchronously and its result is only printed, so
					// navigation goes ahead without waiting for it or depending on it.
					JMessageClient.login("mer"+userBean.getId(), "1234", new BasicCallback() {
						@Override
						public void gotResult(int status, String desc) {
							System.out.println("-----------status---------->" + status+"-----------desc---------->" + desc);
						}
					});
					Intent intent = new Intent(mContext,TabsActivity.class);
					// If TabsActivity is already in the task, the activities above it are cleared
					// instead of stacking a new copy.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Bundle b = new Bundle();
					b.putSerializable("guid", "213");
					intent.putExtras(b);
					startActivity(intent);
					finish();

					// finish() does not end this method, so the flag is still written after the
					// screen starts closing.
					PreferencesManager.getInstance().putBoolean("login_state", true);
				}
			}

			LogUtil.showPrint("LOGIN_SUCC");
			break;

		// Error reply whose text is shown as a long toast.
		case 2130:
			showToastMsgLong(msg.obj.toString());
			dismissProgressDialog();
			break;

		// Only dismisses the dialog; no message is shown.
		case 10001:
			dismissProgressDialog();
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
		mMyTitleView.setTitle("登录");
		// The left button is hidden, so the title bar offers no way back from the login screen.
		mMyTitleView.setLeftButtonVisibility(View.GONE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		btn_login = (Button) findViewById(R.id.btn_login);
		tv_zhaohuimima = (TextView) findViewById(R.id.tv_zhaohuimima);
		ll_hint = (LinearLayout) findViewById(R.id.ll_hint);
		tv_hint = (TextView) findViewById(R.id.tv_hint);
		btn_register = (Button) findViewById(R.id.btn_register);
	}

	@Override
	protected void setListeners() {
		btn_login.setOnClickListener(this);
		tv_zhaohuimima.setOnClickListener(this);
		btn_register.setOnClickListener(this);
	}
	
	private Intent intent;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_login:
			String phone = et_phone.getText().toString();
			// Checks run in order: empty phone, phone format, then empty password. The first one
			// that fails shows its toast, and no request is sent.
			if (StringUtil.isNullOrEmpty(et_phone.getText().toString())) {
				showToastMsg("请输入手机号");
			} else if (!StringUtil.isMobiPhoneNum(phone)) {
				showToastMsg("请输入正确的手机号");
			} else if (StringUtil.isNullOrEmpty(et_pwd.getText().toString())) {
				showToastMsg("请输入密码");
			} else {
				// Login type sent with every request; the server's reply is routed by its own
				// status and type fields.
				type = "2";
				// Dismissed by codes 2012, 2130 and 10001 in handleMsg.
				showProgressDialog("正在登陆", null);
				UserApi.login(handler, mContext, phone, et_pwd.getText()
						.toString(), type, URLS.URL_LOGIN);
			}

			break;

		case R.id.tv_zhaohuimima:
			// Reuses the intent field; it holds only the last intent built.
			intent = new Intent(mContext, FindPWDActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_register:
			jumpToPage(RegisterPWDActivity.class);
			break;
		default:
			break;
		}
	}
}
