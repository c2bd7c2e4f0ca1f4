/*
 * Product list entry read through getters: int id, logo, name, double price and old price, and an
 * int sales count.
 */
package com.melladex.hsygseller.bean;

public class GoodListBean extends BaseBean {

	private int id;
	private String logo;
	private String name;
	private double price;
	private double old_price;
	private int sell_number;

	public int getId() {
		return id;
	}

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public double getPrice() {
		return price;
	}

	public double getOld_price() {
		return old_price;
	}

	public int getSell_number() {
		return sell_number;
	}
}
