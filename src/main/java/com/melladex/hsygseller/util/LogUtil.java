/*
 * Logging helpers whose showPrint writes each message as one line to standard output, which
 * Android routes to logcat.
 */
package com.melladex.hsygseller.util;

public class LogUtil {
	public static void showLog(String tag, String msg) {
	}

	public static void showLog(Class<?> tag, String log) {
	}

	/**
	 * System.out.println 包装方法<br>
	 * 作用：统一LOG
	 * 
	 * @param msg
	 */
	public static void showPrint(String msg) {
		System.out.println(msg);
	}
}
