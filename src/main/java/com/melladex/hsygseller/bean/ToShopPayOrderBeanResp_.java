/*
 * Envelope nesting a whole ToShopPayOrderBeanResp page under data next to desc; both fields have
 * setters, so it can also be built by hand.
 */
package com.melladex.hsygseller.bean;

public class ToShopPayOrderBeanResp_ extends BaseBean {

	private ToShopPayOrderBeanResp data;
	private String desc;

	public ToShopPayOrderBeanResp getData() {
		return data;
	}

	public String getDesc() {
		return desc;
	}

	public void setData(ToShopPayOrderBeanResp data) {
		this.data = data;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

}
