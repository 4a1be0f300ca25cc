/*
 * Response model holding a redemption count, a total price string and its currency.
 */
package com.dravoro.partner.bean;

public class RedemptionsSummaryBean extends DravoroBaseBean {


    public ResultBean result;

    public static class ResultBean {

        public String currency;
        public int total_count;
        public String total_price;

    }
}
