/*
 * A shop's menu as a list of categories, each holding its foods.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class FoodShopGoods extends BaseBean {

	private List<FoodcategoryBean> foodcategory_bean;

	public List<FoodcategoryBean> getFoodcategory_bean() {
		return foodcategory_bean;
	}

}
