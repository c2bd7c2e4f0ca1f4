/*
 * Shows a full-width popup from pop_get_balance_pay_pwd. It puts the given message in
 * tv_pop_message, and its only button closes it. Nothing is reported back to the caller when the
 * button is pressed.
 */
package com.melladex.hsygseller.popwin;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melladex.hsygseller.R;

/**
 * 提示弹出层：显示 message，点“知道了”关闭
 */
public class GetBalancePayPwdPop extends PopupWindow {

	public GetBalancePayPwdPop(Context context, String message) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.pop_get_balance_pay_pwd, null);
		((TextView) view.findViewById(R.id.tv_pop_message)).setText(message);
		view.findViewById(R.id.btn_pop_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// The transparent background plus focus lets the back key dismiss the popup without adding
		// a visible border.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
	}
}
