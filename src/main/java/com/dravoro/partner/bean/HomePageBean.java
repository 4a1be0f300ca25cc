/*
 * Response model for home page figures: counts of orders, bookings, redemptions, new orders and
 * reviews, plus score, month, currency and merchant name. total_price is kept as a string.
 */
package com.dravoro.partner.bean;

public class HomePageBean extends DravoroBaseBean {

    public mResult result;

    public class mResult {

        public int orders_number;
        public String total_price;
        public String icon;
        public int today_booking;
        public int redeem_count;
        public int new_order;
        public int new_review;
        public int all_review_count;
        public float score;
        public String month;
        public String merchant_currency;
        public String merchant_name;
    }
}
