/*
 * Sends the seller app's group-buy requests and turns each reply into an Android Message for the
 * caller's Handler. Every method packs its arguments into AjaxParams, posts them to the url the
 * caller supplies, and in onSuccess parses the body as a ResultBaseBean envelope. Code "1" selects
 * the method's success what, with either a bean parsed from data or the desc text as obj. Any
 * other code, a null envelope, an exception or a transport failure selects the paired failure what
 * with text. Results come back only through handleMessage, keyed by what, and each callback writes
 * the static msg_ before sending it.
 */
package com.melladex.hsygseller.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melladex.hsygseller.bean.FoodShopCategoryBean;
import com.melladex.hsygseller.bean.GroupGoodsVerifyResultResp;
import com.melladex.hsygseller.bean.GroupOrderBean;
import com.melladex.hsygseller.bean.GroupOrderListResp;
import com.melladex.hsygseller.bean.GroupbuyCommentBeanRespBean;
import com.melladex.hsygseller.bean.GroupbuyGoodsBean;
import com.melladex.hsygseller.bean.GrouponGoodListResp;
import com.melladex.hsygseller.bean.ResultBaseBean;
import com.melladex.hsygseller.util.FinalHttp;
import com.melladex.hsygseller.util.GsonUtil;
import com.melladex.hsygseller.util.LogUtil;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 拼团相关接口
 */
public class GroupApi {

    /**
     * Every branch of each onSuccess and onFailure below assigns this field, and the last line of
     * the callback sends it. Any branch added to a callback must therefore assign it before that
     * final sendToTarget. Because it is static, all requests of this class write to this same one
     * field.
     */
    static Message msg_ = null;

    /**
     * 根据验证码查询团购商品信息
     *
     * @param handler
     * @param uncheck_code
     * @param shop_id
     * @param url
     * @return void
     */
    public static void getGroupVerifyDetail(final Handler handler,
                                            Context mContext, String uncheck_code, String shop_id, final String url) {
        // The client is a local of this call and is not stored, so each request builds its own
        // FinalHttp and AjaxParams.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();

        // The server reads the code under the field name uncheck_code and the shop under shop_id.
        // Both are passed as the caller's strings, with no checks here.
        params.put("uncheck_code", uncheck_code);
        params.put("shop_id", shop_id);

        // This is only a trace: the url and the params' text form are joined with '?' for the log.
        // The post below still receives url and params as separate arguments.
        LogUtil.showPrint("url:" + url + "?" + params);
        // The anonymous AjaxCallBack<String> gets the response body as a String in onSuccess, or
        // the error details in onFailure. handler and url are declared final so these callbacks
        // can use them.
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                // The base AjaxCallBack handling runs first, then the raw body is logged before
                // any parsing.
                super.onSuccess(t);
                LogUtil.showPrint("onSuccess:" + t);
                try {

                    // Parses the whole body as the shared envelope. If t is null, t.toString()
                    // throws here and the catch below reports the load-failure text, so a missing
                    // body never reaches the handler as a success.
                    ResultBaseBean result = GsonUtil.getObject(t.toString(),
                            ResultBaseBean.class);

                    // When the parser returns null for the envelope, the reply is treated as
                    // having no data rather than as a server refusal.
                    if (result != null) {
                        // Success means exactly the string "1"; a null code throws inside the try
                        // and ends in the catch. Example: a body whose code is "1" gives the
                        // handler what 8001 with a GroupGoodsVerifyResultResp. A body with code
                        // "0" and desc "X" gives what 8002 with "X".
                        if (result.getCode().equals("1")) {
                            // The data field is parsed a second time, into the verify-result type,
                            // and that object becomes msg.obj. A handler for 8001 must cast obj to
                            // GroupGoodsVerifyResultResp.
                            GroupGoodsVerifyResultResp bean = GsonUtil
                                    .getObject(result.getData(),
                                            GroupGoodsVerifyResultResp.class);
                            msg_ = handler.obtainMessage(
                                    8001, bean);
                        } else {
                            // The server's own desc text is forwarded unchanged, so the handler
                            // can show the reason as it came.
                            msg_ = handler
                                    .obtainMessage(
                                            8002,
                                            result.getDesc());
                        }
                    } else {
                        // The fixed text sent here is the network-hint text, which onFailure also
                        // sends. The catch below sends a different, load-failure text.
                        msg_ = handler
                                .obtainMessage(
                                        8002,
                                        "暂无数据，请检查网络或稍候再试");
                    }
                } catch (Exception e) {
                    // Any exception from either parse or from getCode lands here. The handler then
                    // gets 8002 with the fixed load-failure text, and msg_ is still assigned
                    // before the send below.
                    e.printStackTrace();
                    msg_ = handler
                            .obtainMessage(
                                    8002,
                                    "抱歉，加载失败，我们仍需努力。");
                }
                // Every branch above reaches this line. sendToTarget queues msg_ to the handler it
                // was obtained from, so handleMessage runs on that handler's thread, not inside
                // this callback.
                msg_.sendToTarget();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // errorNo and strMsg go only to the log. The handler receives the fixed
                // network-hint text under 8002, the same payload as for a null envelope, so the
                // two cases look alike to it.
                LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
                        + strMsg + " url=" + url);
                msg_ = handler.obtainMessage(
                        8002,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }
        });
    }

    /**
     * 根据验证码确认验证团购商品
     *
     * @param handler
     * @param uncheck_code
     * @param shop_id
     * @param url
     * @return void
     */
    public static void groupVerifyResult(final Handler handler,
                                         Context mContext, String uncheck_code, String shop_id, final String url) {
        // Sends the same two fields as getGroupVerifyDetail; only the reply handling differs,
        // since no bean is parsed and both outcomes carry text.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();

        params.put("uncheck_code", uncheck_code);
        params.put("shop_id", shop_id);

        LogUtil.showPrint("url:" + url + "?" + params);
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                LogUtil.showPrint("onSuccess:" + t);
                try {

                    ResultBaseBean result = GsonUtil.getObject(t.toString(),
                            ResultBaseBean.class);

                    if (result != null) {
                        // On code "1" the envelope's desc, not its data, is sent under 8003. A
                        // handler therefore receives text for both 8003 and 8004 and never casts
                        // to a bean for this request.
                        if (result.getCode().equals("1")) {
                            msg_ = handler.obtainMessage(
                                    8003, result.getDesc());
                        } else {
                            msg_ = handler
                                    .obtainMessage(
                                            8004,
                                            result.getDesc());
                        }
                    } else {
                        msg_ = handler
                                .obtainMessage(
                                        8004,
                                        "暂无数据，请检查网络或稍候再试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse or getCode failures end as 8004 with the load-failure text. The
                    // network-hint text is left for onFailure and for a null envelope.
                    msg_ = handler
                            .obtainMessage(
                                    8004,
                                    "抱歉，加载失败，我们仍需努力。");
                }
                msg_.sendToTarget();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
                        + strMsg + " url=" + url);
                msg_ = handler.obtainMessage(
                        8004,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }
        });
    }

    /**
     * 获取拼团订单列表
     *
     * @param handler
     * @param status
     * @param shop_id
     * @param page_no
     * @param url
     * @return void
     */
    public static void getGroupOrderList(final Handler handler, Context mContext,
                                         String status, String shop_id, String type, String page_no, final String url) {
        // Only status, shop_id and page_no are put into the form. page_no travels as the caller's
        // text, and any paging arithmetic stays with the caller.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();

        params.put("status", status);
        params.put("shop_id", shop_id);
        params.put("page_no", page_no);

        LogUtil.showPrint("url:" + url + "?" + params);
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                LogUtil.showPrint("onSuccess:" + t);
                try {

                    ResultBaseBean result = GsonUtil.getObject(t.toString(),
                            ResultBaseBean.class);

                    if (result != null) {
                        if (result.getCode().equals("1")) {
                            // The data is parsed into GroupOrderListResp and sent as 8005. The
                            // handler must tell the payload types apart by what, because 8006
                            // carries text instead.
                            GroupOrderListResp groupOrderListResp = GsonUtil
                                    .getObject(result.getData(),
                                            GroupOrderListResp.class);
                            msg_ = handler.obtainMessage(
                                    8005,
                                    groupOrderListResp);
                        } else {
                            msg_ = handler.obtainMessage(
                                    8006,
                                    result.getDesc());
                        }
                    } else {
                        msg_ = handler
                                .obtainMessage(
                                        8006,
                                        "暂无数据，请检查网络或稍候再试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler
                            .obtainMessage(
                                    8006,
                                    "抱歉，加载失败，我们仍需努力。");
                }
                msg_.sendToTarget();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
                        + strMsg + " url=" + url);
                // Transport errors use 8006 too. The list screen's handler sees the same what for
                // a rejected request, a parse error and a dropped connection, and these differ
                // only in their text.
                msg_ = handler.obtainMessage(
                        8006, "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }
        });
    }

    /**
     * 获取团购订单详情
     *
     * @param handler
     * @param id
     * @param longitude
     * @param latitude
     * @param url
     * @return void
     */
    public static void getGroupOrderDetail(final Handler handler, Context mContext,
                                           String id, String longitude, String latitude, final String url) {
        // The order is looked up by id, and the caller's longitude and latitude are sent as
        // strings alongside it, exactly as given.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();

        params.put("id", id);
        params.put("longitude", longitude);
        params.put("latitude", latitude);

        LogUtil.showPrint("url:" + url + "?" + params);
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                LogUtil.showPrint("onSuccess:" + t);
                try {

                    ResultBaseBean result = GsonUtil.getObject(t.toString(),
                            ResultBaseBean.class);

                    if (result != null) {
                        if (result.getCode().equals("1")) {
                            // On success, data is parsed into a GroupOrderBean and sent under
                            // 8024; every failure path uses 8025.
                            GroupOrderBean bean = GsonUtil
                                    .getObject(result.getData(),
                                            GroupOrderBean.class);
                            msg_ = handler.obtainMessage(
                                    8024, bean);
                        } else {
                            msg_ = handler
                                    .obtainMessage(
                                            8025,
                                            result.getDesc());
                        }
                    } else {
                        msg_ = handler
                                .obtainMessage(
                                        8025,
                                        "暂无数据，请检查网络或稍候再试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler
                            .obtainMessage(
                                    8025,
                                    "抱歉，加载失败，我们仍需努力。");
                }
                msg_.sendToTarget();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
                        + strMsg + " url=" + url);
                msg_ = handler.obtainMessage(
                        8025,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }
        });
    }

    /**
     * 获取同意或拒绝拼团订单接口
     *
     * @param handler
     * @param id
     * @param type
     * @param url
     * @return void
     */
    public static void groupOrderAgreeOrRefuse(final Handler handler, Context mContext,
                                               String id, String type, final String url) {
        // The decision is carried by the type field, whose accepted values are set by the server.
        // This method forwards it as given, together with the order id.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();

        params.put("id", id);
        params.put("type", type);

        LogUtil.showPrint("url:" + url + "?" + params);
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                LogUtil.showPrint("onSuccess:" + t);
                try {

                    ResultBaseBean result = GsonUtil.getObject(t.toString(),
                            ResultBaseBean.class);

                    if (result != null) {
                        if (result.getCode().equals("1")) {
                            // Both the accepted result 8009 and the refusal 8010 carry text, so
                            // the handler can show result.getDesc() directly in either case.
                            msg_ = handler
                                    .obtainMessage(
                                            8009,
                                            result.getDesc());
                        } else {
                            msg_ = handler
                                    .obtainMessage(
                                            8010,
                                            result.getDesc());
                        }
                    } else {
                        msg_ = handler.obtainMessage(
                                8010,
                                "暂无数据，请检查网络或稍候再试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler
                            .obtainMessage(
                                    8010,
                                    "抱歉，加载失败，我们仍需努力。");
                }
                msg_.sendToTarget();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
                        + strMsg + " url=" + url);
                msg_ = handler
                        .obtainMessage(
                                8010,
                                "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }
        });
    }

    /**
     * 获取团购分类接口
     *
     * @param handler
     * @param father_id
     * @param url
     * @return void
     */
    public static void getGroupShopCategory(final Handler handler,
                                            Context mContext, String father_id, final String url) {
        // The category list is requested by its parent through father_id, and no paging field is
        // sent.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("father_id", father_id);

        LogUtil.showPrint("url:" + url + "?" + params);
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                LogUtil.showPrint("onSuccess:" + t);
                try {
                    ResultBaseBean result = GsonUtil.getObject(t.toString(),
                            ResultBaseBean.class);
                    if (result != null) {
                        if (result.getCode().equals("1")) {
                            // Unlike the other reads, data goes through
                            // GsonUtil.getGroupCategoryList instead of getObject. The returned
                            // List<FoodShopCategoryBean> is sent under 10044, so a handler must
                            // cast obj to a List.
                            List<FoodShopCategoryBean> list = GsonUtil.getGroupCategoryList(result.getData());
                            msg_ = handler
                                    .obtainMessage(
                                            10044,
                                            list);
                        } else {
                            msg_ = handler
                                    .obtainMessage(
                                            10045,
                                            result.getDesc());
                        }
                    } else {
                        msg_ = handler.obtainMessage(
                                10045,
                                "暂无数据，请检查网络或稍候再试");
                    }
                } catch (Exception e) {
                    // A failure in the list helper or in the envelope parse becomes 10045 with the
                    // load-failure text.
                    e.printStackTrace();
                    msg_ = handler
                            .obtainMessage(
                                    10045,
                                    "抱歉，加载失败，我们仍需努力。");
                }
                msg_.sendToTarget();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
                        + strMsg + " url=" + url);
                msg_ = handler.obtainMessage(
                        10045,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }
        });
    }

    /**
     * 获取拼团商品信息
     *
     * @param handler
     * @param status
     * @param shop_id
     * @param page_no
     * @param url
     * @return void
     */
    public static void getGroupGoodsList(final Handler handler, Context mContext,
                                         String status, String shop_id, String page_no, final String url) {
        // Builds the same status, shop_id and page_no form as the order list, but the reply is
        // parsed as a goods list.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();

        params.put("status", status);
        params.put("shop_id", shop_id);
        params.put("shop_id", shop_id);
        params.put("page_no", page_no);

        LogUtil.showPrint("url:" + url + "?" + params);
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                LogUtil.showPrint("onSuccess:" + t);
                try {

                    ResultBaseBean result = GsonUtil.getObject(t.toString(),
                            ResultBaseBean.class);

                    if (result != null) {
                        if (result.getCode().equals("1")) {
                            // The data is parsed into GrouponGoodListResp, whatever the local's
                            // name says, and sent under 8011. 8012 carries text in all other
                            // outcomes.
                            GrouponGoodListResp groupOrderListResp = GsonUtil
                                    .getObject(result.getData(),
                                            GrouponGoodListResp.class);
                            msg_ = handler.obtainMessage(
                                    8011,
                                    groupOrderListResp);
                        } else {
                            msg_ = handler
                                    .obtainMessage(
                                            8012,
                                            result.getDesc());
                        }
                    } else {
                        msg_ = handler.obtainMessage(
                                8012,
                                "暂无数据，请检查网络或稍候再试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            8012,
                            "抱歉，加载失败，我们仍需努力。");
                }
                msg_.sendToTarget();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
                        + strMsg + " url=" + url);
                msg_ = handler.obtainMessage(
                        8012, "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }
        });
    }

    /**
     * 拼团商品下架
     *
     * @param handler
     * @param id
     * @param on_shelf
     * @param url
     * @return void
     */
    public static void setGrouponGoodOnNotShelf(final Handler handler, Context mContext,
                                                String id, String on_shelf, final String url) {
        // Only the goods id and the on_shelf value are sent; what each on_shelf value means is
        // decided by the server.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();

        params.put("id", id);
        params.put("on_shelf", on_shelf);

        LogUtil.showPrint("url:" + url + "?" + params);
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                LogUtil.showPrint("onSuccess:" + t);
                try {

                    ResultBaseBean result = GsonUtil.getObject(t.toString(),
                            ResultBaseBean.class);

                    if (result != null) {
                        if (result.getCode().equals("1")) {
                            // The server's desc is sent under 8020 on success and under 8021 on a
                            // refusal, so both outcomes can be shown as text.
                            msg_ = handler
                                    .obtainMessage(
                                            8020,
                                            result.getDesc());
                        } else {
                            msg_ = handler
                                    .obtainMessage(
                                            8021,
                                            result.getDesc());
                        }
                    } else {
                        msg_ = handler.obtainMessage(
                                8021,
                                "暂无数据，请检查网络或稍候再试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            8021,
                            "抱歉，加载失败，我们仍需努力。");
                }
                msg_.sendToTarget();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
                        + strMsg + " url=" + url);
                msg_ = handler.obtainMessage(
                        8021,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }
        });
    }

    /**
     * 拼团商品上架
     *
     * @param handler
     * @param id
     * @param type
     * @param expiry_date
     * @param url
     * @return void
     */
    public static void setGrouponGoodOnShelf(final Handler handler, Context mContext,
                                             String id, String type, String expiry_date, final String url) {
        // Unlike the off-shelf call, this request also sends type and expiry_date. Each is
        // forwarded as the caller's string, without parsing or range checks.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();

        params.put("id", id);
        params.put("type", type);
        params.put("expiry_date", expiry_date);

        LogUtil.showPrint("url:" + url + "?" + params);
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                LogUtil.showPrint("onSuccess:" + t);
                try {

                    ResultBaseBean result = GsonUtil.getObject(t.toString(),
                            ResultBaseBean.class);

                    if (result != null) {
                        if (result.getCode().equals("1")) {
                            // Success carries desc under 8022; failures of every kind use 8023
                            // with text.
                            msg_ = handler.obtainMessage(
                                    8022,
                                    result.getDesc());
                        } else {
                            msg_ = handler
                                    .obtainMessage(
                                            8023,
                                            result.getDesc());
                        }
                    } else {
                        msg_ = handler.obtainMessage(
                                8023,
                                "暂无数据，请检查网络或稍候再试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            8023,
                            "抱歉，加载失败，我们仍需努力。");
                }
                msg_.sendToTarget();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
                        + strMsg + " url=" + url);
                msg_ = handler.obtainMessage(
                        8023,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }
        });
    }

    /**
     * 设置拼团是否支持预约
     *
     * @param handler
     * @param id
     * @param is_appointment
     * @param appointmen_start_time
     * @param appointmen_end_time
     * @param url
     * @return void
     */
    public static void setGrouponGoodAppointment(final Handler handler,
                                                 Context mContext, String id, String is_appointment,
                                                 String appointmen_start_time, String appointmen_end_time, final String url) {
        // The appointment flag and the two time bounds are sent under the server's field names as
        // written, appointmen_start_time and appointmen_end_time. The strings are passed through
        // without checking that start comes before end.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();

        params.put("id", id);
        params.put("is_appointment", is_appointment);
        params.put("appointmen_start_time", appointmen_start_time);
        params.put("appointmen_end_time", appointmen_end_time);

        LogUtil.showPrint("url:" + url + "?" + params);
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                LogUtil.showPrint("onSuccess:" + t);
                try {

                    ResultBaseBean result = GsonUtil.getObject(t.toString(),
                            ResultBaseBean.class);

                    if (result != null) {
                        if (result.getCode().equals("1")) {
                            // Uses the same 8024 and 8025 as getGroupOrderDetail, but puts desc
                            // text, not a GroupOrderBean, in obj. A handler that serves both
                            // requests cannot tell them apart by what alone and must know which
                            // request it made.
                            msg_ = handler.obtainMessage(
                                    8024,
                                    result.getDesc());
                        } else {
                            msg_ = handler.obtainMessage(
                                    8025,
                                    result.getDesc());
                        }
                    } else {
                        msg_ = handler.obtainMessage(
                                8025,
                                "暂无数据，请检查网络或稍候再试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            8025,
                            "抱歉，加载失败，我们仍需努力。");
                }
                msg_.sendToTarget();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
                        + strMsg + " url=" + url);
                msg_ = handler.obtainMessage(
                        8025,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }
        });
    }

    /**
     * 获取团购商品详细信息
     *
     * @param handler
     * @param context
     * @param id
     * @param longitude
     * @param latitude
     * @param url
     */
    public static void getGrouybuyGoodsDetails(final Handler handler,
                                               Context context, String id, String longitude, String latitude, final String url) {
        // Sends the same id, longitude and latitude form as the order detail, but writes no
        // request log before posting; the url is logged only once a reply arrives.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("id", id);
        params.put("longitude", longitude);
        params.put("latitude", latitude);

        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                LogUtil.showPrint("url:" + url);
                LogUtil.showPrint("onSuccess:" + t);
                try {
                    ResultBaseBean result = GsonUtil.getObject(t.toString(),
                            ResultBaseBean.class);
                    if (result != null) {
                        // On code "1", a marker is printed to standard output, the data becomes a
                        // GroupbuyGoodsBean, and that bean is logged by its text form and sent
                        // under 10053.
                        if (result.getCode().equals("1")) {
                            System.out.println("--------->>");
                            GroupbuyGoodsBean resp = GsonUtil.getObject(
                                    result.getData(), GroupbuyGoodsBean.class);
                            LogUtil.showPrint("user:" + resp);
                            msg_ = handler
                                    .obtainMessage(
                                            10053,
                                            resp);
                        } else {
                            msg_ = handler
                                    .obtainMessage(
                                            10054,
                                            result.getDesc());
                        }
                    } else {
                        msg_ = handler
                                .obtainMessage(
                                        10054,
                                        "暂无数据，请检查网络或稍候再试");
                    }
                } catch (Exception e) {
                    // In this method the catch sends the network-hint text under 10054, so a parse
                    // error shows the same words as a dropped connection.
                    e.printStackTrace();
                    msg_ = handler
                            .obtainMessage(
                                    10054,
                                    "暂无数据，请检查网络或稍候再试");
                }
                msg_.sendToTarget();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
                        + strMsg + " url=" + url);
                msg_ = handler
                        .obtainMessage(
                                10054,
                                "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }
        });
    }


    /**
     * 团购评论接口
     * @param handler
     * @param context
     * @param shopId
     * @param goodId
     * @param hava_image
     * @param type
     * @param page_no
     * @param url
     */
    public static void getGrouybuyComment(final Handler handler,
                                               Context context, String shopId, String goodId, String hava_image, String type, String page_no, final String url) {
        // The caller's hava_image is sent under the form field have_image, and the shop and goods
        // ids under shopId and goodId. Renaming a Java parameter does not change what the server
        // reads; only these string keys do.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("shopId", shopId);
        params.put("goodId", goodId);
        params.put("have_image", hava_image);
        params.put("type", type);
        params.put("page_no", page_no);

        // No url log comes before this post either; onSuccess logs the url after the reply
        // arrives.
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                LogUtil.showPrint("url:" + url);
                LogUtil.showPrint("onSuccess:" + t);
                try {
                    ResultBaseBean result = GsonUtil.getObject(t.toString(),
                            ResultBaseBean.class);
                    if (result != null) {
                        // On code "1" the data is parsed into GroupbuyCommentBeanRespBean and sent
                        // under 10059. Every other outcome sends 10060 with text.
                        if (result.getCode().equals("1")) {
                            System.out.println("--------->>");
                            GroupbuyCommentBeanRespBean resp = GsonUtil.getObject(
                                    result.getData(), GroupbuyCommentBeanRespBean.class);
                            LogUtil.showPrint("user:" + resp);
                            msg_ = handler
                                    .obtainMessage(
                                            10059,
                                            resp);
                        } else {
                            msg_ = handler
                                    .obtainMessage(
                                            10060,
                                            result.getDesc());
                        }
                    } else {
                        msg_ = handler
                                .obtainMessage(
                                        10060,
                                        "暂无数据，请检查网络或稍候再试");
                    }
                } catch (Exception e) {
                    // As in the goods detail call, a parse failure here sends the network-hint
                    // text under 10060 rather than the load-failure text.
                    e.printStackTrace();
                    msg_ = handler
                            .obtainMessage(
                                    10060,
                                    "暂无数据，请检查网络或稍候再试");
                }
                msg_.sendToTarget();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo + " strMsg="
                        + strMsg + " url=" + url);
                msg_ = handler
                        .obtainMessage(
                                10060,
                                "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }
        });
    }

}
