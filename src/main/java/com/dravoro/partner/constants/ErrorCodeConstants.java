/*
 * Error codes held as strings, which keeps leading zeros such as those in 01002005002. The Chinese
 * comments name the booking or voucher condition each code marks.
 */
package com.dravoro.partner.constants;

public class ErrorCodeConstants {

    public static final String ERROR_CODE_60002 = "60002";
    public static final String ERROR_CODE_60003 = "60003";

    //订单已被客人撤回
    public static final String GUEST_HAS_WITHDRAWN = "01002005002";
    //订单已被改动
    public static final String BOOKING_INFO_UPDATED = "01002005003";

    //该订单已被合作商确认
    public static final String DRAVORO_HAS_DEAL_WITH = "01002005007";
    /* 拒绝 begin*/
    //该订单已被合作商拒绝
    public static final String DRAVORO_HAS_REJECTED = "01002005008";
    //有预定正在被合作商拒绝
    public static final String DRAVORO_HAS_LOCKING = "01002005009";
    /* 拒绝 end*/

    //券码不可用
    public static final String VOUCHER_UNAVAILABLE = "01002005006";

}
