/*
 * A comment row with author name, header, time, text, a float star rating and images kept as one
 * string.
 */
package com.melladex.hsygseller.bean;

public class GroupbuyCommentBean extends BaseBean {

	private String nick_name;
	private String create_time;
	private String content;
	/**
	 * star is a float, so a rating such as 4.5 survives; it reads 0 when never set.
	 */
	private float star;
	private String images;
	private String header;

	public String getNick_name() {
		return nick_name;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getContent() {
		return content;
	}
	public float getStar() {
		return star;
	}
	public String getImages() {
		return images;
	}
	public String getHeader() {
		return header;
	}
}
