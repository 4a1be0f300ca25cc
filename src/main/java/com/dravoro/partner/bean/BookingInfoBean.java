/*
 * Booking record used by BookingListBean, BookingDetailBean and BookPageBean's specs, and by
 * itself through addon_tickets. Nested types cover units, voucher codes, confirmation details,
 * wifi times, specs and pre-filled info. It does not extend DravoroBaseBean, so it has no success
 * or error fields. It and every nested class implement Serializable, so a whole booking, nested
 * lists included, can be serialized.
 */
package com.dravoro.partner.bean;

import java.io.Serializable;
import java.util.List;

public class BookingInfoBean implements Serializable{

    public String booking_status; //预约状态
    public String lead_person_name;
    public String booking_time;
    public String start_time;
    public String package_name; //活动、场次信息
    public String activity_name;
    public String ticket_id;
    public String booking_reference_number; //预约编号
    public String application_id;
    public String user_country;
    public String user_language;
    public int activity_template_id; //活动模板编号
    public List<PackageSpecs> package_specs; //规格
    /**
     * Recursive: each add-on ticket is a full BookingInfoBean, so add-ons can nest further.
     */
    public List<BookingInfoBean> addon_tickets;
    public String addon_type;
    public int alter_status; //修改状态
    public String alter_expire_time;
    public String alter_update_time;
    public int operate_status;
    public int booking_days; //预约时长
    public int send_voucher_status;
    public String confirm_source; //订单确认来源
    public String confirm_type;
    public int confirmation; //商户是否有权限confirm
    /**
     * confirmable is a String, kept apart from the int confirmation field above.
     */
    public String confirmable;
    public int ticket_confirm_status;
    public String reject_note; //拒绝理由
    public String user_mobile; //手机号
    public String user_email;
    public List<PreOtherInfo> pre_other_info;
    public int remind_set; //商家设置提醒
    public boolean redeemed; //已被核销
    public String voucher_number; //券id
    public String voucher_level; //核销级别
    public int merchant_confirm_status; //商户confirm状态
    public List<UnitInfoListBean> unit_info_list; //成人儿童数量
    public List<VoucherCodeInfoListBean> voucher_code_info_list;
    public ConfirmationDetailsBean confirmation_details; //订单确认方式
    public WifiTimeBean wifi_time; //wifi收取时间
    public static class UnitInfoListBean implements Serializable {
        public int unit_count;
        public String unit_name;
        /**
         * price_id is a String here but an int in VoucherCodeInfoListBean. sku_id is a String here
         * but a long in ConfirmTicketEntity.VoucherCodeInfos, so copying between them needs a
         * conversion.
         */
        public String price_id;
        public String sku_id;
    }
    public static class VoucherCodeInfoListBean implements Serializable {
        public String sku_id;
        public int unit_count;
        public String voucher_code;
        public String unit_name;
        public int price_id;
    }
    /**
     * Same four fields as ConfirmTicketEntity.ConfirmationDetailsBean, but it is a separate type,
     * so values must be copied field by field.
     */
    public static class ConfirmationDetailsBean implements Serializable {
        public String pick_up_time;
        public String note;
        public String note_other;
        public String note_en;

    }
    /**
     * Also reused as ValidateVoucherBean.ResultBean.wifi_time.
     */
    public static class WifiTimeBean implements Serializable {
        public String pick_up_time;
        public String pick_up_date;
        public String return_date;
        public String return_time;
    }
    /**
     * Reused for the spec lists in BookPageBean, MyActivityBean and OrderStatisticsBean.
     */
    public static class PackageSpecs implements Serializable {
        public String spec_name; //规格类型
        public String attr_name; //规格选项
        public int id; //编号
        public String tips;
    }
    /**
     * Reused by MyActivityBean and OrderStatisticsBean.
     */
    public static class PreOtherInfo implements Serializable {
        public String name;
        public int traveller_no;
        public String content;
    }
}
