/*
 * Declares named codes and nothing else: two String result codes, then a long list of int codes
 * grouped under section comments. The class has no state and no logic. Every field is public
 * static final and set from a literal, so each is a compile-time constant that javac copies into
 * every class that reads it, and a changed value reaches only callers that are recompiled. Most
 * groups pair a _SUCC or _SUCCESS code with a _FAIL code one above it. Values are not unique
 * across the class, so one number can stand for several names, and a switch statement can use only
 * one name per number as a case label.
 */
package com.melladex.hsygseller;

/**
 * Declared final so no subclass can be made; every member is static, so callers read values as
 * HandlerCode.NAME without an instance.
 */
public final class HandlerCode {
    /**
     * Unlike the int codes, the two result codes are Strings and differ in form: RESULT_OK1 is
     * "001" and RESULT_OK is "1". So "001".equals("1") is false, even though Integer.parseInt
     * gives 1 for both; a caller must compare against the form its input actually uses.
     */
    public final static String RESULT_OK1 = "001";
    public final static String RESULT_OK = "1";
    //order
    public final static int SUCCESS = 10001;
    /**
     * FAIL is 90002, the only code at or above 90000; SUCCESS just above is 10001, the same value
     * as TO_PAY further down, so a test for one also accepts the other.
     */
    public final static int FAIL = 90002;
    /**
     * The TO_* codes of this group sit in 8001–8018 and nearly all reuse a group-buy number:
     * TO_UPDATEE and GET_GROUP_VERIFY_DETAIL_SUCC are both 8001, TO_DELETE and
     * GET_GROUP_VERIFY_DETAIL_FAIL both 8002, and TO_COLLECT and GET_GROUP_ORDER_SUCC both 8005.
     */
    public final static int TO_UPDATEE = 8001;
    public final static int TO_DELETE = 8002;
    public final static int TO_COLLECT = 8005;
    public final static int TO_VISIBALE = 8006;
    public final static int TO_CONSLE_ORDER = 8009;
    public final static int TO_COMMENT = 8014;
    public final static int TO_CHANGE_CHECKED = 8015;
    public final static int TO_FANGSHI = 8016;
    public final static int TO_ORDER_TYPE = 8017;
    /**
     * TO_CHANGE_NUMBER (8018) is the one value in this run of TO_* codes that no other constant
     * shares; TO_ORDER_TYPE's 8017 also belongs to SET_GROUP_GOOD_ON_SHELF.
     */
    public final static int TO_CHANGE_NUMBER = 8018;
    /**
     * 7021 and 7022 are also GET_ADS_LUNBO_SUCC and GET_ADS_LUNBO_FAIL in the block below, so
     * CHANGE_ORDER_SUCC carries the same value as a _FAIL code.
     */
    public final static int CHANGE_GATEGORY_SUCC = 7021;
    public final static int CHANGE_ORDER_SUCC = 7022;
    /**
     * 1116 and 1117 lie below every other int code here (the next lowest is LOGIN_SUCC at 2012),
     * so no other name shares them.
     */
    public final static int ORDER_PAY_SUCC = 1116;
    public final static int ORDER_PAY_FAIL = 1117;

    /*<--------------------图文首页--------------------------------------------> */
    public final static int REFRESH_USER_SUCC = 7015;
    /**
     * The codes from here run upward from 7015, with SUCC on the lower number and FAIL on the
     * next, e.g. REFRESH_USER_SUCC 7015 and REFRESH_USER_FAIL 7016; SAVEPOST_TOP_SUCC (7017) and
     * SEARCH_REGION_SUCCESS (7020) have no FAIL partner.
     */
    public final static int REFRESH_USER_FAIL = 7016;
    public final static int SAVEPOST_TOP_SUCC = 7017;
    public final static int SAVE_FEEDBACK_SUCC = 7018;
    public final static int SAVE_FEEDBACK_FAIL = 7019;
    public final static int SEARCH_REGION_SUCCESS = 7020;
    public final static int GET_ADS_LUNBO_SUCC = 7021;
    public final static int GET_ADS_LUNBO_FAIL = 7022;
    public final static int GET_DAY_RECOMMENT_GOODS_SUCC = 7023;
    public final static int GET_DAY_RECOMMENT_GOODS_FAIL = 7024;
    public final static int GET_GOODS_CATAGARE_SUCC = 7025;
    public final static int GET_GOODS_CATAGARE_FAIL = 7026;
    public final static int GETALL_OPENCITY_SUCC = 7027;
    public final static int GETALL_OPENCITY_FAIL = 7028;
    public final static int GET_AREA_SUCC = 7029;
    public final static int GET_AREA_FAIL = 7030;
    public final static int GETCOM_BYAREA_SUCC = 7031;
    public final static int GETCOM_BYAREA_FAIL = 7032;
    public final static int SAVE_ADDRESS_SUCC = 7033;
    public final static int SAVE_ADDRESS_FAIL = 7034;
    public final static int UPDATE_ADDRESS_SUCC = 7035;
    public final static int UPDATE_ADDRESS_FAIL = 7036;
    public final static int DELETE_ADDRESS_SUCC = 7037;
    public final static int DELETE_ADDRESS_FAIL = 7038;
    public final static int GETDEFAULT_ADDRESS_SUCC = 7039;
    public final static int GETDEFAULT_ADDRESS_FAIL = 7040;
    public final static int GET_ADDRESSLIST_SUCC = 7041;
    public final static int GET_ADDRESSLIST_FAIL = 7042;
    public final static int GET_GOODS_INFO_SUCC = 7043;
    public final static int GET_GOODS_INFO_FAIL = 7044;
    public final static int GET_GOODS_List_SUCC = 7045;
    public final static int GET_GOODS_List_FAIL = 7046;
    public final static int GET_GOODS_COLLECT_SUCC = 7047;
    public final static int GET_GOODS_COLLECT_FAIL = 7048;
    public final static int GET_GOODS_DIS_COLLECT_SUCC = 7049;
    public final static int GET_GOODS_DIS_COLLECT_FAIL = 7050;
    public final static int GET_GOODS_IS_COLLECT_SUCC = 7051;
    public final static int GET_GOODS_IS_COLLECT_FAIL = 7052;
    public final static int GET_GOODS_COMMENT_SUCC = 7053;
    public final static int GET_GOODS_COMMENT_FAIL = 7054;
    /**
     * SAVE_USER_COMPLAINT_SUCC repeats 7053 from GET_GOODS_COMMENT_SUCC, and its FAIL is 7055, so
     * 7054 belongs only to GET_GOODS_COMMENT_FAIL and the step-by-one pairing breaks here.
     */
    public final static int SAVE_USER_COMPLAINT_SUCC = 7053;
    public final static int SAVE_USER_COMPLAINT_FAIL = 7055;
    public final static int GET_USER_COMPLAINT_LIST_SUCC = 7056;
    public final static int GET_USER_COMPLAINT_LIST_FAIL = 7057;
    public final static int IS_USER_IN_COMUNITY_SUCC = 7058;
    public final static int IS_USER_IN_COMUNITY_FAIL = 7059;
    public final static int GET_AREA_NOTICE_SUCC = 7060;
    public final static int GET_AREA_NOTICE_FAIL = 7061;
    public final static int GETIS_OPENCITY_SUCC = 7062;
    public final static int GETIS_OPENCITY_FAIL = 7063;
    public final static int GETCOM_BYCITY_SUCC = 7064;
    public final static int GETCOM_BYCITY_FAIL = 7065;
    public final static int USERIN_COMMUNITY_SUCC = 7066;
    public final static int USERIN_COMMUNITY_FAIL = 7067;
    public final static int GET_ALLCOM_SUCC = 7068;
    public final static int GET_ALLCOM_FAIL = 7069;
    public final static int GETCOM_BYAREAID_SUCC = 7070;
    public final static int GETCOM_BYAREAID_FAIL = 7071;
    public final static int SAVEUSER_COM_SUCC = 7072;
    public final static int SAVEUSER_COM_FAIL = 7073;
    public final static int GET_HOT_KEYWORD_SUCC = 7074;
    public final static int GET_HOT_KEYWORD_FAIL = 7075;
    public final static int GET_ACTIVITYLIST_SUCC = 7076;
    public final static int GET_ACTIVITYLIST_FAIL = 7077;
    public final static int GET_ACTIVITYINFO_SUCC = 7078;
    public final static int GET_ACTIVITYINFO_FAIL = 7079;
    /**
     * GET_HOME_RECOMMENT_SUCC and GET_HOME_RECOMMENT_FAIL reuse 7078 and 7079 from the
     * GET_ACTIVITYINFO pair just above; numbering resumes at 7080 after them.
     */
    public final static int GET_HOME_RECOMMENT_SUCC = 7078;
    public final static int GET_HOME_RECOMMENT_FAIL = 7079;
    public final static int GET_ACTIVITYUSERLIST_SUCC = 7080;
    public final static int GET_ACTIVITYUSERLIST_FAIL = 7081;
    public final static int ADD_ACTIVITY_SUCC = 7082;
    public final static int ADD_ACTIVITY_FAIL = 7083;
    public final static int COLLECT_ACTIVITY_SUCC = 7084;
    public final static int COLLECT_ACTIVITY_FAIL = 7085;
    public final static int IS_COLLECT_SUCC = 7086;
    public final static int IS_COLLECT_FAIL = 7087;
    public final static int DELETE_COLLECT_SUCC = 7088;
    public final static int DELETE_COLLECT_FAIL = 7089;
    public final static int GET_COLLECTACTIVITY_SUCC = 7090;
    public final static int GET_COLLECTACTIVITY_FAIL = 7091;
    public final static int SAVE_USERCARD_SUCC = 7092;
    public final static int SAVE_USERCARD_FAIL = 7093;
    public final static int GETUSER_CARDLIST_SUCC = 7094;
    public final static int GETUSER_CARDLIST_FAIL = 7095;
    public final static int CHANGECARD_BYINTEGRAL_SUCC = 7096;
    public final static int CHANGECARD_BYINTEGRAL_FAIL = 7097;
    public final static int GET_GOOD_STANDARD_SUCC = 7098;
    public final static int GET_GOOD_STANDARD_FAIL = 7099;
    public final static int GETALL_CARD_SUCC = 7100;
    public final static int GETALL_CARD_FAIL = 7101;
    public final static int GETOPENSER_BYAREAID_SUCC = 7102;
    public final static int GETOPENSER_BYAREAID_FAIL = 7103;
    public final static int GET_CATEGORYLIST_SUCC = 7104;
    public final static int GET_CATEGORYLIST_FAIL = 7105;
    /**
     * CHANGE_SLIDE_METHOD (7106) is a single code with no SUCC/FAIL pair; the pairs resume with
     * ORDER_SUBMIT at 7107 and 7108.
     */
    public final static int CHANGE_SLIDE_METHOD = 7106;
    public final static int ORDER_SUBMIT_SUCC = 7107;
    public final static int ORDER_SUBMIT_FAIL = 7108;
    public final static int ORDER_DETAIL_GET_SUCC = 7109;
    public final static int ORDER_DETAIL_GET_FAIL = 7110;
    public final static int ORDER_LIST_GET_SUCC = 7111;
    public final static int ORDER_LIST_GET_FAIL = 7112;
    /**
     * SAVE_ORDER_SUCC and SAVE_ORDER_FAIL reuse 7111 and 7112 from ORDER_LIST_GET_SUCC and
     * ORDER_LIST_GET_FAIL; GET_ORDERLIST continues at 7113.
     */
    public final static int SAVE_ORDER_SUCC = 7111;
    public final static int SAVE_ORDER_FAIL = 7112;
    public final static int GET_ORDERLIST_SUCC = 7113;
    public final static int GET_ORDERLIST_FAIL = 7114;
    public final static int GET_ORDERINFO_SUCC = 7115;
    public final static int GET_ORDERINFO_FAIL = 7116;
    public final static int ORDER_CONSLE_SUCC = 7117;
    public final static int ORDER_CONSLE_FAIL = 7118;
    public final static int CART_ADD_GOODS_SUCC = 7119;
    public final static int CART_ADD_GOODS_FAIL = 7120;
    public final static int CART_DELETE_SUCC = 7121;
    public final static int CART_DELETE_FAIL = 7122;
    public final static int CART_UPDATE_NUMBER_SUCC = 7123;
    public final static int CART_UPDATE_NUMBER_FAIL = 7124;
    public final static int CART_LIST_SUCC = 7125;
    public final static int CART_LIST_FAIL = 7126;
    public final static int UPDATE_ORDER_SUCC = 7127;
    public final static int UPDATE_ORDER_FAIL = 7128;
    public final static int ORDER_GOODS_COMMENT_SUCC = 7129;
    public final static int ORDER_GOODS_COMMENT_FAIL = 7130;
    public final static int ASSESS_ORDER_SUCC = 7131;
    public final static int ASSESS_ORDER_FAIL = 7132;
    public final static int SEARCH_SERVICE_SUCC = 7133;
    public final static int SEARCH_SERVICE_FAIL = 7134;
    public final static int ORDER_COMPLAINT_SUCC = 7135;
    public final static int ORDER_COMPLAINT_FAIL = 7136;
    public final static int GET_CATEGORYBYID_SUCC = 7137;
    public final static int GET_CATEGORYBYID_FAIL = 7138;
    public final static int GET_SUPERMARKET_SUCC = 7139;
    public final static int GET_SUPERMARKET_FAIL = 7140;
    public final static int PAY_GOODORDER_SUCC = 7141;
    public final static int PAY_GOODORDER_FAIL = 7142;
    public final static int ORDER_APLY_RETURN_GOODS_SUCC = 7143;
    public final static int ORDER_APLY_RETURN_GOODS_FAIL = 7144;
    public final static int ORDER_APLY_CHANGE_GOODS_SUCC = 7145;
    public final static int ORDER_APLY_CHANGE_GOODS_FAIL = 7146;
    public final static int GETUSER_RECEIPT_SUCC = 7147;
    public final static int GETUSER_RECEIPT_FAIL = 7148;
    public final static int SET_RECEIPT_SUCC = 7149;
    public final static int SET_RECEIPT_FAIL = 7150;
    public final static int GET_LIST_RETURN_GOODS_SUCC = 7151;
    public final static int GET_LIST_RETURN_GOODS_FAIL = 7152;
    public final static int GET_LIST_CHANGE_GOODS_SUCC = 7153;
    public final static int GET_LIST_CHANGE_GOODS_FAIL = 7154;
    public final static int ORDER_QUEREN_SHOUHUO_SUCC = 7155;
    public final static int ORDER_QUEREN_SHOUHUO_FAIL = 7156;
    public final static int GET_SERVICEACTIVITY_SUCC = 7157;
    public final static int GET_SERVICEACTIVITY_FAIL = 7158;
    public final static int GET_SHARECONTENT_SUCC = 7159;
    public final static int GET_SHARECONTENT_FAIL = 7160;
    public final static int REMOVE_COMMUNITY_SUCC = 7161;
    public final static int REMOVE_COMMUNITY_FAIL = 7162;
    public final static int GET_CAREFULLY_GOODS_List_SUCC = 7163;
    public final static int GET_CAREFULLY_GOODS_List_FAIL = 7164;
    /**
     * CARD_TO_GOODS_DETAIL (7165) is another single code placed between pairs.
     */
    public final static int CARD_TO_GOODS_DETAIL = 7165;
    public final static int GET_DELIVERY_FEE_SUCC = 7166;
    public final static int GET_DELIVERY_FEE_FAIL = 7167;
    public final static int GET_INFO_RETURN_GOODS_SUCC = 7168;
    public final static int GET_INFO_RETURN_GOODS_FAIL = 7169;
    public final static int GET_INFO_CHANGE_GOODS_SUCC = 7170;
    public final static int GET_INFO_CHANGE_GOODS_FAIL = 7171;
    public final static int SAVA_LIVE_PHOTO_SUCC = 7172;
    public final static int SAVA_LIVE_PHOTO_FAIL = 7173;
    public final static int GET_USER_BEAN_SUCC = 7174;
    public final static int GET_USER_BEAN_FAIL = 7175;
    public final static int TO_SHOP_PAY_ORDER_LIST_SUCC = 7176;
    public final static int TO_SHOP_PAY_ORDER_LIST_FAIL = 7177;
    public final static int GET_SHOP_WAITER_LIST_SUCC = 7178;
    public final static int GET_SHOP_WAITER_LIST_FAIL = 7179;
    public final static int GET_SHOP_WAITER_COMMENT_LIST_SUCC = 7180;
    public final static int GET_SHOP_WAITER_COMMENT_LIST_FAIL = 7181;
    public final static int ADD_SHOP_WAITER_SUCC = 7182;
    public final static int ADD_SHOP_WAITER_FAIL = 7183;
    /**
     * These three single codes take 7184 to 7186 and shift the parity of the pairs:
     * ADD_SHOP_WAITER_SUCC just before is even (7182), while from GET_GOODS_CATEORY_SUCC (7187) on
     * the SUCC codes are odd.
     */
    public final static int FINISH_BANK_PAY_ACTIVITY = 7184;
    public final static int FINISH_PAY_DEPOSIT_ACTIVITY = 7185;
    public final static int FINISH_PAY_SERVICE_ACTIVITY = 7186;
    public final static int GET_GOODS_CATEORY_SUCC = 7187;
    public final static int GET_GOODS_CATEORY_FAIL = 7188;
    public final static int ALTER_GOODS_INFO_SUCC = 7189;
    public final static int ALTER_GOODS_INFO_FAIL = 7190;
    public final static int DELETE_GOODS_SUCC = 7191;
    public final static int DELETE_GOODS_FAIL = 7192;
    public final static int SOLD_OUT_GOODS_SUCC = 7193;
    public final static int SOLD_OUT_GOODS_FAIL = 7194;
    /**
     * SEND_APPOINT_SENDER (7195) has no pair, and the next pair starts at 7196.
     */
    public final static int SEND_APPOINT_SENDER = 7195;
    public final static int GET_AREA_SENDER_LIST_SUCC = 7196;
    public final static int GET_AREA_SENDER_LIST_FAIL = 7197;
    public final static int ORDER_APPOINT_SENDER_SUCC = 7198;
    public final static int ORDER_APPOINT_SENDER_FAIL = 7199;
    public final static int GET_SUBSCRIPT_CONUT_SUCC = 7200;
    public final static int GET_SUBSCRIPT_CONUT_FAIL = 7201;
    public final static int SET_MESSAGE_READ_SUCC = 7202;
    public final static int SET_MESSAGE_READ_FAIL = 7203;
    public final static int GET_KUAIDI_LIST_SUCC = 7204;
    public final static int GET_KUAIDI_LIST_FAIL = 7205;
    public final static int GET_TO_USER_BEAN_SUCC = 7206;
    /**
     * 7207 is the top of the run that began at 7015; 7208 is not yet used by any constant.
     */
    public final static int GET_TO_USER_BEAN_FAIL = 7207;
    /*<--------------------------登陆注册----------------------------------------*/
    public final static int LOGIN_SUCC = 2012;
    /**
     * Unlike most groups, these pairs are not adjacent numbers: LOGIN_SUCC is 2012 and LOGIN_FAIL
     * 2130, REGISTER_SUCC 3023 and REGISTER_FAIL 3234, so a FAIL code cannot be found by adding
     * one to its SUCC code.
     */
    public final static int LOGIN_FAIL = 2130;
    public final static int REGISTER_SUCC = 3023;
    public final static int REGISTER_FAIL = 3234;
    public final static int FINDPWD_SUCC = 3025;
    public final static int FINDPWD_FAIL = 3236;
    public final static int CHANGE_PWD_SUCC = 4432;
    public final static int CHANGE_PWD_FAIL = 4543;
    public final static int GET_RANDOM_SUCC = 6543;
    public final static int GET_RANDOM_FAIL = 6753;
    /**
     * REMOVER_NUMBER_FAIL (7008) comes before REMOVER_NUMBER_SUCC (7007) and sits below the 7015
     * start of the run above, so neither value overlaps another code.
     */
    public final static int REMOVER_NUMBER_FAIL = 7008;
    public final static int REMOVER_NUMBER_SUCC = 7007;
    /*<--------------------------选择器----------------------------------------*/
    public final static int CITY_CHOSE = 8003;
    /**
     * The picker codes reuse group-buy numbers: CITY_CHOSE and COMMUNITY_CHOSE are 8003 and 8004,
     * like GROUP_VERIFY_RESULT_SUCC and GROUP_VERIFY_RESULT_FAIL, and CITY_QIDIAN and
     * CITY_ZHONGDIAN are 8007 and 8008, like GROUP_ORDER_AGREE and GROUP_ORDER_RESUFE.
     */
    public final static int COMMUNITY_CHOSE = 8004;
    public final static int CITY_QIDIAN = 8007;
    public final static int CITY_ZHONGDIAN = 8008;
    /*<--------------------------团购状态----------------------------------------*/
    public final static int TO_SEE_ZITIDIAN = 8012;
    /**
     * TO_REOKAT_BACK_MONEY, TO_REOKAT_BACK_GOODS and TO_REQUIE_RECIVER (8010, 8011, 8013), like
     * TO_SEE_ZITIDIAN above (8012), each share a value with a code later in this group, e.g. 8010
     * with GROUP_ORDER_CONFIRM_OR_REFUSE_FAIL.
     */
    public final static int TO_REOKAT_BACK_MONEY = 8010;
    public final static int TO_REOKAT_BACK_GOODS = 8011;
    public final static int TO_REQUIE_RECIVER = 8013;
    public final static int GET_GROUP_VERIFY_DETAIL_SUCC = 8001;
    public final static int GET_GROUP_VERIFY_DETAIL_FAIL = 8002;
    public final static int GET_GROUP_ORDER_SUCC = 8005;
    public final static int GET_GROUP_ORDER_FAIL = 8006;
    public final static int GROUP_VERIFY_RESULT_SUCC = 8003;
    public final static int GROUP_VERIFY_RESULT_FAIL = 8004;
    public final static int GROUP_ORDER_CONFIRM_OR_REFUSE_SUCC = 8009;
    public final static int GROUP_ORDER_CONFIRM_OR_REFUSE_FAIL = 8010;
    /**
     * GROUP_ORDER_RESUFE (8008) is listed before GROUP_ORDER_AGREE (8007), so source order does
     * not follow numeric order here.
     */
    public final static int GROUP_ORDER_RESUFE = 8008;
    public final static int GROUP_ORDER_AGREE = 8007;
    /**
     * TO_RESION and SET_GROUP_GOOD_EXPIRY_DATE are both 8019.
     */
    public final static int TO_RESION = 8019;
    //修改商品
    public final static int SET_GROUP_GOOD_IS_APPOINTMENT = 8013;
    public final static int SET_GROUP_GOOD_NOT_APPOINTMENT = 8014;
    public final static int SET_GROUP_GOOD_APPOINTMENT_TIME = 8015;
    /**
     * SET_GROUP_GOOD_ON_SHELF is 8017 and SET_GROUP_GOOD_NOT_ON_SHELF is 8016; their result codes
     * keep NOT first as well, with NOT_ON_SHELF at 8020–8021 and ON_SHELF at 8022–8023.
     */
    public final static int SET_GROUP_GOOD_ON_SHELF = 8017;
    public final static int SET_GROUP_GOOD_NOT_ON_SHELF = 8016;
    /**
     * SET_GROUP_GOOD_NOT_ON_SHELF_SUCC (8020) has the same value as WEIXN_PAY_BACK further down.
     */
    public final static int SET_GROUP_GOOD_NOT_ON_SHELF_SUCC = 8020;
    public final static int SET_GROUP_GOOD_NOT_ON_SHELF_FAIL = 8021;
    public final static int SET_GROUP_GOOD_ON_SHELF_SUCC = 8022;
    public final static int SET_GROUP_GOOD_ON_SHELF_FAIL = 8023;
    /**
     * The IS_APPOINTMENT result pair, 8024 and 8025, is reused by GET_GROUP_ORDER_DETAILS_SUCC and
     * GET_GROUP_ORDER_DETAILS_FAIL.
     */
    public final static int SET_GROUP_GOOD_IS_APPOINTMENT_SUCC = 8024;
    public final static int SET_GROUP_GOOD_IS_APPOINTMENT_FAIL = 8025;
    public final static int GET_GROUP_GOOD_LIST_SUCC = 8011;
    public final static int GET_GROUP_GOOD_LIST__FAIL = 8012;
    public final static int SET_GROUP_GOOD_EXPIRY_DATE = 8019;
    public final static int GET_GROUP_ORDER_DETAILS_SUCC = 8024;
    public final static int GET_GROUP_ORDER_DETAILS_FAIL = 8025;
    /**
     * The shop order codes move to 8111–8116, above the 8001–8025 range before them;
     * SHOP_REFUND_ORDER_DESTAILS_GET_FAIL's 8116 is shared with GOOD_SHOP_REFUND_REFUSE.
     */
    public final static int SHOP_ORDER_LIST_GET_SUCC = 8111;
    public final static int SHOP_ORDER_LIST_GET_FAIL = 8112;
    public final static int SHOP_REFUND_ORDER_LIST_GET_SUCC = 8113;
    public final static int SHOP_REFUND_ORDER_LIST_GET_FAIL = 8114;
    public final static int SHOP_REFUND_ORDER_DESTAILS_GET_SUCC = 8115;
    public final static int SHOP_REFUND_ORDER_DESTAILS_GET_FAIL = 8116;
    //商家拒绝或同意退款
    public final static int GOOD_SHOP_REFUND_REFUSE = 8116;
    public final static int GOOD_SHOP_REFUND_AGGREE = 8117;

    /**
     * 18116 and 18117 are also FOOD_SHOP_AGREE_ORDER and FOOD_SHOP_REFUSE_ORDER near the end of
     * the class.
     */
    public final static int GOOD_SHOP_REFUND_AGGREE_OR_REFUSE_SUCC = 18116;
    public final static int GOOD_SHOP_REFUND_AGGREE_OR_REFUSE_FAIL = 18117;
    //查看团购评论
    public final static int GET_GOODS_COMMENT_LIST_SUCC = 8129;
    public final static int GET_GOODS_COMMENT_LIST_FAIL = 8130;
    /**
     * GOODS_ORDER_OPERATION_SUCC and GOODS_ORDER_OPERATION_FAIL take 10004 and 10005, next to
     * TO_PAY (10001), GOODS_DETELE_ORDER (10002) and TO_QUEREN_RECIVER (10003) further down.
     */
    public final static int GOODS_ORDER_OPERATION_SUCC = 10004;
    public final static int GOODS_ORDER_OPERATION_FAIL = 10005;
    /***********************************环球快递********************************/
    public static final int START_GLOAL_EXPRESS_SUCCESS = 11008;
    /**
     * The START_* codes end in _SUCCESS and _FRIL, not _SUCC and _FAIL, so a search for _FAIL
     * misses START_GLOAL_EXPRESS_FRIL and START_LOCAL_EXPRESS_FRIL; START_LOCAL_EXPRESS (11005)
     * has neither suffix.
     */
    public static final int START_GLOAL_EXPRESS_FRIL = 11009;
    public static final int START_LOCAL_EXPRESS_SUCCESS = 11006;
    public static final int START_LOCAL_EXPRESS = 11005;
    public static final int START_LOCAL_EXPRESS_FRIL = 11007;
    /**
     * GET_GOODS_LIST_SUCCESS and GET_GOODS_LIST_FAIL (11010, 11011) differ from
     * GET_GOODS_List_SUCC and GET_GOODS_List_FAIL (7045, 7046) only in letter case and suffix;
     * Java names are case-sensitive, so these are separate constants with separate values.
     */
    public final static int GET_GOODS_LIST_SUCCESS = 11010;
    public final static int GET_GOODS_LIST_FAIL = 11011;
    //获得外卖订单列表
    public final static int GET_TAKEOUT_ORDER_LIST_SUCC = 10036;
    public final static int GET_TAKEOUT_ORDER_LIST_FAIL = 10037;
    //获得外卖订单商品列表
    public final static int GET_TAKEOUT_GOODS_LIST_SUCC = 10038;
    public final static int GET_TAKEOUT_GOODS_LIST_FAIL = 10039;
    /**
     * The takeout detail pair reuses 10038 and 10039 from GET_TAKEOUT_GOODS_LIST_SUCC and
     * GET_TAKEOUT_GOODS_LIST_FAIL just above.
     */
    public final static int GET_TAKEOUT_ORDER_DESTAILS_SUCC = 10038;
    public final static int GET_TAKEOUT_ORDER_DESTAILS_FAIL = 10039;
    //获取分类
    public final static int GET_FOOD_SHOP_CATEORY_SUCC = 10044;
    /**
     * 10044 and 10045 serve four SUCC/FAIL pairs (this one, GET_COMMON_PARAMENTER, SAVA_FEEDBACK
     * and GET_LUNBO_PICTURE), and 10044 is also GET_SECOND_TIME, so a receiver cannot tell these
     * outcomes apart by value alone.
     */
    public final static int GET_FOOD_SHOP_CATEORY_FAIL = 10045;
    public final static int GET_COMMON_PARAMENTER_SUCC = 10044;
    public final static int GET_COMMON_PARAMENTER_FAIL = 10045;
    //提交反馈
    public final static int SAVA_FEEDBACK_SUCC = 10044;
    /**
     * SAVA_FEEDBACK_SUCC and SAVA_FEEDBACK_FAIL (10044, 10045) are distinct constants from
     * SAVE_FEEDBACK_SUCC and SAVE_FEEDBACK_FAIL (7018, 7019) in the earlier block.
     */
    public final static int SAVA_FEEDBACK_FAIL = 10045;
    //获取轮播图
    public final static int GET_LUNBO_PICTURE_SUCC = 10044;
    public final static int GET_LUNBO_PICTURE_FAIL = 10045;
    //获取商品详情
    public final static int GET_GOODS_DETAILS_SUCC = 10012;
    public final static int GET_GOODS_DETAILS_FAIL = 10013;
    public static final int GOODS_DETELE_ORDER = 10002;
    /**
     * GET_ORSER_COMMENT (11105) is one below its result pair, GET_ORSER_COMMENT_SUCCESS and
     * GET_ORSER_COMMENT_FAIL (11106, 11107).
     */
    public static final int GET_ORSER_COMMENT = 11105;
    public static final int GET_SECOND_TIME = 10044;
    /**
     * GET_FRIST_TIME is 10043 and GET_SECOND_TIME 10044, so only the second collides with the
     * shared 10044 codes above.
     */
    public static final int GET_FRIST_TIME = 10043;
    public static final int GET_ORSER_COMMENT_SUCCESS = 11106;
    public static final int GET_ORSER_COMMENT_FAIL = 11107;
    public static final int TO_QUEREN_RECIVER = 10003;
    //微信支付返回
    public static final int WEIXN_PAY_BACK = 8020;
    //订单支付
    public static final int TO_PAY = 10001;
    //查询银行卡信息
    public static final int GET_BANK_CARD_LIST_SUCC = 10022;
    public static final int GET_BANK_CARD_LIST_FAIL = 10023;
    //绑定银行卡
    public static final int SAVE_BIND_BANK_CARD_SUCC = 10020;
    /**
     * Binding takes 10020 and 10021, below the card list's 10022 and 10023, though it is listed
     * after it.
     */
    public static final int SAVE_BIND_BANK_CARD_FAIL = 10021;
    //申请提现
    public static final int APPLY_FOR_WITHDRAW_SUCC = 10024;
    public static final int APPLY_FOR_WITHDRAW_FAIL = 10025;
    //查询提现记录
    public static final int GET_WITHDRAW_LIST_SUCC = 10026;
    public static final int GET_WITHDRAW_LIST_FAIL = 10027;
    //查询余额详情
    public static final int GET_BALANCE_DETAIL_SUCC = 11026;
    /**
     * GET_BALANCE_DETAIL_SUCC and GET_BALANCE_DETAIL_FAIL jump to 11026 and 11027, while the codes
     * around them stay in 10020–10031.
     */
    public static final int GET_BALANCE_DETAIL_FAIL = 11027;
    public static final int GET_BANK_LIST_SUCC = 10030;
    public static final int GET_BANK_LIST_FAIL = 10031;
    /**
     * GET_GROUPBUY_COMMENT_NUMBER (10063) is a single code with no SUCC/FAIL partner.
     */
    public static final int GET_GROUPBUY_COMMENT_NUMBER = 10063;
    //团购评论列表
    public static final int GET_GROUPBUY_COMMENT_LIST_SUCC = 10059;
    public static final int GET_GROUPBUY_COMMENT_LIST_FAIL = 10060;
    //查询商品详情
    public static final int GET_GROUPBUY_GOODS_DETAILS_SUCC = 10053;
    public static final int GET_GROUPBUY_GOODS_DETAILS_FAIL = 10054;
    //清除缓存
    public static final int CLEAR_CACHE = 10093;
    /**
     * FOOD_SHOP_AGREE_ORDER and FOOD_SHOP_REFUSE_ORDER reuse 18116 and 18117 from
     * GOOD_SHOP_REFUND_AGGREE_OR_REFUSE_SUCC and GOOD_SHOP_REFUND_AGGREE_OR_REFUSE_FAIL;
     * FOOD_SHOP_ORDER_SUCC and FOOD_SHOP_ORDER_FAIL continue at 18118 and 18119.
     */
    public static final int FOOD_SHOP_AGREE_ORDER = 18116;
    public static final int FOOD_SHOP_REFUSE_ORDER = 18117;
    public static final int FOOD_SHOP_ORDER_SUCC = 18118;
    public static final int FOOD_SHOP_ORDER_FAIL = 18119;
    /**
     * SET_FOOD_SHOP_INFO_SUCCESS/FAIL and SET_GOOD_SHOP_INFO_SUCCESS/FAIL both use 18129 and
     * 18130, so the two pairs are equal value for value.
     */
    public static final int SET_FOOD_SHOP_INFO_SUCCESS = 18129;
    public static final int SET_FOOD_SHOP_INFO_FAIL = 18130;
    public static final int SET_GOOD_SHOP_INFO_SUCCESS = 18129;
    public static final int SET_GOOD_SHOP_INFO_FAIL = 18130;

    /**
     * Public no-argument constructor with an empty body; an instance carries no state, since every
     * field is static.
     */
    public HandlerCode() {
    }

}
