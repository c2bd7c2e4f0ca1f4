/*
 * An ORMLite row of one search keyword and a long time; id uses generatedId, so the database
 * assigns it on insert.
 */
package com.melladex.hsygseller.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * 搜索历史
 */
public class SearchHisBean {
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String key_word;
	@DatabaseField
	private long time;

	public String getKey_word() {
		return key_word;
	}
}
