/*
 * Wraps the list of shop categories under a data field.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class FoodShopCategoryBeanResp extends BaseBean {
	private List<FoodShopCategoryBean> data;

	public List<FoodShopCategoryBean> getData() {
		return data;
	}
}
