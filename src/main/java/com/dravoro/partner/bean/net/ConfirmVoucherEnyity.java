/*
 * Adds a voucher code and an operator platform string to the inherited time.
 */
package com.dravoro.partner.bean.net;

public class ConfirmVoucherEnyity extends BasePostEntity {

    public String voucher_code;

    public String operator_platform;

}
