/*
 * Posts form fields to a URL the caller passes in and reports the outcome to the caller's Handler
 * as a Message. Each method builds a fresh FinalHttp and AjaxParams and posts them. Its callback
 * parses the body into ResultBaseBean through GsonUtil: a code of "1" counts as success, and any
 * other code, a null parse or an exception counts as failure. Each method has its own pair of what
 * values, and obj holds either a parsed bean or a text message. Every callback shares the static
 * msg_ field, assigning it and sending it within one callback run.
 */
package com.melladex.hsygseller.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melladex.hsygseller.bean.CommonParameterBean;
import com.melladex.hsygseller.bean.LunboPicBeanResp;
import com.melladex.hsygseller.bean.ResultBaseBean;
import com.melladex.hsygseller.util.FinalHttp;
import com.melladex.hsygseller.util.GsonUtil;
import com.melladex.hsygseller.util.LogUtil;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 此类中全部为post请求
 *
 */
public class CommonApi  {
	/**
	 * Shared by every callback in this class; each path writes it and then calls sendToTarget on
	 * it, so its value only matters between those two steps.
	 */
	static Message msg_ = null;

	/**
	 * 获取轮播图
	 * @param handler 当前停留界面的handler
	 *                 正确时 ，msg.what为10044,msg.obj为LunboPicBeanResp
	 *                  错误时，msg.what为10045,msg.obj为String
	 * @param context 当前停留界面
	 * @param position 轮播位置
	 * @param city_id   城市id
	 * @param url 请求地址
	 */
	public static void getLunboPic(final Handler handler,final Context context, final String position, final String city_id, final String url){
		// A new client is built on each call, and position and city_id go out as form fields to
		// the url argument exactly as given.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("position", position);
		params.put("city_id", city_id);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);

				LogUtil.showPrint("onSuccess:" + t);
				try {
					// The body is read first as the common envelope, and only its code, desc and
					// data are used; if GsonUtil returns null, the else branch sends the fixed
					// no-data text.
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(),
							ResultBaseBean.class);

					if (result != null) {
						// Only the exact string "1" is success; if getCode() returns null this
						// call throws, and the catch block sends the load-failed text with what
						// 10045.
						if (result.getCode().equals("1")) {
							// The data field is parsed a second time, into the carousel bean,
							// which becomes msg.obj for what 10044.
							LunboPicBeanResp temp = (LunboPicBeanResp) GsonUtil.getObject(result.getData(),
									LunboPicBeanResp.class);
							msg_ = handler.obtainMessage(10044,
									temp);

						} else {
							msg_ = handler.obtainMessage(10045, result
									.getDesc());

						}
					} else {
						msg_ = handler.obtainMessage(10045, "\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
					}
				} catch (Exception e) {
					// Any exception from either parse or from the code check lands here, and a
					// fixed load-failed text replaces the server's desc.
					e.printStackTrace();
					msg_ = handler.obtainMessage(10045,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				// Every branch above assigns msg_, so it is set here; sendToTarget delivers it on
				// the handler's own thread.
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);

				LogUtil.showPrint(	"onFailure:errorNo=" +errorNo+" strMsg="+strMsg+" url="+url);
				// A transport failure sends the same fixed text as a null envelope, not the catch
				// block's text, under what 10045.
				msg_ = handler.obtainMessage(10045,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}

		});
	}

	/**
	 * 获取通用参数
	 * @param handler  正确时 ，msg.what为10044,msg.obj为CommonParameterBean
	 *                  错误时，msg.what为10045,msg.obj为String
	 * @param context 当前停留界面
	 * @param id 参数id
	 * @param url 请求地址
	 */
	public static void  getCommonParams(final Handler handler,final Context context,final String id,final String url){
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);

				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(),
							ResultBaseBean.class);

					if (result != null) {
						if (result.getCode().equals("1")) {
							CommonParameterBean temp = (CommonParameterBean) GsonUtil.getObject(result.getData(),
									CommonParameterBean.class);
							// Uses the same what pair, 10044 and 10045, as getLunboPic, so a
							// handler that starts both requests can tell successful replies apart
							// only by the type of msg.obj.
							msg_ = handler.obtainMessage(10044,
									temp);

						} else {
							msg_ = handler.obtainMessage(10045, result
									.getDesc());

						}
					} else {
						msg_ = handler.obtainMessage(10045, "\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(10045,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);

				LogUtil.showPrint(	"onFailure:errorNo=" +errorNo+" strMsg="+strMsg+" url="+url);
				msg_ = handler.obtainMessage(10045,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}

		});
	}

	/**
	 * 获取通用参数
	 * @param handler  正确时 ，msg.what为10001,msg.obj为CommonParameterBean
	 *                  错误时，msg.what为90002,msg.obj为String
	 * @param context 当前停留界面
	 * @param id 参数id
	 * @param url 请求地址
	 */
	public static void  getCommonParamsS(final Handler handler,final Context context,final String id,final String url){
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);

				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(),
							ResultBaseBean.class);

					if (result != null) {
						if (result.getCode().equals("1")) {
							CommonParameterBean temp = (CommonParameterBean) GsonUtil.getObject(result.getData(),
									CommonParameterBean.class);
							// Request and parsing match getCommonParams; only the what values
							// differ, 10001 for success and 90002 for every failure path, which
							// keeps these replies apart from the 10044/10045 pair.
							msg_ = handler.obtainMessage(10001,
									temp);

						} else {
							msg_ = handler.obtainMessage(90002, result
									.getDesc());

						}
					} else {
						msg_ = handler.obtainMessage(90002, "\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(90002,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);

				LogUtil.showPrint(	"onFailure:errorNo=" +errorNo+" strMsg="+strMsg+" url="+url);
				msg_ = handler.obtainMessage(90002,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}

		});
	}
	
	
	
	/**
	 * 支付
	 * @param handler  正确时 ，msg.what为1116,msg.obj为String
	 *                  错误时，msg.what为1117,msg.obj为String
	 * @param context 当前停留界面
	 * @param ordercode 订单号
	 * @param url 请求地址
	 */
	public static void  payMoney(final Handler handler,final Context context,final String ordercode,final String url){
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("ordercode", ordercode);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);

				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(),
							ResultBaseBean.class);

					if (result != null) {
						if (result.getCode().equals("1")) {
							// No data field is parsed here: on success msg.obj is the envelope's
							// desc text under what 1116, so callers get a String on both outcomes.
							msg_ = handler.obtainMessage(1116,
									result.getDesc());

						} else {
							msg_ = handler.obtainMessage(1117, result
									.getDesc());

						}
					} else {
						msg_ = handler.obtainMessage(1117, "\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(1117,
							"\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u6211\u4eec\u4ecd\u9700\u52aa\u529b\u3002");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);

				LogUtil.showPrint(	"onFailure:errorNo=" +errorNo+" strMsg="+strMsg+" url="+url);
				// A network failure reports what 1117 with the fixed no-data text, so callers
				// cannot tell it from a null envelope by what alone.
				msg_ = handler.obtainMessage(1117,
						"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
				msg_.sendToTarget();
			}

		});
	}
	
	
	

}
