/*
 * Carries either a merchant list or an error message, depending on the constructor used. The other
 * field stays null, so readers can tell which case they have.
 */
package com.dravoro.partner.event;

import com.dravoro.partner.bean.UserMerchantResultBean;

import java.util.List;

public class UserMerchantResultData {

    public String errorMsg;
    public List<UserMerchantResultBean.UserMerchantBean> merchants;

    public UserMerchantResultData(List<UserMerchantResultBean.UserMerchantBean> beans){
        this.merchants = beans;
    }

    public UserMerchantResultData(String string) {
        this.errorMsg = string;
    }
}
