/*
 * One page of TakeoutOrderListBean rows; data lists this page, the counts describe the whole
 * result.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class TakeoutOrderListBeanResp extends BaseBean {

	private List<TakeoutOrderListBean> data;
	private int total_count;
	private int total_page_count;

	public List<TakeoutOrderListBean> getData() {
		return data;
	}

	public int getTotal_count() {
		return total_count;
	}

	public int getTotal_page_count() {
		return total_page_count;
	}

}
