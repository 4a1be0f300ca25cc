/*
 * Request body for confirming a ticket: confirmation type, alteration application and status,
 * voucher codes, reminder setting, voucher level and number, and a confirmation details object.
 */
package com.dravoro.partner.bean;

import com.dravoro.partner.bean.net.BasePostEntity;

import java.util.List;

public class ConfirmTicketEntity extends BasePostEntity {

    public int ticket_id; //预约ID
    public String confirm_type; //确认方式
    public String application_id; //修改订单申请
    public int alter_status; //申请状态
    public List<VoucherCodeInfos> voucher_code_infos; //券码信息
    public int remind_set;
    public ConfirmationDetailsBean confirmation_details;
    public String voucher_level; //核销级别
    public String voucher_number; //券编号
    public static class VoucherCodeInfos {
        public String voucher_code; //券码
        public int price_id;
        /**
         * A long here, while BookingInfoBean's unit and voucher types hold sku_id as a String.
         */
        public long sku_id;
        public int count;
    }
    public class ConfirmationDetailsBean {
        public String pick_up_time;
        public String note;
        public String note_other;
        public String note_en;
    }
    /**
     * confirmation_details is created here so callers can set its fields without a null check. It
     * has to be created inside an instance because ConfirmationDetailsBean is a non-static inner
     * class.
     */
    public ConfirmTicketEntity(){
        confirmation_details = new ConfirmationDetailsBean();
    }
}
