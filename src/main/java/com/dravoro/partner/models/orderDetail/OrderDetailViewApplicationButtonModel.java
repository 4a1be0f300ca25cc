/*
 * Shows a view-application button for one booking in the order-detail list. bind sets a click
 * handler that passes the stored booking and the literal true to onApplicationClickListener. The
 * holder looks up the button once when its view is created, before any bind reads it.
 */
package com.dravoro.partner.models.orderDetail;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.bean.BookingInfoBean;
import com.dravoro.partner.listener.BookingOperationCallbacks;
import com.dravoro.partner.view.DravoroButton;

public class OrderDetailViewApplicationButtonModel extends EpoxyModelWithHolder<OrderDetailViewApplicationButtonModel.ViewHolder> {
    private BookingInfoBean mBookingInfo;
    private BookingOperationCallbacks mCallbacks;

    public OrderDetailViewApplicationButtonModel(BookingInfoBean bookingInfo, BookingOperationCallbacks callbacks) {
        this.mBookingInfo = bookingInfo;
        this.mCallbacks = callbacks;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_order_detail_application;
    }

    /**
     * The listener is set on every bind and replaces the one left by a previous model on a
     * recycled holder.
     */
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.mApplication.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // With null callbacks, a tap does nothing.
                if (OrderDetailViewApplicationButtonModel.this.mCallbacks != null) {
                    OrderDetailViewApplicationButtonModel.this.mCallbacks.onApplicationClickListener(OrderDetailViewApplicationButtonModel.this.mBookingInfo, true);
                }
            }
        });
    }

    class ViewHolder extends EpoxyHolder {
        DravoroButton mApplication;

        @Override
        protected void bindView(View itemView) {
            // Found with findViewById rather than ButterKnife and cast to DravoroButton. The cast
            // fails if the layout's btn_application view has another class.
            this.mApplication = (DravoroButton) itemView.findViewById(R.id.btn_application);
        }
    }
}
