/*
 * Response model listing a user's merchants with their ids, names and status ints. Gson maps the
 * user_merchants key onto userMerchants. Both nested classes are Serializable, so the list can be
 * serialized.
 */
package com.dravoro.partner.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserMerchantResultBean extends DravoroBaseBean {
    public UserMerchants result;

    public static class UserMerchants implements Serializable {
        @SerializedName("user_merchants")
        public List<UserMerchantBean> userMerchants;
    }

    public static class UserMerchantBean implements Serializable {

        public int merchant_id;// 商户ID
        public String merchant_name;// 商户名
        public int payment_info_status;// 银行卡状态
        public int status;// 商户状态
    }

}
