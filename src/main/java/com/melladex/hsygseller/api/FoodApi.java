/*
 * Fetches or submits shop, goods and takeout-order data by POSTing form parameters to a
 * caller-given URL, then reports the outcome to the caller's Handler as a Message. Each public
 * method follows the same path: it builds AjaxParams, posts through FinalHttp, and in the callback
 * parses the body as a ResultBaseBean envelope. A code of "1" is success, and the envelope's data
 * (or its desc) is sent under the method's success what-code. Any other case sends a text under
 * the paired failure code: a non-"1" code, a null envelope, an exception or a transport failure.
 * All callbacks share the static msg_ field, assigning it and sending it straight away.
 */
package com.melladex.hsygseller.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melladex.hsygseller.bean.FoodShopCategoryBeanResp;
import com.melladex.hsygseller.bean.FoodShopGoods;
import com.melladex.hsygseller.bean.GoodsCategoryBeanResp;
import com.melladex.hsygseller.bean.ResultBaseBean;
import com.melladex.hsygseller.bean.TakeoutOrderDestailsBean;
import com.melladex.hsygseller.bean.TakeoutOrderListBeanResp;
import com.melladex.hsygseller.util.FinalHttp;
import com.melladex.hsygseller.util.GsonUtil;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.util.StringUtil;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class FoodApi {
	/**
	 * Written by every callback in the class just before sendToTarget. It therefore only ever
	 * holds the message most recently built by whichever response arrived last.
	 */
	static Message msg_ = null;

	/**
	 * @Description:取货物分类
	 */
	public static void getGoodsCategory(final Handler handler,
			final Context mContext, String father_id, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// parent_id is added only when father_id has text. For null or "" the request carries no
		// parameters at all, while father_id "5" sends parent_id=5.
		if (!StringUtil.isNullOrEmpty(father_id)) {
			params.put("parent_id", father_id);
		}

		LogUtil.showPrint("url:" + url + "?" + params);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					// A null body, malformed JSON, or a null code reaching equals throws inside
					// this try block. Each of these lands in the catch and becomes failure code
					// 7188 with the generic apology text.
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(),
							ResultBaseBean.class);
					if (result != null) {
						// 返回结果结功
						if (result.getCode().equals("1")) {
							// The payload is parsed in a second step from the envelope's data
							// field into GoodsCategoryBeanResp. The result becomes the obj of
							// what-code 7187, and a null parse result is passed on unchanged.
							GoodsCategoryBeanResp list = (GoodsCategoryBeanResp) GsonUtil.getObject(
									result.getData(),
									GoodsCategoryBeanResp.class);
							msg_ = handler.obtainMessage(
									7187, list);
						} else {
							msg_ = handler.obtainMessage(
									7188,
									result.getDesc());
						}
					} else {
						// This branch covers a body that parsed to null. It is reported under the
						// same failure code as a server-side refusal, so the handler sees only the
						// text to tell the two apart.
						msg_ = handler.obtainMessage(
								7188, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler
							.obtainMessage(7188, "抱歉，加载失败，我们仍需努力。");
				}
				// Every branch above assigns msg_, so exactly one message goes to the handler per
				// successful HTTP response.
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				// Transport errors reuse failure code 7188 with the network-hint text. The errorNo
				// and strMsg values are logged but not passed to the handler.
				msg_ = handler.obtainMessage(7188,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * @Description:商店分类
	 */
	public static void getFoodShopCategory(final Handler handler,
			final Context mContext, String father_id, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// Unlike getGoodsCategory, the id is always sent and under the key father_id, even when it
		// is null or empty.
		params.put("father_id", father_id);

		LogUtil.showPrint("url:" + url + "?" + params);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(),
							ResultBaseBean.class);
					if (result != null) {
						// 返回结果结功
						if (result.getCode().equals("1")) {
							// On code "1" the data field is parsed into FoodShopCategoryBeanResp
							// and sent with what-code 10044. The failure paths use 10045.
							FoodShopCategoryBeanResp list = (FoodShopCategoryBeanResp) GsonUtil
									.getObject(result.getData(),
											FoodShopCategoryBeanResp.class);
							msg_ = handler.obtainMessage(
									10044, list);
						} else {
							msg_ = handler.obtainMessage(
									10045,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								10045, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler
							.obtainMessage(10045, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(10045,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * @Description:商店订单详情
	 */
	public static void getFoodOrderDetail(final Handler handler,
			final Context mContext, String sessionid, String order_id,
			final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// Both values are sent as given with no emptiness check. The server's reply alone decides
		// whether the session and order are valid.
		params.put("sessionid", sessionid);
		params.put("order_id", order_id);

		LogUtil.showPrint("url:" + url + "?" + params);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(),
							ResultBaseBean.class);
					if (result != null) {
						// 返回结果结功
						if (result.getCode().equals("1")) {
							// The order details arrive as a TakeoutOrderDestailsBean under
							// what-code 10038, and failures use 10039. getFoodOrderDetail and
							// getFoodGoodsList share these two codes.
							TakeoutOrderDestailsBean list = (TakeoutOrderDestailsBean) GsonUtil
									.getObject(result.getData(),
											TakeoutOrderDestailsBean.class);
							msg_ = handler.obtainMessage(
									10038, list);
						} else {
							msg_ = handler.obtainMessage(
									10039,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								10039, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler
							.obtainMessage(10039, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(10039,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * @Description:获取订单列表(外卖)
	 */
	public static void getTakeoutOrderList(final Handler handler,
			final Context context, String sessionid, String status,
			String page_no, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// status and page_no are sent as strings, so paging is driven entirely by the caller. For
		// example, page_no "2" requests the second page of that status.
		params.put("sessionid", sessionid);
		params.put("status", status);
		params.put("page_no", page_no);

		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				// The URL is logged only once a response succeeds, not before the request as in
				// the category methods.
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(),
							ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							TakeoutOrderListBeanResp resp = (TakeoutOrderListBeanResp) GsonUtil
									.getObject(result.getData(),
											TakeoutOrderListBeanResp.class);
							// The parsed TakeoutOrderListBeanResp goes out with what-code 10036.
							// Every failure path uses 10037.
							msg_ = handler.obtainMessage(10036, resp);
						} else {
							msg_ = handler.obtainMessage(10037, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(10037, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(10037, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(10037,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	/**
	  * @Description:接单丶不接
	 */
	public static void setTakeoutOrderAgreeOrRefuse(final Handler handler,
			final Context context, String id, String type, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// id names the order and type is forwarded untouched. This method does not check which
		// values mean accept or refuse.
		params.put("id", id);
		params.put("type", type);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(),
							ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							// No payload bean is parsed here. Success carries only the server's
							// desc string under 18118, and the handler gets the same kind of
							// string under 18119 on failure.
							msg_ = handler.obtainMessage(18118, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(18119, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(18119, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(18119,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(18119, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 放实景图片
	 * 
	 * @param handler
	 * @param context
	 * @param sessionid
	 * @param imags
	 * @param url
	 */
	public static void savaLivePhoto(final Handler handler,
			final Context context, String sessionid, String imags, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("sessionid", sessionid);
		// All images travel in a single sceneryImage field as one string. Joining or encoding them
		// is up to the caller.
		params.put("sceneryImage", imags);

		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(),
							ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							// The server's desc is the obj for both success (7172) and refusal
							// (7173). A handler can therefore show it directly in either case.
							msg_ = handler.obtainMessage(
									7172, result.getDesc());
						} else {
							msg_ = handler
									.obtainMessage(7173,
											result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(7173,
								"暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(7173,
							"抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(7173,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
	
	
	/**
	 * @Description:商店商品
	 */
	public static void getFoodGoodsList(final Handler handler,
			final Context mContext, String shop_id, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// Only shop_id is sent, and no session id accompanies it.
		params.put("shop_id", shop_id);

		LogUtil.showPrint("url:" + url + "?" + params);
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(),
							ResultBaseBean.class);
					if (result != null) {
						// 返回结果结功
						if (result.getCode().equals("1")) {
							// The goods parse into FoodShopGoods but are sent under 10038, the
							// same code getFoodOrderDetail uses. A handler serving both must tell
							// them apart by the obj's type.
							FoodShopGoods foodShopGoods = (FoodShopGoods) GsonUtil
									.getObject(result.getData(),
											FoodShopGoods.class);
							msg_ = handler.obtainMessage(
									10038, foodShopGoods);
						} else {
							msg_ = handler.obtainMessage(
									10039,
									result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(
								10039, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler
							.obtainMessage(10039, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				// Network failures here also report 10039 with the network-hint text. They look to
				// the handler like every other failure in this method.
				msg_ = handler.obtainMessage(10039,
						"暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	
}
