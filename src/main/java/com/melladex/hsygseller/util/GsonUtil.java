/*
 * Converts between JSON strings and Java objects with Gson, and every call builds its own Gson
 * instance. getMap and getList use Gson's untyped mapping, so a number comes back as a Double:
 * getMap("{\"n\":1}") maps n to 1.0. The list helpers pass a TypeToken so the elements come back
 * as the named bean class rather than as generic maps. Gson returns null for null or empty input
 * and throws JsonSyntaxException on malformed JSON.
 */
package com.melladex.hsygseller.util;

import com.melladex.hsygseller.bean.AddressBean;
import com.melladex.hsygseller.bean.CommunityBean;
import com.melladex.hsygseller.bean.FoodShopCategoryBean;
import com.melladex.hsygseller.bean.GoodCategory;
import com.melladex.hsygseller.bean.GoodsBean;
import com.melladex.hsygseller.bean.GoodsCommentListBean;
import com.melladex.hsygseller.bean.GoodsStandard;
import com.melladex.hsygseller.bean.HomeRecommentBean;
import com.melladex.hsygseller.bean.KuaidiBean;
import com.melladex.hsygseller.bean.RegionBean;
import com.melladex.hsygseller.bean.SearchHisBean;
import com.melladex.hsygseller.bean.SenderBean;
import com.melladex.hsygseller.bean.WaiterBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class GsonUtil {
	private static Gson gson = new Gson();

	public static Gson getGson() {
		return new Gson();
	}

	/**
	 * Fields are matched by name, and JSON keys with no matching field are ignored.
	 */
	public static <T> T getObject(String json, Class<T> c) {
		return new Gson().fromJson(json, c);
	}

	public static Map getMap(String json) {
		return new Gson().fromJson(json, Map.class);
	}

	public static String getJson(Object src) {
		return new Gson().toJson(src);
	}

	public static List getList(String json) {
		return new Gson().fromJson(json, List.class);
	}

	/**
	 * The anonymous TypeToken subclass keeps the element type FoodShopCategoryBean, which erasure
	 * would otherwise lose; every list helper below relies on the same mechanism.
	 */
	public static List getGroupCategoryList(String json) {
		return new Gson().fromJson(json,
				new TypeToken<List<FoodShopCategoryBean>>() {
				}.getType());
	}
	
	public static List getKuaidiBeanList(String json) {
		return new Gson().fromJson(json,
				new TypeToken<List<KuaidiBean>>() {
				}.getType());
	}
	
	public static List getWaiterList(String json) {
		return new Gson().fromJson(json,
				new TypeToken<List<WaiterBean>>() {
				}.getType());
	}
	
	public static List getSenderBeanList(String json) {
		return new Gson().fromJson(json,
				new TypeToken<List<SenderBean>>() {
				}.getType());
	}

	public static List getRegionList(String json) {
		return new Gson().fromJson(json,
				new TypeToken<List<RegionBean>>() {
				}.getType());
	}
	public static List getGoodOrdrCommentList(String json) {
		return new Gson().fromJson(json,
				new TypeToken<List<GoodsCommentListBean>>() {
				}.getType());
	}
	
	public static List getCommunityList(String json) {
		return new Gson().fromJson(json,
				new TypeToken<List<CommunityBean>>() {
				}.getType());
	}
	
	public static List getAddrList(String json) {
		return new Gson().fromJson(json,
				new TypeToken<List<AddressBean>>() {
				}.getType());
	}
	public static List<SearchHisBean> getKeyWordList(String json) {
		return new Gson().fromJson(json,
				new TypeToken<List<SearchHisBean>>() {
				}.getType());
	}

	public static List<GoodCategory> getCategoryList(String json) {
		return new Gson().fromJson(json,
				new TypeToken<List<GoodCategory>>() {
				}.getType());
	}
	
	public static List<HomeRecommentBean> getHomeRecomment(String json) {
		return new Gson().fromJson(json,
				new TypeToken<List<HomeRecommentBean>>() {
				}.getType());
	}
	
	public static List<GoodsStandard> getGoodsStandardList(String json){
		return new Gson().fromJson(json,new TypeToken<List<GoodsStandard>>(){}.getType());
	}
	
	public static List<GoodsBean> getGoodsList(String json){
		return new Gson().fromJson(json,new TypeToken<List<GoodsBean>>(){}.getType());
	}
}
