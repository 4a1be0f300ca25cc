/*
 * Response model for a search. Bookings come back as untyped objects, and redemptions as
 * RedeemBean.RedemptionBean entries.
 */
package com.dravoro.partner.bean;

import java.util.List;

public class SearchResultBean extends DravoroBaseBean {


    public SearchResult result;

    public static class SearchResult {


        public List<Object> bookings;

        public List<RedeemBean.RedemptionBean> redemption;


    }
}
