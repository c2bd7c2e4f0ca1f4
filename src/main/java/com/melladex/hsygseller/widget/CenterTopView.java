/*
 * A LinearLayout that inflates the top_view_selector layout and switches its label between two
 * looks: white text on the check_type background, or green text on a white background. The
 * constructors call init() to inflate and attach the layout. init(int, int, int, int) only stores
 * four values, and setChecked reads just the two text-color ones, testing each against zero.
 * setChecked depends on init() having set tv_name and view.
 */
package com.melladex.hsygseller.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;

/**
 * @ClassName: CenterTopView
 * @Description: 顶部选项组件
 */
public class CenterTopView extends LinearLayout {

	private TextView tv_name;
	private TextView tv_bottom;
	private int checkedTextColorResource;
	private int normalTextColorResource;
	private int checkedColorResource;
	private int normalColorResource;

	private Context mContext;
	View view;

	public CenterTopView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public CenterTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		context.getTheme();
		init();

	}

	/**
	 * Only whether the two text-color values are nonzero affects setChecked. The colors it applies
	 * always come from fixed resources, never from these arguments.
	 */
	public void init(int checkedTextColorResource, int normalTextColorResource, int checkedColorResource, int normalColorResource) {
		this.checkedTextColorResource = checkedTextColorResource;
		this.normalTextColorResource = normalTextColorResource;

		this.checkedColorResource = checkedColorResource;
		this.normalColorResource = normalColorResource;

	}

	/**
	 * A null text is ignored and the current label stays.
	 */
	public void setText(String text) {
		if (text != null)
			tv_name.setText(text);
	}

	/**
	 * @return the tv_name
	 */
	public TextView getTv_name() {
		return tv_name;
	}

	/**
	 * @param tv_name
	 *            the tv_name to set
	 */
	public void setTv_name(TextView tv_name) {
		this.tv_name = tv_name;
	}

	/**
	 * The layout is inflated with a null parent, so its root layout params are discarded and
	 * addView supplies full width and wrapped height. Calling this again adds a second copy and
	 * repoints tv_name and view at that copy.
	 */
	public void init() {

		view = LayoutInflater.from(mContext).inflate(R.layout.top_view_selector, null);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_bottom = (TextView) view.findViewById(R.id.tv_bottom);

		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

	}

	/**
	 * @Title: setChecked
	 * @Description: 设置选中状态并切换文字颜色和背景
	 * @param flag 是否选中
	 */
	public void setChecked(boolean flag) {
		ColorStateList cs2 = null;
		// When checkedTextColorResource is nonzero, checked means white on check_type; when it is
		// zero, green on white. Unchecked mirrors this through normalTextColorResource. So if
		// init(int...) was never called and both are 0, checked shows green on white and unchecked
		// shows white on check_type.
		if (flag) {
			if (checkedTextColorResource != 0) {
				cs2 = getResources().getColorStateList(R.color.seller_bg_white);
				tv_name.setTextColor(cs2);
				view.setBackgroundResource(R.drawable.check_type);
			} else {
				cs2 = getResources().getColorStateList(R.color.seller_bg_green);
				tv_name.setTextColor(cs2);
				view.setBackgroundResource(R.color.seller_bg_white);
			}
		} else {
			if (normalTextColorResource != 0) {
				cs2 = getResources().getColorStateList(R.color.seller_bg_green);
				tv_name.setTextColor(cs2);
				view.setBackgroundResource(R.color.seller_bg_white);
			} else {
				cs2 = getResources().getColorStateList(R.color.seller_bg_white);
				tv_name.setTextColor(cs2);
				view.setBackgroundResource(R.drawable.check_type);
			}
		}
	}
}
