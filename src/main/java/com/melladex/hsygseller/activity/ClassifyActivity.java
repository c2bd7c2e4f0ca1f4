/*
 * Shows the category screen with a title bar. The left button closes the activity and the right
 * button is hidden.
 */
package com.melladex.hsygseller.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.widget.MyTitleView;

/**
 * 我的分类
 */
public class ClassifyActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

	private MyTitleView mMyTitleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_classify);

		// findViews has to run after setContentView, because it looks up top_title in that layout.
		findViews();
		setListeners();
	}

	@Override
	protected void handleMsg(Message msg) {

	}

	@Override
	protected void findViews() {

		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("分类");
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setRightButtonVisibility(View.GONE);
	}

	@Override
	protected void setListeners() {

	}

	/**
	 * 返回
	 */
	@Override
	public void onLeftBtnClick() {
		finish();
	}

}
