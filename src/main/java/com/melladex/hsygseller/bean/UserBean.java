/*
 * Describes a user account that ORMLite can persist. Fields marked @DatabaseField map to table
 * columns, with id as the key, while the nested shop objects carry no annotation. Every field has
 * a plain getter and setter with no validation.
 */
package com.melladex.hsygseller.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * 用户信息
 */
public class UserBean extends BaseBean {

	private static final long serialVersionUID = 1312L;
	/**
	 * id = true makes this the row identifier, so ORMLite treats a second row with the same id as
	 * the same record. As an int, it reads 0 until set.
	 */
	@DatabaseField(id = true)
	private int id;
	@DatabaseField
	private String phone;
	@DatabaseField
	private String password;
	@DatabaseField
	private String status;
	@DatabaseField
	private String type;
	/**
	 * Boxed Integer rather than int, so it can hold null when no shop is linked, unlike the
	 * primitive id.
	 */
	@DatabaseField
	private Integer shop_id;
	@DatabaseField
	private String create_time;
	@DatabaseField
	private String service_charge;
	@DatabaseField
	private String margin;
	private GrouponShopBean groupon_shop;
	@DatabaseField
	private String shop_info;
	/**
	 * A primitive boolean column, so it reads false until set.
	 */
	@DatabaseField
	private boolean login_state;
	private GoodShop good_shop;
	private FoodShop food_shop;//订餐店铺信息
	@DatabaseField
	private double ship_fee;
	/**
	 * A second GoodShop field, separate from good_shop. Each has its own accessor pair, and
	 * setting one leaves the other unchanged.
	 */
	private GoodShop goodShop;

	public double getShip_fee() {
		return ship_fee;
	}

	public void setShip_fee(double ship_fee) {
		this.ship_fee = ship_fee;
	}


	public String getService_charge() {
		return service_charge;
	}

	public void setService_charge(String service_charge) {
		this.service_charge = service_charge;
	}

	public String getMargin() {
		return margin;
	}

	public void setMargin(String margin) {
		this.margin = margin;
	}

	public GrouponShopBean getGroupon_shop() {
		return groupon_shop;
	}

	public void setGroupon_shop(GrouponShopBean groupon_shop) {
		this.groupon_shop = groupon_shop;
	}



	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getShop_id() {
		return shop_id;
	}

	public void setShop_id(Integer shop_id) {
		this.shop_id = shop_id;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getShop_info() {
		return shop_info;
	}

	public void setShop_info(String shop_info) {
		this.shop_info = shop_info;
	}

	public boolean isLogin_state() {
		return login_state;
	}

	public void setLogin_state(boolean login_state) {
		this.login_state = login_state;
	}

	public GoodShop getGood_shop() {
		return good_shop;
	}

	public void setGood_shop(GoodShop good_shop) {
		this.good_shop = good_shop;
	}

	public FoodShop getFood_shop() {
		return food_shop;
	}

	public void setFood_shop(FoodShop food_shop) {
		this.food_shop = food_shop;
	}

	public GoodShop getGoodShop() {
		return goodShop;
	}

	public void setGoodShop(GoodShop goodShop) {
		this.goodShop = goodShop;
	}

	/**
	 * Static accessor that returns the class's fixed serialVersionUID constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
