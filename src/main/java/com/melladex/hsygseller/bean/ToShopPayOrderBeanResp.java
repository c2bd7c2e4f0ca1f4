/*
 * One page of ToShopPayOrderBean rows; the counts describe the whole result and read 0 when never
 * set.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class ToShopPayOrderBeanResp extends BaseBean {

	private List<ToShopPayOrderBean> data;
	private int total_count;
	private int total_page_count;

	public List<ToShopPayOrderBean> getData() {
		return data;
	}

	public int getTotal_count() {
		return total_count;
	}

	public int getTotal_page_count() {
		return total_page_count;
	}

}
