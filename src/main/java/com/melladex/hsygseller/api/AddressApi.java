/*
 * Fetches region lists by POST and reports each result to the caller's Handler as a Message. Each
 * response body is parsed into a ResultBaseBean. A code of "1" sends the parsed RegionBean list;
 * every other outcome, including parse errors and network failure, sends a text under that
 * method's failure code. Both methods share one static Message field, which each callback fills
 * and sends in one go.
 */
package com.melladex.hsygseller.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melladex.hsygseller.bean.RegionBean;
import com.melladex.hsygseller.bean.ResultBaseBean;
import com.melladex.hsygseller.util.FinalHttp;
import com.melladex.hsygseller.util.GsonUtil;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.util.StringUtil;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.util.List;

/**
 * 地区接口
 */
public class AddressApi {
	/**
	 * Assigned right before each send in every callback, so it carries nothing from one request to
	 * the next.
	 */
	static Message msg_ = null;

	/**
	 * @Description:取地区列表。region_level "1" 省，"2" 市，"3" 区县；region_id 为上一级的 id（省级不传）。
	 * 成功 10001 带 List<RegionBean>，失败 7030 带提示文字
	 */
	public static void getArea(final Handler handler, final Context mContext,
			String region_level, String region_id, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("region_level", region_level);
		// region_id is left out entirely when null or empty, which is how a province-level request
		// is sent.
		if (!StringUtil.isNullOrEmpty(region_id)) {
			params.put("region_id", region_id);
		}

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
						// getCode is not null-checked. A result without a code throws here and
						// lands in the catch below with the generic failure text.
						if (result.getCode().equals("1")) {
							List<RegionBean> list = GsonUtil.getRegionList(result.getData());
							msg_ = handler.obtainMessage(10001, list);
						} else {
							msg_ = handler.obtainMessage(7030, result.getDesc());
						}
					} else {
						// A null parse result gets the same text as a network failure.
						msg_ = handler.obtainMessage(7030, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception while parsing, including a bad region list, ends in this text,
					// so each success callback still sends one message.
					msg_ = handler.obtainMessage(7030, "抱歉，加载失败，我们仍需努力。");
				}
				// One send after the try covers the success, server-error and exception paths
				// alike.
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				msg_ = handler.obtainMessage(7030, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * @Description:取所有已开通城市。成功 7027 带 List<RegionBean>，失败 7028 带提示文字
	 */
	public static void getOpenCity(final Handler handler, final Context mContext, final String url) {
		FinalHttp fh = new FinalHttp();
		fh.post(url, new AjaxParams(), new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(),
							ResultBaseBean.class);
					// Success and server errors are told apart in one condition. A null result
					// falls to the else, where the ternary avoids calling getDesc on null.
					if (result != null && result.getCode().equals("1")) {
						msg_ = handler.obtainMessage(7027, GsonUtil.getRegionList(result.getData()));
					} else {
						msg_ = handler.obtainMessage(7028, result == null ? "暂无数据，请检查网络或稍候再试" : result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(7028, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				// The same network text is sent whatever errorNo or strMsg says.
				msg_ = handler.obtainMessage(7028, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
}
