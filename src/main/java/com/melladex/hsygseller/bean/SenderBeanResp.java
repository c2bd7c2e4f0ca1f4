/*
 * One page of SenderBean items; the counts cover the whole result and read 0 when never set.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class SenderBeanResp extends BaseBean {

	private List<SenderBean> data;
	private int total_count;
	private int total_page_count;

	public List<SenderBean> getData() {
		return data;
	}

	public int getTotal_count() {
		return total_count;
	}

	public int getTotal_page_count() {
		return total_page_count;
	}

}
