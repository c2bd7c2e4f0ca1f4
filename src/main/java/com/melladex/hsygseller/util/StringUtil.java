/*
 * Null-safe string checks. A string of only whitespace counts as non-empty.
 */
package com.melladex.hsygseller.util;

public class StringUtil {

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 手机号：11位，1开头
	 */
	public static boolean isMobiPhoneNum(String phone) {
		// matches requires the whole string to fit, so spaces or a +86 prefix make the check fail.
		return phone != null && phone.matches("1\\d{10}");
	}
}
