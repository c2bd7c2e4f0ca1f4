/*
 * Keeps data as a raw JsonElement and hands it out as text for a second parse.
 */
package com.melladex.hsygseller.bean;

import com.google.gson.JsonElement;

/**
 * 服务器返回 {code, desc, data}
 */
public class ResultBaseBean {
	private String code;
	private String desc;
	private JsonElement data;

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	public String getData() {
		if (data == null || data.isJsonNull())
			return null;
		// A JSON string is unwrapped without quotes, so "abc" gives abc; objects, arrays and
		// numbers fall through to toString, so {"a":1} stays {"a":1}.
		if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString())
			return data.getAsString();
		return data.toString();
	}
}
