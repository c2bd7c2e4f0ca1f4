/*
 * Pairs a from_to label with a Boolean checked flag; because the flag is boxed, it stays null
 * until set rather than false.
 */
package com.melladex.hsygseller.bean;

public class HourBean extends BaseBean {

	private String from_to;
	private Boolean isChecked;

	public String getFrom_to() {
		return from_to;
	}

	public void setFrom_to(String from_to) {
		this.from_to = from_to;
	}

	public Boolean getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(Boolean isChecked) {
		this.isChecked = isChecked;
	}

}
