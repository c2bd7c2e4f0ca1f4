/*
 * A value paired with a flag; cheched is the only field with a setter, so only it changes after
 * creation.
 */
package com.melladex.hsygseller.bean;

public class GoodsStandardValue extends BaseBean {

	private String value;
	private boolean cheched;

	public String getValue() {
		return value;
	}

	public boolean isCheched() {
		return cheched;
	}

	public void setCheched(boolean cheched) {
		this.cheched = cheched;
	}
}
