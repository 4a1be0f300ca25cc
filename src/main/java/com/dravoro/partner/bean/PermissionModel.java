/*
 * Response model for permissions: an account id plus modules, each grouping PermissionsBean
 * entries that have a code, id and name.
 */
package com.dravoro.partner.bean;

import java.io.Serializable;
import java.util.List;

public class PermissionModel extends DravoroBaseBean {

    public ResultBean result;

    public static class ResultBean {

        public int account_id;
        public List<PermissionModulesBean> permission_modules;

    }

    public static class PermissionModulesBean implements Serializable {

        public String module_code;
        public int module_id;
        public String module_name;
        public List<PermissionsBean> permissions;

    }

    /**
     * Also used by AccountManageBean.AccountInfoBean.permissions. It is Serializable, so accounts
     * that hold it can be serialized.
     */
    public static class PermissionsBean implements Serializable{

        public String permission_code;
        public int permission_id;
        public String permission_name;
    }
}
