/*
 * Builds two parallel ten-entry arrays, drawable ids and labels, chosen by the type string; entry
 * i of one matches entry i of the other.
 */
package com.melladex.hsygseller.enums;

import com.melladex.hsygseller.R;

/**
 * 首页功能格：type "1" 商超，"2" 外卖，其他按 "3" 团购
 */
public class SellersTypeEnums {

	public static Integer[] getArrayOfImagaID(String type) {
		// A new array each call, so callers may change it without affecting later calls.
		Integer[] ids = { R.drawable.home_item_1, R.drawable.home_item_2, R.drawable.home_item_3, R.drawable.home_item_4,
				R.drawable.home_item_5, R.drawable.home_item_6, R.drawable.home_item_7, R.drawable.home_item_8,
				R.drawable.home_item_9, R.drawable.home_item_10 };
		if (!"1".equals(type)) {
			ids[1] = R.drawable.home_item_1;
			// For type "2" the first two become home_item_11, home_item_1; any other non-"1"
			// value, null included, gives home_item_12, home_item_1, with the rest unchanged.
			ids[0] = "2".equals(type) ? R.drawable.home_item_11 : R.drawable.home_item_12;
		}
		return ids;
	}

	public static String[] getArrayOfName(String type) {
		if ("1".equals(type))
			return new String[] { "订单管理", "退款管理", "商品管理", "店铺管理", "账户提现", "缴纳服务费", "缴纳保证金", "添加商品",
					"来店买单", "服务员管理" };
		if ("2".equals(type))
			return new String[] { "新订单", "全部订单", "商品列表", "店铺信息", "账户提现", "缴纳服务费", "缴纳保证金", "添加商品",
					"来店买单", "服务员管理" };
		return new String[] { "核销管理", "订单列表", "我的商品", "店铺管理", "账户提现", "缴纳服务费", "缴纳保证金", "添加商品",
				"来店买单", "服务员管理" };
	}
}
