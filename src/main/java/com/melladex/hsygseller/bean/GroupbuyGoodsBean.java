/*
 * Holds one group-buy offer with its prices, sales count, descriptive text, validity and booking
 * settings, rating and the GrouponShopBean it belongs to. Each field has a getter and a setter
 * that store and return the value as given. Prices are boxed Double values, and most flags and
 * times are Strings. The bean keeps every value in the form it was given and does no parsing.
 */
package com.melladex.hsygseller.bean;

/**
 * No serialVersionUID is declared here, so if an instance is serialized the runtime derives one
 * from the class shape, and changing the fields changes that number.
 */
public class GroupbuyGoodsBean extends BaseBean{

	private int id;
	private String title;
	private String logo;
	/**
	 * now_price and old_price are Double objects, so either can be null; unboxing a null one into
	 * a double throws NullPointerException.
	 */
	private Double now_price;
	private Double old_price;
	private int sell_num;
	private String detail;
	private String describe;
	private String template;
	private String expiry_date;
	/**
	 * on_shelf, the booking flags and the time fields are Strings kept exactly as received;
	 * comparing or ordering them as times is left to callers.
	 */
	private String on_shelf;
	private int shop_id;
	private int comment_num;
	private String images;
	private String facility; 
	private String is_appointment;
	private String appointmen_start_time;
	private String appointmen_end_time;
	private String is_day;
	private String is_clock;
	private String stay_time;
	private String type;
	private String abstr;
	private String create_time;
	/**
	 * star is a float, while GrouponGoodBean stores its star as a Double, so copying between the
	 * two needs a conversion and handling for null.
	 */
	private float star;
	/**
	 * Nested shop object; shop_id is a separate int, and nothing here keeps shop_id in step with
	 * this object.
	 */
	private GrouponShopBean shop;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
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
	public Double getNow_price() {
		return now_price;
	}
	public void setNow_price(Double now_price) {
		this.now_price = now_price;
	}
	public Double getOld_price() {
		return old_price;
	}
	public void setOld_price(Double old_price) {
		this.old_price = old_price;
	}
	public int getSell_num() {
		return sell_num;
	}
	public void setSell_num(int sell_num) {
		this.sell_num = sell_num;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getDescribe() {
		return describe;
	}
	public void setDescribe(String describe) {
		this.describe = describe;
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
	public int getShop_id() {
		return shop_id;
	}
	public void setShop_id(int shop_id) {
		this.shop_id = shop_id;
	}
	public int getComment_num() {
		return comment_num;
	}
	public void setComment_num(int comment_num) {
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
	public float getStar() {
		return star;
	}
	public void setStar(float star) {
		this.star = star;
	}
	public GrouponShopBean getShop() {
		return shop;
	}
	public void setShop(GrouponShopBean shop) {
		this.shop = shop;
	}
	
}
