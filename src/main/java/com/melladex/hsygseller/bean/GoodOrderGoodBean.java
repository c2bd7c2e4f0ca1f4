/*
 * One goods line of an order. Logo, name, price, standards and number are all text, so price and
 * number need parsing before any arithmetic.
 */
package com.melladex.hsygseller.bean;

public class GoodOrderGoodBean extends BaseBean {

	private String logo;
	private String name;
	private String price;
	private String standards;
	private String number;

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getStandards() {
		return standards;
	}

	public String getNumber() {
		return number;
	}
}
