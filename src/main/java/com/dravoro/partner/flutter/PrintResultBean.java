/*
 * Serializable carrier for voucher redemption print data, filled by fromJson from a string map.
 * Keys matching the field names are copied one to one; a missing key leaves that field null, and a
 * null map throws NullPointerException.
 */
package com.dravoro.partner.flutter;

import java.io.Serializable;
import java.util.Map;

public class PrintResultBean implements Serializable{

    public String activity_name;
    public String package_name;
    public String booking_reference_number;
    public String merchant_user_name;
    public String redeem_time;
    public String voucher_code;
    public String activity_time_zone;
    public String merchant_time_zone;

    /**
     * No conversion or validation is done, so values such as redeem_time stay raw strings.
     */
    public static PrintResultBean fromJson(Map<String, String> json) {

        PrintResultBean bean = new PrintResultBean();
        bean.activity_name = json.get("activity_name");
        bean.package_name = json.get("package_name");
        bean.booking_reference_number = json.get("booking_reference_number");
        bean.merchant_user_name = json.get("merchant_user_name");
        bean.redeem_time = json.get("redeem_time");
        bean.voucher_code = json.get("voucher_code");
        bean.activity_time_zone = json.get("activity_time_zone");
        bean.merchant_time_zone = json.get("merchant_time_zone");

        return bean;
    }

}
