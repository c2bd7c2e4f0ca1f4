/*
 * Wraps one image string, set only by the constructor and read-only afterwards.
 */
package com.melladex.hsygseller.bean;

public class GoodsImgBean {
	private String img;

	public GoodsImgBean(String img) {
		this.img = img;
	}

	public String getImg() {
		return img;
	}
}
