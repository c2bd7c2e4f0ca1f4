/*
 * A named point with lat and lon as strings; Serializable with a fixed serialVersionUID so
 * serialized copies stay readable while fields remain compatible.
 */
package com.melladex.hsygseller.bean;

import java.io.Serializable;

/**
 * 自取地点
 */
public class SelfLocation implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String lat;
	private String lon;

	public String getName() {
		return name;
	}

	public String getLat() {
		return lat;
	}

	public String getLon() {
		return lon;
	}
}
