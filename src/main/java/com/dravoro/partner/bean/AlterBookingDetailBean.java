/*
 * Response model for an alteration request. result pairs the booking as it was (from_data) with
 * the booking as requested (to_data), and each side bundles other infos, contact and schedule.
 * Status values are ints, and all timestamps are strings.
 */
package com.dravoro.partner.bean;

import java.util.List;

public class AlterBookingDetailBean extends DravoroBaseBean {


    public ResultBean result;

    public static class ResultBean {

        public int alter_status;
        public int operate_status;
        public String application_id;
        /**
         * ticket_id is an int here, while BookingInfoBean.ticket_id is a String, so matching the
         * two needs a conversion.
         */
        public int ticket_id;
        public String alter_create_time;
        public String alter_update_time;
        public String alter_expire_time;
        public AlterDataBean from_data; //修改前信息
        public AlterDataBean to_data; //修改后信息
    }

    public static class AlterDataBean {
        public OtherInfosBean other_infos; //订单其他信息（非固定项）
        public TravelPersonInfosBean travel_person_info; //行程乘客信息（联系人）
        public ScheduleInfosBean schedule_info; //行程档期（修改日期）
    }

    public static class OtherInfosBean {
        public List<OtherInfoDetailBean> general_other_infos; //产品级别固定项
        /**
         * A nested list with one inner list per individual, whereas general_other_infos is a
         * single flat list.
         */
        public List<List<OtherInfoDetailBean>> individual_other_infos; //个人级别个人信息
    }
    public static class OtherInfoDetailBean {
        public String content;
        public String desc;
        public String type_name;
    }
    public static class ScheduleInfosBean {
        public String arrangement_id;
        public String arrangement_start_time;
    }
    public static class TravelPersonInfosBean {
        public String name; //姓名
        public String email; //邮箱
        public String mobile; //手机
        public String title;
    }
}
