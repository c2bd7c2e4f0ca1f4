/*
 * Helpers for "yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd" strings: comparing timestamps, counting the
 * days in a month, getting today's date, and splitting a timestamp into its fields. Parsing and
 * formatting use the device's default time zone.
 */
package com.melladex.hsygseller.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	/**
	 * 比较两个"yyyy-MM-dd HH:mm:ss"时间：date2晚于date1返回1，早于返回-1，相同或无法解析返回0
	 */
	public static int compare_dateAll(String date1, String date2) {
		// A fresh formatter is created on every call, because SimpleDateFormat instances are not
		// thread-safe.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		try {
			long t1 = df.parse(date1).getTime();
			long t2 = df.parse(date2).getTime();
			return t2 > t1 ? 1 : (t2 < t1 ? -1 : 0);
		} catch (ParseException e) {
			return 0;
		} catch (NullPointerException e) {
			return 0;
		}
	}

	/**
	 * 某年某月(1-12)的天数
	 */
	public static int getDaysByYearMonth(int year, int month) {
		Calendar c = Calendar.getInstance();
		// clear() resets the day of month to 1. Without it, today's day could overflow the target
		// month; for example, the 31st with the month set to February would roll into March.
		c.clear();
		c.set(Calendar.YEAR, year);
		// Calendar months are zero-based, so month 2 becomes 1. For a leap year this returns 29.
		c.set(Calendar.MONTH, month - 1);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	public static String get_tody_date() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" 拆成 年、月、日、时、分、秒
	 */
	public static String[] stringSplit(String str) {
		// Splits on runs of dashes, colons and spaces, so a full timestamp gives six parts and a
		// date-only string gives three. A null str throws.
		return str.trim().split("[-: ]+");
	}

	public static String stirngToFormatYearMonthDay(String year, String month, String day) {
		return year + "." + month + "." + day;
	}
}
