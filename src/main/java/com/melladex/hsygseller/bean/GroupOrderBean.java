/*
 * Read-only order record with display fields, codes, times and money values. Amounts come in two
 * forms: sum, now_price and total_num are strings, while card_price and cut_price are doubles, so
 * combining them needs parsing first. No field has a setter.
 */
package com.melladex.hsygseller.bean;

public class GroupOrderBean extends BaseBean {

	private String id;
	private String logo;
	private String title;
	private String abstr;
	private String sum;
	private String user_nickname;
	private String time1;
	private String status;
	private String type;
	private String access_time;
	private String leave_time;
	/**
	 * uncheck_code and check_code are independent strings; this class keeps no relation between
	 * them.
	 */
	private String uncheck_code;
	private String check_code;
	private String now_price;
	private String code;
	private String phone;
	private String expiry_date;
	private String total_num;
	private double card_price;
	private double cut_price;
	/**
	 * cut_type is a raw int with no meaning assigned here; it reads 0 when never set, as do the
	 * two double amounts above.
	 */
	private int cut_type;
	private String order_type;
	private String detail;
	private String describe;

	public String getId() {
		return id;
	}
	public String getLogo() {
		return logo;
	}
	public String getTitle() {
		return title;
	}
	public String getAbstr() {
		return abstr;
	}
	public String getSum() {
		return sum;
	}
	public String getUser_nickname() {
		return user_nickname;
	}
	public String getTime1() {
		return time1;
	}
	public String getStatus() {
		return status;
	}
	public String getType() {
		return type;
	}
	public String getAccess_time() {
		return access_time;
	}
	public String getLeave_time() {
		return leave_time;
	}
	public String getUncheck_code() {
		return uncheck_code;
	}
	public String getCheck_code() {
		return check_code;
	}
	public String getNow_price() {
		return now_price;
	}
	public String getCode() {
		return code;
	}
	public String getPhone() {
		return phone;
	}
	public String getExpiry_date() {
		return expiry_date;
	}
	public String getTotal_num() {
		return total_num;
	}
	public double getCard_price() {
		return card_price;
	}
	public double getCut_price() {
		return cut_price;
	}
	public int getCut_type() {
		return cut_type;
	}
	public String getOrder_type() {
		return order_type;
	}
	public String getDetail() {
		return detail;
	}
	public String getDescribe() {
		return describe;
	}
}
