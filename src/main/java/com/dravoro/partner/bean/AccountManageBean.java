/*
 * Response model for an account list: result gives a total, an account count and one
 * AccountInfoBean per account with its permissions.
 */
package com.dravoro.partner.bean;

import java.io.Serializable;
import java.util.List;

public class AccountManageBean extends DravoroBaseBean {

   public ResultBean result;

    public static class ResultBean {

        public int total;

        public int account_number;

        public List<AccountInfoBean> account_list;
    }
    /**
     * Serializable, and so is PermissionModel.PermissionsBean, so an account can be serialized
     * together with its permission list.
     */
    public static class AccountInfoBean implements Serializable{

        public String account_guid;

        public String account_name;

        public int account_status;
        public String login_type;

        public List<PermissionModel.PermissionsBean> permissions;

    }
}
