/*
 * Holds a list of WithdrawBean in a private field with no getter here.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class WithdrawBeanResp extends BaseBean {
	private List<WithdrawBean> data;
}
