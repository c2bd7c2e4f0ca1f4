/*
 * Holds one goods order: buyer and receiver details, delivery method and schedule, coupon, payment
 * method and amount, status codes, staff ids, fees, totals, invoice options, the ordered goods, a
 * pickup location and a list of delivery status entries. pay_money is a float while sum,
 * card_money and peisong_fee are text, so callers must parse before doing arithmetic across them.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class GoodOrderBean extends BaseBean {
	/** serialVersionUID */
	private static final long serialVersionUID = 1898524L;
	
	/** 主键id */
	private String id;
	/** 买家id */
	private int user_id;
	/** 订单编号 */
	private String order_number;
	/** 配送方式 kuaidi：小哥配送(免配送费) zhunshi:准时宝配送(需配送费) self：上门自取 */
	private String ship_method;
	/** 区域id */
	private String area_id;
	/** 收货人 */
	private String receiver_name;
	/** 收货人手机号 */
	private String receiver_phone;
	/** 收货人地址 */
	private String receiver_addr;
	/** 下单时填写的计划配送时间 */
	private String book_time;
	/** 使用卡券Id */
	private int card_id;
	/** 使用卡券面值 */
	private String card_money;
	/** 前端默认默认， alipay等 */
	private String pay_method;
	/** 付款金额 */
	private float pay_money;
	/** 状态 0：未付款碗：已付款 碗：已取消，3：删除, 6:已评价 */
	private int status;
	/**
	 * Separate text status alongside the ship_status list; nothing here keeps the two in step.
	 */
	private String wuliu_status;
	/** 配送员id */
	private String peisong_ID;
	/** 客服id */
	private String kefu_ID;
	/** 创建时间 初始输入 0000-00-00 00：00：00 */
	private String create_time;
	/** 货架id */
	private String shelf_id;
	/** android ios ,paltform */
	private String os_type = "android";
	/** 配送费 */
	private String peisong_fee;
	/** 商品总价 */
	private String sum;
	/** 商品总数 */
	private int goods_number;
	/** 是否需要发票 */
	private String is_receipt;
	/** 发票抬头 */
	private String receipt_tittle;
	
	/**
	 * Null until setGoods runs; the setter keeps the caller's list reference, so later changes to
	 * that list show up in this order.
	 */
	private List<GoodsBean> goods;
	/** 货架地址 */
	private SelfLocation self_location;
	
	/** 配送状态 1：已接受   2:值班员骑手核单   3:骑手拿货   4:骑手骑行中  5:骑手已到达    6:订单已完成   7:由于一些原因配送证实取消订单 */
	private List<WuliuBean> ship_status;
	
	/**
	 * Remark field; it is the only field left out of toString.
	 */
	private String ps;
	public String getPs() {
		return ps;
	}
	public void setPs(String ps) {
		this.ps = ps;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * user_id is an int, so an unset buyer id reads 0 rather than null.
	 */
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
	/**
	 * Returns 0 when no card id was set; card_money is a separate text field, so a face value
	 * needs parsing.
	 */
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
	 * A float cannot hold most decimal cents exactly (0.1f is stored as about 0.100000001), so
	 * compare paid amounts with a tolerance or round them.
	 */
	public float getPay_money() {
		return pay_money;
	}
	public void setPay_money(float pay_money) {
		this.pay_money = pay_money;
	}
	/**
	 * Returns the raw int code described on the field; codes not listed there pass through
	 * unchanged.
	 */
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
	 * Starts as "android" for every new instance, so only an explicit setOs_type or a deserializer
	 * that writes the field changes it.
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
	 * The accessor names say good_number while the field is goods_number, so tools that map by
	 * accessor name and tools that map by field name see different keys.
	 */
	public int getGood_number() {
		return goods_number;
	}
	public void setGood_number(int good_number) {
		this.goods_number = good_number;
	}
	/**
	 * Returns the stored list or null; entries are not sorted here, so their order is whatever the
	 * setter received.
	 */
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
	/**
	 * Returns the pickup location object or null; its contents are not checked against
	 * ship_method.
	 */
	public SelfLocation getSelf_location() {
		return self_location;
	}
	public void setSelf_location(SelfLocation self_location) {
		this.self_location = self_location;
	}

	/**
	 * Labels itself OrderBean and calls toString on the goods, self_location and ship_status
	 * contents, so its output grows with list sizes.
	 */
	@Override
	public String toString() {
		return "OrderBean [id=" + id + ", user_id=" + user_id
				+ ", order_number=" + order_number + ", ship_method="
				+ ship_method + ", area_id=" + area_id + ", receiver_name="
				+ receiver_name + ", receiver_phone=" + receiver_phone
				+ ", receiver_addr=" + receiver_addr + ", book_time="
				+ book_time + ", card_id=" + card_id + ", card_money="
				+ card_money + ", pay_method=" + pay_method + ", pay_money="
				+ pay_money + ", status=" + status + ", wuliu_status="
				+ wuliu_status + ", peisong_ID=" + peisong_ID + ", kefu_ID="
				+ kefu_ID + ", create_time=" + create_time + ", shelf_id="
				+ shelf_id + ", os_type=" + os_type + ", peisong_fee="
				+ peisong_fee + ", sum=" + sum + ", goods_number="
				+ goods_number + ", is_receipt=" + is_receipt + ", receipt_tittle="
				+ receipt_tittle + ", goods=" + goods + ", self_location="
				+ self_location + ", ship_status=" + ship_status + "]";
	}
	
}
