/*
 * Shows a full-width popup from pop_head_img. The take-photo (paizhao) and album (xiangce) items
 * pass their clicks to the caller's listener, and cancel dismisses the popup.
 */
package com.melladex.hsygseller.popwin;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melladex.hsygseller.R;

/**
 * 选图弹出层：拍照(paizhao)、相册(xiangce)交给调用方的监听，取消关闭
 */
public class HeadImgPopupWindow extends PopupWindow {

	public HeadImgPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.pop_head_img, null);
		// One listener receives both item clicks, so it must tell them apart by the clicked View's
		// id.
		view.findViewById(R.id.paizhao).setOnClickListener(itemsOnClick);
		view.findViewById(R.id.xiangce).setOnClickListener(itemsOnClick);
		view.findViewById(R.id.btn_pop_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// A transparent background combined with focus lets the popup dismiss on the back key
		// without drawing a frame.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
	}
}
