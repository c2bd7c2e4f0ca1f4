/*
 * Static helpers that post form parameters to a caller-supplied URL through FinalHttp and report
 * the result to an Android Handler as a Message. Each success callback parses the response body
 * with GsonUtil into an envelope: ResultBaseBean everywhere except the tracking call, which uses
 * KuaidiBaseBean. It compares the envelope's code with the success value that endpoint uses ("1"
 * for some, "001" for others) and, on a match, parses the data payload into a bean or list or
 * forwards the description. Any other outcome sends a paired failure code carrying the server
 * description or one of two fixed texts, and every onFailure sends the fixed network text. Each
 * callback stores the message it builds in the shared static field msg_ and then calls
 * sendToTarget, so the Handler is the only channel back to the caller.
 */
package com.melladex.hsygseller.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melladex.hsygseller.bean.GoodCategory;
import com.melladex.hsygseller.bean.GoodListBeanResp;
import com.melladex.hsygseller.bean.GoodOrderDetailBean;
import com.melladex.hsygseller.bean.GoodsBean;
import com.melladex.hsygseller.bean.GoodsCommentListBean;
import com.melladex.hsygseller.bean.GoodsCommentListResp;
import com.melladex.hsygseller.bean.GoodsListResp;
import com.melladex.hsygseller.bean.GoodsOrderListBeanResp;
import com.melladex.hsygseller.bean.GoodsRefundOrderListBean;
import com.melladex.hsygseller.bean.GoodsRefundOrderListBeanResp;
import com.melladex.hsygseller.bean.GoodsStandard;
import com.melladex.hsygseller.bean.HomeCarefullyGoodsListRes;
import com.melladex.hsygseller.bean.KuaidiBaseBean;
import com.melladex.hsygseller.bean.KuaidiBean;
import com.melladex.hsygseller.bean.OrderBean;
import com.melladex.hsygseller.bean.OrderBeanListResp;
import com.melladex.hsygseller.bean.ResultBaseBean;
import com.melladex.hsygseller.bean.ScrollAdResp;
import com.melladex.hsygseller.bean.SearchHisBean;
import com.melladex.hsygseller.util.FinalHttp;
import com.melladex.hsygseller.util.GsonUtil;
import com.melladex.hsygseller.util.LogUtil;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * Every member is static, so callers invoke the methods directly and choose the Handler and the
 * endpoint URL on each call; any server path that answers with the envelope format parsed here can
 * be targeted.
 */
public class GoodsApi {


    /**
     * Shared slot for the message that a callback builds and then sends. Being static, it is
     * written by every request made through this class, and each callback sends whatever it
     * assigned here just before its own sendToTarget call.
     */
    static Message msg_ = null;

    /**
     * Posts the session and list filters for one page of orders. The type argument travels under
     * the key local_or_global and userType under user_type, so callers must pass the values the
     * server expects for those keys. On code "1" the handler gets what 8111 with a
     * GoodsOrderListBeanResp; every other outcome, including a transport failure, arrives as 8112
     * with a text.
     */
    public static void getGoodsOrderList(final Handler handler, Context context, String sessionid,
                                         String type, String status, String userType, String page_no, final String url) {
        // A new FinalHttp and AjaxParams are built on every call, so no client or parameter state
        // carries over from one request to the next.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        // Values are posted exactly as given and nothing is validated; page_no is a string, so the
        // caller does the formatting, for example passing "2" sends page_no=2.
        params.put("sessionid", sessionid);
        params.put("local_or_global", type);
        params.put("status",status);
        params.put("user_type",userType);
        params.put("page_no",page_no);

        // The post is asynchronous: this method returns as soon as the request is handed to
        // FinalHttp, and the caller learns the outcome only when one of the two callbacks below
        // sends a message to the handler.
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                // Lets the AjaxCallBack base class run its own success handling before the body is
                // parsed.
                super.onSuccess(t);
                // Logs the endpoint and the raw body, so a failed parse further down can be
                // matched to the exact text the server returned.
                LogUtil.showPrint("url:" + url);
                LogUtil.showPrint("onSuccess:" + t);

                try {
                    // The whole body is first read as the common envelope; only its code and desc
                    // are inspected here, and the data field is parsed separately once the code
                    // shows success.
                    ResultBaseBean result = GsonUtil.getObject(t.toString(),
                            ResultBaseBean.class);
                    if (result != null) {
                        // Only the exact string "1" counts as success for this endpoint, so a
                        // reply carrying "001" is reported as a failure with the server's
                        // description. A null code throws here, and the catch turns that into the
                        // load-failure text.
                        if (result.getCode().equals("1")) {
                            // The data payload is a second JSON document parsed into the page
                            // bean; if its shape does not match, the exception falls into the
                            // catch and the handler receives 8112 instead of 8111.
                            GoodsOrderListBeanResp resp = GsonUtil.getObject(result.getData(),
                                    GoodsOrderListBeanResp.class);
                            // The parsed bean travels as Message.obj, so the handler must cast obj
                            // to GoodsOrderListBeanResp when what is 8111.
                            msg_ = handler.obtainMessage(8111, resp);
                        } else {
                            // A refusal from the server forwards desc unchanged, so the text the
                            // user sees comes from the server rather than from this class.
                            msg_ = handler.obtainMessage(8112,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                8112,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    // Malformed JSON, a null code and a data payload that does not fit the bean
                    // all end here and are folded into one fixed text under the failure code.
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            8112,
                            "抱歉，加载失败，我们仍需努力。");
                }

                // Runs once per success callback after the branches above; since every branch
                // assigns msg_, the message sent is the one just built.
                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // Transport failures never reach the parser. errorNo and strMsg are only logged,
                // and the handler receives the fixed network text, so it cannot tell one kind of
                // transport failure from another.
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                // The failure code is the same 8112 used for server refusals, so the handler tells
                // the two apart only by the text in obj.
                msg_ = handler.obtainMessage(
                        8112,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }


    /**
     * Fetches one order by session and id. Its failure code is 90002 rather than the next number
     * after the success code, and it has a third outcome: for "008" the callback returns early,
     * skipping the final send, so the handler gets no message and msg_ keeps whatever the previous
     * callback left in it.
     */
    public static void getGoodsOrderListItemDetail(final Handler handler, Context context, String sessionid,String id, final String url) {
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("sessionid", sessionid);
        // The order id is posted under the plain key id, the same key most single-record calls in
        // this class use.
        params.put("id", id);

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
                        // Success sends what 10001 with the parsed GoodOrderDetailBean as obj.
                        if (result.getCode().equals("1")) {
                            GoodOrderDetailBean resp = GsonUtil.getObject(result.getData(),
                                    GoodOrderDetailBean.class);
                            msg_ = handler.obtainMessage(10001, resp);
                        } else if(!result.getCode().equals("008")){
                            msg_ = handler.obtainMessage(
                                    90002,
                                    result.getDesc());
                        } else {
                            // 008 时不发送任何消息
                            return;
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                90002,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    // Parse failures here also use 90002, so the handler cannot tell them from a
                    // server refusal except by the text.
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            90002,
                            "抱歉，加载失败，我们仍需努力。");
                }

                // Every path in this callback except the "008" return reaches this send.
                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // Transport failures use the same 90002 code with the fixed network text.
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        90002,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 同城开始配送
     * @param handler
     * @param context
     * @param sessionid
     * @param orderid
     * @param url
     */
    public static void startLocalExpress(final Handler handler, Context context,
                                         String sessionid,String orderid, final String url) {
        // Posts the session and the order id under the key id. On code "1" the handler gets 11006
        // with the server's desc as the only payload, because no data field is parsed for this
        // action; otherwise 11007.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("sessionid", sessionid);
        // The key here is id, while startGlobalExpress posts its order id under orderId; the two
        // calls are not interchangeable.
        params.put("id", orderid);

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
                        if (result.getCode().equals("1")) {

                            // A successful reply is forwarded as text, so the success branch still
                            // sends 11006 even when desc is empty or null.
                            msg_ = handler.obtainMessage(11006, result.getDesc());
                        } else {
                            msg_ = handler.obtainMessage(
                                    11007,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                11007,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    // Parse failures share 11007 with server refusals and transport failures.
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            11007,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // Network failures send 11007 with the fixed network text.
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        11007,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * Loads the comments on one order, sent under id with the session. A "1" reply alone is not
     * enough: the data must also parse into a non-empty list, otherwise 11107 is sent with desc.
     * An order with no comments therefore reaches the handler through the failure code.
     */
    public static void getOrderComment(final Handler handler, Context context,
                                       String sessionid,String orderid, final String url) {
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("sessionid", sessionid);
        params.put("id", orderid);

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
                        if (result.getCode().equals("1")) {
                            // GsonUtil.getGoodOrdrCommentList turns the data payload into the
                            // list; a null or zero-length result is treated like a refusal by the
                            // server.
                            List<GoodsCommentListBean> list = GsonUtil.getGoodOrdrCommentList(result.getData());
                            // For example a payload holding two comments sends 11106 with a
                            // two-element list, while an empty array sends 11107 with the desc of
                            // that same successful reply.
                            if(list!=null && list.size()>0){
                                msg_ = handler.obtainMessage(11106, list);
                            }else{
                                msg_ = handler.obtainMessage(11107,
                                        result.getDesc());
                            }
                        } else {
                            // A code other than "1" also sends 11107 with desc, so the handler
                            // cannot tell an empty comment list from a refused request except by
                            // the text.
                            msg_ = handler.obtainMessage(
                                    11107,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                11107,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            11107,
                            "抱歉，加载失败，我们仍需努力。");
                }

                // The list sent on success is the object GsonUtil returned; this class keeps no
                // reference to it after sending.
                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        11107,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }





    /**
     * 开始物流配送
     * @param handler
     * @param context
     * @param sessionid
     * @param orderId
     * @param wuliuName
     * @param wuliuid
     * @param url
     */
    public static void startGlobalExpress(final Handler handler, Context context,
                                         String sessionid,String orderId,String wuliuName,String wuliuid, final String url) {
        // Posts the session, the order id under the key orderId, and the wuliuName and wuliuid
        // values under keys of the same names. On "1" the handler gets 11008 with desc, otherwise
        // 11009.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("sessionid", sessionid);
        // This key differs from the id key used by startLocalExpress, so the two methods cannot be
        // swapped without changing what the server receives.
        params.put("orderId", orderId);
        params.put("wuliuName",wuliuName);
        params.put("wuliuid",wuliuid);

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
                        if (result.getCode().equals("1")) {

                            // As in startLocalExpress, no data payload is parsed; the description
                            // is the whole success result.
                            msg_ = handler.obtainMessage(11008, result.getDesc());
                        } else {
                            msg_ = handler.obtainMessage(
                                    11009,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                11009,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures are reported under 11009 with the load-failure text.
                    msg_ = handler.obtainMessage(
                            11009,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // Network failures also use 11009, with the fixed network text.
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        11009,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 店主商品列表
     * @param handler
     * @param context
     */
    public static void getGoodsList(final Handler handler, Context context,
                                      String localOrGlobal,String shopId,String page_no, final String url) {
        // Lists one page of a shop's goods, keyed by shopId, with the flag under localOrGlobal;
        // this camel-case key differs from local_or_global used by getGoodsOrderList and
        // getGoodsDetails. On "1" it sends 11010 with a GoodListBeanResp, otherwise 11011.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("localOrGlobal", localOrGlobal);
        params.put("shopId",shopId);
        // The on_shelf filter is fixed at "1" and is not a parameter, so every call asks for that
        // same shelf value.
        params.put("on_shelf", "1");
        params.put("page_no",page_no);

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
                        if (result.getCode().equals("1")) {

                            // The data payload becomes a GoodListBeanResp; a shape mismatch throws
                            // into the catch and becomes 11011.
                            GoodListBeanResp res = GsonUtil.getObject(result.getData(),GoodListBeanResp.class);

                            msg_ = handler.obtainMessage(11010, res);
                        } else {
                            msg_ = handler.obtainMessage(
                                    11011,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                11011,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            11011,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // Transport failures send 11011 with the fixed network text.
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        11011,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 获取商品信息
     * @param handler
     * @param context
     * @param id
     * @param url
     */
    public static void getGoodsDetails(final Handler handler, Context context,
                                    String id,String local_or_global, final String url) {
        // Posts the goods id and local_or_global. On "1" the data is parsed into a GoodsBean and
        // sent as 10012, otherwise 10013. getGoodsInfo parses the same bean type but posts only
        // the id, expects "001" and uses 7043/7044, so the two are not interchangeable.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("id", id);
        params.put("local_or_global",local_or_global);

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
                        if (result.getCode().equals("1")) {
                            // The bean is sent as obj without any check of its fields; if the
                            // payload is absent, obj may be whatever GsonUtil returns for it.
                            GoodsBean resp = GsonUtil.getObject(result.getData(), GoodsBean.class);

                            msg_ = handler.obtainMessage(10012, resp);
                        } else {
                            msg_ = handler.obtainMessage(
                                    10013,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                10013,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            10013,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        10013,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 商品评价列表
     * @param handler
     * @param context
     * @param good_id
     * @param page_no
     * @param url
     */
    public static void getGoodsCommentList(final Handler handler, Context context,
                                       String good_id,String page_no,String type, final String url) {
        // Pages through the comments for one good, with type passed through unchanged as a filter.
        // On "1" it sends 8129 with a GoodsCommentListResp, otherwise 8130. Unlike
        // getOrderComment, no size check is made, so a page with no comments still arrives under
        // the success code.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("good_id", good_id);
        params.put("page_no", page_no);
        // All three values are strings; the caller formats page_no and chooses the type value.
        params.put("type", type);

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
                        if (result.getCode().equals("1")) {
                            // Whatever the data parses into is forwarded as is; an empty page is
                            // indistinguishable here from a full one.
                            GoodsCommentListResp resp = GsonUtil.getObject(result.getData(), GoodsCommentListResp.class);

                            msg_ = handler.obtainMessage(8129, resp);
                        } else {
                            msg_ = handler.obtainMessage(
                                    8130,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                8130,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            8130,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        8130,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }



    /**
     * 获取退货退款列表
     * @param handler
     * @param context
     * @param sessionid
     * @param user_type
     * @param page_no
     * @param url
     */
    public static void getGoodsRefundOrderList(final Handler handler, Context context,
                                         String sessionid,
                                         String user_type, String page_no, final String url) {
        // Posts the session, user_type and page_no for one page of refund orders. On "1" it sends
        // 8113 with a GoodsRefundOrderListBeanResp, otherwise 8114.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("sessionid", sessionid);
        params.put("user_type",user_type);
        params.put("page_no",page_no);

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
                        if (result.getCode().equals("1")) {
                            // The data payload is parsed as a page response, so the handler must
                            // cast obj to GoodsRefundOrderListBeanResp for 8113.
                            GoodsRefundOrderListBeanResp resp = GsonUtil.getObject(result.getData(),
                                    GoodsRefundOrderListBeanResp.class);
                            msg_ = handler.obtainMessage(8113, resp);
                        } else {
                            msg_ = handler.obtainMessage(
                                    8114,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                8114,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            8114,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        8114,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 获取退货详情
     * @param handler
     * @param context
     * @param refundorderid
     * @param url
     */
    public static void getGoodsRefundOrderDestails(final Handler handler, Context context,
                                               String refundorderid, final String url) {
        // Posts only the refund order id under id, with no session parameter. On "1" the data
        // becomes a single GoodsRefundOrderListBean sent as 8115, otherwise 8116.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("id", refundorderid);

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
                        if (result.getCode().equals("1")) {
                            // The payload is parsed as one bean, not a list or page wrapper, so
                            // the server must return a single object in data.
                            GoodsRefundOrderListBean resp = GsonUtil.getObject(result.getData(),
                                    GoodsRefundOrderListBean.class);
                            msg_ = handler.obtainMessage(8115, resp);
                        } else {
                            msg_ = handler.obtainMessage(
                                    8116,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                8116,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            8116,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        8116,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 退货退款 通过同意，拒绝
     * @param handler
     * @param context
     * @param sessionid
     * @param id
     * @param type
     * @param url
     */
    public static void setRefundConfrimOrRefuse(final Handler handler, Context context,
                                                String sessionid, String id,String type, final String url) {
        // Posts the session, the refund id and a type value that carries the caller's choice; this
        // method does not check that value. On "1" it sends 18116 with desc, otherwise 18117,
        // codes outside the 81xx range used by the other refund calls, so a handler that serves
        // both needs to match both ranges.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("sessionid", sessionid);
        params.put("id", id);
        // type is sent as the caller passes it, so an unexpected value is left for the server to
        // accept or refuse.
        params.put("type", type);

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
                        if (result.getCode().equals("1")) {
                            // Only the description is forwarded on success; no data payload is
                            // parsed for this action.
                            msg_ = handler.obtainMessage(18116, result.getDesc());
                        } else {
                            msg_ = handler.obtainMessage(
                                    18117,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                18117,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            18117,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        18117,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 获取轮播图
     * @param handler
     * @param context
     * @param site
     * @param areaId 地区id
     * @param url
     */
    public static void getAdsLunbo(final Handler handler, Context context,
                                            String site, String areaId, final String url) {
        // Posts site and areaId. On "001" the data becomes a ScrollAdResp sent as 7021, otherwise
        // 7022.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("site", site);
        params.put("areaId", areaId);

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
                        // This endpoint uses "001" as its success code, so a reply of "1" here is
                        // reported as failure 7022.
                        if (result.getCode().equals("001")) {
                            // A payload that does not fit ScrollAdResp throws into the catch and
                            // becomes 7022 with the load-failure text.
                            ScrollAdResp resp = GsonUtil.getObject(result.getData(), ScrollAdResp.class);

                            msg_ = handler.obtainMessage(7021, resp);
                        } else {
                            msg_ = handler.obtainMessage(
                                    7022,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7022,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7022,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7022,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 获取商品分类
     * @param handler
     * @param context
     * @param type
     * @param parentId
     * @param arg1 原样放入回传消息的 arg1
     * @param url
     */
    public static void getGoodsCatagery(final Handler handler, Context context,
                                    String type,String parentId,final int arg1, final String url) {
        // Posts type and parentId. It is the only method that uses the four-argument
        // obtainMessage: arg1 from the caller is copied into every reply, success or failure, and
        // arg2 is always 0. For example calling with arg1 2 and getting a "001" reply sends what
        // 7025, arg1 2 and the parsed category list; a transport failure sends 7026 with arg1 2
        // and the network text.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("type", type);
        params.put("parentId",parentId);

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
                        if (result.getCode().equals("001")) {
                            // getCategoryList turns data into the list, and whatever it returns,
                            // including an empty or null list, is sent as 7025 because no size
                            // check is made.
                            List<GoodCategory> resp = GsonUtil.getCategoryList(result.getData());

                            // Echoing arg1 lets a caller with several category requests in flight
                            // match each reply to its request, since what alone is the same for
                            // all of them.
                            msg_ = handler.obtainMessage(7025, arg1,0, resp);
                        } else {
                            msg_ = handler.obtainMessage(
                                    7026,
                                    arg1,0,result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7026,
                                arg1,0,result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // The catch keeps arg1 as well, so even a parse failure can be matched to the
                    // request that caused it.
                    msg_ = handler.obtainMessage(
                            7026,
                            arg1,0,"抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                // Transport failures carry arg1 too; every message this method sends has the
                // caller's arg1 and an arg2 of 0.
                msg_ = handler.obtainMessage(
                        7026,
                        arg1,0,"暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }


    /**
     * 首页推荐商品列表
     * @param handler
     * @param context
     * @param id
     * @param areaId
     * @param pageNo
     * @param url
     */
    public static void getHomeRecommedGoodsList(final Handler handler, Context context,
                                                String id,String areaId,String pageNo,final String url) {
        // Posts id, areaId and pageNo; pageNo is camel-case here, unlike page_no in the order and
        // comment calls. On "001" the data becomes a GoodsListResp sent as 7045, otherwise 7046.
        // getCollectGoodsList uses the same pair, so a handler that issues both requests cannot
        // tell from what alone which one answered.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("id", id);
        params.put("areaId", areaId);
        // The page number is a string formatted by the caller and posted unchanged.
        params.put("pageNo", pageNo);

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
                        if (result.getCode().equals("001")) {
                            GoodsListResp resp = GsonUtil.getObject(result.getData(), GoodsListResp.class);

                            msg_ = handler.obtainMessage(7045, resp);
                        } else {
                            msg_ = handler.obtainMessage(
                                    7046,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7046,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7046,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7046,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }
    /**
     * 获得精选商品列表
     * @param handler
     * @param areaId
     * @param pageSize
     * @param pageNo
     * @param url
     */
    public static void getHomeCarefullyGoodsList(final Handler handler,String areaId,String pageSize,String pageNo,final String url) {

        // The only method here without a Context parameter. It also posts pageSize, so the caller
        // sets both the page size and the page number. On "001" it sends 7163 with a
        // HomeCarefullyGoodsListRes, otherwise 7164.
        FinalHttp finalHttp = new FinalHttp();
        AjaxParams ajaxParams = new AjaxParams();
        ajaxParams.put("areaId", areaId);
        ajaxParams.put("pageSize", pageSize);
        ajaxParams.put("pageNo", pageNo);

        finalHttp.post(url,ajaxParams, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Log lines here carry the method name, which the other methods' logs do not.
                LogUtil.showPrint("getHomeCarefullyGoodsList url:" + url);
                LogUtil.showPrint("getHomeCarefullyGoodsList 数据：" + t);

                try {
                    ResultBaseBean result = GsonUtil.getObject(t.toString(),
                            ResultBaseBean.class);
                    if (!"".equals(result) && result != null) {
                        if (result.getCode().equals("001")) {
                            // The data payload becomes a HomeCarefullyGoodsListRes; a mismatch
                            // throws into the catch.
                            HomeCarefullyGoodsListRes resp = GsonUtil.getObject(result.getData(), HomeCarefullyGoodsListRes.class);

                            msg_ = handler.obtainMessage(7163,resp);
                        } else {
                            msg_ = handler.obtainMessage(7164,result.getDesc());
                        }
                    } else {
                        msg_ = handler.obtainMessage(7164,result.getDesc());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures send 7164 with the load-failure text.
                    msg_ = handler.obtainMessage(7164,"抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Transport failures send 7164 with the network text, after a log line that also
                // carries the method name.
                LogUtil.showPrint("getHomeCarefullyGoodsList onFailure:errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(7164,"暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });

    }

    /**
     * 商品信息
     * @param handler
     * @param context
     * @param id
     * @param url
     */
    public static void getGoodsInfo(final Handler handler, Context context,
                                    String id, final String url) {
        // Posts only the goods id. On "001" the data becomes a GoodsBean sent as 7043, otherwise
        // 7044.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("id", id);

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
                        // The success code here is "001", while getDetails-style calls in the
                        // first group expect "1".
                        if (result.getCode().equals("001")) {
                            GoodsBean resp = GsonUtil.getObject(result.getData(), GoodsBean.class);

                            msg_ = handler.obtainMessage(7043, resp);
                        } else {
                            msg_ = handler.obtainMessage(
                                    7044,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7044,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7044,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7044,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 商品收藏
     * @param handler
     * @param context
     * @param goodId
     * @param userId
     * @param areaId
     * @param url
     */
    public static void goodsCollect(final Handler handler, Context context,
                                    String goodId,String userId,String areaId, final String url) {
        // Posts goodId, userId and areaId. On "001" it sends 7047 with desc, otherwise 7048.
        // Unlike most methods, the null-envelope branch and the catch send the network text rather
        // than the load-failure text, so a parse error and a dropped connection carry the same
        // text.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("goodId", goodId);
        params.put("userId", userId);
        params.put("areaId", areaId);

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
                        if (result.getCode().equals("001")) {

                            msg_ = handler.obtainMessage(7047,result.getDesc());
                        } else {
                            msg_ = handler.obtainMessage(
                                    7048,
                                    result.getDesc());
                        }

                    } else {
                        // A null envelope is reported with the network text under 7048.
                        msg_ = handler.obtainMessage(
                                7048,
                                "暂无数据，请检查网络或稍候再试");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures also send the network text, not the load-failure text used by
                    // most other methods.
                    msg_ = handler.obtainMessage(
                            7048,
                            "暂无数据，请检查网络或稍候再试");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7048,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 获取商品收藏
     * @param handler
     * @param context
     * @param userId
     * @param url
     */
    public static void getCollectGoodsList(final Handler handler, Context context,
                                    String userId, final String url) {
        // Posts only userId, with no paging parameter. On "001" the data becomes a GoodsListResp
        // sent as 7045, otherwise 7046.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("userId", userId);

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
                        if (result.getCode().equals("001")) {
                            GoodsListResp resp = GsonUtil.getObject(result.getData(), GoodsListResp.class);
                            // Same what code and bean type as getHomeRecommedGoodsList; a screen
                            // that issues both requests must tell the replies apart by some other
                            // means.
                            msg_ = handler.obtainMessage(7045, resp);
                        } else {
                            msg_ = handler.obtainMessage(
                                    7046,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7046,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7046,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7046,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 删除商品收藏
     * @param handler
     * @param context
     * @param goodId
     * @param userId
     * @param areaId
     * @param url
     */
    public static void goodsDisCollect(final Handler handler, Context context,
                                    String goodId,String userId,String areaId, final String url) {
        // Posts the same three keys as goodsCollect. On "001" it sends 7049 with desc, otherwise
        // 7050, and like goodsCollect it uses the network text for both a null envelope and a
        // parse error.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("goodId", goodId);
        params.put("userId", userId);
        params.put("areaId", areaId);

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
                        if (result.getCode().equals("001")) {

                            msg_ = handler.obtainMessage(7049,result.getDesc());
                        } else {
                            msg_ = handler.obtainMessage(
                                    7050,
                                    result.getDesc());
                        }

                    } else {
                        // A null envelope is reported with the network text under 7050.
                        msg_ = handler.obtainMessage(
                                7050,
                                "暂无数据，请检查网络或稍候再试");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7050,
                            "暂无数据，请检查网络或稍候再试");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7050,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 判断商品是否收藏
     * @param handler
     * @param context
     * @param goodId
     * @param userId
     * @param url
     */
    public static void getIsGoodsCollect(final Handler handler, Context context,
                                    String goodId,String userId, final String url) {
        // Posts goodId and userId. No data payload is parsed, so the handler's only signal is
        // whether 7051 (for a "001" reply) or 7052 (for any other reply or failure) arrives, plus
        // the desc text. A parse error or null envelope also yields 7052, with the network text.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("goodId", goodId);
        params.put("userId", userId);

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
                        if (result.getCode().equals("001")) {

                            msg_ = handler.obtainMessage(7051,result.getDesc());
                        } else {
                            msg_ = handler.obtainMessage(
                                    7052,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7052,
                                "暂无数据，请检查网络或稍候再试");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7052,
                            "暂无数据，请检查网络或稍候再试");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7052,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 获取热门搜索关键词
     * @param handler
     * @param context
     * @param url
     */
    public static void getHotKeyWord(final Handler handler, Context context, final String url) {
        // Posts no parameters at all. On "001" the data becomes a list of SearchHisBean via
        // GsonUtil.getKeyWordList and is sent as 7074, otherwise 7075.
        FinalHttp fh = new FinalHttp();
        // The parameter set stays empty, so the request carries only what FinalHttp itself adds.
        AjaxParams params = new AjaxParams();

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
                        if (result.getCode().equals("001")) {
                            // No size check is made, so an empty keyword list still arrives as
                            // 7074.
                            List<SearchHisBean> resp = GsonUtil.getKeyWordList(result.getData());
                            msg_ = handler.obtainMessage(7074, resp);
                        } else {
                            msg_ = handler.obtainMessage(
                                    7075,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7075,
                                "暂无数据，请检查网络或稍候再试");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7075,
                            "暂无数据，请检查网络或稍候再试");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7075,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 获取商品规格
     * @param handler
     * @param context
     * @param id
     * @param url
     */
    public static void getGoodStandard(final Handler handler, Context context,
                                         String id, final String url) {
        // Posts the goods id. On "001" the data becomes a List<GoodsStandard> via
        // GsonUtil.getGoodsStandardList and is sent as 7098, otherwise 7099.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("id", id);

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
                        if (result.getCode().equals("001")) {
                            // The list is sent whatever its size, so the handler receives 7098
                            // even when the good has no entries.
                            List<GoodsStandard> resp = GsonUtil.getGoodsStandardList(result.getData());
                            msg_ = handler.obtainMessage(7098, resp);
                        } else {
                            msg_ = handler.obtainMessage(
                                    7099,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7099,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7099,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7099,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }




    /**
     * 订单添加
     * @param handler
     * @param context
     * @param order
     * @param url
     */
    public static void orderAdd(final Handler handler, Context context,
                                String order, final String url) {
        // The whole order travels as one string value under the key order. On "001" it sends 7107
        // with result.getData() as obj, unparsed, leaving the handler to interpret the payload;
        // otherwise 7108.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("order", order);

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
                        if (result.getCode().equals("001")) {
                            // This is the only success branch that forwards the raw data field
                            // instead of a parsed bean or the description.
                            msg_ = handler.obtainMessage(7107, result.getData());
                        } else {
                            msg_ = handler.obtainMessage(
                                    7108,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7108,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7108,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7108,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 订单详情
     * @param handler
     * @param context
     * @param id
     * @param url
     */
    public static void orderDetail(final Handler handler, Context context,
                                String id, final String url) {
        // Posts the order id. On "001" the data becomes an OrderBean sent as 7109, otherwise 7110.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("id", id);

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
                        if (result.getCode().equals("001")) {
                            // A payload that does not fit OrderBean throws into the catch and
                            // becomes 7110 with the load-failure text.
                            OrderBean resp = GsonUtil.getObject(result.getData(), OrderBean.class);
                            msg_ = handler.obtainMessage(7109, resp);
                        } else {
                            msg_ = handler.obtainMessage(
                                    7110,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7110,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7110,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7110,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }


    /**
     * 订单列表
     * @param handler
     * @param context
     * @param userId
     * @param pageNo
     * @param url
     */
    public static void orderList(final Handler handler, Context context,
                                String userId,String pageNo,String type,final String url) {
        // Posts userId, type and pageNo. On "001" the data becomes an OrderBeanListResp sent as
        // 7111, otherwise 7112.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("userId", userId);
        // type is forwarded unchanged as the list filter; this method does not check it.
        params.put("type",type);
        params.put("pageNo", pageNo);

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
                        if (result.getCode().equals("001")) {
                            OrderBeanListResp resp = GsonUtil.getObject(result.getData(), OrderBeanListResp.class);
                            msg_ = handler.obtainMessage(7111, resp);
                        } else {
                            msg_ = handler.obtainMessage(
                                    7112,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7112,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7112,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7112,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 订单取消
     * @param handler
     * @param context
     * @param id
     * @param url
     */
    public static void orderConsle(final Handler handler, Context context,
                                 String id, final String url) {
        // Posts the order id. On "001" it sends 7117 with desc, otherwise 7118.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("id", id);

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
                        if (result.getCode().equals("001")) {
                            // No payload is parsed; the description is the whole success result.
                            msg_ = handler.obtainMessage(7117, result.getDesc());
                        } else {
                            msg_ = handler.obtainMessage(
                                    7118,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7118,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7118,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7118,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 加入购物车
     * @param handler
     * @param context
     * @param cart
     * @param url
     */
    public static void cartAddGoods(final Handler handler, Context context,
                                    String cart, final String url) {
        // The cart entry travels as one string under the key cart. On "001" it sends 7119 with
        // desc, otherwise 7120.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("cart", cart);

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
                        if (result.getCode().equals("001")) {
                            msg_ = handler.obtainMessage(7119, result.getDesc());
                        } else {
                            msg_ = handler.obtainMessage(
                                    7120,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7120,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7120,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7120,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 购物车更新数量
     * @param handler
     * @param context
     * @param id
     * @param number
     * @param url
     */
    public static void cartUpdateNumber(final Handler handler, Context context,
                                    String id,String number, final String url) {
        // Posts the cart row id and the new number, both as strings; for example number "3" posts
        // number=3. On "001" it sends 7123 with desc, otherwise 7124.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("id", id);
        params.put("number", number);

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
                        if (result.getCode().equals("001")) {
                            msg_ = handler.obtainMessage(7123, result.getDesc());
                        } else {
                            msg_ = handler.obtainMessage(
                                    7124,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7124,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7124,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7124,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 购物车列表
     * @param handler
     * @param context
     * @param userId
     * @param areaId
     * @param url
     */
    public static void cartList(final Handler handler, Context context,
                                    String userId,String areaId, final String url) {
        // Posts userId and areaId. On "001" the data is parsed by GsonUtil.getGoodsList, not by
        // this class's getGoodsList, into a List<GoodsBean> sent as 7125, otherwise 7126.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("userId", userId);
        params.put("areaId", areaId);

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
                        if (result.getCode().equals("001")) {
                            // The list is sent whatever its size, so an empty cart still arrives
                            // as 7125.
                            List<GoodsBean> resp = GsonUtil.getGoodsList(result.getData());
                            msg_ = handler.obtainMessage(7125, resp);
                        } else {
                            msg_ = handler.obtainMessage(
                                    7126,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7126,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7126,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7126,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 购物车--删除选中商品
     * @param handler
     * @param context
     * @param id
     * @param url
     */
    public static void cartDelete(final Handler handler, Context context,
                                String id, final String url) {
        // The single id argument is posted under the key ids, so a caller removing several rows
        // passes them together in one string. On "001" it sends 7121 with desc, otherwise 7122.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        // The key is plural even though the parameter is named id; the server reads it as ids.
        params.put("ids", id);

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
                        if (result.getCode().equals("001")) {
                            msg_ = handler.obtainMessage(7121, result.getDesc());
                        } else {
                            msg_ = handler.obtainMessage(
                                    7122,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7122,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7122,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7122,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }



    /**
     * 订单商品评价
     * @param handler
     * @param context
     * @param goodAssess
     * @param url
     */
    public static void orderGoodsComment(final Handler handler, Context context,
                                         String goodAssess, final String url) {
        // The whole review travels as one string under goodAssess. On "001" it sends 7129 with
        // desc, otherwise 7130.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("goodAssess", goodAssess);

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
                        if (result.getCode().equals("001")) {
                            msg_ = handler.obtainMessage(7129, result.getDesc());
                        } else {
                            msg_ = handler.obtainMessage(
                                    7130,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7130,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7130,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7130,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 订单确认收货
     * @param handler
     * @param context
     * @param id
     * @param url
     */
    public static void orderQuerenShouhuo(final Handler handler, Context context,
                                  String id, final String url) {
        // Posts the order id. On "001" it sends 7155 with desc, otherwise 7156.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("id", id);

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
                        if (result.getCode().equals("001")) {
                            msg_ = handler.obtainMessage(7155, result.getDesc());
                        } else {
                            msg_ = handler.obtainMessage(
                                    7156,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7156,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7156,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7156,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }


    /****************************商家商品管理*************************************/
    /**
     * 商家修改商品
     * @param handler
     * @param context
     * @param id
     * @param merchantId
     * @param name
     * @param price
     * @param oldPrice
     * @param categoryFatherid
     * @param categorySonid
     * @param url
     */
    public static void alterGoodsInfo(final Handler handler, Context context,
                                      String id,String merchantId,String name,
                                      String price,String oldPrice,String categoryFatherid,String categorySonid,
                                      String code,String local,String global,final String url) {
        // Posts the edited fields of one good. Success here is code "1", unlike the "001" used by
        // the buyer-side calls above; it sends 7189 with desc, otherwise 7190. price and oldPrice
        // are strings, so formatting such as "12.50" is the caller's job, and local and global are
        // posted as two separate keys instead of a single local/global flag.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("id",id);
        params.put("merchantId",merchantId);
        params.put("name",name);
        params.put("price",price);
        params.put("oldPrice",oldPrice);
        params.put("categoryFatherid",categoryFatherid);
        params.put("categorySonid",categorySonid);
        params.put("code",code);
        // code is posted under the key code; it is part of the request, separate from the code
        // field read from the reply envelope.
        params.put("local",local);
        params.put("id",id);
        params.put("global",global);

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
                        if (result.getCode().equals("1")) {
                            // No payload is parsed; the description is the whole success result.
                            msg_ = handler.obtainMessage(7189, result.getDesc());
                        } else {
                            msg_ = handler.obtainMessage(
                                    7190,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7190,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7190,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7190,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }


    /**
     * 商家删除商品
     * @param handler
     * @param context
     * @param id
     * @param url
     */
    public static void deleteGoods(final Handler handler, Context context,
                                      String id,final String url) {
        // Posts the goods id. On "1" it sends 7191 with desc, otherwise 7192.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("id",id);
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
                        if (result.getCode().equals("1")) {
                            msg_ = handler.obtainMessage(7191, result.getDesc());
                        } else {
                            msg_ = handler.obtainMessage(
                                    7192,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7192,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7192,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7192,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 商家下架商品
     * @param handler
     * @param context
     * @param id
     * @param type
     * @param url
     */
    public static void SoldOutGoods(final Handler handler, Context context,
                                      String id,String type,final String url) {
        // Posts the goods id and a type value passed through unchanged, so the server alone
        // decides what each type means. On "1" it sends 7193 with desc, otherwise 7194.
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("id",id);
        // type is not checked here, so an unexpected value reaches the server unchanged.
        params.put("type",type);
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
                        if (result.getCode().equals("1")) {
                            msg_ = handler.obtainMessage(7193, result.getDesc());
                        } else {
                            msg_ = handler.obtainMessage(
                                    7194,
                                    result.getDesc());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7194,
                                result.getDesc());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7194,
                            "抱歉，加载失败，我们仍需努力。");
                }

                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7194,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }

    /**
     * 获取物流信息
     * @param handler
     * @param context
     * @param id
     * @param com 快递公司代码
     * @param nu  物流单号
     * @param url
     */
    public static void getStatusList(final Handler handler, Context context,
                                    String id,String com,String nu,final String url) {
        // Posts id together with com and nu. This is the only reply parsed as KuaidiBaseBean
        // instead of ResultBaseBean: success is a status of "1", the data becomes a
        // List<KuaidiBean>, and failures carry getMessage() rather than getDesc().
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("id",id);
        params.put("com",com);
        params.put("nu",nu);
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                LogUtil.showPrint("url:" + url);
                LogUtil.showPrint("onSuccess:" + t);

                try {
                    KuaidiBaseBean result = GsonUtil.getObject(t.toString(),
                            KuaidiBaseBean.class);
                    if (result != null) {
                        // The status is compared as a string; a null status throws, and the catch
                        // sends 7205 with the load-failure text.
                        if (result.getStatus().equals("1")) {
                            // GsonUtil.getKuaidiBeanList builds the list from the data field, and
                            // it is sent as 7204 whatever its size.
                            List<KuaidiBean> resp = GsonUtil.getKuaidiBeanList(result.getData());
                            msg_ = handler.obtainMessage(7204, resp);
                        } else {
                            // A non-"1" status forwards the envelope's message text under 7205, so
                            // that text comes from the server.
                            msg_ = handler.obtainMessage(
                                    7205,
                                    result.getMessage());
                        }

                    } else {
                        msg_ = handler.obtainMessage(
                                7205,
                                result.getMessage());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    msg_ = handler.obtainMessage(
                            7205,
                            "抱歉，加载失败，我们仍需努力。");
                }

                // As in the other methods, this one send covers every branch of the success
                // callback.
                msg_.sendToTarget();
            }


            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Transport failures send 7205 with the fixed network text, the same code used for
                // a refused status.
                LogUtil.showPrint("onFailure:errorNo=" + errorNo
                        + " strMsg=" + strMsg + " url=" + url);

                msg_ = handler.obtainMessage(
                        7205,
                        "暂无数据，请检查网络或稍候再试");
                msg_.sendToTarget();
            }

        });
    }
}
