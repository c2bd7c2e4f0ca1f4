/*
 * Shows a title bar for changing settings, whose back button closes the screen. onCreate sets the
 * layout and configures the title through findViews, and nothing else is wired up: handleMsg and
 * onClick have no cases, and setListeners is empty and is not called from onCreate.
 */
package com.melladex.hsygseller.activity.group.dianpu;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.widget.MyTitleView;

/**
 * 店铺修改设置
 */
public class GroupSellerXiugaiActivity extends BaseActivity implements MyTitleView.LeftBtnListener,View.OnClickListener {

	private MyTitleView mMyTitleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_takeout_store_xiugai);

		// Only findViews runs here. This code does not register the activity as a click listener,
		// so nothing here leads to onClick.
		findViews();
		
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {

		switch (msg.what) {  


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

	}

	@Override
	protected void setListeners() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {


		}

	}


}
