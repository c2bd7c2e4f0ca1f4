/*
 * Edit form for shop settings: the network-wide delivery fee, a spend-threshold discount (limit
 * and cut), a local free-delivery threshold, and the fetch and return addresses. initData prefills
 * the fields from the locally stored shop and sets the two toggle flags, and updateLayout makes
 * the toggle icons and input rows match the flags. Confirm checks the input, turns a disabled
 * promotion into "0" values and sends everything through UserApi.setGoodShopInfo. A success reply
 * in handleMsg triggers a user reload, and the reply to that closes the form. onCreate runs
 * findViews, initData and setListeners in that order because each one uses what the one before it
 * set up.
 */
package com.melladex.hsygseller.activity.goods.dianpu;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.GoodShop;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleView;

public class GoodsSellerStoreXiugaiActivity extends  BaseActivity implements MyTitleView.LeftBtnListener{
	
	private Context context;
	private UserBean user;
	private GoodShop goodShop;
	
	/**
	 * Set in initData from the stored shop and flipped by the toggle icons. They stay false when
	 * there is no stored shop.
	 */
	private Boolean isJian = false;
	private Boolean isMian = false;
	
	private MyTitleView mMyTitleView;
	private ImageView iv_is_jian;
	private ImageView iv_is_mian;
	private LinearLayout ll_is_jian;
	private LinearLayout ll_is_mian;
	private Button btn_confirm_xiugai;
	
	private EditText et_quanwang_money;
	private EditText et_jian_man;
	private EditText et_jian_jian;
	private EditText et_mian_man;
	private EditText et_quhuo_addr;
	private EditText et_tuihuo_addr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_seller_mana_store_xiugai);
		context =this;
		findViews();
		initData();
		setListeners();
	}
	
	private void initData() {
		
		// The user is used only for its id in the reload after a save.
		user = new UserDBUtils(context).getDbUserData();
		goodShop = UserDBUtils.getGoodShopData();
		
		if(goodShop != null) {
			
			// Same rule as the management screen: anything but null or "0.0" counts as on. Limit
			// and cut are prefilled only when the limit is non-null.
			if(goodShop.getCut() != null && !goodShop.getCut().equals("0.0")) {
				isJian = true;
				if(goodShop.getLimit() != null) {
					et_jian_man.setText(goodShop.getLimit());
					et_jian_jian.setText(goodShop.getCut());
				}
			}else {
				isJian = false;
			}
			
			if(goodShop.getLocal_fee_ship_limit() != null && !goodShop.getLocal_fee_ship_limit().equals("0.0")) {
				isMian = true;
				et_mian_man.setText(goodShop.getLocal_fee_ship_limit());
			}else {
				isMian = false;
			}
			
			if(goodShop.getFetch_location() != null) {
				et_quhuo_addr.setText(goodShop.getFetch_location());
			}
			
			if(goodShop.getReturn_location() != null) {
				et_tuihuo_addr.setText(goodShop.getReturn_location());
			}
			
			if(goodShop.getGlobal_fee() != null) {
				et_quanwang_money.setText(goodShop.getGlobal_fee());
			}
			
			// Only called when a shop exists; otherwise the toggles keep the layout's default
			// look.
			updateLayout();
		}
	}
	
	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// user info reloaded
		case 7174:
			// The form closes only once the reloaded user arrives, not right after the save reply.
			dismissProgressDialog();
			finish();
			break;
		// shop info saved, reload the user info
		case 18129:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			if(user != null) {
				// With no user there is no reload, so the form stays open after a successful save.
				UserApi.getUserBean(handler, context, user.getId()+"", URLS.GET_USER_BEAN);
			}
			break;
		// saving shop info failed
		case 18130:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			break;
		// user info failed
		case 7175:
			showToastMsg(msg.obj.toString());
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
		mMyTitleView.setTitle("修改设置");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		
		et_quanwang_money = (EditText) findViewById(R.id.et_quanwang_money);
		et_jian_man = (EditText) findViewById(R.id.et_jian_man);
		et_jian_jian = (EditText) findViewById(R.id.et_jian_jian);
		et_mian_man = (EditText) findViewById(R.id.et_mian_man);
		et_quhuo_addr = (EditText) findViewById(R.id.et_quhuo_addr);
		et_tuihuo_addr = (EditText) findViewById(R.id.et_tuihuo_addr);
		
		iv_is_jian = (ImageView) findViewById(R.id.iv_is_jian);
		iv_is_mian = (ImageView) findViewById(R.id.iv_is_mian);
		ll_is_jian = (LinearLayout) findViewById(R.id.ll_is_jian);
		ll_is_mian = (LinearLayout) findViewById(R.id.ll_is_mian);
		btn_confirm_xiugai = (Button) findViewById(R.id.btn_confirm_xiugai); 
	}
	
	@Override
	protected void setListeners() {
		
		btn_confirm_xiugai.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Without a stored shop there is no id to send, so the button does nothing.
				if(goodShop == null) {
					return;
				}
				String id = goodShop.getId();
				String quanwang_money =et_quanwang_money.getText().toString();
				String jian_man = et_jian_man.getText().toString();
				String jian_jian = et_jian_jian.getText().toString();
				String mian_man = et_mian_man.getText().toString();
				String tuihuo_addr = et_tuihuo_addr.getText().toString();
				String quhuo_addr = et_quhuo_addr.getText().toString();
				
				// Checks run in a fixed order: fee, discount, free delivery, return address, fetch
				// address. The first failure shows its toast and stops the save.
				if(StringUtil.isNullOrEmpty(quanwang_money)) {
					showToastMsg("请输入全网配送费");
					return;
				}
				
				// When off, whatever is typed is replaced. Limit "50" and cut "5" with the toggle
				// off are sent as "0" and "0".
				if(!isJian) {
					jian_man = "0";
					jian_jian = "0";
				}else {
					if(StringUtil.isNullOrEmpty(jian_man) || StringUtil.isNullOrEmpty(jian_jian)) {
						showToastMsg("请输入满减的金额");
						return;
					}
				}
				
				if(!isMian) {
					mian_man = "0";
				}else {
					if(StringUtil.isNullOrEmpty(mian_man)) {
						showToastMsg("请输入满免的金额");
						return;
					}
				}
				
				if(StringUtil.isNullOrEmpty(tuihuo_addr)) {
					showToastMsg("请输入退货地址");
					return;
				}
				
				if(StringUtil.isNullOrEmpty(quhuo_addr)) {
					showToastMsg("请输入取货地址");
					return;
				}
				
				// Each result branch in handleMsg dismisses this dialog.
				showProgressDialog();
				// The return address goes before the fetch address in this argument list.
				UserApi.setGoodShopInfo(handler, context, id, quanwang_money, jian_man, jian_jian, mian_man, tuihuo_addr, quhuo_addr, URLS.SET_GOOD_SHOP_INFO);
			}
		});
		
		iv_is_jian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Toggling changes only the flag and visibility; text already typed in the hidden
				// row stays and comes back when the toggle is turned on again.
				if(isJian) {
					isJian = false;
				}else {
					isJian = true;
				}
				updateLayout();
			}
		});
		
		iv_is_mian.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(isMian) {
					isMian = false;
				}else {
					isMian = true;
				}
				updateLayout();
			}
		});
		
		// clear the field when the input is not a number
		et_quanwang_money.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable e) {
				// Text that Double.parseDouble rejects is cleared; "12." and "1e3" parse and stay,
				// but "." is cleared. Clearing fires this watcher again, and the empty check stops
				// it there.
				if(!StringUtil.isNullOrEmpty(et_quanwang_money.getText().toString())) {
					try{
						Double.parseDouble(et_quanwang_money.getText().toString());
					}catch(Exception ex) {
						et_quanwang_money.setText("");
					}
				}
			}
		});
		
		et_mian_man.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable e) {
				// Same parse check for the free-delivery threshold field.
				if(!StringUtil.isNullOrEmpty(et_mian_man.getText().toString())) {
					try{
						Double.parseDouble(et_mian_man.getText().toString());
					}catch(Exception ex) {
						et_mian_man.setText("");
					}
				}
			}
		});
	}
	
	private void updateLayout() {
		// Each toggle shows one of two drawables for on and off, and its input row is visible only
		// while the flag is on.
		iv_is_jian.setBackgroundResource(isJian ? R.drawable.kai : R.drawable.guan);
		ll_is_jian.setVisibility(isJian ? View.VISIBLE : View.GONE);
		if(!isMian) {
			iv_is_mian.setBackgroundResource(R.drawable.guan);
			ll_is_mian.setVisibility(View.GONE);
		}else {
			iv_is_mian.setBackgroundResource(R.drawable.kai);
			ll_is_mian.setVisibility(View.VISIBLE);
		}
	}
}
