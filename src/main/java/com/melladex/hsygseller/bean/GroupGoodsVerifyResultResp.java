/*
 * Read-only holder of a logo, title, abstr and two amounts, all strings, so the amounts need
 * parsing before any arithmetic.
 */
package com.melladex.hsygseller.bean;

public class GroupGoodsVerifyResultResp extends BaseBean {

	private String logo;
	private String title;
	private String abstr;
	private String total_money;
	private String now_price;

	public String getLogo() {
		return logo;
	}
	public String getTitle() {
		return title;
	}
	public String getAbstr() {
		return abstr;
	}
	public String getTotal_money() {
		return total_money;
	}
	public String getNow_price() {
		return now_price;
	}
}
