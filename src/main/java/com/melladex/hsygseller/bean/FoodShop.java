/*
 * Holds one shop's data as an ORMLite record keyed by a String id: contact details, location,
 * opening hours, ratings, fees, three paired limit and cut amounts, licence and images, and region
 * ids and names. Most amounts, ratings and times are stored as text and must be parsed by callers.
 * The limit, cut and ship_fee values are doubles that read 0.0 when never set. The attached
 * category object lives only in memory.
 */
package com.melladex.hsygseller.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * 外卖饭店数据
 */

public class FoodShop {
	/**
	 * Primary key; a second record saved with the same id refers to the same row rather than
	 * adding one.
	 */
	@DatabaseField(id = true)
	private String id;
	@DatabaseField
	private String name;
	@DatabaseField
	private String telephone;
    @DatabaseField
	private String fetch_location;//自取地址
    @DatabaseField
	private String address;
	@DatabaseField
	private String logo;
	/**
	 * Coordinates are kept as text, so distance math needs parsing, e.g.
	 * Double.parseDouble("116.40"); parsing null throws NullPointerException.
	 */
	@DatabaseField
	private String longitude;
	@DatabaseField
	private String latitude;
	/**
	 * Opening and closing times are free text; no format is checked here.
	 */
	@DatabaseField
	private String start_time;
	@DatabaseField
	private String end_time;
	@DatabaseField
	private String phone;
	/**
	 * 0 无限制减免；1 减免限制
	 */
	@DatabaseField
	private String is_limit_cut;//0 无限制减免；1 减免限制
	@DatabaseField
	private String shop_category_id;//餐馆类别	
	/**
	 * 综合评分，单品评分和配送评分
	 */
	@DatabaseField
	private String total_star;//综合评分
	@DatabaseField
	private String quality_star;//单品评分
	@DatabaseField
	private String ship_star;//配送评分
	
	/**
	 * 配送费，排序，售卖量
	 */
	@DatabaseField
	private String kdy_fee;//配送费
	@DatabaseField
	private String balance;//排序
	@DatabaseField
	private String sell_number;//售卖量
	
	/**
	 * 营业执照，备注，店铺图片
	 */
	@DatabaseField
	private String lincenses;//营业执照
	@DatabaseField
	private String ps;//备注
	@DatabaseField
	private String scenery_image;//店铺图片
	
	@DatabaseField
	private String is_zheng;
	@DatabaseField
	private String is_fu;
	@DatabaseField
	private String is_piao;
	@DatabaseField
	private String is_pei;
	/**
	 * The three limit and cut pairs share the same shape; each value is set independently, and
	 * nothing here checks that limit, limit1 and limit2 are in any order.
	 */
	@DatabaseField
	private double limit;
	@DatabaseField
	private double cut;
	@DatabaseField
	private double limit1;
	@DatabaseField
	private double cut1;
	@DatabaseField
	private double limit2;
	@DatabaseField
	private double cut2;
	@DatabaseField
	private String average_duration;
	@DatabaseField
	private String box_fee;
	@DatabaseField
	private String send_scope;
	@DatabaseField
	private String start_ship_limit;
    /**
     * A primitive double, so a missing value reads as 0.0 instead of null, unlike the text fees.
     */
    @DatabaseField
	private double ship_fee;
	/**
	 * Region ids and names are separate columns; nothing here keeps a name in step with its id.
	 */
	@DatabaseField
	private String province_id;
	@DatabaseField
	private String city_id;
	@DatabaseField
	private String area_id;
	@DatabaseField
	private String province_name;
	@DatabaseField
	private String city_name;
	@DatabaseField
	private String area_name;
	
	@DatabaseField
	private String star;
	@DatabaseField
	private String shop_category_father_id;
	@DatabaseField
	private String shop_category_son_id;
	@DatabaseField
	private String frozen_money;
	
	private FoodShopCategoryBean category;
	
	
    
	
	
	/**
	 * Returns the stored double directly; 0.0 means either no value or a real zero, which this
	 * getter cannot tell apart.
	 */
	public double getLimit() {
		return limit;
	}
	public void setLimit(double limit) {
		this.limit = limit;
	}
	public double getCut() {
		return cut;
	}
	public void setCut(double cut) {
		this.cut = cut;
	}
	public double getLimit1() {
		return limit1;
	}
	public void setLimit1(double limit1) {
		this.limit1 = limit1;
	}
	public double getCut1() {
		return cut1;
	}
	public void setCut1(double cut1) {
		this.cut1 = cut1;
	}
	public double getLimit2() {
		return limit2;
	}
	public void setLimit2(double limit2) {
		this.limit2 = limit2;
	}
	public double getCut2() {
		return cut2;
	}
	public void setCut2(double cut2) {
		this.cut2 = cut2;
	}
	public String getFrozen_money() {
		return frozen_money;
	}
	public void setFrozen_money(String frozen_money) {
		this.frozen_money = frozen_money;
	}
	public String getShop_category_father_id() {
		return shop_category_father_id;
	}
	public void setShop_category_father_id(String shop_category_father_id) {
		this.shop_category_father_id = shop_category_father_id;
	}
	public String getShop_category_son_id() {
		return shop_category_son_id;
	}
	public void setShop_category_son_id(String shop_category_son_id) {
		this.shop_category_son_id = shop_category_son_id;
	}
	public String getBox_fee() {
		return box_fee;
	}
	public void setBox_fee(String box_fee) {
		this.box_fee = box_fee;
	}
	public String getSend_scope() {
		return send_scope;
	}
	public void setSend_scope(String send_scope) {
		this.send_scope = send_scope;
	}
	/**
	 * Returns whatever setCategory last stored, or null; it is never filled from the database.
	 */
	public FoodShopCategoryBean getCategory() {
		return category;
	}
	public void setCategory(FoodShopCategoryBean category) {
		this.category = category;
	}
	public String getFetch_location() {
		return fetch_location;
	}
	public void setFetch_location(String fetch_location) {
		this.fetch_location = fetch_location;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIs_zheng() {
		return is_zheng;
	}
	public void setIs_zheng(String is_zheng) {
		this.is_zheng = is_zheng;
	}
	public String getIs_fu() {
		return is_fu;
	}
	public void setIs_fu(String is_fu) {
		this.is_fu = is_fu;
	}
	public String getIs_piao() {
		return is_piao;
	}
	public void setIs_piao(String is_piao) {
		this.is_piao = is_piao;
	}
	public String getIs_pei() {
		return is_pei;
	}
	public void setIs_pei(String is_pei) {
		this.is_pei = is_pei;
	}
	/**
	 * star is a separate text column from total_star, quality_star and ship_star; no getter
	 * derives one from the others.
	 */
	public String getStar() {
		return star;
	}
	public void setStar(String star) {
		this.star = star;
	}
	public String getStart_ship_limit() {
		return start_ship_limit;
	}
	public void setStart_ship_limit(String start_ship_limit) {
		this.start_ship_limit = start_ship_limit;
	}
	/**
	 * Returns the double column; add text fees such as box_fee to it only after parsing them.
	 */
	public double getShip_fee() {
		return ship_fee;
	}
	public void setShip_fee(double ship_fee) {
		this.ship_fee = ship_fee;
	}
	/**
	 * Text, so sorting by sales must parse it, since as strings "9" sorts after "10".
	 */
	public String getSell_number() {
		return sell_number;
	}
	public void setSell_number(String sell_number) {
		this.sell_number = sell_number;
	}
	public String getAverage_duration() {
		return average_duration;
	}
	public void setAverage_duration(String average_duration) {
		this.average_duration = average_duration;
	}
	public String getShop_category_id() {
		return shop_category_id;
	}
	public void setShop_category_id(String shop_category_id) {
		this.shop_category_id = shop_category_id;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getStart_time() {
		return start_time;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	/**
	 * Returns the raw text flag; compare it with equals on a constant, since the value may be null
	 * when the column was empty.
	 */
	public String getIs_limit_cut() {
		return is_limit_cut;
	}
	public void setIs_limit_cut(String is_limit_cut) {
		this.is_limit_cut = is_limit_cut;
	}
	public String getTotal_star() {
		return total_star;
	}
	public void setTotal_star(String total_star) {
		this.total_star = total_star;
	}
	public String getShip_star() {
		return ship_star;
	}
	public void setShip_star(String ship_star) {
		this.ship_star = ship_star;
	}
	public String getQuality_star() {
		return quality_star;
	}
	public void setQuality_star(String quality_star) {
		this.quality_star = quality_star;
	}
	public String getKdy_fee() {
		return kdy_fee;
	}
	public void setKdy_fee(String kdy_fee) {
		this.kdy_fee = kdy_fee;
	}
	/**
	 * balance is text, so ordering shops by it needs a numeric parse; in string order "100" comes
	 * before "20".
	 */
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	/**
	 * Returns the licence text as stored; this class does not split or validate it.
	 */
	public String getLincenses() {
		return lincenses;
	}
	public void setLincenses(String lincenses) {
		this.lincenses = lincenses;
	}
	public String getPs() {
		return ps;
	}
	public void setPs(String ps) {
		this.ps = ps;
	}
	public String getScenery_image() {
		return scenery_image;
	}
	public void setScenery_image(String scenery_image) {
		this.scenery_image = scenery_image;
	}
	/**
	 * Each region getter returns its column unchanged; names are not looked up from ids.
	 */
	public String getProvince_id() {
		return province_id;
	}
	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}
	public String getCity_id() {
		return city_id;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	public String getArea_id() {
		return area_id;
	}
	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}
	public String getProvince_name() {
		return province_name;
	}
	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}
	public String getCity_name() {
		return city_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public String getArea_name() {
		return area_name;
	}
	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}
	private static final long serialVersionUID = 111111L;
}
