/*
 * Shows a list of bank names fetched from the server and returns the one the user taps to the
 * activity that started this one. Each onResume sends the request with the activity's handler.
 * handleMsg turns a successful response into a list of names and binds a fresh adapter; code 10031
 * shows its text as a toast. The item listener reads the same list by position and puts the name
 * in the launching intent under "bankname". It then finishes with result code 110.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.adapter.CommonBankListAdpter;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.BankBeanResp;
import com.melladex.hsygseller.widget.MyTitleViewLeft;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseActivity implements MyTitleViewLeft.BackListener {

	private MyTitleViewLeft mMyTitleViewLeft;
	private ListView lv_bank;
	/**
	 * One display name per bank, in response order; a null name is stored as "" so each position
	 * still matches its row.
	 */
	private List<String> list;
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_top_xlistview);
		list = new ArrayList<String>();
		intent = getIntent();
		findViews();
		setListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		getdata();
	}

	private void getdata() {
		UserApi.getBankList(handler, this, URLS.GET_BANK_LIST);
	}

	@Override
	protected void findViews() {
		mMyTitleViewLeft = (MyTitleViewLeft) findViewById(R.id.top_title);
		mMyTitleViewLeft.setVisibility(View.VISIBLE);
		mMyTitleViewLeft.setBackListener(this);
		mMyTitleViewLeft.setLeftText("银行列表");

		lv_bank = (ListView) findViewById(R.id.lv_name);
	}

	@Override
	public void onBackClick() {//返回键监听
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case 10030:
			BankBeanResp resp = (BankBeanResp) msg.obj;
			// A missing or empty data list leaves the previous names and adapter on screen.
			if (resp.getData() != null && resp.getData().size() != 0) {
				list.clear();
				for (int i = 0; i < resp.getData().size(); i++) {
					list.add(resp.getData().get(i).getName() != null ? resp.getData().get(i).getName() : "");
					System.out.println("--------->" + resp.getData().get(i).getName());
				}
				CommonBankListAdpter adapter = new CommonBankListAdpter(BankListActivity.this, list);
				lv_bank.setAdapter(adapter);
			}

			break;

		case 10031:
			showToastMsgLong(msg.obj.toString());
			break;
		}

	}

	@Override
	protected void setListeners() {

		lv_bank.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				int resultCode = 110;
				// The result reuses the intent that started this activity, so its original extras
				// go back alongside "bankname".
				intent.putExtra("bankname", list.get(arg2));
				setResult(resultCode, intent);
				finish();
			}
		});
	}
}
