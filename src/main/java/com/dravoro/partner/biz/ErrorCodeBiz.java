package com.dravoro.partner.biz;

import android.text.TextUtils;

/**
 * 错误码 Code 相关Biz操作类
 */
public class ErrorCodeBiz {

    /**
     * 判断是否是需要刷新预订的错误码
     * @param pErrorCode 错误码
     * @return 是否需要刷新预订
     */
    public static boolean isBookingRefresh(String pErrorCode) {
        // Only these two exact codes ask for a refresh. Null and every other code give false.
        boolean lResult = TextUtils.equals(pErrorCode, "01002005003");
        lResult = lResult || TextUtils.equals(pErrorCode, "01002005007");
        return lResult;
    }
}
