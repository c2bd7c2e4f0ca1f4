/*
 * Parameter holder in which alipayData_ and id have setters only, while type has both getter and
 * setter.
 */
package com.melladex.hsygseller.pay.aliaPay;

import com.melladex.hsygseller.bean.BaseBean;

import java.util.Map;

/**
 * 支付宝支付参数：alipayData_ 含 "sub"（说明）与 "price"（元），id 为账户id，type 为支付项目
 */
public class AliaPayBean extends BaseBean {
	private Map<String, String> alipayData_;
	private String id;
	private String type;

	/**
	 * Stores the caller's map reference as is, so later changes to that map show through.
	 */
	public void setAlipayData_(Map<String, String> alipayData_) {
		this.alipayData_ = alipayData_;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
}
