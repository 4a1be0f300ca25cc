/*
 * Shows a modify button for one booking in the order-detail list. bind attaches a click handler
 * that passes the stored booking to onModifyClickListener. The holder finds the button by id when
 * its view is created, which happens before bind reads mModify.
 */
package com.dravoro.partner.models.orderDetail;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.bean.BookingInfoBean;
import com.dravoro.partner.listener.BookingOperationCallbacks;
import com.dravoro.partner.view.DravoroButton;

public class OrderDetailModifyModel extends EpoxyModelWithHolder<OrderDetailModifyModel.OrderDetailModifyHolder> {
    private BookingInfoBean mBookingInfo;
    private BookingOperationCallbacks mCallbacks;

    public OrderDetailModifyModel(BookingInfoBean bookingInfo, BookingOperationCallbacks callbacks) {
        this.mBookingInfo = bookingInfo;
        this.mCallbacks = callbacks;
    }

    @Override
    protected OrderDetailModifyHolder createNewHolder() {
        return new OrderDetailModifyHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_order_detail_modify;
    }

    /**
     * The listener is set on every bind and replaces any earlier one, so a recycled button always
     * reports this model's booking.
     */
    public void bind(OrderDetailModifyHolder holder) {
        super.bind(holder);
        holder.mModify.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Taps are ignored when no callbacks were given.
                if (OrderDetailModifyModel.this.mCallbacks != null) {
                    OrderDetailModifyModel.this.mCallbacks.onModifyClickListener(OrderDetailModifyModel.this.mBookingInfo);
                }
            }
        });
    }

    class OrderDetailModifyHolder extends EpoxyHolder {
        DravoroButton mModify;

        @Override
        protected void bindView(View itemView) {
            // The cast fails if the layout's btn_modify view is not a DravoroButton.
            this.mModify = (DravoroButton) itemView.findViewById(R.id.btn_modify);
        }
    }
}
