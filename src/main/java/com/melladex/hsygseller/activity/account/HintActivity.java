/*
 * Shows the static reminder layout under a title bar whose left button closes the screen. Login
 * sends accounts with status "2" here. The message and click handlers read an id but take no
 * action.
 */
package com.melladex.hsygseller.activity.account;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.widget.MyTitleView;

/*
 * @describe 提醒页
 */
public class HintActivity extends BaseActivity implements MyTitleView.LeftBtnListener,
		View.OnClickListener {

	private MyTitleView mMyTitleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hint);
		findViews();
	}

	/**
	 * Called by MyTitleView through the listener registered in findViews.
	 */
	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {
		int what = msg.what;
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("提醒");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		// Only the left button stays visible, so it is the one way out besides the system back
		// key.
		mMyTitleView.setRightButtonVisibility(View.GONE);
	}

	@Override
	protected void setListeners() {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		
	}

}
