/*
 * Holds the parameters for a payment request: id, order number, price, sub text and type_. Only
 * sub has a getter in this class.
 */
package com.melladex.hsygseller.alipay.wx;

import com.melladex.hsygseller.bean.BaseBean;

/**
 * 微信支付参数，price 以分为单位
 */
public class WeiXinPayBean extends BaseBean {
	private String id;
	private String order_number;
	/**
	 * Kept as text, in fen per the class note; for example, "150" is 1.50 yuan.
	 */
	private String price;
	private String sub;
	private String type_;

	public void setId(String id) {
		this.id = id;
	}
	public void setOrder_number(String order_number) {
		this.order_number = order_number;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getSub() {
		return sub;
	}
	public void setSub(String sub) {
		this.sub = sub;
	}
	public void setType_(String type_) {
		this.type_ = type_;
	}
}
