/*
 * Holds the current merchant user's profile from a response: user and merchant ids, login name,
 * time zone, language settings for mail, app and booking reports, the logo and the user's
 * permission strings.
 */
package com.dravoro.partner.bean;

import java.util.List;

/**
 * 当前商家商户相关信息对象
 */
public class UserPageBean extends DravoroBaseBean {
    public mResult result;

    public class mResult {
        public int merchant_user_id;
        public String account_type;
        public String login_name;
        public int merchant_id;
        public String merchant_name;
        public String time_zone;
        public String email_lang;
        public String merchant_use_lang;
        public String booking_report_lang;
        public String logo;
        /** 权限 */
        public List<String> permissions;
    }
}
