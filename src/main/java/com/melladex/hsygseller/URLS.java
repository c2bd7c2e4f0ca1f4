package com.melladex.hsygseller;

/**
 * Has no constructor or instance state; every member is static. Static field initializers run top
 * to bottom, so HOST and SERVICENAME must stay declared above the first URL field. An initializer
 * that names a later static field by its simple name is an illegal forward reference and does not
 * compile.
 */
public class URLS {
	
	/**
	 * Empty string constant. The URLs below are built from HOST and SERVICENAME with no port part,
	 * so an http client resolves them to the default port 80.
	 */
	public static final String PORT = "";

	/**
	 * Not final, so the fields that read it are computed at class initialization rather than
	 * inlined as compile-time constants. Assigning URLS.HOST from elsewhere first initializes this
	 * class, so every joined URL already holds "shop.example". A later assignment changes only
	 * HOST itself, and only code that reads HOST directly sees the new value.
	 */
	public static String HOST = "shop.example";

	
	public static final String SERVICENAME = "hsyg";

	public static final String GET_TO_BEAN = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_get.action";
	public static final String SET_MESSAGE_READ = "http://" + HOST + "/" + SERVICENAME + "/phone/user/message_change.action";
	/**
	 * This path sits directly under /phone/, not /phone/user/. Across the class the segment after
	 * SERVICENAME varies between /phone/, /phone/user/, /phone/merchant/ and /phone/groupon/, so
	 * copy it exactly when adding an address.
	 */
	public static final String GET_MESSAGE_CONUT = "http://" + HOST + "/" + SERVICENAME + "/phone/subscript_getMerchantCount.action";
	/**
	 * URL_ADS_LUNBO further down calls lunbo_list rather than lunbopic_list, so the two are
	 * different paths.
	 */
	public static final String GET_LUNBO_PICS = "http://" + HOST + "/" + SERVICENAME + "/phone/lunbopic_list.action";
	/**
	 * Calls zhifubao_getzfb under /phone/user/. ZHI_FUBAO_PAY in the payment section uses a
	 * different path, alipay_getNotification, directly under /phone/.
	 */
	public static final String ALIA_PAY = "http://" + HOST + "/" + SERVICENAME + "/phone/user/zhifubao_getzfb.action";
	public static final String URL_GET_MESSAGE_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/message_list.action";
	public static final String GET_COMMON_PARAMENT = "http://" + HOST + "/" + SERVICENAME + "/phone/user/console_get.action";//公共参数获取
	public static final String ORDER_PAY = "http://" + HOST + "/" + SERVICENAME + "/phone/user/yue_getyue.action";//余额支付
	public static final String WEIXIN_NOTIFY_URL = "http://" + HOST + "/" + SERVICENAME + "/phone/user/wx_getwx.action";//微信支付
	//**************************主页4个Fragment*************************  
	//来店买单
	public static final String TO_SHOP_PAY_ORDER_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/nearbyOrder_list.action";//获取附近订单列表
	//首页 1
	public static final String GET_SHOP_WAITER_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/server_list.action";//获取服务员列表
	/**
	 * The waiter actions live directly under /phone/ with no user or merchant segment, as does the
	 * waiter list address above.
	 */
	public static final String ADD_SHOP_WAITER = "http://" + HOST + "/" + SERVICENAME + "/phone/server_save.action";//添加服务员
	public static final String GET_SHOP_WAITER_COMMENT_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/server_comments.action";//获取服务员评论列表
	//订单管理 2
	public static final String GET_SENDER_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant/send_list.action";//获取配送员列表            所有
	/**
	 * Goods and food orders use separate setSender actions, goodOrder_ and foodOrder_, both under
	 * /phone/merchant/, so the field is chosen by order type.
	 */
	public static final String GOODS_ORDER_APPOINT_SENDER = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant/goodOrder_setSender.action";//商品订单指定配送员  自 美食订单不用
	public static final String FOOD_ORDER_APPOINT_SENDER = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant/foodOrder_setSender.action";//美食订单指定配送员  自商品订单不用
	//我的 3
	public static final String UPDATA_USER = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant/merchant_save.action";//修改用户信息
	//团购 4
	public static final String GET_GROUP_SHOP_CATEGORY = "http://" + HOST + "/" + SERVICENAME + "/phone/groupon/grouponCategory_getCategory.action";//获取团购机构分类
	public static final String GET_GROUP_VERTIFY_DETAIL = "http://" + HOST + "/" + SERVICENAME + "/phone/groupon/grouponOrder_verifyDetail.action";//验证订单获取详情
	public static final String GROUP_VERTIFY_RESULT = "http://" + HOST + "/" + SERVICENAME + "/phone/groupon/grouponOrder_verify.action";//验证订单成功失败
	public static final String GET_GROUP_ORDER = "http://" + HOST + "/" + SERVICENAME + "/phone/groupon/grouponOrder_list.action";//获取团购订单列表
	public static final String GET_GROUP_ORDER_DETAIL = "http://" + HOST + "/" + SERVICENAME + "/phone/groupon/grouponOrder_get.action";//获取团购订单详情
	/**
	 * The segment grouponOrder_ConfirmOrReiect is part of the request path exactly as written.
	 * Renaming the constant is harmless, but editing the string requests a different path.
	 */
	public static final String GROUP_ORDER_AGREE_OR_REFUSE = "http://" + HOST + "/" + SERVICENAME + "/phone/groupon/grouponOrder_ConfirmOrReiect.action";//团购订单接单、拒单
	public static final String GET_GROUP_GOOD_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/groupon/grouponGood_list.action";//获取列表团购
	/**
	 * Holds the same string as SET_GROUP_GOOD_ON_SHELF, so the address alone does not tell
	 * delisting from listing. Whatever distinguishes them has to travel in the request itself.
	 */
	public static final String SET_GROUP_GOOD__NOT_ON_SHELF= "http://" + HOST + "/" + SERVICENAME + "/phone/groupon/grouponGood_on_shelf.action";//团购下架
	public static final String SET_GROUP_GOOD_ON_SHELF= "http://" + HOST + "/" + SERVICENAME + "/phone/groupon/grouponGood_on_shelf.action";//团购上架
	public static final String SET_GROUP_GOOD_IS_APPOINTMENT= "http://" + HOST + "/" + SERVICENAME + "/phone/groupon/grouponGood_appointment.action";//设置团购商品是否需要使用预约
	/**
	 * The doubled semicolon ends the declaration and then adds an empty member declaration. Java
	 * allows this and it has no effect; GET_GOODS_COMMENT_LIST has the same form.
	 */
	public static final String GET_GROUPBUY_GOODS_DETAILS= "http://" + HOST + "/" + SERVICENAME + "/phone/groupon/grouponGood_get.action";;//获取团购商品详情
	public static final String GET_GROUPBUY_COMMENT= "http://" + HOST + "/" + SERVICENAME + "/phone/groupon/grouponComment_list.action";//获取团购商品评论列表
	//便利店管理 5
	public static final String SOLD_OUT_GOODS = "http://" + HOST + "/" + SERVICENAME + "/phone/user/good_change.action";//上下架
	public static final String DELETE_GOODS = "http://" + HOST + "/" + SERVICENAME + "/phone/user/good_delete.action";//删除商品
	public static final String ALTER_GOODS_INFO = "http://" + HOST + "/" + SERVICENAME + "/phone/user/good_save.action";//修改商品
	//公共接口 6
	public static final String GET_GOODS_CATEGORY = "http://" + HOST + "/" + SERVICENAME + "/phone/user/goodcategory_list.action";//获取商超、便利店分类列表
	/**
	 * Equal to GET_TAKEOUT_SHOP_CATAGERE_LIST; both join /phone/user/foodshopcategory_list.action.
	 */
	public static final String GET_FOOD_SHOP_CATEGORY = "http://" + HOST + "/" + SERVICENAME + "/phone/user/foodshopcategory_list.action";//获取美食分类列表
	//提现、流水 7
	public static final String GET_BANK_LIST= "http://" + HOST + "/" + SERVICENAME + "/phone/bank_list.action";//获取银行列表
	public static final String GET_BALANCE_DETAIL= "http://" + HOST + "/" + SERVICENAME + "/phone/balanceDetail_list.action";//获取余额明细列表
	//订单管理 8
	public static final String GET_GOOG_ORDER_DETAIL = "http://" + HOST + "/" + SERVICENAME + "/phone/user/goodorder_get.action";//获取商超订单详情
	public static final String START_LOCAL_EXPRESS = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant/goodOrder_confirmOrder.action";//接单、拒单 （商超）
	public static final String GET_ORDER_COMMENT = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant/goodOrder_getOrderComment.action";//获取评论
	public static final String START_GLOBAL_EXPRESS = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant/goodOrder_sendGlobleOrder.action";//开始全球购、海淘
	public static final String GET_GOODS_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant/good_list.action";//获取商品列表
	/**
	 * Goods-shop updates go to goodShop_modifiedInfo under /phone/merchant/. The food-shop update
	 * on the next line goes to foodshop_update under /phone/user/.
	 */
	public static final String SET_GOOD_SHOP_INFO = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant/goodShop_modifiedInfo.action";//修改商超信息
	public static final String SET_FOOD_SHOP_INFO = "http://" + HOST + "/" + SERVICENAME + "/phone/user/foodshop_update.action";//修改美食信息
	public static final String GET_REFUND_GOODS_ORDER_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/goodorder_returnlist.action";//商品有退款订单列表
	public static final String GET_REFUND_GOODS_ORDER_DESTAILS = "http://" + HOST + "/" + SERVICENAME + "/phone/user/goodorder_returnget.action";//获取商品退款订单详情
	/**
	 * The goods refund list and details above read from goodorder_return actions under
	 * /phone/user/. Accepting or refusing the refund posts to returnGood_confirmReturn under
	 * /phone/merchant/.
	 */
	public static final String GOOD_SHOP_REFUND_AGGRESS_OR_REFUSE = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant/returnGood_confirmReturn.action";//商品订单退款接单、拒单
	//美食订单管理
	public static final String FOOD_SHOP_ORDER_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant/foodOrder_list.action";//获取美食订单列表
	public static final String FOOD_SHOP_ORDER_AGREE_OR_REFUSE = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant/foodOrder_acceptOrderOrNot.action";//美食订单接单、拒单
	public static final String SAVA_LIVE_PHOTO = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant/merchant_updateScenery.action";//保存门店实景照片
	public static final String FOOD_SHOP_FOODS_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/foodshopfood_list.action";//获取菜单
	public static final String SAVA_FEEDBACK = "http://" + HOST + "/" + SERVICENAME + "/phone/feedBack_save.action";//保存意见反馈
	public static final String GET_WITHDRAW_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/withdraw_list.action";//获取提现列表

	/**
	 * GETIS_OPENCITY further down checks a single city through city_getIsOpenCity, directly under
	 * /phone/ instead of /phone/user/.
	 */
	public static final String GETALL_OPENCITY_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/city_open_list.action";//获取所有开通城市

	public static final String URL_REGISTER = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_register.action";//用户注册
	public static final String URL_LOGIN = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_login.action";//用户登录
	/**
	 * URL_REGISTERUSER on the next line calls user_findpassword, not user_register. Only
	 * URL_REGISTER above uses user_register.
	 */
	public static final String URL_GETRANDOM = "http://" + HOST + "/" + SERVICENAME + "/phone/user/sms_get.action";
	public static final String URL_REGISTERUSER = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_findpassword.action";
	public static final String UPDATA_PASSWORD = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_alterpassword.action";//修改密码
	/**
	 * Same string as GET_TO_BEAN. GET_USER_BEAN on the next line carries the same comment but
	 * calls merchant_get under /phone/merchant/, a different address.
	 */
	public static final String REFRESH_USER = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_get.action";//刷新用户
	public static final String GET_USER_BEAN = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant/merchant_get.action";//刷新用户
	public static final String REFRESH_USER_FENXIAO = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_fenxiao_info.action";//刷新用户返利
	public static final String UPDATA_USER_BIND_PHONE = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_alterphone.action";//绑定和修改手机号

	/**
	 * Shop and takeout addresses use parallel action sets, usershopaddress_ and
	 * usertakeoutaddress_. Each set has save, delete, list, a default getter and setDefault.
	 */
	public static final String ADD_OR_UPDATE_SHOP_ADDRESS = "http://" + HOST + "/" + SERVICENAME + "/phone/user/usershopaddress_save.action";//添加/更新商超地址
	public static final String DELETE_SHOP_ADDRESS = "http://" + HOST + "/" + SERVICENAME + "/phone/user/usershopaddress_delete.action";//删除商超地址
	public static final String GET_USER_SHOP_ADDRESS_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/usershopaddress_list.action";//获取商超地址列表
	public static final String GET_DEFAULT_SHOP_ADDRESS = "http://" + HOST + "/" + SERVICENAME + "/phone/user/usershopaddress_get_default.action";//获取默认商超地址
	public static final String SET_DEFAULT_SHOP_ADDRESS = "http://" + HOST + "/" + SERVICENAME + "/phone/user/usershopaddress_setDefault.action";//设为默认商超地址
	public static final String ADD_OR_UPDATE_TAKEOUT_ADDRESS = "http://" + HOST + "/" + SERVICENAME + "/phone/user/usertakeoutaddress_save.action";//添加/更新外卖地址
	public static final String DELETE_TAKEOUT_ADDRESS = "http://" + HOST + "/" + SERVICENAME + "/phone/user/usertakeoutaddress_delete.action";//删除外卖地址
	public static final String GET_USER_TAKEOUT_ADDRESS_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/usertakeoutaddress_list.action";//获取外卖地址列表
	/**
	 * The takeout default getter is usertakeoutaddress_get, not a get_default action. So it cannot
	 * be produced by swapping the prefix of GET_DEFAULT_SHOP_ADDRESS.
	 */
	public static final String GET_DEFAULT_TAKEOUT_ADDRESS = "http://" + HOST + "/" + SERVICENAME + "/phone/user/usertakeoutaddress_get.action";//获取默认外卖地址
	public static final String SET_DEFAULT_TAKEOUT_ADDRESS = "http://" + HOST + "/" + SERVICENAME + "/phone/user/usertakeoutaddress_setDefault.action";//设为默认外卖地址

	public static final String URL_GOODS_CATAGERE = "http://" + HOST + "/" + SERVICENAME + "/phone/user/goodcategory_list.action";//获取一级二级分类
	/**
	 * Hot keywords come from hotgoodkeyword_list under /phone/user/ here, and from good_hotKeyword
	 * under /phone/ in GET_HOT_KEY_WORD below. The two strings differ in path and action.
	 */
	public static final String GET_GOODS_HOTKEY_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/hotgoodkeyword_list.action";//获取热点关键字
	public static final String URL_GET_GOODS_INFO = "http://" + HOST + "/" + SERVICENAME + "/phone/user/good_get.action";//获取商品信息
	public static final String URL_GET_GOODS_SHOP_INFO = "http://" + HOST + "/" + SERVICENAME + "/phone/user/goodshop_get.action";//获取商品商店信息
	public static final String GET_GOODS_COMMENT_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/goodcomment_list.action";;//获取商品评论列表
	public static final String SAVE_GOODS_COMMENT = "http://" + HOST + "/" + SERVICENAME + "/phone/user/goodcomment_save.action";//提交商品评论
	public static final String GET_GOODS_ORDER_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/goodorder_list.action";//获取商品订单列表
	public static final String GET_GOODS_ORDER_DETAILS = "http://" + HOST + "/" + SERVICENAME + "/phone/user/goodorder_get.action";//获取订单详情
	/**
	 * Submits to /phone/user/goodorder_submit. ORDER_SUBMIT further down calls goodorder_submit
	 * directly under /phone/, so the two are different addresses.
	 */
	public static final String SUBMIT_GOODS_ORDER = "http://" + HOST + "/" + SERVICENAME + "/phone/user/goodorder_submit.action";//提交订单
	public static final String CART_ADD_GOODS = "http://" + HOST + "/" + SERVICENAME + "/phone/user/goodcart_save.action";//添加商品（可以直接添加 也可以购物车增加商品用接口一样）
	public static final String CART_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/goodcart_list.action";//获取商品购物车数据
	
	public static final String GET_TAKEOUT_SHOP_CATAGERE_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/foodshopcategory_list.action";//获取外卖列表（分类）
	public static final String GET_TAKEOUT_SHOP_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/foodshop_list.action";//获取外卖列表
	public static final String GOODS_ORDER_OPERATION = "http://" + HOST + "/" + SERVICENAME + "/phone/user/goodorder_order.action";//商品订单取消、自提
	
	/**
	 * One collect_toggle action covers both directions. Goods collecting further down instead uses
	 * separate collect, decollect, listcollect and iscollect actions.
	 */
	public static final String COLLECT_TOGGLE = "http://" + HOST + "/" + SERVICENAME + "/phone/user/collect_toggle.action";//收藏、取消收藏
	
	/**
	 * The bank card actions, and the withdrawal action after them, sit directly under /phone/,
	 * unlike the user actions above.
	 */
	public static final String GET_BANK_CARD_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/bankcard_list.action";//获取银行卡列表
	public static final String GET_BANK_CARD_DETAILS = "http://" + HOST + "/" + SERVICENAME + "/phone/bankcard_get.action";//获取银行卡详情
	public static final String SAVE_BANK_CARD_DETAILS = "http://" + HOST + "/" + SERVICENAME + "/phone/bankcard_save.action";//保存银行卡
	public static final String APPLY_FOR_WITHDRAW = "http://" + HOST + "/" + SERVICENAME + "/phone/withdraw_save.action";//申请提现
	public static final String GET_FOOD_ORDER_DETAIL = "http://" + HOST + "/" + SERVICENAME + "/phone/user/foodorder_get.action";//外卖订单详情

	/**
	 * A third address set, address_ directly under /phone/, separate from the shop and takeout
	 * address actions above.
	 */
	public final static String UPDATE_ADDRESS = "http://" + HOST + "/" + SERVICENAME + "/phone/address_updateAddress.action";//修改或添加收货地址
	public final static String DELETE_ADDRESS = "http://" + HOST + "/" + SERVICENAME + "/phone/address_delete.action";//删除收货地址
	public final static String GETDEFAULT_ADDRESS = "http://" + HOST + "/" + SERVICENAME + "/phone/address_getDefaultAddress.action";//获取默认收货地址
	public final static String GET_ADDRESSLIST = "http://" + HOST + "/" + SERVICENAME + "/phone/address_getAddressList.action";//收货地址列表

	public static final String URL_ADS_LUNBO = "http://" + HOST + "/" + SERVICENAME + "/phone/lunbo_list.action";//首页lunbo
	public static final String URL_DATA_RECOMMENT_GOODS_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/dayRecommend_get.action";//每日推荐商品
	public static final String REMOVE_NUMBER = "http://" + HOST + "/" + SERVICENAME + "/phone/user_removeNumber.action"; 
	public static final String GOODS_COLLECT = "http://" + HOST + "/" + SERVICENAME + "/phone/good_collect.action";//商品收藏
	public static final String GOODS_DELETE_COLLECT = "http://" + HOST + "/" + SERVICENAME + "/phone/good_decollect.action";//取消商品收藏
	public static final String GOODS_LIST_COLLECT = "http://" + HOST + "/" + SERVICENAME + "/phone/good_listcollect.action";//商品收藏列表
	public static final String GOODS_IS_COLLECT = "http://" + HOST + "/" + SERVICENAME + "/phone/good_iscollect.action";//商品是否收藏

	/*----------小区------------*/
	public static final String GET_AREA = "http://" + HOST + "/" + SERVICENAME + "/phone/user/city_getArea.action";//获取地区列表


	/**
	 * GETCOM_BYAREA and GETCOM_BYAREAID carry the same comment but join different actions,
	 * getComByArea and getComByAreaId.
	 */
	public static final String GETCOM_BYAREA = "http://" + HOST + "/" + SERVICENAME + "/phone/com_getComByArea.action";//获取地区小区
	public static final String GETCOM_BYCITY = "http://" + HOST + "/" + SERVICENAME + "/phone/com_getComByCity.action";//获取城市小区

	public static final String GETCOM_BYAREAID = "http://" + HOST + "/" + SERVICENAME + "/phone/com_getComByAreaId.action";//获取地区小区


	public static final String SAVE_USER_COMPLAINT = "http://" + HOST + "/" + SERVICENAME + "/phone/com_saveComplaintsWarranty.action";//保存用户投诉和维修
	public static final String GETIS_OPENCITY = "http://" + HOST + "/" + SERVICENAME + "/phone/city_getIsOpenCity.action";  //获取该城市是否开通

	/**
	 * IS_USER_IN_COMUNITY below calls the same user_userInCommunity action but with a doubled
	 * slash before phone, so the two strings are not equal.
	 */
	public static final String USERIN_COMMUNITY = "http://" + HOST + "/" + SERVICENAME + "/phone/user_userInCommunity.action";   //该用户是否已经加入该小区
	public static final String GET_ALLCOM = "http://" + HOST + "/" + SERVICENAME + "/phone/user_getUserCommunity.action"; //获取该用户已经加入的所有的小区
	public static final String GET_USER_COMPLAINT_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/com_getUserComplaintsWarranty.action";//用户投诉列表

	public static final String IS_USER_IN_COMUNITY = "http://" + HOST + "/" + SERVICENAME + "//phone/user_userInCommunity.action";//判断用户是否已经加入小区
	public static final String GET_AREA_NOTICE = "http://" + HOST + "/" + SERVICENAME + "//phone/com_getCommunityNotice.action";//获取小区公告

	public static final String SAVEUSER_COM = "http://" + HOST + "/" + SERVICENAME + "/phone/user_saveUserCommunity.action";//保存用户加入小区

	public static final String GET_HOT_KEY_WORD = "http://" + HOST + "/" + SERVICENAME + "//phone/good_hotKeyword.action";//获取热搜关键字

	public static final String GET_ACTIVITYLIST = "http://" + HOST + "/" + SERVICENAME + "/phone/com_getActivityList.action";//获取活动列表
	public static final String GET_ACTIVITYINFO = "http://" + HOST + "/" + SERVICENAME + "/phone/com_getActivityInfo.action";//获取活动详情
	public static final String GET_ACTIVITYUSERLIST = "http://" + HOST + "/" + SERVICENAME + "/phone/com_getActivityUserList.action";//获取活动用户列表
	public static final String GET_USERACTIVITYLIST = "http://" + HOST + "/" + SERVICENAME + "/phone/com_getUserActivityList.action";//获取用户参加的活动
	public static final String ADD_ACTIVITY = "http://" + HOST + "/" + SERVICENAME + "/phone/com_addActivity.action";//参加或取消活动

	/**
	 * Collecting an activity and removing it use separate actions, collectActivity and
	 * deleteActivityCollect. ADD_ACTIVITY above uses one action for both directions.
	 */
	public static final String COLLECT_ACTIVITY = "http://" + HOST + "/" + SERVICENAME + "/phone/com_collectActivity.action";//活动收藏
	public static final String IS_COLLECT_ACTIVITY = "http://" + HOST + "/" + SERVICENAME + "/phone/com_isCollect.action";//是否收藏
	public static final String DELETE_COLLECT_ACTIVITY = "http://" + HOST + "/" + SERVICENAME + "/phone/com_deleteActivityCollect.action";//取消收藏活动
	public static final String GET_COLLECTACTIVITY = "http://" + HOST + "/" + SERVICENAME + "/phone/com_getCollectActivityList.action";//获取所收藏活动


	public static final String SAVEUSER_CARD = "http://" + HOST + "/" + SERVICENAME + "/phone/card_saveUserCard.action";//领取或取消卡
	public static final String GETUSER_CARDLIST = "http://" + HOST + "/" + SERVICENAME + "/phone/card_getUserCardList.action";//获取用户卡列表
	public static final String CHANGECARD_BYINTEGRAL = "http://" + HOST + "/" + SERVICENAME + "/phone/card_changeCardByIntegral.action";//积分兑换卡
	/*首页推荐*/
	public static final String GET_HOME_RECOMMENT_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/indexRecommend_list.action";//获取首页服务列表
	public static final String GET_HOME_RECOMMENT_GOODS_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/indexRecommend_listGoods.action";//获取首页商品list


	public static final String GET_ALLCARD = "http://" + HOST + "/" + SERVICENAME + "/phone/card_getAllCard.action";//获取所有卡

	public static final String GET_GOOD_STANDARD_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/good_standard.action";  //获取商品规格


	public static final String GETOPENSER_BYAREAID = "http://" + HOST + "/" + SERVICENAME + "/phone/ser_getOpenSerByAreaId.action"; //服务页面获取该服务分页

	public static final String GET_CATEGORYLIST = "http://" + HOST + "/" + SERVICENAME + "/phone/ser_getCategoryList.action"; //  第二级服务分类


	/**
	 * Service orders use ser_ actions for saving, listing, info, updating, assessing and paying.
	 * Goods orders use goodorder_ actions. Both sets sit directly under /phone/.
	 */
	public static final String SAVE_ORDER = "http://" + HOST + "/" + SERVICENAME + "/phone/ser_saveOrder.action"; //保存订单

	public static final String ORDER_SUBMIT = "http://" + HOST + "/" + SERVICENAME + "/phone/goodorder_submit.action"; //结算

	public static final String ORDER_DETAIL_GET = "http://" + HOST + "/" + SERVICENAME + "/phone/goodorder_get.action"; //订单详情

	public static final String ORDER_GOODS_COMMENT = "http://" + HOST + "/" + SERVICENAME + "/phone/goodorder_assessOrder.action"; //订单商品评论

	public static final String GET_USER_ORDER_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/goodorder_list.action"; //获取用户订单列表

	public static final String GET_ORDERLIST = "http://" + HOST + "/" + SERVICENAME + "/phone/ser_getOrderList.action"; //获取用户服务订单列表
	public static final String GET_ORDERINFO = "http://" + HOST + "/" + SERVICENAME + "/phone/ser_getOrderInfo.action";  //获取订单详情

	public static final String UPDATE_ORDER = "http://" + HOST + "/" + SERVICENAME + "/phone/ser_updateOrder.action";  //更新订单（取消,评论,投诉 ）

	/**
	 * Although the constant is named as a delete, it calls goodorder_cancel.
	 */
	public static final String ORDER_DELETE = "http://" + HOST + "/" + SERVICENAME + "/phone/goodorder_cancel.action";  //取消商品订单

	/**
	 * Cart count updates and deletes use cart_ actions directly under /phone/. Adding to and
	 * listing the cart use goodcart_ actions under /phone/user/.
	 */
	public static final String CART_UPDATE_NUMBER = "http://" + HOST + "/" + SERVICENAME + "/phone/cart_update.action";  //更新购物车商品数

	public static final String CART_DELETE = "http://" + HOST + "/" + SERVICENAME + "/phone/cart_delete.action";  //删除商品

	public static final String ORDER_COMPLAINT_SAVE = "http://" + HOST + "/" + SERVICENAME + "/phone/goodorder_saveOrderReport.action";  //商品订单投诉

	/**
	 * Return and change requests share the returnGood_ prefix. Saving, listing and fetching
	 * details each have a separate return action and change action.
	 */
	public static final String ORDER_APLY_RETURN_GOODS = "http://" + HOST + "/" + SERVICENAME + "/phone/returnGood_saveReturnGood.action";  //申请退货

	public static final String ORDER_APLY_CHANGE_GOODS = "http://" + HOST + "/" + SERVICENAME + "/phone/returnGood_saveChangeGood.action";  //申请换货

	public static final String GETCATEGORY_BYSEARCH = "http://" + HOST + "/" + SERVICENAME + "/phone/ser_getCategorysBySearch.action";  //根据关键字获取分类


	public static final String ASSESS_ORDER = "http://" + HOST + "/" + SERVICENAME + "/phone/ser_assessOrder.action";  //服务订单评论

	public static final String PAYSERVICE_ORDER = "http://" + HOST + "/" + SERVICENAME + "/phone/ser_payServiceOrder.action";  //服务点击确定

	public static final String GET_CATEGORYBYID = "http://" + HOST + "/" + SERVICENAME + "/phone/ser_getCategoryById.action";  //第三级服务分类

	public static final String GET_SUPERMARKET = "http://" + HOST + "/" + SERVICENAME + "/phone/sup_getSupermarketGood.action";  //获取超市商品


	public static final String GET_CAREFULLY_GOODS ="http://" + HOST + "/" + SERVICENAME + "/phone/selected_getSelectedList.action"; //精心商品列表


	/**
	 * The extra spaces before + here and below lie outside the literals and leave the URL
	 * unchanged.
	 */
	public static final String PAY_GOODORDER = "http://" + HOST  + "/" + SERVICENAME + "/phone/goodorder_payGoodOrder.action"; //支付商品订单


	public static final String GETUSER_RECEIPT = "http://" + HOST  + "/" + SERVICENAME + "/phone/user_getUserReceipt.action"; //获取和保存用户发票
	public static final String SET_RECEIPT  = "http://" + HOST  + "/" + SERVICENAME + "/phone/goodorder_setReceipt.action"; //设置发票
	public static final String GET_RETURN_GOOD_ORDERS  = "http://" + HOST  + "/" + SERVICENAME + "/phone/returnGood_getReturnGood.action"; //获取退货列表
	public static final String GET_CHANGE_GOOD_ORDERS  = "http://" + HOST  + "/" + SERVICENAME + "/phone/returnGood_getChangeGood.action"; //获取换货列表

	public static final String ORDER_QUEREN_SHOUHUO  = "http://" + HOST  + "/" + SERVICENAME + "/phone/goodorder_getGood.action";  //确认收货


	public static final String GET_SERVICEACTIVITY = "http://" + HOST  + "/" + SERVICENAME + "/phone/ser_getServiceActivite.action";  //获取该小区的服务活动

	public static final String GET_SHARECONTENT = "http://" + HOST  + "/" + SERVICENAME + "/phone/user_getShareContent.action";  //获取分享内容

	public static final String REMOVE_COMMUNITY = "http://" + HOST  + "/" + SERVICENAME + "/phone/user_removeUserCommunity.action";  //取消绑定该社区


	/**
	 * Fetches a goods template with goodTemplate_get, a different action from the good_get used by
	 * URL_GET_GOODS_INFO.
	 */
	public static final String GOODS_GET_DETEAIL = "http://" + HOST  + "/" + SERVICENAME + "/phone/goodTemplate_get.action";  //获取商品模板详情



	/*****************帮助页url**************/
	public final static String USER_GARD ="http://" + HOST + "/" + SERVICENAME + "/help/help.html";

	/*************支付***************/
	public static final String ZHI_FUBAO_PAY ="http://" + HOST + "/" + SERVICENAME + "/phone/alipay_getNotification.action";


	/*************获取配送费***************/
	public static final String GET_DELIVERY_FEE ="http://" + HOST + "/" + SERVICENAME + "/phone/user_getpeisongfei.action";

	/*************注册页h5********************* */
	public static final String REGIST_URL= "http://" + HOST + "/" + SERVICENAME + "/register.jsp";

	//换货/退货详情
	public static final String GET_RETURN_ORDER_DETAIL = "http://" + HOST + "/" + SERVICENAME + "/phone/returnGood_getReturnGoodInfo.action";
	/**
	 * Pairs with GET_RETURN_ORDER_DETAIL just above. Both call returnGood_ detail actions:
	 * getChangeGoodInfo here and getReturnGoodInfo there.
	 */
	public static final String GET_CHANGE_ORDER_DETAIL = "http://" + HOST + "/" + SERVICENAME + "/phone/returnGood_getChangeGoodInfo.action";

	/**
	 * The only address not joined from HOST and SERVICENAME. It is a fixed literal on an outside
	 * host, so changing HOST leaves it untouched. As a compile-time constant, other classes
	 * compile its value in directly.
	 */
	public static final String GET_KUAIDI_LIST="http://api.kuaidi100.com/api";
}
