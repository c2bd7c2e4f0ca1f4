/*
 * Title bar built by inflating my_title_view into this LinearLayout. It has setters for the title
 * text, the left and right buttons' visibility and background, and a badge text on the right.
 * Button clicks go to listener interfaces that callers set later. The click handlers read the
 * listener fields at click time, so listeners can be set or replaced at any point, and a click
 * with no listener does nothing.
 */
package com.melladex.hsygseller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;

/**
 * 标题栏：左按钮、居中标题、右按钮及右上角标
 */
public class MyTitleView extends LinearLayout {

	public interface LeftBtnListener {
		void onLeftBtnClick();
	}

	public interface RightBtnListener {
		void onRightBtnClick();
	}

	private ImageButton ib_title_left;
	private ImageButton ib_title_right;
	private TextView tv_title;
	private TextView tv_right_jiaobiao;
	private LeftBtnListener leftBtnListener;
	private RightBtnListener rightBtnListener;

	public MyTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with this view as the root attaches the layout directly beneath it and returns
		// this same view.
		View view = LayoutInflater.from(context).inflate(R.layout.my_title_view, this);
		ib_title_left = (ImageButton) view.findViewById(R.id.ib_title_left);
		ib_title_right = (ImageButton) view.findViewById(R.id.ib_title_right);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_right_jiaobiao = (TextView) view.findViewById(R.id.tv_right_jiaobiao);
		ib_title_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The null check means a click before any listener is set is simply ignored.
				if (leftBtnListener != null)
					leftBtnListener.onLeftBtnClick();
			}
		});
		ib_title_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (rightBtnListener != null)
					rightBtnListener.onRightBtnClick();
			}
		});
	}

	public void setTitle(String title) {
		tv_title.setText(title);
	}

	public void setLeftButtonVisibility(int visibility) {
		// Takes View.VISIBLE, INVISIBLE or GONE. GONE also frees the button's space in the layout.
		ib_title_left.setVisibility(visibility);
	}

	public void setRightButtonVisibility(int visibility) {
		ib_title_right.setVisibility(visibility);
	}

	public void setLeftBackGround(int resId) {
		// Replaces the button's whole background with the given drawable resource.
		ib_title_left.setBackgroundResource(resId);
	}

	public void setRightBackGround(int resId) {
		ib_title_right.setBackgroundResource(resId);
	}

	public void setLeftBtnListener(LeftBtnListener listener) {
		leftBtnListener = listener;
	}

	public void setRightBtnListener(RightBtnListener listener) {
		rightBtnListener = listener;
	}

	public void setTv_right_jiaobiaoText(String text) {
		// Setting the badge text does not change its visibility, which is set separately.
		tv_right_jiaobiao.setText(text);
	}

	public void setTv_right_jiaobiaoVisibility(int visibility) {
		tv_right_jiaobiao.setVisibility(visibility);
	}
}
