/*
 * One balance change record with operation time, amount and remark, all as text and read through
 * getters only.
 */
package com.melladex.hsygseller.bean;

/**
 * 余额明细（收益记录）
 */
public class BalanceDetailBean extends BaseBean {
	private String oprate_time;
	private String money;
	private String remark;

	public String getOprate_time() {
		return oprate_time;
	}
	public String getMoney() {
		return money;
	}
	public String getRemark() {
		return remark;
	}
}
