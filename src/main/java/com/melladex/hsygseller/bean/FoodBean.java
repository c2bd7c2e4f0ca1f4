/*
 * Food item with double prices and int counts, read through getters only, unlike Food, which keeps
 * these values as text.
 */
package com.melladex.hsygseller.bean;

public class FoodBean extends BaseBean {

	private String id;
	private String name;
	private String icon;
	private double price;
	private double old_price;
	private int sell_number;
	private int number;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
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

	public int getNumber() {
		return number;
	}

}
