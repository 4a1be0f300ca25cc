package com.dravoro.partner.bean;

/**
 * Not a DravoroBaseBean, so it has no success or error fields.
 */
public class GeTuiPushBean {


    public String message;
    public String action;
    public String category;
    public String title;
    public String to;
}
