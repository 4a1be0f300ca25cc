/*
 * Response model whose result carries only a message string.
 */
package com.dravoro.partner.bean;

public class ConfirmBean extends DravoroBaseBean {

    public mResult result;

    public class mResult {
        public String message;
    }
}
