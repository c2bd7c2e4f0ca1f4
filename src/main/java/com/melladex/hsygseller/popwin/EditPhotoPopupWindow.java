/*
 * Builds a full-width popup from pop_edit_photo. The crop and choose items report their clicks to
 * the caller's listener, and the cancel button only dismisses the popup. The caller shows the
 * popup itself, for example with showAtLocation.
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
 * 已选图片的编辑弹出层：重新裁剪(crop_photo)、重新选择(choose_photo)交给调用方的监听，取消关闭
 */
public class EditPhotoPopupWindow extends PopupWindow {

	public EditPhotoPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.pop_edit_photo, null);
		// Both items share one listener, so the listener must tell them apart by the clicked View.
		view.findViewById(R.id.crop_photo).setOnClickListener(itemsOnClick);
		view.findViewById(R.id.choose_photo).setOnClickListener(itemsOnClick);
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
		// Because the popup is focusable and has a transparent background, it takes the back key
		// and can close on outside touches, while drawing no frame of its own.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
	}
}
