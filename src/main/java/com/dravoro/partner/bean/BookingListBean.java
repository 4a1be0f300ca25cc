/*
 * Response model holding a total count plus a list of BookingInfoBean records.
 */
package com.dravoro.partner.bean;

import java.util.List;

public class BookingListBean extends DravoroBaseBean {


    public ResultBean result;

    public static class ResultBean {

        public int total;

        public List<BookingInfoBean> bookings;


    }
}
