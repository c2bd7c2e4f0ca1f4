/*
 * Comment list entry that carries the commented GoodsBean along with the commenter, time, content,
 * images and rating.
 */
package com.melladex.hsygseller.bean;

public class GoodsCommentListBean extends BaseBean {

	private GoodsBean good;
	private String header;
	private String nickname;
	private String create_time;
	private String content;
	private String images;
	/**
	 * A boxed Double, so a missing rating stays null, and unboxing it into a double then throws
	 * NullPointerException.
	 */
	private Double star;

	public GoodsBean getGood() {
		return good;
	}

	public String getHeader() {
		return header;
	}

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

	public Double getStar() {
		return star;
	}
}
