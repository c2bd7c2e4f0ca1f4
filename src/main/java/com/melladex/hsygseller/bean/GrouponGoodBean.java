/*
 * Holds one group-buy offer in a form where almost every value, including id, prices and sales
 * count, is a String. shop_id and comment_num are Integer, and star is Double. The fields follow
 * GroupbuyGoodsBean's, but is_describe replaces describe and there is no nested shop object.
 * Getters and setters store and return values as given, so turning strings into numbers is left to
 * callers.
 */
package com.melladex.hsygseller.bean;

public class GrouponGoodBean extends BaseBean{

	/**
	 * id is a String here, unlike the int id in GroupbuyGoodsBean.
	 */
	private String id;
	private String title;
	private String logo;
	/**
	 * Prices are Strings, so arithmetic needs parsing first. For example,
	 * Double.parseDouble("19.9") gives 19.9, while null or non-numeric text makes that call throw.
	 */
	private String now_price;
	private String old_price;
	private String sell_num;
	private String detail;
	private String is_describe;
	private String template;
	private String expiry_date;
	private String on_shelf;
	/**
	 * shop_id and comment_num are Integer, so they stay null until set instead of defaulting to 0.
	 */
	private Integer shop_id;
	private Integer comment_num;
	//商品描述图片-------------------------
	private String images;
	//服务----------------------------
	private String facility; 
	//预约---------------------------
	private String is_appointment;
	/**
	 * The start and end times are independent Strings; nothing checks their order or ties them to
	 * is_appointment.
	 */
	private String appointmen_start_time;
	private String appointmen_end_time;
	//入住日-------------------------
	private String is_day;
	//入住时间-----------------------------
	private String is_clock;
	//入住停留日--------------------------------
	private String stay_time;
	private String type;
	private String abstr;
	private String create_time;
	private Double star;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getNow_price() {
		return now_price;
	}
	public void setNow_price(String now_price) {
		this.now_price = now_price;
	}
	public String getOld_price() {
		return old_price;
	}
	public void setOld_price(String old_price) {
		this.old_price = old_price;
	}
	public String getSell_num() {
		return sell_num;
	}
	public void setSell_num(String sell_num) {
		this.sell_num = sell_num;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getIs_describe() {
		return is_describe;
	}
	public void setIs_describe(String is_describe) {
		this.is_describe = is_describe;
	}
	public String getTemplate() {
		return template;
	}
	public void setTemplate(String template) {
		this.template = template;
	}
	public String getExpiry_date() {
		return expiry_date;
	}
	public void setExpiry_date(String expiry_date) {
		this.expiry_date = expiry_date;
	}
	public String getOn_shelf() {
		return on_shelf;
	}
	public void setOn_shelf(String on_shelf) {
		this.on_shelf = on_shelf;
	}
	/**
	 * Returns the boxed value; assigning a null result to an int unboxes it and throws
	 * NullPointerException.
	 */
	public Integer getShop_id() {
		return shop_id;
	}
	public void setShop_id(Integer shop_id) {
		this.shop_id = shop_id;
	}
	public Integer getComment_num() {
		return comment_num;
	}
	public void setComment_num(Integer comment_num) {
		this.comment_num = comment_num;
	}
	public String getImages() {
		return images;
	}
	public void setImages(String images) {
		this.images = images;
	}
	public String getFacility() {
		return facility;
	}
	public void setFacility(String facility) {
		this.facility = facility;
	}
	public String getIs_appointment() {
		return is_appointment;
	}
	public void setIs_appointment(String is_appointment) {
		this.is_appointment = is_appointment;
	}
	public String getAppointmen_start_time() {
		return appointmen_start_time;
	}
	public void setAppointmen_start_time(String appointmen_start_time) {
		this.appointmen_start_time = appointmen_start_time;
	}
	public String getAppointmen_end_time() {
		return appointmen_end_time;
	}
	public void setAppointmen_end_time(String appointmen_end_time) {
		this.appointmen_end_time = appointmen_end_time;
	}
	public String getIs_day() {
		return is_day;
	}
	public void setIs_day(String is_day) {
		this.is_day = is_day;
	}
	public String getIs_clock() {
		return is_clock;
	}
	public void setIs_clock(String is_clock) {
		this.is_clock = is_clock;
	}
	public String getStay_time() {
		return stay_time;
	}
	public void setStay_time(String stay_time) {
		this.stay_time = stay_time;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getAbstr() {
		return abstr;
	}
	public void setAbstr(String abstr) {
		this.abstr = abstr;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	/**
	 * May return null, so callers that need a number for display must handle that before unboxing.
	 */
	public Double getStar() {
		return star;
	}
	public void setStar(Double star) {
		this.star = star;
	}
	
}
