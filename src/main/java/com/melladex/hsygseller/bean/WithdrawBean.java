/*
 * A row with operation time, card, bank and status, all strings; status must be compared with
 * equals against the text codes, not as an int.
 */
package com.melladex.hsygseller.bean;

/**
 * 提现记录，status：1 申请中，2 提现成功，3 提现失败
 */
public class WithdrawBean extends BaseBean {
	private String oprate_time;
	private String card_id;
	private String bank_name;
	private String status;

	public String getOprate_time() {
		return oprate_time;
	}
	public String getCard_id() {
		return card_id;
	}
	public String getBank_name() {
		return bank_name;
	}
	public String getStatus() {
		return status;
	}
}
