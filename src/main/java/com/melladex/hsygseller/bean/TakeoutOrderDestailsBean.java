/*
 * Full order record: money as doubles (cut_fee, cut, card_price, sum, box_fee, ship_fee), pay_type
 * and is_piao as ints, foods as a list, and status as a string. Unlike TakeoutOrderListBean, sum
 * and pay_type are numeric here, so code moving values between the two must convert.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class TakeoutOrderDestailsBean extends BaseBean {

	private String id;
	private String area_id;
	private String shop_name;
	private double cut_fee;
	private double cut;
	private double card_price;
	private double sum;
	private String name;
	private String phone;
	private String address;
	private double box_fee;
	private double ship_fee;
	private String send_time;
	private String descr;
	private int pay_type;
	/**
	 * pay_type and is_piao read 0 when never set, so 0 cannot be told apart from a missing value.
	 */
	private int is_piao;
	private String piao_title;
	private List<FoodBean> foods;
	/**
	 * status is a string here, so compare it with equals rather than ==.
	 */
	private String status;
	private String sender_info;

	public String getId() {
		return id;
	}

	public String getArea_id() {
		return area_id;
	}

	public String getShop_name() {
		return shop_name;
	}

	public double getCut_fee() {
		return cut_fee;
	}

	public double getCut() {
		return cut;
	}

	public double getCard_price() {
		return card_price;
	}

	public double getSum() {
		return sum;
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

	public double getBox_fee() {
		return box_fee;
	}

	public double getShip_fee() {
		return ship_fee;
	}

	public String getSend_time() {
		return send_time;
	}

	public String getDescr() {
		return descr;
	}

	public int getPay_type() {
		return pay_type;
	}

	public int getIs_piao() {
		return is_piao;
	}

	public String getPiao_title() {
		return piao_title;
	}

	public List<FoodBean> getFoods() {
		return foods;
	}

	public String getStatus() {
		return status;
	}

	public String getSender_info() {
		return sender_info;
	}

}
