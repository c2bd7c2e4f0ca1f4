/*
 * Contract for screens to look up their views and attach their listeners.
 */
package com.melladex.hsygseller.util;

public interface InitUIView {
	public void findViews();//加载控件

	public void setListeners();// 设置监听事件
}
