/*
 * Implements every booking callback with an empty body, so a subclass can override only the events
 * it handles and the rest do nothing.
 */
package com.dravoro.partner.listener;

import com.dravoro.partner.bean.BookingInfoBean;

public class BookingOperationCallbacksImpl implements BookingOperationCallbacks{

    @Override
    public void onConfirmClickListener(BookingInfoBean data) {

    }

    @Override
    public void onRejectClickListener(BookingInfoBean data) {

    }

    @Override
    public void onModifyClickListener(BookingInfoBean data) {

    }

    @Override
    public void onLanguageClickListener() {

    }

    @Override
    public void onReloadListener() {

    }

    @Override
    public void onJumpEmailPhoneClickListener(String content) {

    }

    @Override
    public void onApplicationClickListener(BookingInfoBean bookings, boolean isNoConfirmedPage) {

    }
}
