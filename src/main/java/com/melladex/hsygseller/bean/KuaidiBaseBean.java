/*
 * Keeps data as a raw Gson JsonElement and hands it out as text.
 */
package com.melladex.hsygseller.bean;

import com.google.gson.JsonElement;

public class KuaidiBaseBean {

	private String status;
	private String message;
	private JsonElement data;

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * toString yields JSON text, so a string value keeps its quotes, unlike
	 * ResultBaseBean.getData; a missing element gives null.
	 */
	public String getData() {
		return data == null ? null : data.toString();
	}
}
