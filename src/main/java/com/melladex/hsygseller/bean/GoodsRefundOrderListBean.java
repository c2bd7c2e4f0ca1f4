/*
 * A refund row linked to an order through order_id, carrying its goods and a nested
 * GoodOrderDetailBean. type is a string while status is an int, so the two are compared
 * differently: equals for type, == for status.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class GoodsRefundOrderListBean extends BaseBean {

	private String id;
	private String order_id;
	private String code;
	private String shop_name;
	private String type;
	private int status;
	private List<GoodsBean> goods;
	private GoodOrderDetailBean goodorder_bean;

	public String getId() {
		return id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getCode() {
		return code;
	}

	public String getShop_name() {
		return shop_name;
	}

	public String getType() {
		return type;
	}

	public int getStatus() {
		return status;
	}

	public List<GoodsBean> getGoods() {
		return goods;
	}

	public GoodOrderDetailBean getGoodorder_bean() {
		return goodorder_bean;
	}
}
