/*
 * Common envelope for responses: success starts as false, and error holds a code and a message.
 */
package com.dravoro.partner.bean;

public class DravoroBaseBean {



    public boolean success = false;
    public Error error;

    public class Error {

        public String code;
        public String message;

    }
}
