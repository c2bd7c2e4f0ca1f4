/*
 * Holds one order as plain mutable state: order and receiver details, payment figures, status
 * values, a SelfLocation, and nested lists of GoodsBean and WuliuBean entries. Each field has a
 * getter that returns it and a setter that overwrites it, with no validation, conversion or
 * cross-field checks. toString concatenates nearly every field into one line.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class OrderBean extends BaseBean {
	/**
	 * Fixed version number. If BaseBean makes this type Serializable, changing it stops earlier
	 * serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 1898524L;
	/**  订单ID */
	private String id;
	/** 下单用户ID */
	private int user_id;
	/** 订单编号 */
	private String order_number;
	/** 配送方式 */
	private String ship_method;
	/** 配送地址 */
	private String area_id;
	/** 收货人 */
	private String receiver_name;
	/** 收货人手机 */
	private String receiver_phone;
	/** 收货详细地址 */
	private String receiver_addr;
	/** 预约时间 */
	private String book_time;
	/** 礼品卡ID */
	private int card_id;
	/** 礼品卡金额 */
	private String card_money;
	/** 支付方式 */
	private String pay_method;
	/** 应付金额 */
	private float pay_money;
	/** 支付状态 */
	private int status;

	/** 配送商状态 */
	private String wuliu_status;
	/** 配送商
     */
	private String peisong_ID;
	/** 配送客服ID */
	private String kefu_ID;
	/** 下单时间 */
	private String create_time;
	/** 货架号 */
	private String shelf_id;
	/** 来源平台 */
	private String os_type = "android";

	private String peisong_fee;

	/**
	 * Stored as given; nothing in this class derives it from goods, pay_money or peisong_fee.
	 */
	private String sum;
	private int goods_number;

	private String is_receipt;
	private String receipt_tittle;

	/**
	 * These accessors come before the field they use; ps is declared below and is the one field
	 * toString leaves out.
	 */
	public String getPs() {
		return ps;
	}

	public void setPs(String ps) {
		this.ps = ps;
	}

	private String ps;

	/**
	 * Setters store the caller's list or object reference and getters hand back that same
	 * reference, so later changes through either side are shared. Each reads null until set.
	 */
	private List<GoodsBean> goods;
	private SelfLocation self_location;
	private List<WuliuBean> ship_status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getOrder_number() {
		return order_number;
	}

	public void setOrder_number(String order_number) {
		this.order_number = order_number;
	}

	public String getShip_method() {
		return ship_method;
	}

	public void setShip_method(String ship_method) {
		this.ship_method = ship_method;
	}

	public String getArea_id() {
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public String getReceiver_name() {
		return receiver_name;
	}

	public void setReceiver_name(String receiver_name) {
		this.receiver_name = receiver_name;
	}

	public String getReceiver_phone() {
		return receiver_phone;
	}

	public void setReceiver_phone(String receiver_phone) {
		this.receiver_phone = receiver_phone;
	}

	public String getReceiver_addr() {
		return receiver_addr;
	}

	public void setReceiver_addr(String receiver_addr) {
		this.receiver_addr = receiver_addr;
	}

	public String getBook_time() {
		return book_time;
	}

	public void setBook_time(String book_time) {
		this.book_time = book_time;
	}

	public int getCard_id() {
		return card_id;
	}

	public void setCard_id(int card_id) {
		this.card_id = card_id;
	}

	public String getPay_method() {
		return pay_method;
	}

	public void setPay_method(String pay_method) {
		this.pay_method = pay_method;
	}

	/**
	 * Returns the stored float as is, with no rounding to two decimal places.
	 */
	public float getPay_money() {
		return pay_money;
	}

	public void setPay_money(float pay_money) {
		this.pay_money = pay_money;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getWuliu_status() {
		return wuliu_status;
	}

	public void setWuliu_status(String wuliu_status) {
		this.wuliu_status = wuliu_status;
	}

	public String getPeisong_ID() {
		return peisong_ID;
	}

	public void setPeisong_ID(String peisong_ID) {
		this.peisong_ID = peisong_ID;
	}

	public String getKefu_ID() {
		return kefu_ID;
	}

	public void setKefu_ID(String kefu_ID) {
		this.kefu_ID = kefu_ID;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getShelf_id() {
		return shelf_id;
	}

	public void setShelf_id(String shelf_id) {
		this.shelf_id = shelf_id;
	}

	/**
	 * Returns "android", the field's initial value, unless setOs_type has stored another value,
	 * including null.
	 */
	public String getOs_type() {
		return os_type;
	}

	public void setOs_type(String os_type) {
		this.os_type = os_type;
	}

	public List<GoodsBean> getGoods() {
		return goods;
	}

	public void setGoods(List<GoodsBean> goods) {
		this.goods = goods;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	/**
	 * This accessor pair is named good_number but reads and writes the goods_number field. Tools
	 * that map by accessor name therefore see good_number, while tools that map fields directly
	 * see goods_number.
	 */
	public int getGood_number() {
		return goods_number;
	}

	public void setGood_number(int good_number) {
		this.goods_number = good_number;
	}
	public List<WuliuBean> getShip_status() {
		return ship_status;
	}

	public void setShip_status(List<WuliuBean> ship_status) {
		this.ship_status = ship_status;
	}

	public String getCard_money() {
		return card_money;
	}

	public void setCard_money(String card_money) {
		this.card_money = card_money;
	}

	public String getIs_receipt() {
		return is_receipt;
	}

	public void setIs_receipt(String is_receipt) {
		this.is_receipt = is_receipt;
	}

	public String getReceipt_tittle() {
		return receipt_tittle;
	}

	public void setReceipt_tittle(String receipt_tittle) {
		this.receipt_tittle = receipt_tittle;
	}

	public String getPeisong_fee() {
		return peisong_fee;
	}

	public void setPeisong_fee(String peisong_fee) {
		this.peisong_fee = peisong_fee;
	}

	public SelfLocation getSelf_location() {
		return self_location;
	}

	public void setSelf_location(SelfLocation self_location) {
		this.self_location = self_location;
	}

	/**
	 * Builds the text by string concatenation, so null fields print as "null" and the lists and
	 * self_location print through their own toString. For example, an order with only id "7" set
	 * begins "OrderBean [id=7, user_id=0, order_number=null".
	 */
	@Override
	public String toString() {
		return "OrderBean [id=" + id + ", user_id=" + user_id + ", order_number=" + order_number + ", ship_method=" + ship_method + ", area_id=" + area_id + ", receiver_name=" + receiver_name + ", receiver_phone=" + receiver_phone + ", receiver_addr=" + receiver_addr + ", book_time=" + book_time + ", card_id=" + card_id + ", card_money=" + card_money + ", pay_method=" + pay_method + ", pay_money=" + pay_money + ", status=" + status
				+ ", wuliu_status=" + wuliu_status + ", peisong_ID=" + peisong_ID + ", kefu_ID=" + kefu_ID + ", create_time=" + create_time + ", shelf_id=" + shelf_id + ", os_type=" + os_type + ", peisong_fee=" + peisong_fee + ", sum=" + sum + ", goods_number=" + goods_number + ", is_receipt=" + is_receipt + ", receipt_tittle=" + receipt_tittle + ", goods=" + goods + ", self_location=" + self_location + ", ship_status=" + ship_status + "]";
	}

}
