/*
 * Groups a type string, a String-to-String map and an OrderBean into one mutable holder, with a
 * plain getter and setter for each.
 */
package com.melladex.hsygseller.bean;

import java.util.Map;

public class PaymentBean extends BaseBean{
	private String type;
	/**
	 * The setter stores the caller's map reference and the getter returns it unchanged.
	 */
	private Map<String, String> alipayData_;
	private OrderBean orderBean;
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public Map<String, String> getAlipayData_() {
		return alipayData_;
	}
	public void setAlipayData_(Map<String, String> alipayData_) {
		this.alipayData_ = alipayData_;
	}
	public OrderBean getOrderBean() {
		return orderBean;
	}
	public void setOrderBean(OrderBean orderBean) {
		this.orderBean = orderBean;
	}
}
