/*
 * One page of GroupOrderBean items; the two counts describe the whole result and read 0 when never
 * set.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class GroupOrderListResp extends BaseBean {

	private int total_count;
	private int total_page_count;
	private List<GroupOrderBean> data;

	public int getTotal_count() {
		return total_count;
	}
	public int getTotal_page_count() {
		return total_page_count;
	}
	public List<GroupOrderBean> getData() {
		return data;
	}
}
