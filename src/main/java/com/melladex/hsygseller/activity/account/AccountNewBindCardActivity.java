/*
 * Collects a new bank card's details and submits them for the logged-in user. The bank name is
 * picked on BankListActivity and comes back through onActivityResult; the other fields are typed
 * in. onClick checks each field in turn and stops at the first failure with a toast. Only when all
 * checks pass does it send the save request. handleMsg closes the screen on success and keeps it
 * open on failure so the input can be corrected.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleViewLeft;

public class AccountNewBindCardActivity extends BaseActivity implements MyTitleViewLeft.BackListener, View.OnClickListener {

    private MyTitleViewLeft mMyTitleViewLeft;
    private Context context;
    private Button btn_ensure;

    private RelativeLayout lay_bank_choose;
    private TextView tv_bank;
    private EditText et_opening_bank;
    private EditText et_bank_name;
    private EditText et_bank_phone;
    private UserBean userBean;
    private Intent intent;
    private EditText et_bank_cardcode;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_new_bind_card);
        context = this;
        new UserDBUtils(context);
        userBean = UserDBUtils.getDbUserData();
        intent = getIntent();
        id = intent.getStringExtra("id");
        // The id actually sent is the stored user's id; it replaces the extra read just above.
        id = userBean.getId() + "";
        findViews();
        setListeners();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_bank_choose:
                Intent intent = new Intent(this, BankListActivity.class);
                // This must match the request code tested in onActivityResult, or the chosen bank
                // is never shown.
                int requestCode = 109;
                startActivityForResult(intent, requestCode);
                break;
            case R.id.btn_ensure:

                String bank = tv_bank.getText().toString();
                // The checks run in the form's order; the first empty or invalid field shows its
                // toast, and break skips the request.
                if (StringUtil.isNullOrEmpty(bank)) {
                    showToastMsg("请选择开户银行");
                    break;
                }
                String opening_bank = et_opening_bank.getText().toString();
                if (StringUtil.isNullOrEmpty(opening_bank)) {
                    showToastMsg("请输入开户行");
                    break;
                }
                String bank_user_name = et_bank_name.getText().toString();
                if (StringUtil.isNullOrEmpty(bank_user_name)) {
                    showToastMsg("请输入户主姓名");
                    break;
                }
                String bank_bind_phone = et_bank_phone.getText().toString();
                if (StringUtil.isNullOrEmpty(bank_bind_phone)) {
                    showToastMsg("请输入户主手机号");
                    break;
                }
                // The format check runs after the empty check, so an empty number gets the "enter"
                // message rather than the "invalid" one.
                if (!StringUtil.isMobiPhoneNum(bank_bind_phone)) {
                    showToastMsg("请输入正确的户主手机号");
                    break;
                }
                String bank_code = et_bank_cardcode.getText().toString();
                if (StringUtil.isNullOrEmpty(bank_code)) {
                    showToastMsg("请输入银行卡号");
                    break;
                }
                // The dialog stays up until one of the two reply codes in handleMsg arrives.
                showProgressDialog();
                UserApi.saveBindBankcard(handler, this,  id, "2",
                        bank, opening_bank, bank_user_name , bank_bind_phone , bank_code ,
                        URLS.SAVE_BANK_CARD_DETAILS);

                break;
        }

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {

            case 10020: // 绑定银行卡
                if (msg.obj != null) {
                    showToastMsg(msg.obj.toString());
                }
                dismissProgressDialog();
                // Success closes the screen; the reply's message is shown first only when it
                // carries one.
                finish();
                break;
            case 10021:
                // Failure keeps the screen open with the entered values so the user can retry.
                showToastMsgLong(msg.obj.toString());
                dismissProgressDialog();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: 109 is the request code used above, and 110 is the result code
        // checked for a picked bank. Any other result, such as a cancel, leaves the bank text
        // unchanged.
        if (requestCode == 109 && resultCode == 110) {
            String bank_name = data.getStringExtra("bankname");
            tv_bank.setText(bank_name);
        }
    }

    @Override
    protected void findViews() {
        mMyTitleViewLeft = (MyTitleViewLeft) findViewById(R.id.top_title);
        mMyTitleViewLeft.setVisibility(View.VISIBLE);
        mMyTitleViewLeft.setBackListener(this);
        mMyTitleViewLeft.setLeftText("卡号绑定");
        tv_bank = (TextView) findViewById(R.id.tv_bank);
        et_opening_bank = (EditText) findViewById(R.id.et_opening_bank);
        et_bank_name = (EditText) findViewById(R.id.et_bank_name);
        et_bank_phone = (EditText) findViewById(R.id.et_bank_phone);
        et_bank_cardcode = (EditText) findViewById(R.id.et_bank_cardcode);
        lay_bank_choose = (RelativeLayout) findViewById(R.id.lay_bank_choose);
        btn_ensure = (Button) findViewById(R.id.btn_ensure);

    }

    @Override
    protected void setListeners() {
        lay_bank_choose.setOnClickListener(this);
        btn_ensure.setOnClickListener(this);
    }
}
