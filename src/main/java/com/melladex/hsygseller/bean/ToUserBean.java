/*
 * Holds one header string, read-only here.
 */
package com.melladex.hsygseller.bean;

public class ToUserBean {
	private String header;

	public String getHeader() {
		return header;
	}
}
