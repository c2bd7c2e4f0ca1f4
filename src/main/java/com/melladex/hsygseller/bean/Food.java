/*
 * Mutable food item drawn by CustomAdapter. type groups foods into categories, tittle is the
 * header text, and prices and sales are text for direct display.
 */
package com.melladex.hsygseller.bean;

public class Food {

	/**
	 * CustomAdapter compares neighbouring foods by this value to place headers and looks it up in
	 * its type-to-row map. Foods of one category therefore need equal values and must sit
	 * together.
	 */
	private int type;
	private String tittle;
	private String id;
	private String foodName;
	private String ipgUrl;
	private String sell_number;
	private String price;
	/**
	 * Shown struck through only when it is non-null and not equal as text to price.
	 */
	private String old_price;

	public int getType() {
		return type;
	}

	public String getTittle() {
		return tittle;
	}

	public String getFoodName() {
		return foodName;
	}

	public String getIpgUrl() {
		return ipgUrl;
	}

	public String getSell_number() {
		return sell_number;
	}

	public String getPrice() {
		return price;
	}

	public String getOld_price() {
		return old_price;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTittle(String tittle) {
		this.tittle = tittle;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setFoodName(String foodName) {
		this.foodName = foodName;
	}

	public void setIpgUrl(String ipgUrl) {
		this.ipgUrl = ipgUrl;
	}

	public void setSell_number(String sell_number) {
		this.sell_number = sell_number;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setOld_price(String old_price) {
		this.old_price = old_price;
	}

}
