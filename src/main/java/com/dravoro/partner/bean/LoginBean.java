/*
 * Holds a login response whose result carries the token, a message and the merchant's
 * configuration.
 */
package com.dravoro.partner.bean;

public class LoginBean extends DravoroBaseBean {
    public mResult result;

    public class mResult {
        public String token;
        public String message;
        public ConfigPermissionsBean.mResult merchant_config;
    }
}
