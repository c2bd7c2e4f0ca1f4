/*
 * Wraps the list of goods categories under a data field.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class GoodsCategoryBeanResp extends BaseBean {
	private List<GoodsCategoryBean> data;

	public List<GoodsCategoryBean> getData() {
		return data;
	}
}
