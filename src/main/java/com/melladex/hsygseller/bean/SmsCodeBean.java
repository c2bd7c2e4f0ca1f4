/*
 * Holds one content string with a getter and no setter.
 */
package com.melladex.hsygseller.bean;

/**
 * 短信验证码
 */
public class SmsCodeBean {
	private String content;

	public String getContent() {
		return content;
	}
}
