/*
 * Epoxy model for a row with cancel and confirm buttons tied to one booking. The constructor keeps
 * the BookingInfoBean and the callbacks. bind attaches click listeners that pass that booking to
 * BookingOperationCallbacks, with cancel mapped to onRejectClickListener.
 */
package com.dravoro.partner.models.orderDetail;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.bean.BookingInfoBean;
import com.dravoro.partner.listener.BookingOperationCallbacks;
import com.dravoro.partner.view.DravoroButton;

public class OrderDetailCancleOrConfirmModel extends EpoxyModelWithHolder<OrderDetailCancleOrConfirmModel.OrderDetailModifyHolder> {
    private BookingInfoBean mBookingInfo;
    private BookingOperationCallbacks mCallbacks;

    /**
     * Either argument may be null. A null callback makes both buttons do nothing, and a null bean
     * is forwarded as it is.
     */
    public OrderDetailCancleOrConfirmModel(BookingInfoBean bean, BookingOperationCallbacks cb) {
        mBookingInfo = bean;
        mCallbacks = cb;
    }

    @Override
    protected OrderDetailModifyHolder createNewHolder() {
        return new OrderDetailModifyHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_order_detail_cancle_confirm;
    }

    @Override
    public void bind(OrderDetailModifyHolder holder) {
        super.bind(holder);
        // Listeners are set on each bind, so a recycled holder never keeps an earlier model's
        // booking.
        holder.mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallbacks != null) {
                    // Cancel reports through the reject callback; no separate cancel method exists
                    // on this path.
                    mCallbacks.onRejectClickListener(mBookingInfo);
                }
            }
        });
        holder.mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallbacks != null) {
                    mCallbacks.onConfirmClickListener(mBookingInfo);
                }
            }
        });
    }

    class OrderDetailModifyHolder extends EpoxyHolder {
        @BindView(R.id.btn_cancle)
        DravoroButton mCancle;
        @BindView(R.id.btn_confirm)
        DravoroButton mConfirm;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
