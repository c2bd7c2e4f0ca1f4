/*
 * Holds a status string, a creation time and a selection flag.
 */
package com.melladex.hsygseller.bean;

/**
 * 物流
 * 
 */
public class WuliuBean extends BaseBean {

	private static final long serialVersionUID = 331L;

	private String status;
	private String create_time;
	private boolean isChecked;


	/**
	 * Named getName/setName but reads and writes the status field. Likewise getTime/setTime use
	 * create_time.
	 */
	public String getName() {
		return status;
	}
	public void setName(String name) {
		this.status = name;
	}
	public String getTime() {
		return create_time;
	}
	public void setTime(String time) {
		this.create_time = time;
	}
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	
}
