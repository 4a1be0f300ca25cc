/*
 * Response model for redemption records: a total, the merchant time zone, and one RedemptionBean
 * per redemption with its units and prices.
 */
package com.dravoro.partner.bean;

import java.util.List;

public class RedeemBean extends DravoroBaseBean {


    public RedeemResultBean result;


    public static class RedeemResultBean {

        public int total;

        public String merchant_time_zone;
        public List<RedemptionBean> redemption;

    }
    /**
     * Also reused as SearchResultBean.SearchResult.redemption.
     */
    public static class RedemptionBean {

        public int booking_days;
        public String redeem_code;
        public String redeem_time;
        public String booking_reference_number;
        public String total_price;
        public String activity_time_zone;
        public String operator_platform;
        public String package_name;
        public String operator;
        public String activity_name;
        public List<UnitListBean> unit_list;
        /**
         * Starts false for each new RedemptionBean. Unlike the other fields, it has a camelCase
         * name.
         */
        public boolean isExpanded = false;
    }

    public static class UnitListBean {

        public String unit_name;
        public int count;
        public String price;

    }
}
