/*
 * Builds the merchant app's endpoint URLs and the xUtils RequestParams objects sent to them. The
 * static initializer reads the selected base URL once through DebugUtil, then joins each endpoint
 * constant onto one of three prefixes, so these constants keep their class-load values even if
 * BASE_URL is read again later. Helper methods either append path segments to those constants or
 * fill RequestParams with query-string, form-body or JSON-body values. JSON bodies go through
 * createJsonParams or createParamsJson, which stamp the entity with the current time and serialize
 * it with Gson. isOnlineApi and getMobileWebBaseUrl read the mutable BASE_URL at call time.
 */
package com.dravoro.partner.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dravoro.partner.bean.CreateOrUpdateAccountEnyity;
import com.dravoro.partner.bean.net.BasePostEntity;
import com.dravoro.partner.bean.net.ConfirmVoucherEnyity;
import com.dravoro.partner.bean.net.LanguageEnyity;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import org.apache.http.entity.StringEntity;

public class HMApi
{

    /**
     * Not final: initBaseUrl can reassign it at any time, and isOnlineApi and getMobileWebBaseUrl
     * read its current value, while every endpoint constant below keeps the value it had during
     * class initialization.
     */
    public static String BASE_URL;
    /**
     * Matched as a substring with contains, not compared for equality, so any base URL that
     * includes this host anywhere counts as online.
     */
    public static final String HOST_ONLINE = "mappapi.partner.example";   //Warning ：This string is used for checking if use the online server,If change it ,please make Checking logic changed.
    public static final String URL_V1_MERCHANTSERV;
    /**
     * In the shown code this prefix is only combined with "fnbapisrv/..." paths, the F&B
     * reservation and timeslot endpoints.
     */
    public static final String URL_V1; //v1 fnbapisrv
    public static final String URL_V2; //v2 merchantserv
    public static final String LOGIN;
    public static final String HOMEPAGE;
    public static final String PERMISSIONS; // request blacklist of app permissions by user type
    public static final String USER_ASSOCIATED_MERCHANT;// request list of associated merchants and favorite merchant id
    public static final String CHANGE_MERCHANT; //set one merchant as favorite
    /**
     * Absolute URL that does not depend on BASE_URL, so it stays the same whichever API is
     * selected.
     */
    public static final String PERMISSION_EXPLAIN = "https://merchant.partner.example/permission_explain"; // show introduction of permissions

    public static final String PUSH_TOKEN_UPDATE; // update the push info (device_token, language)
    public static final String PUSH_TOKEN_DISABLE; // disable the push token at logout
    public static final String NEWORDER; // getting unconfirmed bookings

    /* home page */
    public static final String ORDERDETAIL;
    public static final String CONFIRMORDER;
    public static final String CANCLEORDER;
    public static final String REVIEW; // 评论列表
    /**
     * Assigned in the static block with a trailing slash, unlike the list endpoints.
     */
    public static final String REVIEWINFO; // 单条评论详情
    /** 活动列表 */
    public static final String ACTMERCHANT;
    public static final String BOOKPAGE; // 订单列表
    public static final String CONFIRM_ORDER_VERIF;
    public static final String USER_INFO;
    /** 统计 */
    public static final String STATISTICS;
    public static final String FEEDBACK; // 验证用户反馈码、意见反馈
    public static final String CONFIRM_ORDER; // 旧的用户码验证接口
    public static final String RECONFIRM_TICKET; // 用户码验证
    public static final String REDEEM_LIST_SUMMARY; // Redeem的统计信息。多久赎回了多少
    public static final String REDEEM_LIST; // redeem list pagination
    public static final String EMAIL_BOOKING_LANGUAGE;// update language
    public static final String VALIDATE_VOUCHER;
    public static final String CONFIRM_VOUCHER;

    /* add for book now alter */
    public static final String ALL_ACTIVITY; // 全部活动
    public static final String BOOKING_LIST; // 全部订单
    /**
     * Ends with a slash; getBookingDetailUrl appends the booking id directly after it.
     */
    public static final String BOOKING_DETAIL; // booking info
    public static final String ALTER_DETAIL; // alter info
    public static final String ALTER_AUDIT; // agree or disagree alter
    public static final String ALTER_COUNT; // num of alter pending

    /* add for sub account*/
    public static final String ACCOUNT_LIST; // query for sub account list
    /**
     * Ends with a slash; getUpdateAccountUrl inserts the user name and then "/update".
     */
    public static final String UPDATE_ACCOUNT; // update subaccount
    /**
     * Ends with a slash; getAccountResendUrl inserts the user name and then "/activate".
     */
    public static final String ACCOUNT_RESEND; // resend the email to sub_account
    public static final String CREATE_ACCOUNT; // create account
    public static final String PERMISSION_MODEL; // permission model
    /**
     * Ends with a slash; getFindPasswordUrl appends the user name as the last segment.
     */
    public static final String FIND_PASSWORD; // submit account name to find the password
    public static final String RESET_PASSWORD; // post reset password

    public static final String RESERVATION_LIST;// Get reservation list
    public static final String RESERVATION_MARK_NO_SHOW; // Check as no show
    public static final String RESERVATION_CANCEL;// Cancel reservation
    public static final String FNB_EDIT_ACTUAL_PEOPLE; //Edit actual people
    public static final String TIMESLOT_PACKAGE_ID; //get package title and timeslot
    public static final String TIMESLOT_LIST;// get time slot list
    public static final String TIMESLOT_SET_ALL; // set on/off all of timeslots
    public static final String TIMESLOT_UPDATE; // update timeslot
    public static final String TIMESLOT_ADD; // add timeslot

    /**
     * Page size sent as "limit" by getAccountListParams and by both getBookingListParams
     * overloads.
     */
    public final static int LIMIT_SIZE = 10;

    static
    {
        // Must run before any assignment in this block, because every prefix and endpoint
        // concatenates BASE_URL. The three prefixes must in turn be assigned before the endpoints
        // that read them.
        initBaseUrl();
        URL_V1_MERCHANTSERV = BASE_URL + "/v1/merchantserv/";
        URL_V1 = BASE_URL + "/v1/";
        URL_V2 = BASE_URL + "/v2/merchantserv/";
        // common
        LOGIN = URL_V2 + "login";
        HOMEPAGE = URL_V2 +"merchant_home";
        PERMISSIONS = URL_V1_MERCHANTSERV + "app/config";
        USER_ASSOCIATED_MERCHANT = URL_V2 +"user/merchant";
        CHANGE_MERCHANT = URL_V1_MERCHANTSERV + "user/merchant/set";
        PUSH_TOKEN_UPDATE = URL_V1_MERCHANTSERV + "pushtoken/update";
        PUSH_TOKEN_DISABLE = URL_V1_MERCHANTSERV + "pushtoken/disable";

        /* home page */
        NEWORDER = URL_V1_MERCHANTSERV + "app/booking/list/new";
        ORDERDETAIL = URL_V1_MERCHANTSERV + "booking/info/unconfirm/";
        CONFIRMORDER = URL_V1_MERCHANTSERV + "merchant_status_confirm";
        CANCLEORDER = URL_V1_MERCHANTSERV + "merchant_status_cancel";
        REVIEW = URL_V1_MERCHANTSERV + "app/review_list";
        REVIEWINFO = URL_V1_MERCHANTSERV + "app/review/";
        ACTMERCHANT = URL_V1_MERCHANTSERV + "activity_list";
        BOOKPAGE = URL_V1_MERCHANTSERV + "app/booking/list/confirmed";
        CONFIRM_ORDER_VERIF = URL_V1_MERCHANTSERV + "booking/info/confirmed/";
        USER_INFO = URL_V1_MERCHANTSERV + "app/user/info";
        STATISTICS = URL_V1_MERCHANTSERV + "app/finance";
        FEEDBACK = URL_V1_MERCHANTSERV + "app/feedback";
        CONFIRM_ORDER = URL_V1_MERCHANTSERV + "confirm_ticket";
        RECONFIRM_TICKET = URL_V1_MERCHANTSERV + "reconfirm_ticket";
        REDEEM_LIST_SUMMARY = URL_V1_MERCHANTSERV + "redeem_list/summary";
        REDEEM_LIST = URL_V1_MERCHANTSERV + "redeem/list";
        EMAIL_BOOKING_LANGUAGE = URL_V1_MERCHANTSERV + "language";

        /* add for voucher redemption */
        VALIDATE_VOUCHER = URL_V2 + "voucher/validate";
        CONFIRM_VOUCHER = URL_V2 + "voucher/redeem";

        // add for book now alter
        ALL_ACTIVITY = URL_V1_MERCHANTSERV + "app/activity";
        BOOKING_LIST = URL_V1_MERCHANTSERV + "app/booking/list";
        BOOKING_DETAIL = URL_V1_MERCHANTSERV + "app/booking/detail/";
        ALTER_DETAIL = URL_V1_MERCHANTSERV + "alter/detail";
        ALTER_AUDIT = URL_V1_MERCHANTSERV + "alter/audit";
        ALTER_COUNT = URL_V1_MERCHANTSERV +"alter/count";

        // add for sub account
        ACCOUNT_LIST = URL_V1_MERCHANTSERV + "sub_account/list";
        UPDATE_ACCOUNT = URL_V1_MERCHANTSERV + "sub_account/";
        ACCOUNT_RESEND = URL_V1_MERCHANTSERV + "sub_account/resend/";
        CREATE_ACCOUNT = URL_V1_MERCHANTSERV + "sub_account/create";
        PERMISSION_MODEL = URL_V1_MERCHANTSERV + "permission/model";
        FIND_PASSWORD = URL_V1_MERCHANTSERV + "password/forget/";
        RESET_PASSWORD = URL_V1_MERCHANTSERV + "password/change";

        /* add for F&B */
        RESERVATION_LIST = URL_V1 + "fnbapisrv/merchant/reservation/page";
        RESERVATION_MARK_NO_SHOW = URL_V1 + "fnbapisrv/merchant/reservation/mark_no_show";
        RESERVATION_CANCEL = URL_V1 + "fnbapisrv/merchant/reservation/cancel";
        FNB_EDIT_ACTUAL_PEOPLE = URL_V1 + "fnbapisrv/merchant/reservation/editActualPeople";
        TIMESLOT_PACKAGE_ID = URL_V1 + "fnbapisrv/merchant/package/get";
        TIMESLOT_LIST = URL_V1 + "fnbapisrv/merchant/timeslot/query";
        TIMESLOT_SET_ALL = URL_V1 + "fnbapisrv/merchant/timeslot/setall";
        TIMESLOT_UPDATE = URL_V1 + "fnbapisrv/merchant/timeslot/update";
        TIMESLOT_ADD = URL_V1 + "fnbapisrv/merchant/timeslot/add";
    }

    /**
     * Re-reading the selection here updates BASE_URL only; the endpoint constants were fixed when
     * the class loaded and do not follow.
     */
    public static void initBaseUrl()
    {
        BASE_URL = DebugUtil.getSelectApi();
    }

    public static boolean isOnlineApi()
    {
        // TextUtils.isEmpty is true for null as well as "", so a base URL that was never set is
        // loaded lazily before the contains check below.
        if (TextUtils.isEmpty(BASE_URL)){
            initBaseUrl();
        }
        return BASE_URL.contains(HOST_ONLINE);
    }

    /**
     * API对应的WEB地址，测试环境与线上不一样
     */
    public static final String getMobileWebBaseUrl() {
        // isOnlineApi also makes sure BASE_URL is loaded before the contains checks that follow.
        if (isOnlineApi()){
            return "https://merchant.partner.example" ;
        }
        if (BASE_URL.contains("http://g"))
            return BASE_URL.replace("http://g", "http://t");
        else if (BASE_URL.contains("https://g"))
            return BASE_URL.replace("https://g","https://t");
        return BASE_URL;
    }

    /**
     * Query parameters for the statistics request: the month string as given and the page index
     * converted to text, e.g. 2 gives page=2.
     */
    public static final RequestParams getStatisticsQueryParameter(
            String monthFormet,
            int pageIndex){
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("month", monthFormet);
        params.addQueryStringParameter("page",String.valueOf(pageIndex));
        return params;
    }

    public static final RequestParams getBookPageQueryParameter(String date)
    {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("date", date);
        return params;
    }

    /**
     * Despite its name it returns query parameters, not a URL: the start date, end date and
     * package id, each passed through as given.
     */
    public static final RequestParams getSummaryUrl(String startDateyyyyMMdd,
                                                    String endDateyyyyMMddPlus2,
                                                    String packageId){
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("start_date",startDateyyyyMMdd);
        params.addQueryStringParameter("end_date",endDateyyyyMMddPlus2);
        params.addQueryStringParameter("package_id",packageId);
        return params;
    }

    /**
     * Same date and package filters as getSummaryUrl plus paging and ordering. page and limit are
     * boxed Integers, so String.valueOf sends the text "null" when either is null.
     */
    public static final RequestParams getFilterUrl(String startDateyyyyMMdd,
                                                    String endDateyyyyMMddPlus2,Integer requestPateIndex,Integer limit,String orderBy,String packageId){
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("start_date",startDateyyyyMMdd);
        params.addQueryStringParameter("end_date",endDateyyyyMMddPlus2);
        params.addQueryStringParameter("page",String.valueOf(requestPateIndex));
        params.addQueryStringParameter("limit",String.valueOf(limit));
        params.addQueryStringParameter("order_by",orderBy);
        params.addQueryStringParameter("package_id",packageId);
        return params;
    }

    /**
     * Single query parameter that looks up a redemption by booking reference.
     */
    public static final RequestParams getRedemptionSearchParams(String bookingCode)
    {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("booking_reference_id", bookingCode);
        return params;
    }

    /**
     * Mutates the caller's entity: time is overwritten with the current epoch milliseconds on
     * every call, before serialization, so the stamp is part of the JSON. Gson serializes the
     * runtime type, so subclass fields such as email_lang are included.
     */
    public static final RequestParams createJsonParams(BasePostEntity entity){
        entity.time = System.currentTimeMillis();
        RequestParams params = new RequestParams("UTF-8");
        final Gson gson = new Gson();
        try
        {
            final String jsonParma = gson.toJson(entity);
            StringEntity stringEntity = new StringEntity(jsonParma, "UTF-8");
            params.setBodyEntity(stringEntity);
        } catch (Exception e)
        {
            LogUtils.e(e.toString());
        }
        // Set outside the try so the content type is applied even when building the body failed.
        params.setContentType("application/json");
        return params;
    }

    /**
     * Same as createJsonParams, including the time stamp and the logged-only failure, except that
     * the body entity also carries its own JSON content type.
     */
    public static final RequestParams createParamsJson(BasePostEntity entity)
    {
        entity.time = System.currentTimeMillis();
        RequestParams params = new RequestParams("UTF-8");
        final Gson gson = new Gson();
        try
        {
          final String jsonParma = gson.toJson(entity);
          StringEntity stringEntity = new StringEntity(jsonParma, "UTF-8");
          // Sets the type on the StringEntity itself, in addition to the params-level setting
          // after the try.
          stringEntity.setContentType("application/json");
          params.setBodyEntity(stringEntity);
        } catch (Exception e)
        {
          LogUtils.e(e.toString());
        }
        params.setContentType("application/json");
        return params;
    }

    /**
     * getting email language and booking report language params
     * @param emailLanguage
     * @param voucherLanguage
     * @return
     */
    public static RequestParams getEmailAndbBookingReportParams(String emailLanguage, String voucherLanguage){

        // Both language names are converted by LanguageUtil before being placed in the entity;
        // createJsonParams then adds the time stamp and builds the JSON body.
        LanguageEnyity entity = new LanguageEnyity();
        entity.email_lang = LanguageUtil.getLanuageToSymbol(emailLanguage);
        entity.booking_report_lang = LanguageUtil.getLanuageToSymbol(voucherLanguage);
        return createJsonParams(entity);
    }

    /**
     * creating the verify voucher params
     * @param voucher
     * @return
     */
    public static RequestParams getVerifyVoucherParams(String voucher){
        // Sent as a query-string parameter, whereas getConfirmVoucherParams sends the code in a
        // JSON body.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("voucher_code", voucher);
        return params;
    }

    /**
     * creating voucher confirm params
     * @param voucherNum
     * @return
     */
    public static RequestParams getConfirmVoucherParams(String voucherNum){
        ConfirmVoucherEnyity entity = new ConfirmVoucherEnyity();
        entity.voucher_code = voucherNum;
        // Platform tag is fixed to "app" for every confirmation from this client.
        entity.operator_platform = "app";
        return createJsonParams(entity);
    }

    /**
     * get account list params
     * @param pageIndex
     * @return
     */
    public static RequestParams getAccountListParams(int pageIndex){
        // The caller chooses only the page; the size is always LIMIT_SIZE, e.g. page 3 sends
        // page=3 and limit=10.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("page", String.valueOf(pageIndex));
        params.addQueryStringParameter("limit", String.valueOf(LIMIT_SIZE));
        return params;
    }

    /**
     * get update account url
     * @param userName
     * @return
     */
    public static String getUpdateAccountUrl(String userName){
        // Builds the URL from the user name as given, e.g. "bob" gives UPDATE_ACCOUNT +
        // "bob/update", ending in ".../sub_account/bob/update".
        return UPDATE_ACCOUNT + userName + "/update";
    }

    /**
     * create post param entity
     * @param operate add /edit delete
     * @param permmissionIds
     * @return
     */
    public static RequestParams getUpdateAccountPostParams(String operate, List<String> permmissionIds){
        CreateOrUpdateAccountEnyity enyity = new CreateOrUpdateAccountEnyity();
        /** check if it is edit operate
         * if it is edit get permission ids
         * otherwise get operate type
         */
        if (TextUtils.equals(operate, "edit")){
            enyity.permission_codes = permmissionIds;
        }else{
            enyity.operate_type = operate;
        }
        return createJsonParams(enyity);
    }

    /**
     * get url to resend the activation email of account
     * @param userName
     * @return
     */
    public static String getAccountResendUrl(String userName){
        // Same shape as getUpdateAccountUrl, e.g. "bob" gives
        // ".../sub_account/resend/bob/activate".
        return ACCOUNT_RESEND + userName + "/activate";
    }

    /**
     * find password url
     * @param userName
     * @return
     */
    public static String getFindPasswordUrl(String userName){
        // FIND_PASSWORD already ends with a slash, so "bob" gives ".../password/forget/bob" with
        // nothing after it.
        return FIND_PASSWORD +userName;
    }

    /**
     * my activity page params
     * @param index
     * @return
     */
    public static RequestParams getMyActivityPageParams(int index, int limitSize, int status){
        // Unlike the other paged helpers, the size goes out as "per_page" and comes from the
        // caller. The status int is sent as "published".
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("page", String.valueOf(index));
        params.addQueryStringParameter("per_page", String.valueOf(limitSize));
        params.addQueryStringParameter("published",String.valueOf(status));
        return params;
    }

    /**
     * getting the params before request
     * @param offset
     * @param startDate
     * @param endDate
     * @param dateType
     * @param bookingStatus
     * @param actId
     * @param sortName
     * @param sortOrder
     * @return
     */
    public static RequestParams getBookingListParams(int offset, String startDate, String endDate, int dateType, String bookingStatus, String actId, String sortName, String sortOrder){
        // Offset-based paging with a fixed limit of LIMIT_SIZE, e.g. offset 20 sends offset=20 and
        // limit=10. A dateType of 1 selects "participate_time"; any other value selects
        // "booking_time". The string filters are passed through as given.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("limit",String.valueOf(LIMIT_SIZE));
        params.addQueryStringParameter("offset",String.valueOf(offset));
        params.addQueryStringParameter("start_date",startDate);
        params.addQueryStringParameter("end_date",endDate);
        params.addQueryStringParameter("date_type", dateType == 1 ? "participate_time" : "booking_time");
        params.addQueryStringParameter("booking_status",bookingStatus);
        params.addQueryStringParameter("package_id",actId);
        params.addQueryStringParameter("sort_name",sortName);
        params.addQueryStringParameter("sort_order",sortOrder);
        return params;
    }

    /**
     * Overload that searches by booking reference number with the same offset paging but no date,
     * status, package or sort filters.
     */
    public static RequestParams getBookingListParams(int offset, String bookingRefId){
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("limit",String.valueOf(LIMIT_SIZE));
        params.addQueryStringParameter("offset",String.valueOf(offset));
        params.addQueryStringParameter("booking_reference_number", bookingRefId);
        return params;
    }

    public static final String getBookingDetailUrl(String bookingId){
        // Appends the id to BOOKING_DETAIL, which ends with a slash, giving
        // ".../app/booking/detail/" followed by the id.
        return new StringBuilder(BOOKING_DETAIL).append(bookingId).toString();
    }

    /**
     * Despite its name it returns query parameters: the booking id sent under "ticket_id".
     */
    public static final RequestParams getAlterBookingDetailUrl(String bookingId){
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("ticket_id", bookingId);
        return params;
    }

    public static final RequestParams getConfirmOrCancelParams(String bookingId, String userCode){
        RequestParams params = new RequestParams();
        // Uses addBodyParameter, so these go out as form body fields rather than query string or
        // JSON. The second argument is sent under the key "reason".
        params.addBodyParameter("ticketId", bookingId);
        params.addBodyParameter("reason", userCode);
        return params;
    }

}
