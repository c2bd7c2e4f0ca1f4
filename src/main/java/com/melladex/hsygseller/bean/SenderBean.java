/*
 * A person entry with id, name and phone, plus is_check, the only mutable field, flipped through
 * setIs_check.
 */
package com.melladex.hsygseller.bean;

public class SenderBean extends BaseBean {

	private String id;
	private String name;
	private String phone;
	private boolean is_check;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public boolean isIs_check() {
		return is_check;
	}

	public void setIs_check(boolean is_check) {
		this.is_check = is_check;
	}

}
