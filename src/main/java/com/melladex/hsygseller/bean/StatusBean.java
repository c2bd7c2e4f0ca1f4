/*
 * Holds one status record as plain mutable fields, with getters and setters that store values as
 * given. Two constructors either leave every field at its default or set only the description and
 * creation time. toString prints most fields.
 */
package com.melladex.hsygseller.bean;

public class StatusBean extends BaseBean{
	private String id;
	private String station_id;
	private String kuaidi_id;
	private String order_id;
	
	/**
	 * These accessors come before their fields; kuaidi_name and kuaidi_key are declared further
	 * down.
	 */
	public String getKuaidi_name() {
		return kuaidi_name;
	}
	public void setKuaidi_name(String kuaidi_name) {
		this.kuaidi_name = kuaidi_name;
	}
	public String getKuaidi_key() {
		return kuaidi_key;
	}
	public void setKuaidi_key(String kuaidi_key) {
		this.kuaidi_key = kuaidi_key;
	}
	private String sender_id;
	private String service_id;
	private String descr;
	/**
	 * Read and written only through getStarus and setStarus. It is separate from wuliu_status.
	 */
	private String starus;
	private String type;
	private String create_time;
	private String wuliu_status;
	private String kuaidi_code;
	/**
	 * A double, unlike the String fields, so it reads 0.0 until set.
	 */
	private double money;
	private String kuaidi_name;
	private String kuaidi_key;

	
	/**
	 * Leaves every String field null and money at 0.0.
	 */
	public StatusBean() {
		super();
	}
	/**
	 * Sets only descr and create_time. Every other field keeps its default until a setter runs.
	 */
	public StatusBean(String descr, String create_time) {
		super();
		this.descr = descr;
		this.create_time = create_time;
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getStation_id() {
		return station_id;
	}
	public void setStation_id(String station_id) {
		this.station_id = station_id;
	}
	public String getKuaidi_id() {
		return kuaidi_id;
	}
	public void setKuaidi_id(String kuaidi_id) {
		this.kuaidi_id = kuaidi_id;
	}
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getSender_id() {
		return sender_id;
	}
	public void setSender_id(String sender_id) {
		this.sender_id = sender_id;
	}
	public String getService_id() {
		return service_id;
	}
	public void setService_id(String service_id) {
		this.service_id = service_id;
	}
	public String getDescr() {
		return descr;
	}
	public void setDescr(String descr) {
		this.descr = descr;
	}
	public String getStarus() {
		return starus;
	}
	public void setStarus(String starus) {
		this.starus = starus;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getWuliu_status() {
		return wuliu_status;
	}
	public void setWuliu_status(String wuliu_status) {
		this.wuliu_status = wuliu_status;
	}
	public String getKuaidi_code() {
		return kuaidi_code;
	}
	public void setKuaidi_code(String kuaidi_code) {
		this.kuaidi_code = kuaidi_code;
	}
	public double getMoney() {
		return money;
	}
	public void setMoney(double money) {
		this.money = money;
	}
	/**
	 * Concatenates the fields, so nulls print as "null". kuaidi_name and kuaidi_key are not
	 * included.
	 */
	@Override
	public String toString() {
		return "StatusBean [id=" + id + ", station_id=" + station_id
				+ ", kuaidi_id=" + kuaidi_id + ", order_id=" + order_id
				+ ", sender_id=" + sender_id + ", service_id=" + service_id
				+ ", descr=" + descr + ", starus=" + starus + ", type=" + type
				+ ", create_time=" + create_time + ", wuliu_status="
				+ wuliu_status + ", kuaidi_code=" + kuaidi_code + ", money="
				+ money + "]";
	}
}
