/*
 * A message row with an int id, read flag, text, time, an int push_type and item_id. The int and
 * boolean fields read 0 and false when never set, so a missing is_read reads as false.
 */
package com.melladex.hsygseller.bean;

/**
 * 消息
 */
public class MessageBean {
	private int id;
	private boolean is_read;
	private String create_time;
	private String content;
	private int push_type;
	private String item_id;
	private String local_or_global;

	public int getId() {
		return id;
	}

	public boolean getIs_read() {
		return is_read;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getContent() {
		return content;
	}

	public int getPush_type() {
		return push_type;
	}

	public String getItem_id() {
		return item_id;
	}

	public String getLocal_or_global() {
		return local_or_global;
	}
}
