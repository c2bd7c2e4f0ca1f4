/*
 * Sends the stored user's typed text as feedback, with a fixed "2" argument, and closes the screen
 * when code 10044 arrives. The button rejects empty input with a toast. Otherwise it shows a
 * progress dialog, which both result codes dismiss.
 */
package com.melladex.hsygseller.activity.account;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleViewLeft;

public class FeedbackActivity extends BaseActivity implements MyTitleViewLeft.BackListener {

	private MyTitleViewLeft mMyTitleViewLeft;
	private EditText et_foodback;
	private Button btn_foodback;
	private UserBean user;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		new UserDBUtils(this);
		user = UserDBUtils.getDbUserData();
		findViews();
		setListeners();					
	}

	@Override
	public void onBackClick() {//返回键监听
			finish();
	}
	@Override
	protected void handleMsg(Message msg) {
		
		switch (msg.what) {
		case 10044:
			// The success message may be absent, so it is shown only when present; the screen
			// finishes either way.
			if (msg.obj != null) {
				showToastMsg(msg.obj.toString());
			}
			dismissProgressDialog();
			finish();
			break;

		case 10045:
			// On failure the screen stays open with the typed text kept, so the user can send it
			// again.
			showToastMsg(msg.obj.toString());
			dismissProgressDialog();
			break;
		}
	}
	@Override
	protected void findViews() {
		mMyTitleViewLeft = (MyTitleViewLeft) findViewById(R.id.top_title);
		mMyTitleViewLeft.setVisibility(View.VISIBLE);
		mMyTitleViewLeft.setBackListener(this);
		mMyTitleViewLeft.setLeftText("意见反馈");
		
		et_foodback = (EditText) findViewById(R.id.et_feedback);
		btn_foodback = (Button) findViewById(R.id.btn_feedback);
	}

	@Override
	protected void setListeners() {
		btn_foodback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The field's text is read again for the request, so the text checked here is the
				// text sent.
				if (StringUtil.isNullOrEmpty(et_foodback.getText().toString())) {
					showToastMsg("请填写意见或建议");
				}else {
					showProgressDialog("正在提交", null);
					UserApi.savaFeedback(handler,FeedbackActivity.this, user.getId()+"", et_foodback.getText().toString(), "2",URLS.SAVA_FEEDBACK);
				}
			}
		});
	}

}
