/*
 * A read-only pair of context and time strings.
 */
package com.melladex.hsygseller.bean;

public class KuaidiBean extends BaseBean {

	private String context;
	private String time;

	public String getContext() {
		return context;
	}

	public String getTime() {
		return time;
	}
}
