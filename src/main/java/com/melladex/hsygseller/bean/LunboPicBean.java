/*
 * Holds one image string, read-only and null until filled reflectively.
 */
package com.melladex.hsygseller.bean;

/**
 * 轮播图
 */
public class LunboPicBean {
	private String image;

	public String getImage() {
		return image;
	}
}
