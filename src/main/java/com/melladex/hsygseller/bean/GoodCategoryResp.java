/*
 * Wraps a list of GoodCategory items together with an id and a total count.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

/**
 * 商品分类 实体外层
 */

public class GoodCategoryResp extends BaseBean {
	
	private static final long serialVersionUID = 89461L;
	
	private String id;
	private List<GoodCategory> data;
	/**
	 * Stored separately from data, so it is not recomputed from the list size and the two can
	 * differ.
	 */
	private int total_count;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public List<GoodCategory> getData() {
		return data;
	}
	public void setData(List<GoodCategory> data) {
		this.data = data;
	}
	public int getTotal_count() {
		return total_count;
	}
	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}
	/**
	 * Static accessor for the serialization version constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	@Override
	public String toString() {
		return "GoodCategoryResp [id=" + id + ", data=" + data
				+ ", total_count=" + total_count + "]";
	}
	
	
}
