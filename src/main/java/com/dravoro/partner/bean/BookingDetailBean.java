/*
 * Response model pairing a BookingInfoBean with other info as plain strings: one general list,
 * plus one inner list per individual.
 */
package com.dravoro.partner.bean;

import java.util.List;

public class BookingDetailBean extends DravoroBaseBean {

    public ResultBean result;

    public static class ResultBean {

        public BookingInfoBean booking_info; //预约基本信息
        public OtherInfo other_info; //订单其他信息
    }
    public static class OtherInfo {
        public List<String> general;
        public List<List<String>> individual;
    }
}
