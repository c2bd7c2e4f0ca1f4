/*
 * One page of balance records, with the total record count and total page count, read through
 * getters.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class BalanceDetailBeanResp extends BaseBean {
	private int total_count;
	private int total_page_count;
	private List<BalanceDetailBean> data;

	public int getTotal_count() {
		return total_count;
	}
	public int getTotal_page_count() {
		return total_page_count;
	}
	public List<BalanceDetailBean> getData() {
		return data;
	}
}
