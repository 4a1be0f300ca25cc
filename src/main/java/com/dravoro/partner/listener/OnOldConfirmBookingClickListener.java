/*
 * Callbacks for refreshing bookings and for a successful batch confirm.
 */
package com.dravoro.partner.listener;

public interface OnOldConfirmBookingClickListener {

    /**
     * 刷新订单数据
     */
    void onBookingRefresh();

    /**
     * 批量确认订单成功
     */
    void onConfirmSuccess();
}
