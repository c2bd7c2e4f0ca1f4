/*
 * A bound card with a numeric id, card_id text and bank name, read through getters only.
 */
package com.melladex.hsygseller.bean;

/**
 * 绑定的银行卡
 */
public class BankCardBean extends BaseBean {
	private int id;
	private String card_id;
	private String bank_name;

	public int getId() {
		return id;
	}
	public String getCard_id() {
		return card_id;
	}
	public String getBank_name() {
		return bank_name;
	}
}
