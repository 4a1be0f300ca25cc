/*
 * Response model for voucher validation. result carries booking and activity details, time zones,
 * status ints and wifi times. It also splits units into redeemable, redeemed and non-redeemable
 * lists. ResultBean and every nested type are Serializable, so a whole result can be serialized.
 * Gson reads the redeem_by_main_code key into tips.redeeemByMainCode.
 */
package com.dravoro.partner.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ValidateVoucherBean extends DravoroBaseBean {


    public ResultBean result;

    public static class ResultBean implements Serializable {

        public String merchant_time_zone;
        public String booking_reference_number;
        public String voucher_code;
        public String code_type;//券码类型
        public List<RedeemableUnitInfoBean> redeemable_unit_info;
        /**
         * Reuses RedeemableUnitInfoBean, so redeemable and redeemed units share the same shape.
         */
        public List<RedeemableUnitInfoBean> redeemed_unit_info;
        public List<NonRedeemableUnitInfoBean> non_redeemable_unit_info;
        public String schedule_start_time;
        public String activity_time_zone;
        public int activity_template_id;
        public String operator_platform;
        public String package_name;
        public String activity_name;
        public String voucher_level;
        public String lead_person_name;
        public TipsBean tips;
        public int voucher_type;
        public int use_status;
        public String last_redeem_time;
        public int voucher_status;
        public String redeem_time;
        public String merchant_user_name;//商户用户名
        public String participate_time;
        public int booking_days;
        /**
         * Reuses BookingInfoBean.WifiTimeBean.
         */
        public BookingInfoBean.WifiTimeBean wifi_time;
    }


    public static class RedeemableUnitInfoBean  implements Serializable {//票券信息明细


        public int unit_count;
        public String unit_name;
        public String sku_id;
        public String confirm_time;
        public String create_time;
    }

    /**
     * Each group pairs one status code and name with the units in that state.
     */
    public static class NonRedeemableUnitInfoBean  implements Serializable {//不可核销票券信息明细
        public int unit_status;
        public String unit_status_name;
    public List<RedeemableUnitInfoBean> units;

    }

    public static class TipsBean  implements Serializable {
        @SerializedName("redeem_by_main_code")
        public String redeeemByMainCode;
    }
}
