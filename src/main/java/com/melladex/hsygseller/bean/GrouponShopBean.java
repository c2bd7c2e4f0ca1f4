/*
 * A shop record stored as an ORMLite table row: every field is a @DatabaseField column, with id as
 * the key. All values, including coordinates, prices and money, are strings. Most fields have
 * setters for local edits, but id, create_time, balance, frozen_money, is_appointment and both
 * category names have getters only. Setters change only the in-memory object; a DAO call is needed
 * to persist them.
 */
package com.melladex.hsygseller.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * 团购店铺数据
 */
public class GrouponShopBean {
	/**
	 * id = true makes this column the table key, so beans with equal id map to one row; with no
	 * setter it is filled only by ORMLite or another reflective reader.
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
	@DatabaseField
	private String describe;
	@DatabaseField
	private String is_describe;
	@DatabaseField
	private String open_time;
	/**
	 * per_price is text; parse it before comparing or summing prices.
	 */
	@DatabaseField
	private String per_price;
	/**
	 * latitude and longitude are strings, so map code must parse them to doubles and handle null
	 * or unparsable values.
	 */
	@DatabaseField
	private String latitude;
	@DatabaseField
	private String longitude;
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
	@DatabaseField
	private String lincenses;
	@DatabaseField
	private String scenery_image;
	@DatabaseField
	private String create_time;
	/**
	 * balance and frozen_money can only be read here; no method in this class changes them.
	 */
	@DatabaseField
	private String balance;
	@DatabaseField
	private String frozen_money;
	@DatabaseField
	private String is_appointment;
	@DatabaseField
	private String category_father_id;
	@DatabaseField
	private String category_father_name;
	@DatabaseField
	private String category_son_id;
	@DatabaseField
	private String category_son_name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Each setter just assigns its field; there is no validation and no write to the database.
	 */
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

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public String getIs_describe() {
		return is_describe;
	}

	public void setIs_describe(String is_describe) {
		this.is_describe = is_describe;
	}

	public String getOpen_time() {
		return open_time;
	}

	public void setOpen_time(String open_time) {
		this.open_time = open_time;
	}

	public String getPer_price() {
		return per_price;
	}

	public void setPer_price(String per_price) {
		this.per_price = per_price;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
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

	public String getLincenses() {
		return lincenses;
	}

	public void setLincenses(String lincenses) {
		this.lincenses = lincenses;
	}

	public String getScenery_image() {
		return scenery_image;
	}

	public void setScenery_image(String scenery_image) {
		this.scenery_image = scenery_image;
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

	public String getIs_appointment() {
		return is_appointment;
	}

	public String getCategory_father_id() {
		return category_father_id;
	}

	/**
	 * Changing the parent category id leaves category_father_name untouched, since that name has
	 * no setter, so the two can disagree.
	 */
	public void setCategory_father_id(String category_father_id) {
		this.category_father_id = category_father_id;
	}

	public String getCategory_father_name() {
		return category_father_name;
	}

	public String getCategory_son_id() {
		return category_son_id;
	}

	/**
	 * Likewise only the child id changes here; category_son_name keeps its old value.
	 */
	public void setCategory_son_id(String category_son_id) {
		this.category_son_id = category_son_id;
	}

	public String getCategory_son_name() {
		return category_son_name;
	}
}
