/*
 * Response model for a user: merchant and user ids, user and login types, currency, merchant name,
 * language settings and a list of permissions.
 */
package com.dravoro.partner.bean;

import java.util.List;

public class UserInfoResultBean extends DravoroBaseBean {
    public UserInfoBean result;

    public class UserInfoBean {
        public String currency;
        public String username;
        public int merchant_id;
        public String login_type;
        public int user_id;
        public int business_type;
        public String user_guid;
        public String user_type;
        public String merchant_name;
        public String email_lang;
        public String booking_report_lang;
        public String merchant_use_lang;
        /**
         * Plain permission strings here, unlike the PermissionsBean objects in PermissionModel.
         */
        public List<String> permissions;
    }
}
