/*
 * One page of product list entries, with the total entry count and total page count, read through
 * getters.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class GoodListBeanResp extends BaseBean {

	private int total_count;
	private int total_page_count;
	private List<GoodListBean> data;

	public int getTotal_count() {
		return total_count;
	}

	public int getTotal_page_count() {
		return total_page_count;
	}

	public List<GoodListBean> getData() {
		return data;
	}
}
