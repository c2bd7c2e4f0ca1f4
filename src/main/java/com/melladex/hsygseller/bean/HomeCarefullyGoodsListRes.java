/*
 * Holds one page of HomeCarefullyGoodsBean items with the total item and page counts. The three
 * values are set independently, so nothing checks that the size of data fits total_count.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class HomeCarefullyGoodsListRes extends BaseBean{
	
	private static final long serialVersionUID = 1L;
    private int total_count;

    private int total_page_count;
    private List<HomeCarefullyGoodsBean> data;
	public int getTotal_count() {
		return total_count;
	}
	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}
	public int getTotal_page_count() {
		return total_page_count;
	}
	public void setTotal_page_count(int total_page_count) {
		this.total_page_count = total_page_count;
	}
	public List<HomeCarefullyGoodsBean> getData() {
		return data;
	}
	public void setData(List<HomeCarefullyGoodsBean> data) {
		this.data = data;
	}
	@Override
	public String toString() {
		// The data list prints through each HomeCarefullyGoodsBean's toString, and a null list
		// prints as null.
		return "HomeCarefullyGoodsListRes [total_count=" + total_count
				+ ", total_page_count=" + total_page_count + ", data=" + data
				+ "]";
	}
	
	
}
