/*
 * Holds a search response whose result carries two untyped lists, one for redemptions and one for
 * bookings.
 */
package com.dravoro.partner.bean;

import java.util.List;

public class SearchReultBean extends DravoroBaseBean {
    public SearchResultBean result;

    public static class SearchResultBean {
        public List<Object> redeem_list;
        public List<Object> bookings;
    }
}
