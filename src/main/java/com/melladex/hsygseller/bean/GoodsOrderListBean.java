/*
 * A goods order as a list row: shop name, quantity, sum, delivery fields and the goods it
 * contains. Quantity and sum are strings, so callers parse them before arithmetic, while status is
 * an int that reads 0 when never set.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class GoodsOrderListBean extends BaseBean {

	private String id;
	private String shop_name;
	private String total_number;
	private String sum;
	private int status;
	private String area_id;
	/**
	 * The send_* and sender_* pairs are separate fields; nothing here copies one into the other.
	 */
	private String send_phone;
	private String send_name;
	private String sender_name;
	private String sender_phone;
	private List<GoodsBean> goods;

	public String getId() {
		return id;
	}

	public String getShop_name() {
		return shop_name;
	}

	public String getTotal_number() {
		return total_number;
	}

	public String getSum() {
		return sum;
	}

	public int getStatus() {
		return status;
	}

	public String getArea_id() {
		return area_id;
	}

	public String getSend_phone() {
		return send_phone;
	}

	public String getSend_name() {
		return send_name;
	}

	public String getSender_name() {
		return sender_name;
	}

	public String getSender_phone() {
		return sender_phone;
	}

	public List<GoodsBean> getGoods() {
		return goods;
	}
}
