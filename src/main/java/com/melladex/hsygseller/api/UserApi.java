/*
 * Sends form POST requests for a seller app's account, shop settings, bank card, withdrawal, staff
 * and message operations, and reports each outcome to the caller's Handler as an Android Message.
 * Each public static method puts its arguments into AjaxParams and posts them through a new
 * FinalHttp to the url the caller passes in. The callback parses the body into a ResultBaseBean
 * envelope, and the envelope's code picks a success or a failure message number. A success usually
 * carries a bean parsed from the envelope's data; a failure carries the server's desc or a fixed
 * fallback text. login and getUserBean also write the returned user and shop records into the
 * local database through UserDBUtils.
 */
package com.melladex.hsygseller.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.melladex.hsygseller.PreferencesManager;
import com.melladex.hsygseller.bean.BalanceDetailBeanResp;
import com.melladex.hsygseller.bean.BankBeanResp;
import com.melladex.hsygseller.bean.BankCardBeanResp;
import com.melladex.hsygseller.bean.FoodShop;
import com.melladex.hsygseller.bean.GoodShop;
import com.melladex.hsygseller.bean.GrouponShopBean;
import com.melladex.hsygseller.bean.MessageResp;
import com.melladex.hsygseller.bean.ResultBaseBean;
import com.melladex.hsygseller.bean.SenderBeanResp;
import com.melladex.hsygseller.bean.SmsCodeBean;
import com.melladex.hsygseller.bean.SubscriptBean;
import com.melladex.hsygseller.bean.ToShopPayOrderBeanResp;
import com.melladex.hsygseller.bean.ToShopPayOrderBeanResp_;
import com.melladex.hsygseller.bean.ToUserBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.bean.WaiterBean;
import com.melladex.hsygseller.bean.WithdrawBeanResp;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.FinalHttp;
import com.melladex.hsygseller.util.GsonUtil;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.util.UserUtil;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class UserApi {
	/**
	 * Last Message built by any callback in this class. Every onSuccess and onFailure assigns it
	 * and then calls sendToTarget on it right away, so all requests share this one slot and it
	 * holds no per-request state.
	 */
	static Message msg_ = null;

	/**
	 * Marks message id as read. The server desc is sent as 7202 when the envelope code is "1" and
	 * as 7203 otherwise. A parse exception sends 7203 with the sorry, loading-failed text, and a
	 * transport failure sends 7203 with the no-data, check-network text. Unlike most methods here,
	 * it takes no Context.
	 */
	public static void setMessageRead(final Handler handler, String id, final String url) {
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("id", id);
		finalHttp.post(url, ajaxParams, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				try {
					// The whole body is parsed into the common envelope. If parsing throws,
					// control goes to the catch below, which still builds a 7203 message.
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (!"".equals(result) && result != null) {
						// Only the exact string "1" counts as success, so any other code,
						// including "001", takes the 7203 branch. A null code throws on this call,
						// and the catch turns that into 7203.
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(7202, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(7203, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(7203, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Exceptions are printed and not rethrown, so the caller always hears back
					// through the handler instead of seeing an error.
					msg_ = handler.obtainMessage(7203, "抱歉，加载失败，我们仍需努力。");
				}
				// The send sits after the try/catch, so one message goes to the handler per
				// response, whichever branch assigned msg_.
				msg_.sendToTarget();
			}

			// Transport failures (errorNo and strMsg from the HTTP layer) only reach the log. The
			// handler gets the generic no-data, check-network text under the failure number, never
			// the raw error.
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("getHomeCarefullyGoodsList onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(7203, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * Asks for counts for a user and type. On code "1" the data is parsed into a SubscriptBean and
	 * sent as 7200. Otherwise 7201 carries the server desc or the no-data text. Nothing is stored
	 * locally.
	 */
	public static void getMessageConunt(final Handler handler, Context context, String userId, String type, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("type", type);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							// The envelope's data is parsed a second time with GsonUtil into the
							// concrete payload type. An exception there falls into the catch and
							// becomes 7201.
							SubscriptBean user = (SubscriptBean) GsonUtil.getObject(result.getData(), SubscriptBean.class);
							msg_ = handler.obtainMessage(7200, user);
						} else {
							msg_ = handler.obtainMessage(7201, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(7201, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Here the catch uses the same no-data text as a transport failure, so the
					// handler cannot tell a bad body from a network error.
					msg_ = handler.obtainMessage(7201, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(7201, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//登录
	public static void login(final Handler handler, final Context context, String username, String password, String type, final String url) {
		// Logs in with username, password and account type. On code "1" it parses the user, marks
		// it logged in and writes it to the database. For status "3" or "4" it also rewrites the
		// three shop tables. It then calls UserUtil.inintJiPush and sends 2012 with the UserBean.
		// Every other path sends 2130 with a text.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("username", username);
		params.put("password", password);
		params.put("type", type);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							UserBean user = (UserBean) GsonUtil.getObject(result.getData(), UserBean.class);
							PreferencesManager manager = PreferencesManager.getInstance();
							// The login flag is set before userCreateUpdate, so the stored row is
							// already marked as logged in when it is written.
							user.setLogin_state(true);
							new UserDBUtils(context).userCreateUpdate(true, user, true);
							// Shop rows are refreshed only for status "3" or "4". For any other
							// status the shop rows already in the database stay as they were. A
							// null status throws here, and the catch reports 2130 after the user
							// row has already been written.
							if ((user.getStatus().equals("3") || user.getStatus().equals("4"))) {
								// An empty or null type skips all shop writes. Each type from "1"
								// to "3" stores the server's shop for that type and overwrites the
								// other two tables with new empty beans. Example: type "2" writes
								// user.getFood_shop(), blanks the goods and groupon rows, and
								// saves three food category preferences. A type outside "1" to "3"
								// writes no shop rows.
								if (!StringUtil.isNullOrEmpty(user.getType())) {
									if (user.getType().equals("1")) {
										new UserDBUtils(context).goodShopCreateUpdate(true, user.getGood_shop());
										new UserDBUtils(context).foodShopCreateUpdate(true, new FoodShop());
										new UserDBUtils(context).groupShopCreateUpdate(true, new GrouponShopBean());
									} else if (user.getType().equals("2")) {
										new UserDBUtils(context).goodShopCreateUpdate(true, new GoodShop());
										new UserDBUtils(context).foodShopCreateUpdate(true, user.getFood_shop());
										// The food shop category's father id, its own id and its
										// name are stored under these exact key strings. Code that
										// reads them back must use the same spelling.
										manager.putString("frist_category_id", user.getFood_shop().getCategory().getFather_id());
										manager.putString("again_category_id", user.getFood_shop().getCategory().getId());
										manager.putString("again_category_name", user.getFood_shop().getCategory().getName());
										new UserDBUtils(context).groupShopCreateUpdate(true, new GrouponShopBean());
									} else if (user.getType().equals("3")) {
										new UserDBUtils(context).goodShopCreateUpdate(true, new GoodShop());
										new UserDBUtils(context).foodShopCreateUpdate(true, new FoodShop());
										new UserDBUtils(context).groupShopCreateUpdate(true, user.getGroupon_shop());
										// For a groupon shop, both category levels are stored as
										// id and name pairs, four preference keys in all.
										manager.putString("frist_group_shop_category_id", user.getGroupon_shop().getCategory_father_id());
										manager.putString("frist_group_shop_category_name", user.getGroupon_shop().getCategory_father_name());
										manager.putString("again_group_shop_category_id", user.getGroupon_shop().getCategory_son_id());
										manager.putString("again_group_shop_category_name", user.getGroupon_shop().getCategory_son_name());
									}
								}
							}
							// Runs only on success, after all database and preference writes and
							// before the success message is built.
							UserUtil.inintJiPush(context);
							msg_ = handler.obtainMessage(2012, user);
						} else {
							msg_ = handler.obtainMessage(2130, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(2130, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(2130, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(2130, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * Fetches the current user by session id and sends 7174 with the UserBean, or 7175 with a
	 * text. It stores the user and rewrites the shop rows by user.getType(), like login does. It
	 * has no status "3"/"4" gate, does not set the login flag and writes no category preferences.
	 */
	public static void getUserBean(final Handler handler, final Context context, String sessionid, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("sessionid", sessionid);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							UserBean user = (UserBean) GsonUtil.getObject(result.getData(), UserBean.class);
							LogUtil.showPrint("user:" + user);
							// The user row is written before the shop rows. An exception in a
							// later shop write therefore still leaves the new user row in place
							// while 7175 is sent.
							new UserDBUtils(context).userCreateUpdate(true, user, true);
							// A null or empty type skips every shop write. Types "1", "2" and "3"
							// each keep one shop from the server and reset the other two to empty
							// beans.
							if (!StringUtil.isNullOrEmpty(user.getType())) {
								if (user.getType().equals("1")) {
									new UserDBUtils(context).goodShopCreateUpdate(true, user.getGood_shop());
									new UserDBUtils(context).foodShopCreateUpdate(true, new FoodShop());
									new UserDBUtils(context).groupShopCreateUpdate(true, new GrouponShopBean());
								} else if (user.getType().equals("2")) {
									new UserDBUtils(context).goodShopCreateUpdate(true, new GoodShop());
									new UserDBUtils(context).foodShopCreateUpdate(true, user.getFood_shop());
									new UserDBUtils(context).groupShopCreateUpdate(true, new GrouponShopBean());
								} else if (user.getType().equals("3")) {
									new UserDBUtils(context).goodShopCreateUpdate(true, new GoodShop());
									new UserDBUtils(context).foodShopCreateUpdate(true, new FoodShop());
									new UserDBUtils(context).groupShopCreateUpdate(true, user.getGroupon_shop());
								}
							}
							msg_ = handler.obtainMessage(7174, user);
						} else {
							msg_ = handler.obtainMessage(7175, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(7175, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(7175, "暂无数据，请检查网络或稍候再试");
				}
				// Whichever branch ran, one message goes out here, built either with the UserBean
				// or with a text.
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(7175, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//获取验证码
	public static void getRandom(final Handler handler, final Context context, String phone, String type, final String url) {
		// Asks the server for a verification code for phone and type. On code "1" the data is
		// parsed into an SmsCodeBean and its content string is sent as 6543. Otherwise 6753
		// carries the server desc, or the sorry text on a parse exception, or the no-data text on
		// a transport failure.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("phone", phone);
		params.put("type", type);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							SmsCodeBean codebean = (SmsCodeBean) GsonUtil.getObject(result.getData(), SmsCodeBean.class);
							// The handler receives the content string itself, not the SmsCodeBean,
							// so its obj must be read as a String.
							String random_ = codebean.getContent();
							msg_ = handler.obtainMessage(6543, random_);
						} else {
							msg_ = handler.obtainMessage(6753, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(6753, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(6753, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(6753, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * Registers an account with phone, captcha, password and type. Code "1" sends 3023 and
	 * anything else sends 3234, each with the server desc or a fallback text. Nothing is stored
	 * locally; a later login call is what writes the user to the database.
	 */
	public static void register(final Handler handler, final Context context, String phone, String captcha, String pwd, String type, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("password", pwd);
		params.put("phone", phone);
		params.put("captcha", captcha);
		params.put("type", type);
		Log.i("电话号码：", phone);
		Log.i("验证码：", captcha);
		Log.i("类型1为用户2为商家", type);
		Log.i("url", url);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(3023, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(3234, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(3234, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(3234, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(3234, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//	忘记
	public static void findPwd(final Handler handler, final Context context, String username, String password, String captcha, String type, final String url) {
		// Resets the password for username with the given captcha and type. The request also
		// carries the target url as a form field named url. Code "1" sends 3025 with the desc; any
		// other code, a bad body or a network failure sends 3236.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("username", username);
		params.put("password", password);
		params.put("captcha", captcha);
		params.put("type", type);
		params.put("url", url);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(3025, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(3236, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(3236, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(3236, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(3236, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//修改资料
	public static void EditProfile(final Handler handler, final Context context, String merchantBean, final String url) {
		// Posts the whole profile as one serialized string in the merchantBean field. Code "1"
		// leads to message 10001, and other codes, exceptions and transport failures lead to
		// 90002.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("merchantBean", merchantBean);
		Log.i("merchantBean", merchantBean.toString());
		Log.i("url", url);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					LogUtil.showLog("result---", result.toString());
					if (result != null) {
						if (result.getCode().equals("1")) {
							if (result.getData() != null) {
								LogUtil.showPrint("返回的数据:" + result.getData());
								msg_ = handler.obtainMessage(10001, result.getData());
							}
							msg_ = handler.obtainMessage(10001, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(90002, result.getDesc());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(90002, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(90002, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * type 1,用户2，商家
	 *
	 * @param handler
	 * @param context
	 * @param id
	 * @param type
	 * @param url
	 */
	public static void removeNumber(final Handler handler, final Context context, String id, String type, final String url) {
		// Success here is code "001" rather than "1". "001" sends 7007 with the desc, and any
		// other code sends 7008.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("type", type);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						// This is a string comparison, so "1" and "001" differ: a reply with code
						// "1" lands in 7008.
						if (result.getCode().equals("001")) {
							msg_ = handler.obtainMessage(7007, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(7008, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(7008, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(7008, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(7008, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * Re-fetches the user with userId and password. On code "001" it overwrites the stored user
	 * row and sends 7015 with the UserBean; other codes and all failures send 7016. Shop rows and
	 * preferences are not touched, unlike in login and getUserBean.
	 */
	public static void refreshUser(final Handler handler, final Context context, String userId, String password, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("password", password);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("001")) {
							UserBean user = (UserBean) GsonUtil.getObject(result.getData(), UserBean.class);
							LogUtil.showPrint("user:" + user);
							LogUtil.showPrint(" 是登录用户将信息保存到数据库   userBean:" + user);
							// The third argument is the same true that login and getUserBean pass,
							// so the refreshed row is written the same way as after a login.
							new UserDBUtils(context).userCreateUpdate(true, user, true);
							msg_ = handler.obtainMessage(7015, user);
						} else {
							msg_ = handler.obtainMessage(7016, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(7016, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(7016, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(7016, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//保存意见反馈
	public static void savaFeedback(final Handler handler, final Context context, String userId, String content, String type, final String url) {
		// Submits feedback content for userId and type. Code "1" sends 10044 with the desc;
		// anything else, including a bad body or a network failure, sends 10045.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("content", content);
		params.put("type", type);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(10044, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(10045, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(10045, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(10045, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(10045, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//------------------------------------------------------绑定银行卡 --------------------------
	//获取银行列表
	public static void getBankList(final Handler handler, final Context context, final String url) {
		// Posts with no form fields at all. On code "1" the data is parsed into a BankBeanResp and
		// sent as 10030; every failure sends 10031 with a text.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							BankBeanResp user = (BankBeanResp) GsonUtil.getObject(result.getData(), BankBeanResp.class);
							LogUtil.showPrint("user:" + user);
							msg_ = handler.obtainMessage(10030, user);
						} else {
							msg_ = handler.obtainMessage(10031, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(10031, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(10031, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(10031, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//获取绑定账户列表
	public static void getBankCardList(final Handler handler, final Context context, String sessionid, String type,
																		 String page_no, final String url) {
		// Fetches one page of the session's bound cards. page_no is passed through unchanged as a
		// string, so page counting stays with the caller. Code "1" sends a BankCardBeanResp as
		// 10022, and anything else sends 10023.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("sessionid", sessionid);
		params.put("type", type);
		params.put("page_no", page_no);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							BankCardBeanResp resp = (BankCardBeanResp) GsonUtil.getObject(result.getData(), BankCardBeanResp.class);
							msg_ = handler.obtainMessage(10022, resp);
						} else {
							msg_ = handler.obtainMessage(10023, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(10023, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(10023, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(10023, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//绑定账户
	public static void saveBindBankcard(final Handler handler, final Context context, String sessionid, String type,
																			String bank_name, String open_branch, String name, String phone,
																			String card_id, final String url) {
		// Sends all card-holder fields in one request: bank name, branch, holder name, phone and
		// card number. Code "1" sends 10020 with the desc, and anything else sends 10021. Nothing
		// here keeps a copy of the card, so the list can only be seen again through
		// getBankCardList.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("sessionid", sessionid);
		params.put("type", type);
		params.put("bank_name", bank_name);
		params.put("open_branch", open_branch);
		params.put("name", name);
		params.put("phone", phone);
		params.put("card_id", card_id);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(10020, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(10021, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(10021, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(10021, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(10021, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//申请提现
	public static void applyForWithdraw(final Handler handler, final Context context, String sessionid, String type,
																			String bank_card_id, String money, final String url) {
		// Requests a withdrawal of money to the card with bank_card_id. money is sent as the
		// caller's string, with no format or range check in this method. Code "1" sends 10024 with
		// the desc, and anything else sends 10025.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("sessionid", sessionid);
		params.put("type", type);
		params.put("bank_card_id", bank_card_id);
		params.put("money", money);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(10024, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(10025, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(10025, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(10025, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(10025, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//提现记录列表
	public static void getWithdrawList(final Handler handler, final Context context, String sessionid, String type,
																		 final String url) {
		// Fetches the withdrawal records for the session and type with no page number. The data is
		// parsed into a WithdrawBeanResp and sent as 10026; failures send 10027.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("sessionid", sessionid);
		params.put("type", type);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							WithdrawBeanResp resp = (WithdrawBeanResp) GsonUtil.getObject(result.getData(), WithdrawBeanResp.class);
							msg_ = handler.obtainMessage(10026, resp);
						} else {
							msg_ = handler.obtainMessage(10027, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(10027, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(10027, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(10027, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//获取商家账目明细
	public static void getBalanceDetail(final Handler handler, final Context context, String sessionid, String type,
																			String page_no, final String url) {
		// Fetches one page of account entries. Its numbers 11026 and 11027 differ from
		// getWithdrawList's 10026 and 10027, so one handler can tell the two replies apart. On
		// success it sends a BalanceDetailBeanResp.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("sessionid", sessionid);
		params.put("type", type);
		params.put("page_no", page_no);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							BalanceDetailBeanResp resp = (BalanceDetailBeanResp) GsonUtil.getObject(result.getData(), BalanceDetailBeanResp.class);
							msg_ = handler.obtainMessage(11026, resp);
						} else {
							msg_ = handler.obtainMessage(11027, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(11027, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(11027, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(11027, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//---------------------------------------------------------运营设置--------------------------
	//设置超市运营设置
	public static void setGoodShopInfo(final Handler handler, final Context context, String sessionid,
																		 String globalFee,
																		 String limit, String cut,
																		 String limit_ship_fee,
																		 String return_addr, String fetchLocation,
																		 final String url) {
		// Saves supermarket operating settings. The return_addr argument goes out under the field
		// name return_location. This method and setFoodShopInfo both answer with 18129 and 18130,
		// so a handler serving both cannot tell from the number which request replied.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("sessionid", sessionid);
		params.put("globalFee", globalFee);
		params.put("limit", limit);
		params.put("cut", cut);
		params.put("limit_ship_fee", limit_ship_fee);
		params.put("return_location", return_addr);
		params.put("fetchLocation", fetchLocation);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				// The parse and send steps match the other methods; only the message numbers 18129
				// and 18130 are specific to the two settings calls.
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(18129, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(18130, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(18130, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(18130, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(18130, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//设置餐饮
	public static void setFoodShopInfo(final Handler handler, final Context context, String sessionid,
																		 String startShipLimit,
																		 String limit, String cut,
																		 String average_duration,
																		 String is_fu, String is_piao, String box_fee,
																		 String fetch_food_location,
																		 final String url) {
		// Saves restaurant operating settings. fetch_food_location goes out under the field name
		// fetch_location, and the flags is_fu and is_piao and the box_fee value are sent as the
		// strings given. Code "1" sends 18129 with the desc; anything else sends 18130.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("sessionid", sessionid);
		params.put("startShipLimit", startShipLimit);
		params.put("limit", limit);
		params.put("cut", cut);
		params.put("average_duration", average_duration);
		params.put("is_fu", is_fu);
		params.put("is_piao", is_piao);
		params.put("box_fee", box_fee);
		params.put("fetch_location", fetch_food_location);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(18129, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(18130, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(18130, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(18130, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(18130, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * Fetches one page of pay-at-shop orders for a shop between startTime and endTime. The userid
	 * argument goes out under the field name shopId. Success sends 7176 and failure sends 7177.
	 */
	public static void toShopPayOrderList(final Handler handler, final Context context, String userid, String type,
																				String startTime, String endTime, String page_no, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("shopId", userid);
		params.put("type", type);
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("page_no", page_no);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							ToShopPayOrderBeanResp beanResp = (ToShopPayOrderBeanResp) GsonUtil.getObject(result.getData(), ToShopPayOrderBeanResp.class);
							// On success the parsed payload and the envelope's desc are put
							// together in one ToShopPayOrderBeanResp_, so the 7176 handler gets
							// both in a single obj.
							ToShopPayOrderBeanResp_ bean = new ToShopPayOrderBeanResp_();
							bean.setData(beanResp);
							bean.setDesc(result.getDesc());
							msg_ = handler.obtainMessage(7176, bean);
						} else {
							msg_ = handler.obtainMessage(7177, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(7177, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(7177, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(7177, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//获取配送员列表
	public static void getAreaSenderList(final Handler handler, final Context context, String areaId, String pageNo,
																			 final String url) {
		// Fetches one page of delivery staff for areaId. Its field names are areaId and pageNo,
		// while the other paged calls here use page_no. Code "1" sends a SenderBeanResp as 7196,
		// and anything else sends 7197.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("areaId", areaId);
		params.put("pageNo", pageNo);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							SenderBeanResp bean = (SenderBeanResp) GsonUtil.getObject(result.getData(), SenderBeanResp.class);
							msg_ = handler.obtainMessage(7196, bean);
						} else {
							msg_ = handler.obtainMessage(7197, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(7197, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(7197, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(7197, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//	选择配送员
	public static void orderAppointSender(final Handler handler, final Context context, String id, String senderId,
																				final String url) {
		// Assigns senderId to the order with id. Code "1" sends 7198 with the desc, and anything
		// else sends 7199. No local state changes, so a view showing the order has to reload it to
		// see the assigned sender.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("senderId", senderId);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(7198, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(7199, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(7199, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(7199, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(7199, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//获取服务员列表
	public static void getShopWaiterList(final Handler handler, final Context context, String userid, String type, final String url) {
		// Fetches the waiters of a shop, with userid sent as shopId. On success the data goes
		// through GsonUtil.getWaiterList, so the 7178 handler receives a List<WaiterBean> rather
		// than a response bean. Failures send 7179.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("shopId", userid);
		params.put("type", type);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							List<WaiterBean> bean = GsonUtil.getWaiterList(result.getData());
							msg_ = handler.obtainMessage(7178, bean);
						} else {
							msg_ = handler.obtainMessage(7179, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(7179, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(7179, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(7179, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//获取服务员评论列表
	public static void getShopWaiterCommentList(final Handler handler, final Context context, String server_id, String page_no, final String url) {
		// Fetches one page of comments for the waiter server_id. The payload is parsed into
		// ToShopPayOrderBeanResp, the type toShopPayOrderList also uses, and sent as 7180 bare,
		// without the desc wrapper. Failures send 7181.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("server_id", server_id);
		params.put("page_no", page_no);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							ToShopPayOrderBeanResp beanResp = (ToShopPayOrderBeanResp) GsonUtil.getObject(result.getData(), ToShopPayOrderBeanResp.class);
							msg_ = handler.obtainMessage(7180, beanResp);
						} else {
							msg_ = handler.obtainMessage(7181, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(7181, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(7181, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(7181, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//添加服务员
	public static void addShopWaiter(final Handler handler, final Context context, String shop_id, String type, String header, String name,
																	 final String url) {
		// Adds a waiter to shop_id with the given type, header and name strings. Code "1" sends
		// 7182 with the desc, and anything else sends 7183.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("shop_id", shop_id);
		params.put("type", type);
		params.put("header", header);
		params.put("name", name);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("login onSuccess:" + t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							msg_ = handler.obtainMessage(7182, result.getDesc());
						} else {
							msg_ = handler.obtainMessage(7183, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(7183, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(7183, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(7183, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	//获取消息列表
	public static void getMessageList(final Handler handler, String userId, String type, String pageNo, final String url) {
		// Fetches one page of messages for userId and type. Code "1" parses the data into a
		// MessageResp sent as 7163, and anything else sends 7164. Like setMessageRead, it takes no
		// Context.
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("userId", userId);
		ajaxParams.put("type", type);
		ajaxParams.put("pageNo", pageNo);
		finalHttp.post(url, ajaxParams, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("getHomeCarefullyGoodsList url:" + url);
				LogUtil.showPrint("getHomeCarefullyGoodsList 数据：" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (!"".equals(result) && result != null) {
						if (result.getCode().equals("1")) {
							// The parsed MessageResp goes to the handler as it is, so the page
							// data has to be taken from that object.
							MessageResp resp = (MessageResp) GsonUtil.getObject(result.getData(), MessageResp.class);
							msg_ = handler.obtainMessage(7163, resp);
						} else {
							msg_ = handler.obtainMessage(7164, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(7164, result.getDesc());
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(7164, "抱歉，加载失败，我们仍需努力。");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("getHomeCarefullyGoodsList onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(7164, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * Fetches a ToUserBean for the session id and sends it as 7206; failures send 7207. Unlike
	 * getUserBean, which also takes a session id, it writes nothing to the database.
	 */
	public static void getToBean(final Handler handler, final Context context, String sessionid, final String url) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("sessionid", sessionid);
		fh.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				try {
					ResultBaseBean result = (ResultBaseBean) GsonUtil.getObject(t.toString(), ResultBaseBean.class);
					if (result != null) {
						if (result.getCode().equals("1")) {
							ToUserBean user = (ToUserBean) GsonUtil.getObject(result.getData(), ToUserBean.class);
							msg_ = handler.obtainMessage(7206, user);
						} else {
							msg_ = handler.obtainMessage(7207, result.getDesc());
						}
					} else {
						msg_ = handler.obtainMessage(7207, "暂无数据，请检查网络或稍候再试");
					}
				} catch (Exception e) {
					// The catch reuses the no-data text, so a parse failure and a network failure
					// look the same to the 7207 handler.
					e.printStackTrace();
					msg_ = handler.obtainMessage(7207, "暂无数据，请检查网络或稍候再试");
				}
				msg_.sendToTarget();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				LogUtil.showPrint("onFailure:" + "errorNo=" + errorNo + " strMsg=" + strMsg + " url=" + url);
				msg_ = handler.obtainMessage(7207, "暂无数据，请检查网络或稍候再试");
				msg_.sendToTarget();
			}
		});
	}
}
