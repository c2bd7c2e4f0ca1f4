/*
 * Lets the user pick a start date and an end date with two pickers. Confirming rejects an end
 * before the start and otherwise saves both and closes; the title's left button closes without
 * saving, and no messages are handled.
 */
package com.melladex.hsygseller.activity.group.goods;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.melladex.hsygseller.PreferencesManager;
import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.widget.MyTitleView;

/**
 * 选择团购商品可预约的起止日期，确定后以 "yyyy-MM-dd" 存入 dateIn、dateOut 并关闭
 */
public class CalendarChooseActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

	private MyTitleView mMyTitleView;
	private DatePicker dp_date_in, dp_date_out;
	private Button btn_calendar_confirm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calendar_choose);
		findViews();
		setListeners();
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		// The title bar is configured here as well as the views being looked up, and its right
		// button is hidden.
		mMyTitleView.setTitle("选择可预约日期");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		dp_date_in = (DatePicker) findViewById(R.id.dp_date_in);
		dp_date_out = (DatePicker) findViewById(R.id.dp_date_out);
		btn_calendar_confirm = (Button) findViewById(R.id.btn_calendar_confirm);
	}

	@Override
	protected void setListeners() {
		mMyTitleView.setLeftBtnListener(this);
		btn_calendar_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String dateIn = getDate(dp_date_in);
				String dateOut = getDate(dp_date_out);
				// The fixed-width, zero-padded format makes string order match date order, so
				// equal dates pass and only a strictly earlier end is rejected.
				if (dateOut.compareTo(dateIn) < 0) {
					showToastMsg("结束日期不能早于开始日期");
					return;
				}
				PreferencesManager manager = PreferencesManager.getInstance();
				manager.putString("dateIn", dateIn);
				manager.putString("dateOut", dateOut);
				finish();
			}
		});
	}

	private String getDate(DatePicker picker) {
		// DatePicker months start at 0, hence the +1; month index 0 and day 5 give "-01-05" after
		// the four-digit year.
		return String.format("%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
	}

	@Override
	protected void handleMsg(Message msg) {
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}
}
