/*
 * Screen where a seller enters a courier company name and tracking number for an order and submits
 * them as a shipment. onCreate loads the stored shop record, reads the order id from the launching
 * intent, and uses the shop's id as the session id. Pressing confirm checks both fields, shows a
 * progress dialog and passes the request to GoodsApi with the activity's handler. handleMsg then
 * handles the result message.
 */
package com.melladex.hsygseller.activity.goods.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.GoodsApi;
import com.melladex.hsygseller.bean.GoodShop;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleView;

public class GolbalStartExpressActivity extends BaseActivity implements MyTitleView.LeftBtnListener,OnClickListener{

	private Context context;
	private MyTitleView mMyTitleView;
	private GoodShop foodShop;
	private String sessionid;
	private EditText et_wuliu_name,et_wuliu_code;
	private Button btn_ensure;
	private Intent intent;
	private String orderId;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_golbal_start_express);
		context = this;
		
		foodShop = UserDBUtils.getGoodShopData();
		
		intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		// The shop record's id, not a separate token, is what goes out as the session id with the
		// request.
		sessionid = foodShop.getId();
		
		// findViews must run first, because it assigns btn_ensure, which setListeners then uses.
		findViews();
		setListeners();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ensure:
			String wuliuName = et_wuliu_name.getText().toString();
			String wuliuid = et_wuliu_code.getText().toString();
			// The name is checked first, so when both fields are empty only the company-name
			// prompt shows; break leaves the switch without sending anything.
			if(StringUtil.isNullOrEmpty(wuliuName)){
				showToastMsg("请输入快递公司名");
				break;
			}else if(StringUtil.isNullOrEmpty(wuliuid)){
				showToastMsg("请输入快递单号");
				break;
			}
			
			// The dialog stays up until handleMsg receives either result code, and both cases
			// dismiss it.
			showProgressDialog();
			GoodsApi.startGlobalExpress(handler, context, sessionid, orderId, wuliuName, wuliuid, URLS.START_GLOBAL_EXPRESS);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// shipping request succeeded
		case 11008:
			dismissProgressDialog();
			showToastMsgLong(msg.obj.toString());
			// Success closes the screen, while failure keeps it open so the user can correct the
			// fields and resubmit.
			finish();
			break;
		// shipping request failed
		case 11009:
			showToastMsgLong(msg.obj.toString());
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
		mMyTitleView.setTitle("全网发货");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		
		et_wuliu_name = (EditText) findViewById(R.id.et_wuliu_name);
		et_wuliu_code = (EditText) findViewById(R.id.et_wuliu_code);
		btn_ensure = (Button) findViewById(R.id.btn_ensure);
		
	}

	@Override
	protected void setListeners() {
		btn_ensure.setOnClickListener(this);
	}
	
	@Override
	public void onLeftBtnClick() {
		finish();
	}

}
