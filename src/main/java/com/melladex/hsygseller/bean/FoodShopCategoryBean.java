/*
 * Shop category with id, name and father_id, read through getters; FoodShopCategoryAdapter shows
 * the name.
 */
package com.melladex.hsygseller.bean;

/**
 * 外卖/团购店铺分类
 */
public class FoodShopCategoryBean extends BaseBean {
	private String id;
	private String name;
	private String father_id;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getFather_id() {
		return father_id;
	}
}
