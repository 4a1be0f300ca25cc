/*
 * Epoxy model for a row holding one confirm-now button. A constructor flag decides whether the
 * button shows. bind applies that visibility and adds a click listener that hands the stored
 * booking to onConfirmClickListener.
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

public class OrderDetailConfirmNowModel extends EpoxyModelWithHolder<OrderDetailConfirmNowModel.OrderDetailModifyHolder> {
    private BookingOperationCallbacks mCallbacks;
    private BookingInfoBean mBookingInfo;
    private boolean isShow;

    /**
     * isFromPendBookingCanceledList becomes isShow: true shows the button, and false hides it with
     * GONE so it takes no space.
     */
    public OrderDetailConfirmNowModel(BookingOperationCallbacks callbacks, boolean isFromPendBookingCanceledList, BookingInfoBean info) {
        mCallbacks = callbacks;
        isShow = isFromPendBookingCanceledList;
        mBookingInfo = info;
    }

    @Override
    protected OrderDetailModifyHolder createNewHolder() {
        return new OrderDetailModifyHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_order_detail_confirm_now;
    }

    @Override
    public void bind(OrderDetailModifyHolder holder) {
        super.bind(holder);
        // Visibility is set on every bind in both directions, because a reused holder may still
        // carry the other state from an earlier model.
        holder.mConfirmNow.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden. A GONE view gets no taps, so it
        // fires only when isShow is true.
        holder.mConfirmNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCallbacks) {
                    mCallbacks.onConfirmClickListener(mBookingInfo);
                }
            }
        });
    }

    class OrderDetailModifyHolder extends EpoxyHolder {
        @BindView(R.id.btn_confirm_now)
        DravoroButton mConfirmNow;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this,itemView);
        }
    }
}
