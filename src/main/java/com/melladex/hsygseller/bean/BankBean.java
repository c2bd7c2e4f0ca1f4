/*
 * A bank known only by its name, read through a getter.
 */
package com.melladex.hsygseller.bean;

/**
 * 银行
 */
public class BankBean extends BaseBean {
	private String name;

	public String getName() {
		return name;
	}
}
