/*
 * Response model whose result carries only a token string.
 */
package com.dravoro.partner.bean;

public class LoginResultBean extends DravoroBaseBean {

    public mResult result;

    public class mResult {

        public String token;
    }
}
