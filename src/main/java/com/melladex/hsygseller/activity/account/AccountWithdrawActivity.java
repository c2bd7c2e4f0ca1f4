/*
 * Lets a merchant withdraw part of their balance to a chosen bank card. initData reads the user
 * and, by user type, the matching shop record from the local database to get the balance. It
 * closes the screen when there is no user, the user lacks the required status, or the balance is
 * missing or zero. The card is picked on BindBankCardActivity and returned through
 * onActivityResult. The confirm button checks the amount against the balance and sends the
 * withdrawal request. initData must run before findViews because the amount hint shows money.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.BankCardBean;
import com.melladex.hsygseller.bean.FoodShop;
import com.melladex.hsygseller.bean.GoodShop;
import com.melladex.hsygseller.bean.GrouponShopBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleView;

/**
 * 用户余额提现
 * 
 */

public class AccountWithdrawActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, View.OnClickListener {

	private MyTitleView mMyTitleView;
	private RelativeLayout rl_bank_card_choose;
	private TextView tv_bank_card_choose;
	private EditText et_withdraw_money;
	private Button btn_ensure;
	private Context context;
	private Intent intent;
	private String id;
	private UserBean user;
	/**
	 * Balance as text from the shop record. It is set to "0.0" when missing or zero, so the hint
	 * and the later Double parse have a number.
	 */
	private String money;
	/**
	 * Starts as the "bank_card" extra and is replaced by the card returned from
	 * BindBankCardActivity.
	 */
	private BankCardBean bank_card;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_withdraw);
		context = this;
		new UserDBUtils(AccountWithdrawActivity.this);
		user = UserDBUtils.getDbUserData();
		intent = getIntent();
		id = intent.getStringExtra("id");
		bank_card = (BankCardBean) intent.getSerializableExtra("bank_card");
		initData();
		findViews();
		setListeners();
	}

	private void initData() {
		if (user != null) {
			// Only users with status "3" and type "1", "2" or "3" get a balance, and each type
			// reads its own shop record.
			if (user.getStatus() != null && user.getStatus().equals("3")) {
				if (user.getType() != null && user.getType().equals("1")) {
					new UserDBUtils(context);
					GoodShop goodShop = UserDBUtils.getGoodShopData();
					if (goodShop != null) {
						if (goodShop.getBalance() != null) {
							money = goodShop.getBalance();
						}
					}
				} else if ("2".equals(user.getType())) {
					new UserDBUtils(context);
					FoodShop foodShop = UserDBUtils.getFoodShopData();
					if (foodShop != null) {
						if (foodShop.getBalance() != null) {
							money = foodShop.getBalance();
						}
					}
				} else if ("3".equals(user.getType())) {
					new UserDBUtils(context);
					GrouponShopBean grouponShopBean = UserDBUtils
							.getGroupShopData();
					if (grouponShopBean != null) {
						if (grouponShopBean.getBalance() != null) {
							money = grouponShopBean.getBalance();
						}
					}
				} else {
					// finish() does not stop this method, so execution falls through to the
					// balance check below with money still null.
					finish();
				}
				Log.i("用户状态", user.getStatus());
			} else {
				showToastMsg("您还还不是正式的商家");
				finish();
				return;
			}
		} else {
			showToastMsg("您还没有登录");
			finish();
			return;
		}
		if (money != null) {
			// Example: a balance of "0" or "0.00" parses to 0.0 and closes the screen, while
			// "12.50" passes.
			if (Double.valueOf(money) == 0.0) {
				showToastMsg("您现在的账户没有余额，暂时不能提现");
				money = "0.0";
				finish();
			}
		} else {
			showToastMsg("您现在的账户没有余额，暂时不能提现");
			money = "0.0";
			finish();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_bank_card_choose:// 选择银行卡
			Intent intent_mangeCard = new Intent(AccountWithdrawActivity.this,
					BindBankCardActivity.class);
			intent_mangeCard.putExtra("choose_type", 1);
			startActivityForResult(intent_mangeCard, 555);
			break;
		case R.id.btn_ensure:// 确定申请提现

			String withdrawBalanceStr = et_withdraw_money.getText().toString();
			if (StringUtil.isNullOrEmpty(withdrawBalanceStr)) {
				showToastMsg("请输入提现金额");
				break;
			}
			// The placeholder is replaced only in onActivityResult when a non-null card comes
			// back, so passing this check means bank_card holds the chosen card.
			if (tv_bank_card_choose.getText().toString()
					.equals("请选择您的银行卡号")) {
				showToastMsg("请选择提现银行卡");
				break;
			}
			Double withdrawBalance;
			try {
				withdrawBalance = Double.valueOf(withdrawBalanceStr);
			} catch (NumberFormatException e) {
				showToastMsg("请输入正确的提现金额");
				break;
			}
			Double moneyD = Double.valueOf(money);
			// Example: with a balance of "100", entering "150.5" is refused here, while "100" is
			// allowed because only a larger amount is rejected.
			if (withdrawBalance > moneyD) {
				showToastMsg("您的提现金额大于您的账户余额！");
			} else {
				showProgressDialog();
				// The amount sent is the raw text from the field, not the parsed number.
				UserApi.applyForWithdraw(handler, this, user.getId() + "", "2",
						bank_card.getId() + "", et_withdraw_money.getText()
								.toString(), URLS.APPLY_FOR_WITHDRAW);
			}
			break;
		}
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {

		case 10024: // 申请提现提交成功
			if (msg.obj != null) {
				showToastMsg(msg.obj.toString());
			}
			dismissProgressDialog();
			finish();
			break;
		case 10025:
			showToastMsgLong(msg.obj.toString());
			dismissProgressDialog();
			break;

		}
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("申请提现");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);

		rl_bank_card_choose = (RelativeLayout) findViewById(R.id.rl_bank_card_choose);
		tv_bank_card_choose = (TextView) findViewById(R.id.tv_bank_card_choose);
		et_withdraw_money = (EditText) findViewById(R.id.et_withdraw_money);
		btn_ensure = (Button) findViewById(R.id.btn_ensure);
		et_withdraw_money.setHint("请填写提现金额（当前金额￥" + money + "）");
		// onClick compares against this exact string to detect that no card was picked, so both
		// must change together.
		tv_bank_card_choose.setText("请选择您的银行卡号");

	}

	@Override
	protected void setListeners() {
		rl_bank_card_choose.setOnClickListener(this);
		btn_ensure.setOnClickListener(this);
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 555 is the request code used when opening BindBankCardActivity, and 666 is the result
		// code checked for a chosen card. A cancel leaves the previous choice.
		if (requestCode == 555 && resultCode == 666) {
			bank_card = (BankCardBean) data.getSerializableExtra("bank_card");
			if (bank_card != null) {
				tv_bank_card_choose.setText(bank_card.getCard_id() != null ? bank_card.getCard_id() : "");
			}
			
		}
	}
}
