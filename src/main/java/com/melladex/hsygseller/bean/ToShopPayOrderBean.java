/*
 * A payment record with user name and header, times, status, code, cut_limit and star as strings,
 * and money as a double. money reads 0.0 when never set; star and cut_limit need parsing before
 * use as numbers.
 */
package com.melladex.hsygseller.bean;

public class ToShopPayOrderBean extends BaseBean {

	private String user_name;
	private String user_header;
	private String create_time;
	private String status;
	private String pay_time;
	private double money;
	private String code;
	private String cut_limit;
	private String star;

	public String getUser_name() {
		return user_name;
	}

	public String getUser_header() {
		return user_header;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getStatus() {
		return status;
	}

	public String getPay_time() {
		return pay_time;
	}

	public double getMoney() {
		return money;
	}

	public String getCode() {
		return code;
	}

	public String getCut_limit() {
		return cut_limit;
	}

	public String getStar() {
		return star;
	}

}
