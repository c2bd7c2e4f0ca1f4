/*
 * Goods category with an id and a display name, read through getters only.
 */
package com.melladex.hsygseller.bean;

/**
 * 商品分类
 */
public class GoodsCategoryBean extends BaseBean {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
