/*
 * Provides a numeric keypad screen where a group-buying seller types a verification code. onCreate
 * wires the views, loads the user and the shop id from UserDBUtils, and initData closes the screen
 * unless a user exists whose status is "3". Digit keys append to the edit field. Confirm sends a
 * non-empty code with shop_id through GroupApi. On reply 8001, handleMsg opens
 * GroupVerityResultActivity with the code as "uncheck_code"; on 8002 it only shows the message.
 */
package com.melladex.hsygseller.activity.group.yanzheng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.GroupApi;
import com.melladex.hsygseller.bean.GrouponShopBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleView;

/************************************
 * 团购验证
 */

public class GroupYanZhengActivity extends BaseActivity implements MyTitleView.LeftBtnListener ,View.OnClickListener{
	
	private MyTitleView mMyTitleView;
	private Button btn_one,btn_two,btn_three,btn_four,btn_five,btn_six,btn_seven,btn_eight,btn_nine,btn_zero,btn_confrim;
	private EditText et_yanzhengma;
	private ImageView iv_clear;
	/**
	 * Holds the code last read from the edit field; onClick refreshes it on each key press and on
	 * confirm, and handleMsg forwards it to the result screen.
	 */
	private String text="";
	private Context context;
	private Intent intent;
	private GrouponShopBean groupShop;
	private UserBean user;
	/**
	 * Shop id taken from the stored shop record; it is sent with every lookup.
	 */
	private String shop_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_yanzheng);
		
		context=this;
		
		// Views and listeners are set up before the user check, and initData may then finish the
		// screen straight away.
		findViews();
		setListeners();
		UserDBUtils userDBUtils=new UserDBUtils(context);
		user=userDBUtils.getDbUserData();
		
		// A separate UserDBUtils instance reads the shop record, whose id is read without a null
		// check.
		UserDBUtils userDBUtils2=new UserDBUtils(context);
		groupShop=userDBUtils2.getGroupShopData();
		shop_id=groupShop.getId();
		
		initData();
	}
	
	private void initData(){
		if (user!=null) {
			// Only status "3" passes. Any other status, including null, shows a toast and
			// finishes, and so does a missing user.
			if (user.getStatus()!=null&& user.getStatus().equals("3")) {
				
			}else {
				showToastMsg("您还不是正式的团购商家,不能查看商品!赶快加入我们吧!");
				finish();
			}
		}else {
			showToastMsg("您还没有登录哦!");
			finish();
		}
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case 8001:
			dismissProgressDialog();
			intent=new Intent(context,GroupVerityResultActivity.class);
			// Passes the code under the key that GroupVerityResultActivity reads; that screen
			// fetches the details again itself.
			intent.putExtra("uncheck_code", text);
			startActivity(intent);
			break;
		case 8002:
			dismissProgressDialog();
			// A failed lookup keeps the keypad open, so the code can be edited and sent again.
			showToastMsg(msg.obj.toString());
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
		mMyTitleView.setTitle("团购验证");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		
		btn_one=(Button)findViewById(R.id.btn_one);
		btn_two=(Button)findViewById(R.id.btn_two);
		btn_three=(Button)findViewById(R.id.btn_three);
		btn_four=(Button)findViewById(R.id.btn_four);
		btn_five=(Button)findViewById(R.id.btn_five);
		btn_six=(Button)findViewById(R.id.btn_six);
		btn_seven=(Button)findViewById(R.id.btn_seven);
		btn_eight=(Button)findViewById(R.id.btn_eight);
		btn_nine=(Button)findViewById(R.id.btn_nine);
		btn_zero=(Button)findViewById(R.id.btn_zero);
		btn_confrim=(Button)findViewById(R.id.btn_confrim);
		et_yanzhengma=(EditText)findViewById(R.id.et_yanzhengma);
		iv_clear=(ImageView)findViewById(R.id.iv_clear);
	}

	@Override
	protected void setListeners() {
		iv_clear.setOnClickListener(this);
		btn_one.setOnClickListener(this);
		btn_two.setOnClickListener(this);
		btn_three.setOnClickListener(this);
		btn_four.setOnClickListener(this);
		btn_five.setOnClickListener(this);
		btn_six.setOnClickListener(this);
		btn_seven.setOnClickListener(this);
		btn_eight.setOnClickListener(this);
		btn_nine.setOnClickListener(this);
		btn_zero.setOnClickListener(this);
		btn_confrim.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_clear:
			// Clearing empties only the field, not text. The next key press or confirm rereads the
			// field, so the old value is replaced before it is used.
			et_yanzhengma.setText("");
			break;
		case R.id.btn_one:
			// Each digit key rereads the field, appends its digit and writes the result back, so a
			// field holding 12 becomes 124 after pressing 4. No length limit is applied.
			text=et_yanzhengma.getText().toString();
			text+="1";
			et_yanzhengma.setText(text);
			break;
		case R.id.btn_four:
			text=et_yanzhengma.getText().toString();
			text+="4";
			et_yanzhengma.setText(text);
			break;
		case R.id.btn_seven:
			text=et_yanzhengma.getText().toString();
			text+="7";
			et_yanzhengma.setText(text);
			break;
		case R.id.btn_zero:
			text=et_yanzhengma.getText().toString();
			text+="0";
			et_yanzhengma.setText(text);
			break;
		case R.id.btn_two:
			text=et_yanzhengma.getText().toString();
			text+="2";
			et_yanzhengma.setText(text);
			break;
		case R.id.btn_three:
			text=et_yanzhengma.getText().toString();
			text+="3";
			et_yanzhengma.setText(text);
			break;
		case R.id.btn_five:
			text=et_yanzhengma.getText().toString();
			text+="5";
			et_yanzhengma.setText(text);
			break;
		case R.id.btn_six:
			text=et_yanzhengma.getText().toString();
			text+="6";
			et_yanzhengma.setText(text);
			break;
		case R.id.btn_eight:
			text=et_yanzhengma.getText().toString();
			text+="8";
			et_yanzhengma.setText(text);
			break;
		case R.id.btn_nine:
			text=et_yanzhengma.getText().toString();
			text+="9";
			et_yanzhengma.setText(text);
			break;
		case R.id.btn_confrim:
			text=et_yanzhengma.getText().toString();
			// Empty input stops with a toast. Otherwise a progress dialog shows until handleMsg
			// dismisses it.
			if (StringUtil.isNullOrEmpty(text)) {
				showToastMsg("请输入验证码");
			}else{
				showProgressDialog();
				// Only checks that the code can be looked up; the actual verification happens on
				// the result screen.
				GroupApi.getGroupVerifyDetail(handler, context, text, shop_id, URLS.GET_GROUP_VERTIFY_DETAIL);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onLeftBtnClick() {
		// The title bar's back button closes the keypad screen.
		finish();
	}

}
