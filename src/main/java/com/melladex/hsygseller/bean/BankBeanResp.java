/*
 * Wraps a list of banks under a data field.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class BankBeanResp extends BaseBean {
	private List<BankBean> data;

	public List<BankBean> getData() {
		return data;
	}
}
