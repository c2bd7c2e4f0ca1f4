/*
 * Read-only detail of one goods order. It holds ids and status, money fields, buyer and shop
 * contacts, numbered time fields, delivery codes, the ordered goods and logistics status entries.
 * Money fields are mixed: cut, card_price and local_free_ship_limit are doubles, while ship_fee,
 * sum and pay_money are text that needs parsing before any arithmetic.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class GoodOrderDetailBean extends BaseBean {

	private String id;
	private String area_id;
	private String status;
	private String type;
	/**
	 * An unset double field stays 0.0, so a missing value cannot be told apart from zero.
	 */
	private double cut;
	private double card_price;
	private double local_free_ship_limit;
	private String ship_fee;
	private String sum;
	private String pay_money;
	private String total_number;
	private String code;
	private String name;
	private String phone;
	private String address;
	private String shop_name;
	/**
	 * sender_name and sender_phone are separate fields from send_name and send_phone, each pair
	 * with its own getters.
	 */
	private String sender_name;
	private String sender_phone;
	private String send_name;
	private String send_phone;
	private String time1;
	private String time2;
	private String time5;
	private String time7;
	private String localcode;
	private String wuliuid;
	/**
	 * An unset int reads as 0, the same as an explicit 0.
	 */
	private int local_or_global;
	/**
	 * Each entry is a GoodOrderGoodBean. The list stays null if it is never filled.
	 */
	private List<GoodOrderGoodBean> gogs;
	/**
	 * Logistics status entries as StatusBean items; the list is null when never filled.
	 */
	private List<StatusBean> wuliu_status_beans;

	public String getId() {
		return id;
	}

	public String getArea_id() {
		return area_id;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public double getCut() {
		return cut;
	}

	public double getCard_price() {
		return card_price;
	}

	public double getLocal_free_ship_limit() {
		return local_free_ship_limit;
	}

	public String getShip_fee() {
		return ship_fee;
	}

	public String getSum() {
		return sum;
	}

	public String getPay_money() {
		return pay_money;
	}

	public String getTotal_number() {
		return total_number;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getAddress() {
		return address;
	}

	public String getShop_name() {
		return shop_name;
	}

	public String getSender_name() {
		return sender_name;
	}

	public String getSender_phone() {
		return sender_phone;
	}

	public String getSend_name() {
		return send_name;
	}

	public String getSend_phone() {
		return send_phone;
	}

	public String getTime1() {
		return time1;
	}

	public String getTime2() {
		return time2;
	}

	public String getTime5() {
		return time5;
	}

	public String getTime7() {
		return time7;
	}

	public String getLocalcode() {
		return localcode;
	}

	public String getWuliuid() {
		return wuliuid;
	}

	public int getLocal_or_global() {
		return local_or_global;
	}

	public List<GoodOrderGoodBean> getGogs() {
		return gogs;
	}

	public List<StatusBean> getWuliu_status_beans() {
		return wuliu_status_beans;
	}
}
