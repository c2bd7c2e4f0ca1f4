/*
 * Immutable holder: latitude, longitude and describe are set once by the constructor and have no
 * setters. Coordinates stay strings, so callers parse them before computing with them.
 */
package com.melladex.hsygseller.bean;

/**
 * 定位结果：纬度、经度、地址
 */
public class LocationInfo {
	private String latitude;
	private String longitude;
	private String describe;

	public LocationInfo(String latitude, String longitude, String describe) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.describe = describe;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getDescribe() {
		return describe;
	}
}
