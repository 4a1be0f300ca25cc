/*
 * Holds only the error message string passed to its constructor.
 */
package com.dravoro.partner.event;

/**
 * @Description 切换供应商返回的结果实体类
 */

public class ChangeMerchantResultData {

    public String errorMsg;

    public ChangeMerchantResultData(String string){
        this.errorMsg = string;
    }
}
