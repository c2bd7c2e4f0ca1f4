/*
 * ORMLite row whose area id and name can be set but not read back through this class.
 */
package com.melladex.hsygseller.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * 小区
 */
public class CommunityBean {
	/**
	 * Generated by the database on insert, so it stays unset on new rows.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private int area_id;
	@DatabaseField
	private String community_name;

	public void setArea_id(int area_id) {
		this.area_id = area_id;
	}

	public void setCommunity_name(String community_name) {
		this.community_name = community_name;
	}
}
