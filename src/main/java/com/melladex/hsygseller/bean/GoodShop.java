/*
 * ORMLite-mapped shop record with every column stored as text, including ids, coordinates and
 * money amounts. Profile fields such as name, contact numbers, address, region ids and names,
 * licenses and locations have both getters and setters. create_time through global_fee can only be
 * read through this class. latitude and longtitude can be set but not read.
 */
package com.melladex.hsygseller.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * 商超店铺数据
 */
public class GoodShop {
	/**
	 * id = true makes this a caller-supplied primary key rather than a generated one. Each shop
	 * needs a distinct id before saving, and two objects with the same id map to one row.
	 */
	@DatabaseField(id = true)
	private String id;
	@DatabaseField
	private String name;
	@DatabaseField
	private String logo;
	@DatabaseField
	private String phone;
	@DatabaseField
	private String telephone;
	@DatabaseField
	private String address;
	/**
	 * Regions are stored as id and name pairs for province, city and area, each set separately.
	 * Updating one half without the other leaves the pair out of step.
	 */
	@DatabaseField
	private String province_id;
	@DatabaseField
	private String province_name;
	@DatabaseField
	private String city_id;
	@DatabaseField
	private String city_name;
	@DatabaseField
	private String area_id;
	@DatabaseField
	private String area_name;
	/**
	 * Coordinates are text columns with setters only in this class.
	 */
	@DatabaseField
	private String latitude;
	@DatabaseField
	private String longtitude;
	@DatabaseField
	private String lincenses;
	@DatabaseField
	private String fetch_location;
	@DatabaseField
	private String return_location;
	@DatabaseField
	private String create_time;
	/**
	 * Money amounts are text columns, so ordering them in SQL compares strings; for example, "9"
	 * sorts after "10".
	 */
	@DatabaseField
	private String balance;
	@DatabaseField
	private String frozen_money;
	@DatabaseField
	private String cut;
	@DatabaseField
	private String limit;
	@DatabaseField
	private String local_fee_ship_limit;
	@DatabaseField
	private String global_fee;

	/**
	 * id has no setter here, so a new object cannot be given an id through this class.
	 */
	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getProvince_id() {
		return province_id;
	}

	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}

	public String getProvince_name() {
		return province_name;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getArea_id() {
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongtitude(String longtitude) {
		this.longtitude = longtitude;
	}

	public String getLincenses() {
		return lincenses;
	}

	public void setLincenses(String lincenses) {
		this.lincenses = lincenses;
	}

	public String getFetch_location() {
		return fetch_location;
	}

	public void setFetch_location(String fetch_location) {
		this.fetch_location = fetch_location;
	}

	public String getReturn_location() {
		return return_location;
	}

	public void setReturn_location(String return_location) {
		this.return_location = return_location;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getBalance() {
		return balance;
	}

	public String getFrozen_money() {
		return frozen_money;
	}

	public String getCut() {
		return cut;
	}

	public String getLimit() {
		return limit;
	}

	public String getLocal_fee_ship_limit() {
		return local_fee_ship_limit;
	}

	public String getGlobal_fee() {
		return global_fee;
	}
}
