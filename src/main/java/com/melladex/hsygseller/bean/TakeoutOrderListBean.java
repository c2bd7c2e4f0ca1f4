/*
 * A list row for an order in which every field is a string, including sum, pay_type and status;
 * numeric use needs parsing, and absent values read null rather than 0.
 */
package com.melladex.hsygseller.bean;

public class TakeoutOrderListBean extends BaseBean {

	private String id;
	private String area_id;
	private String send_time;
	private String address;
	private String name;
	private String phone;
	private String sum;
	private String time1;
	private String pay_type;
	private String status;
	/**
	 * sender_info and sender_phone are separate strings; nothing here derives one from the other.
	 */
	private String sender_info;
	private String sender_phone;

	public String getId() {
		return id;
	}

	public String getArea_id() {
		return area_id;
	}

	public String getSend_time() {
		return send_time;
	}

	public String getAddress() {
		return address;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getSum() {
		return sum;
	}

	public String getTime1() {
		return time1;
	}

	public String getPay_type() {
		return pay_type;
	}

	public String getStatus() {
		return status;
	}

	public String getSender_info() {
		return sender_info;
	}

	public String getSender_phone() {
		return sender_phone;
	}

}
