/*
 * Response model for a page of reservations: count, limit and page number, then one
 * ReservationsBean per reservation.
 */
package com.dravoro.partner.bean;

import java.util.List;

public class ReservationBookingBean extends DravoroBaseBean {

    public ResultBean result;

    public static class ResultBean {

        public int count;
        public int limit;
        public int page_no;
        public List<ReservationsBean> reservations;
    }

    public static class ReservationsBean {

        public String order_no; //订单流水号
        public String addition_info; //扩展信息
        /**
         * actual_peoples is a String, while peoples below is an int, so comparing them needs a
         * conversion.
         */
        public String actual_peoples; //总人数
        public int package_id;
        public String discount; //折扣
        public String ticket_guid;
        public int arrangement_id; //档期id
        public int merchant_id;
        public String order_time; //下单时间
        /**
         * can_edit, can_cancel and can_no_show are separate per-reservation flags.
         */
        public boolean can_edit; //是否可修改
        public int peoples; //预订时间档期人数
        public int status; //状态
        public boolean can_cancel;
        public String full_name; //预订人
        public String mobile; //联系电话
        public String reservation_time; //档期时间
        public String title;
        public boolean can_no_show;
    }
}
