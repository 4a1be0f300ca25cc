/*
 * Turns a booking detail result into a list. It adds a header, then an other-info block when
 * either of its lists has items, then one action or note area chosen from the booking status and
 * the change state. Every model that takes callbacks receives the ones given to the constructor.
 */
package com.dravoro.partner.adapter;

import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyAdapter;
import com.dravoro.partner.bean.BookingDetailBean;
import com.dravoro.partner.biz.AlterModifyBiz;
import com.dravoro.partner.biz.OrderConfirmStatusBiz;
import com.dravoro.partner.listener.BookingOperationCallbacks;
import com.dravoro.partner.models.orderDetail.OrderDetailCancleOrConfirmModel;
import com.dravoro.partner.models.orderDetail.OrderDetailConfirmNowModel;
import com.dravoro.partner.models.orderDetail.OrderDetailHeadModel;
import com.dravoro.partner.models.orderDetail.OrderDetailModifyModel;
import com.dravoro.partner.models.orderDetail.OrderDetailOtherInfoModel;
import com.dravoro.partner.models.orderDetail.OrderDetailRejectNoteModel;
import com.dravoro.partner.models.orderDetail.OrderDetailViewApplicationButtonModel;

public class BookingDetailAdapter extends EpoxyAdapter {
    private BookingOperationCallbacks mCallbacks;

    public BookingDetailAdapter(BookingOperationCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * A null result returns before clearing, so the previous models stay on screen. A null
     * booking_info clears the list and leaves it empty.
     */
    public void bindDataView(BookingDetailBean.ResultBean result) {
        if (result == null) return;
        removeAllModels();
        if (result.booking_info == null) return;
        addModel(new OrderDetailHeadModel(result.booking_info, mCallbacks));

        if (result.other_info != null && ((result.other_info.general != null && result.other_info.general.size() > 0) || (result.other_info.individual != null && result.other_info.individual.size() > 0))) {
            addModel(new OrderDetailOtherInfoModel(result.other_info, mCallbacks));
        }

        boolean isConfirm = AlterModifyBiz.isBookingStatusConfirmed(result.booking_info.booking_status);
        boolean isAlterPending = AlterModifyBiz.isAlterPending(result.booking_info);
        // A confirmed booking with a pending change shows only the view-application button; the
        // status switch is skipped.
        if (isConfirm && isAlterPending) {
            addModel(new OrderDetailViewApplicationButtonModel(result.booking_info, mCallbacks));
        } else {
            // Statuses without a case below add nothing after the header and the other info.
            switch (result.booking_info.booking_status) {
                case "pending":
                    if (OrderConfirmStatusBiz.isBookingRejectAndConfirm(result.booking_info)) {
                        addModel(new OrderDetailCancleOrConfirmModel(result.booking_info, mCallbacks));
                    }
                    break;
                case "canceled":
                    if (!TextUtils.isEmpty(result.booking_info.reject_note)) {
                        addModel(new OrderDetailRejectNoteModel(result.booking_info.reject_note));
                    }
                    break;
                // Processing and cancellating share one branch: the reject note comes first, then
                // the confirm-now model when it is allowed.
                case "processing":
                case "cancellating":
                    if (!TextUtils.isEmpty(result.booking_info.reject_note)) {
                        addModel(new OrderDetailRejectNoteModel(result.booking_info.reject_note));
                    }
                    if (OrderConfirmStatusBiz.isBookingConfirmNow(result.booking_info)) {
                        addModel(new OrderDetailConfirmNowModel(mCallbacks, true, result.booking_info));
                    }
                    break;
                case "confirmed":
                    if (OrderConfirmStatusBiz.isBookingReConfirm(result.booking_info)) {
                        addModel(new OrderDetailModifyModel(result.booking_info, mCallbacks));
                    }
                    break;
            }
        }
    }

}
