/*
 * One goods comment with nickname, header, creation time, content and images, all as text and read
 * through getters only.
 */
package com.melladex.hsygseller.bean;

public class GoodsComment extends BaseBean {

	private String nickname;
	private String create_time;
	private String content;
	private String images;
	private String header;

	public String getNickname() {
		return nickname;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getContent() {
		return content;
	}

	public String getImages() {
		return images;
	}

	public String getHeader() {
		return header;
	}
}
