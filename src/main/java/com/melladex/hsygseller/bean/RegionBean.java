/*
 * Holds one region's id, name and capital text plus a selection flag. The accessors are named
 * RegionID, RegionName and Pinyi, but they read and write the fields id, name and capital.
 */
package com.melladex.hsygseller.bean;

/**
 * 地区
 */
public class RegionBean extends BaseBean {
	private static final long serialVersionUID = 113416L;
	/**
	 * 地区ID
	 */
	private String id;
	/**
	 * 地区名字
	 */
	private String name;
	/**
	 * 地区拼音
	 */
	public String capital;
	/**
	 * 是否被选中
	 */
	private boolean isChecked_;
	
	public String getRegionID() {
		return id;
	}
	public void setRegionID(String regionID) {
		this.id = regionID;
	}
	public String getRegionName() {
		return name;
	}
	public void setRegionName(String regionName) {
		this.name = regionName;
	}
	public String getPinyi() {
		return capital;
	}
	public void setPinyi(String pinyi) {
		this.capital = pinyi;
	}
	
	/**
	 * Mutable flag, false by default, kept in the object itself.
	 */
	public boolean isChecked_() {
		return isChecked_;
	}
	public void setChecked_(boolean isChecked_) {
		this.isChecked_ = isChecked_;
	}


	@Override
	public String toString() {
		return "RegionBean [id=" + id + ", name=" + name + ", pinyi="
				+ capital + "," + " isChecked_=" + isChecked_  + "]";
	}
}
