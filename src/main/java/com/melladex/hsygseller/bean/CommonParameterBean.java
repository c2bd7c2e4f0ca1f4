/*
 * Holds a single text content value; it does not extend BaseBean.
 */
package com.melladex.hsygseller.bean;

/**
 * 公共参数
 */
public class CommonParameterBean {
	private String content;

	public String getContent() {
		return content;
	}
}
