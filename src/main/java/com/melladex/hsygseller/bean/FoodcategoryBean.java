/*
 * Named category holding FoodBean items, both read through getters only.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class FoodcategoryBean extends BaseBean {

	private String name;
	private List<FoodBean> foods;

	public String getName() {
		return name;
	}

	public List<FoodBean> getFoods() {
		return foods;
	}

}
