/*
 * Carries one merchant id, which the constructor takes, plus the inherited time.
 */
package com.dravoro.partner.bean.net;

public class MerchantSetEnyity extends BasePostEntity {

    public int merchant_id;

    public MerchantSetEnyity(int mId) {
        merchant_id = mId;
    }
}
