/*
 * Edits a takeout shop's settings: a spend-threshold discount (limit and cut), average delivery
 * time, box fee, minimum order price, a pickup address, and the is_fu and is_piao yes/no flags.
 * initData loads the user and shop from the local database, fills the fields, and turns the shop's
 * flags into boolean fields. updateLayout turns those booleans into toggle images and the "0"/"1"
 * strings sent to the server. Each numeric field's text watcher clears text that does not parse as
 * a double. The confirm button validates the fields in order and calls UserApi.setFoodShopInfo. A
 * success reply (18129) requests a fresh user record and closes the screen; a failure reply
 * (18130) only shows the message.
 */
package com.melladex.hsygseller.activity.takeout.dianpu;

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
import com.melladex.hsygseller.bean.FoodShop;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleView;

/**
 * 修改设置
 */
public class TakeoutSellerXiugaiActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, View.OnClickListener {

	// 标题
	private MyTitleView mMyTitleView;

	private Context context;

	private ImageView iv_is_fu;
	// 0不支持 1支持
	private String isFuStr;

	// 是否支持发票
	private ImageView iv_is_piao;
	// 是否支持发票 0不支持 1支持
	private String isPiaoStr;
	// 是否满减
	private ImageView iv_is_jian;
	// 是否支持发票
	private boolean isPiao = false;
	/**
	 * Set from the shop: "0" gives false and any other non-null value gives true; a null value
	 * keeps false.
	 */
	private boolean isFu = false;
	// 是否开始满减
	private boolean isJian = false;
	// 减额数目
	private EditText et_jian_jian;
	// 限额数目
	private EditText et_jian_man;
	// 平均送货时间
	private EditText et_average_duration;
	// 确认修改
	private Button btn_confirm_xiugai;

	/**
	 * The shop id as text, used as the first argument of the save request.
	 */
	private String id;

	/**
	 * updateLayout forces limit and cut to "0" while the discount is off; otherwise confirm reads
	 * them from the fields.
	 */
	private String limit, cut, average_duration, bocMoney, fetch_food_location;

	private FoodShop shop;

	private UserBean user;

	// 起送价格
	private EditText et_start_ship_limit;

	private String startShipLimit;

	// 包装费
	private EditText et_box_money;

	// 退货地址
	private EditText et_tuihuo_addr;

	/**
	 * Holds the limit and cut fields; visible only while isJian is true.
	 */
	private LinearLayout ll_is_jian;

	/**
	 * findViews must run before setListeners and initData, which use the views, and initData must
	 * run before the id line, which needs shop.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_takeout_store_xiugai);
		context = this;
		findViews();
		setListeners();
		initData();
		id = shop.getId() + "";
	}

	private void initData() {
		new UserDBUtils(context);
		user = UserDBUtils.getDbUserData();
		new UserDBUtils(context);
		shop = UserDBUtils.getFoodShopData();
		// A cut of zero or less turns the discount off. The fields are filled only when limit is
		// at least cut, so a shop with cut above limit shows the discount on with empty fields.
		if (shop.getCut() <= 0.0) {
			isJian = false;
		} else {
			isJian = true;
			if (shop.getLimit() >= shop.getCut()) {
				et_jian_man.setText(shop.getLimit() + "");
				et_jian_jian.setText(shop.getCut() + "");
			}
		}
		// A null flag leaves isFu at its default of false.
		if (shop.getIs_fu() != null) {
			if (shop.getIs_fu().equals("0")) {
				isFu = false;
			} else {
				isFu = true;
			}
		}
		if (shop.getIs_piao() != null) {
			if (shop.getIs_piao().equals("0")) {
				isPiao = false;
			} else {
				isPiao = true;
			}
		}
		if (shop.getAverage_duration() != null) {
			et_average_duration.setText(shop.getAverage_duration());
		}
		if (shop.getBox_fee() != null) {
			et_box_money.setText(shop.getBox_fee());
		}
		if (shop.getStart_ship_limit() != null) {
			et_start_ship_limit.setText(shop.getStart_ship_limit());
		}
		if (shop.getFetch_location() != null) {
			et_tuihuo_addr.setText(shop.getFetch_location());
		} else {
			et_tuihuo_addr.setText("");
		}
		// Run even if the seller never taps a toggle, so isFuStr, isPiaoStr and, when the discount
		// is off, limit and cut hold values for the save request.
		updateLayout();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// On success the saved values are re-fetched into the user record and the screen closes.
		case 18129:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			if (user != null) {
				UserApi.getUserBean(handler, context, user.getId() + "",
						URLS.GET_USER_BEAN);
			}
			finish();
			break;
		case 18130:
			dismissProgressDialog();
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
		mMyTitleView.setTitle("修改设置");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		iv_is_fu = (ImageView) findViewById(R.id.iv_is_fu);
		iv_is_piao = (ImageView) findViewById(R.id.iv_is_piao);
		iv_is_jian = (ImageView) findViewById(R.id.iv_is_jian);
		ll_is_jian = (LinearLayout) findViewById(R.id.ll_is_jian);
		et_jian_man = (EditText) findViewById(R.id.et_jian_man);
		et_jian_jian = (EditText) findViewById(R.id.et_jian_jian);
		et_average_duration = (EditText) findViewById(R.id.et_average_duration);
		et_box_money = (EditText) findViewById(R.id.et_box_money);
		et_start_ship_limit = (EditText) findViewById(R.id.et_start_ship_limit);
		et_tuihuo_addr = (EditText) findViewById(R.id.et_tuihuo_addr);
		btn_confirm_xiugai = (Button) findViewById(R.id.btn_confirm_xiugai);
	}

	@Override
	protected void setListeners() {
		btn_confirm_xiugai.setOnClickListener(this);
		iv_is_fu.setOnClickListener(this);
		iv_is_piao.setOnClickListener(this);
		iv_is_jian.setOnClickListener(this);

		// 起送价格
		et_start_ship_limit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Text that fails to parse, such as "12a", is cleared. Clearing fires the watcher
				// again with empty text, which the empty check skips, so it does not loop. Text
				// such as "1e3" parses and is kept.
				if (!StringUtil.isNullOrEmpty(et_start_ship_limit.getText()
						.toString())) {
					try {
						double startShipLimit = Double
								.parseDouble(et_start_ship_limit.getText()
										.toString());
					} catch (Exception e) {
						et_start_ship_limit.setText("");
					}
				}
			}
		});

		// 满减限额
		et_jian_man.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same rule for the discount threshold field.
				if (!StringUtil.isNullOrEmpty(et_jian_man.getText().toString())) {
					try {
						double jian_man = Double
								.parseDouble(et_jian_man.getText().toString());
					} catch (Exception e) {
						et_jian_man.setText("");
					}
				}

			}
		});

		// 包装费
		et_box_money.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same rule for the box fee field.
				if (!StringUtil.isNullOrEmpty(et_box_money.getText()
						.toString())) {
					try {
						double box_money = Double.parseDouble(et_box_money
								.getText().toString());
					} catch (Exception e) {
						et_box_money.setText("");
					}
				}

			}
		});

		// 满减
		et_jian_jian.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same rule for the discount amount field.
				if (!StringUtil.isNullOrEmpty(et_jian_jian.getText()
						.toString())) {
					try {
						double jian_jian = Double.parseDouble(et_jian_jian
								.getText().toString());
					} catch (Exception e) {
						et_jian_jian.setText("");
					}
				}
			}
		});

		// 平均送货时间
		et_average_duration.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same rule for the delivery time field, so a value such as "30.5" is accepted.
				if (!StringUtil.isNullOrEmpty(et_average_duration.getText()
						.toString())) {
					try {
						double average_duration = Double
								.parseDouble(et_average_duration.getText()
										.toString());
					} catch (Exception e) {
						// 平均时长
						et_average_duration.setText("");
					}
				}
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Toggling only changes the layout; nothing is saved until confirm.
		case R.id.iv_is_jian:// 满减的选项
			if (isJian) {
				isJian = false;
			} else {
				isJian = true;
			}
			updateLayout();
			break;
		case R.id.btn_confirm_xiugai:// 确认修改
			// 满减
			if (isJian) {
				// 金额
				limit = et_jian_man.getText().toString();
				if (StringUtil.isNullOrEmpty(limit)) {
					showToastMsg("请输入您限定的金额");
					break;
				}
				// 减免的金额
				cut = et_jian_jian.getText().toString();
				if (StringUtil.isNullOrEmpty(cut)) {
					showToastMsg("请输入您要减得金额");
					break;
				}

				// Both values parse here because the watchers leave only numeric or empty text,
				// and empty text has already been rejected. Example: limit 30 and cut 5 passes,
				// equal values pass, and limit 5 with cut 30 is rejected.
				double x = Double.parseDouble(et_jian_man.getText().toString());
				double y = Double.parseDouble(et_jian_jian.getText()
						.toString());

				if(x < y){
					showToastMsg("请确认限满金额是否大于满减金额");
					break;
				}
			}
			// 平均时长
			average_duration = et_average_duration.getText().toString();
			if (StringUtil.isNullOrEmpty(average_duration)) {
				showToastMsg("请输入您的平均送货时间");
				break;
			}
			// 餐盒费
			bocMoney = et_box_money.getText().toString();
			if (StringUtil.isNullOrEmpty(bocMoney)) {
				showToastMsg("请输入您的餐盒费");
				break;
			}

			// 起送价
			startShipLimit = et_start_ship_limit.getText().toString();
			if (StringUtil.isNullOrEmpty(startShipLimit)) {
				showToastMsg("请输入起送价");
				break;
			}

			// 取货地址
			fetch_food_location = et_tuihuo_addr.getText().toString();
			if (StringUtil.isNullOrEmpty(fetch_food_location)) {
				showToastMsg("请输入您的取货地址");
				break;
			}

			// No progress dialog is shown here; the reply arrives as 18129 or 18130.
			UserApi.setFoodShopInfo(handler, context, id, startShipLimit,
					limit, cut, average_duration, isFuStr, isPiaoStr,
					bocMoney, fetch_food_location, URLS.SET_FOOD_SHOP_INFO);
			
			break;
		case R.id.iv_is_fu:
			if (isFu) {
				isFu = false;
			} else {
				isFu = true;
			}
			updateLayout();
			break;

		case R.id.iv_is_piao: // 是否支持发票
			if (isPiao) {
				isPiao = false;
			} else {
				isPiao = true;
			}
			updateLayout();
			break;

		default:
			break;
		}
	}

	/**
	 * Derives the toggle images (guan for off, kai for on), the discount panel's visibility and
	 * the "0"/"1" flag strings from the three booleans. It is called after every toggle and once
	 * from initData.
	 */
	private void updateLayout() {
		if (!isJian) {
			ll_is_jian.setVisibility(View.GONE);
			iv_is_jian.setBackgroundResource(R.drawable.guan);
			limit = "0";
			cut = "0";
		} else {
			iv_is_jian.setBackgroundResource(R.drawable.kai);
			ll_is_jian.setVisibility(View.VISIBLE);
		}

		if (!isFu) {
			iv_is_fu.setBackgroundResource(R.drawable.guan);
			isFuStr = "0";
		} else {
			iv_is_fu.setBackgroundResource(R.drawable.kai);
			isFuStr = "1";
		}

		if (!isPiao) {
			iv_is_piao.setBackgroundResource(R.drawable.guan);
			isPiaoStr = "0";
		} else {
			isPiaoStr = "1";
			iv_is_piao.setBackgroundResource(R.drawable.kai);
		}

	}

}
