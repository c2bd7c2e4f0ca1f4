/*
 * Carries one product record with its shop, category, pricing, shipping, comment and
 * cart-selection data, as plain fields behind getter and setter pairs. No logic ties any two
 * fields together. A bean can hold other beans of its own type in random_goods and its comments as
 * a list of GoodsComment, so one instance may be the root of a small tree. Nothing is validated or
 * derived: each setter stores its argument as given, and each getter returns the stored value or
 * reference. toString flattens most fields into one line.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

/**
 * Every setter overwrites without checks, so ranges such as the 0/1 shelf flag or a non-negative
 * price hold only if callers keep them. An instance made with the default constructor starts with
 * zeros, false and nulls.
 */
public class GoodsBean extends BaseBean{
    
    /**
     * 商品编号
     */
    private String code;
    /**
     * 商品banner图片 id
     */
    private String logo;
    /**
     * ‘混合（包含本地（1）或全球（0））'
     */
    private int local_or_global;
    /**
     * '猜你喜欢商品'
     */
    private List<GoodsBean> random_goods;
    /**
     * '是否选中'
     */
    private boolean isChecked = false;
    /**
     * '商品数量'
     */
    private int number;
    
	/**
	 * Version number Java serialization compares when reading an instance back, if this class is
	 * serializable; changing it makes forms written with the old number fail to load.
	 */
	private static final long serialVersionUID = 23421L;
    /**
     * 'buyer购物车'
     * */
    private String bar;
    /**
     * '返利金额'
     * */
    private double cut_money;
    /**
     * '返利'
     * */
    private String cut_type;
    /**
     * 上架状态,0下架,1上架
     */
    private int on_shelf;
    /**
     * 商家ID
     */
    private int merchant_id;
    /**
     * 商品品类父ID
     */
    private int category_fatherid;
    /**
     * 商品品类子ID
     */
    private int category_sonid;
    /**
     * 商品品类名称
     */
    private String category_name;
     /**
     * 商品编号
     */
    private int goodid;
    /**
     * 商品名称
     */
    public String name;

    /**
     * Kept apart from goodid and code: the three identifiers are set and read independently, and
     * an id that was never set reads as 0, the int default.
     */
    private int id;

    /**
     * 	城市编号
     */
    public int city_id;
    /**
     * 	品类编号
     */
    public int category_id;
    /**
     * 	关键字
     */
    public String key_word;
    /**
     * 	城市
     */
    public String area_name;

    /**
     * 	经度
     */
    public double longtitude;
    /**
     * 	纬度
     */
    public double latitude;

    /**
     * 	店铺id
     */
    private int shop_id;
    /**
     * 	原价
     */
    private double old_price;
    /**
     * 	现价
     */
    private double price;

    /**
     * 	销售数量
     */
    private  int sell_number;

    /**
     * 	商品描述图片详情
     */
    private String images;
    /**
     * 	商品描述图片异常
     */
    private String template;
    /**
     * 	商品描述图片规格
     */
    private String standards;
    /**
     * 	商品评论
     */
    private int comments_id;
    


	/**
	 * 	本地配送费
	 */
	private double local_ship_fee;
	
	/**
	 * 	全球配送费
	 */
	private double global_ship_fee;


	/**
	 * The only shipping field without a description; it is stored and returned as given, and
	 * nothing in this class compares it with price or local_ship_fee.
	 */
	private double local_fee_ship_limit;
	
	 /**
     *	'进口货'
     */
    private double limit;
    /**
     * 	'关税率'
     */
    private double cut;

    /**
     * 	'本地货'
     */
    private String is_local;
    /**
     * 	'进口货'
     */
    private String is_global;
    /**
     * 	'评论的数目'
     */
    private int comment_number;
    /**
     * 	'商品评论详情'
     */
    private List<GoodsComment> comments;
    /**
    * '店铺名称'
    * */
  private String shop_name;
  /**
    * '店铺地址'
    * */
  private String shop_address;
  /**
    * '店铺电话'
    * */
  private String shop_phone;

	/**
	 * 	'1本地货（免邮）0进口'
	 */
	private int local;

	/**
	 * 	进口
	 */
	private int global;

	/**
	 * 	'1商品，2 非商品'
	 */
	private int type;
    
	/**
	 * bar, cut_money and cut_type are plain stored values and, unlike most fields, are left out of
	 * the toString output.
	 */
	public String getBar() {
		return bar;
	}

	public void setBar(String bar) {
		this.bar = bar;
	}

	public double getCut_money() {
		return cut_money;
	}

	public void setCut_money(double cut_money) {
		this.cut_money = cut_money;
	}

	public String getCut_type() {
		return cut_type;
	}

	public void setCut_type(String cut_type) {
		this.cut_type = cut_type;
	}

    /**
     * on_shelf is an int here, whereas GroupbuyGoodsBean and GrouponGoodBean keep their on_shelf
     * as a String, so copying the value between these beans needs a conversion.
     */
    public int getOn_shelf() {
        return on_shelf;
    }

    public void setOn_shelf(int on_shelf) {
        this.on_shelf = on_shelf;
    }
    

	/**
	 * code is a String while goodid is an int, and setting one never updates the other.
	 */
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getMerchant_id() {
		return merchant_id;
	}

	public void setMerchant_id(int merchant_id) {
		this.merchant_id = merchant_id;
	}

	public int getCategory_fatherid() {
		return category_fatherid;
	}

	public void setCategory_fatherid(int category_fatherid) {
		this.category_fatherid = category_fatherid;
	}

	public int getCategory_sonid() {
		return category_sonid;
	}

	public void setCategory_sonid(int category_sonid) {
		this.category_sonid = category_sonid;
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public int getGoodid() {
		return goodid;
	}

	public void setGoodid(int goodid) {
		this.goodid = goodid;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	/**
	 * name, city_id, category_id, key_word, area_name, latitude and longtitude are public fields,
	 * so both direct assignment and these setters change them, and neither route runs any check.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCity_id() {
		return city_id;
	}

	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}

	public int getCategory_id() {
		return category_id;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	public String getKey_word() {
		return key_word;
	}

	public void setKey_word(String key_word) {
		this.key_word = key_word;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	/**
	 * Latitude and longtitude are set by separate calls, so moving a location needs both setters;
	 * between the two calls the pair mixes old and new coordinates.
	 */
	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongtitude() {
		return longtitude;
	}

	public void setLongtitude(double longtitude) {
		this.longtitude = longtitude;
	}

	/**
	 * local, global and local_or_global are three separate ints, and is_local and is_global are
	 * Strings; no setter keeps any of them consistent with the others.
	 */
	public int getLocal() {
		return local;
	}

	public void setLocal(int local) {
		this.local = local;
	}

	public int getGlobal() {
		return global;
	}

	public void setGlobal(int global) {
		this.global = global;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getShop_id() {
		return shop_id;
	}

	public void setShop_id(int shop_id) {
		this.shop_id = shop_id;
	}

	public double getOld_price() {
		return old_price;
	}

	public void setOld_price(double old_price) {
		this.old_price = old_price;
	}

	/**
	 * price and old_price are independent doubles, and nothing requires price to be at most
	 * old_price. Working out a saving, such as 20.0 from old_price 100.0 and price 80.0, is left
	 * to callers.
	 */
	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getSell_number() {
		return sell_number;
	}

	public void setSell_number(int sell_number) {
		this.sell_number = sell_number;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public String getStandards() {
		return standards;
	}

	public void setStandards(String standards) {
		this.standards = standards;
	}

	public int getComments_id() {
		return comments_id;
	}

	public void setComments_id(int comments_id) {
		this.comments_id = comments_id;
	}

	/**
	 * The two shipping fees are kept apart, and no method here picks one based on the local flags
	 * or adds either to price.
	 */
	public double getLocal_ship_fee() {
		return local_ship_fee;
	}

	public void setLocal_ship_fee(double local_ship_fee) {
		this.local_ship_fee = local_ship_fee;
	}

	public double getGlobal_ship_fee() {
		return global_ship_fee;
	}

	public void setGlobal_ship_fee(double global_ship_fee) {
		this.global_ship_fee = global_ship_fee;
	}

	public double getLocal_fee_ship_limit() {
		return local_fee_ship_limit;
	}

	public void setLocal_fee_ship_limit(double local_fee_ship_limit) {
		this.local_fee_ship_limit = local_fee_ship_limit;
	}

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

	public String getIs_local() {
		return is_local;
	}

	public void setIs_local(String is_local) {
		this.is_local = is_local;
	}

	public String getIs_global() {
		return is_global;
	}

	public void setIs_global(String is_global) {
		this.is_global = is_global;
	}

	public int getComment_number() {
		return comment_number;
	}

	public void setComment_number(int comment_number) {
		this.comment_number = comment_number;
	}

	/**
	 * Returns the stored list reference itself, so adding to it or removing from it changes this
	 * bean's comments; it is null if never set.
	 */
	public List<GoodsComment> getComments() {
		return comments;
	}

	public void setComments(List<GoodsComment> comments) {
		this.comments = comments;
	}

	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public String getShop_address() {
		return shop_address;
	}

	public void setShop_address(String shop_address) {
		this.shop_address = shop_address;
	}

	public String getShop_phone() {
		return shop_phone;
	}

	public void setShop_phone(String shop_phone) {
		this.shop_phone = shop_phone;
	}
	

	public int getLocal_or_global() {
		return local_or_global;
	}

	public void setLocal_or_global(int local_or_global) {
		this.local_or_global = local_or_global;
	}

	/**
	 * Nested beans of this same class. Each may carry its own random_goods, and toString prints
	 * them recursively through this class's toString.
	 */
	public List<GoodsBean> getRandom_goods() {
		return random_goods;
	}

	public void setRandom_goods(List<GoodsBean> random_goods) {
		this.random_goods = random_goods;
	}

	/**
	 * The accessors are named isChecked and setChecked, so JavaBeans introspection sees a boolean
	 * property called checked; it starts false on a new instance.
	 */
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	/**
	 * number is a plain int that defaults to 0, and setNumber accepts zero or negative values
	 * unchanged, so any quantity limit is up to the caller.
	 */
	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	@Override
	public String toString() {
		// Builds the string by concatenation, so null references print as null and doubles use
		// Java's default formatting; for example, a price of 12.5 appears as price=12.5. Lists go
		// through their own toString, which calls toString on each GoodsComment and each nested
		// GoodsBean. code, bar, cut_money, cut_type, on_shelf, merchant_id, category_fatherid,
		// category_sonid and category_name are not included.
		return "GoodsBean [id=" + id + ", goodid=" + goodid + ", city_id="
				+ city_id + ", category_id=" + category_id + ", name=" + name
				+ ", key_word=" + key_word + ", area_name=" + area_name
				+ ", latitude=" + latitude + ", longtitude=" + longtitude
				+ ", local=" + local + ", global=" + global + ", type=" + type
				+ ", shop_id=" + shop_id + ", old_price=" + old_price
				+ ", price=" + price + ", sell_number=" + sell_number
				+ ", images=" + images + ", template=" + template
				+ ", standards=" + standards + ", comments_id=" + comments_id
				+ ", logo=" + logo + ", local_ship_fee=" + local_ship_fee
				+ ", global_ship_fee=" + global_ship_fee
				+ ", local_fee_ship_limit=" + local_fee_ship_limit + ", limit="
				+ limit + ", cut=" + cut + ", is_local=" + is_local
				+ ", is_global=" + is_global + ", comment_number="
				+ comment_number + ", comments=" + comments + ", shop_name="
				+ shop_name + ", shop_address=" + shop_address
				+ ", shop_phone=" + shop_phone + ", local_or_global="
				+ local_or_global + ", random_goods=" + random_goods
				+ ", isChecked=" + isChecked + ", number=" + number + "]";
	}
}
