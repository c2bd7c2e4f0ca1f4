/*
 * Formats count strings for display, shortening values of 10000 or more to tens of thousands with
 * one decimal place and the 万 suffix.
 */
package com.melladex.hsygseller.util;

import java.text.DecimalFormat;

public class NumberUtil {

	public static String getNumberString(String number) {
		String result  = "0";
		try {
			int temp = Integer.parseInt(number);
			if (temp < 10000) {
				result = number;
			} else {
				// For example, "123456" becomes 12.3456 and then "12.3万". Input that is not an
				// integer leaves the result at "0", and smaller values come back unchanged.
				String tmp = doubleOne((double)temp/10000);
				if (tmp != null) {
					result = tmp + "万";
				} else {
					result = "0";
				}
			}
		} catch (Exception e) {
		}
		
		return result;
	}
	
	public static String doubleOne(double num) {
		String s = null;
		try {
			DecimalFormat df = new DecimalFormat("#0.0");
			s = df.format(num);
		} catch (Exception e) {
		}

		return s;
	}
	
}
