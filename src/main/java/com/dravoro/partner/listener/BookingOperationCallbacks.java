/*
 * Callbacks for booking actions (confirm, reject, modify), a language choice, reload, opening an
 * email or phone entry, and the application action.
 */
package com.dravoro.partner.listener;

import com.dravoro.partner.bean.BookingInfoBean;

/**
 * Callbacks for child view(jump, paging), provide callback methods here
 */
public interface BookingOperationCallbacks {

    void onConfirmClickListener(BookingInfoBean data);

    void onRejectClickListener(BookingInfoBean data);

    void onModifyClickListener(BookingInfoBean data);

    void onLanguageClickListener();

    void onReloadListener();

    void onJumpEmailPhoneClickListener(String content);

    /**
     * The flag tells the handler whether the call comes from a not-confirmed bookings page.
     */
    void onApplicationClickListener(BookingInfoBean bookings, boolean isNoConfirmedPage);
}
