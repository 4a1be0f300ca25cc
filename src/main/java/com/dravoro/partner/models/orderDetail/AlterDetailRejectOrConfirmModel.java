/*
 * Epoxy model for a row with reject and confirm buttons under an expiry time. bind converts the
 * stored expiry string to local time through TimeUtils and shows it through a string resource. It
 * then wires both buttons to BookingOperationCallbacks, and both callbacks receive null instead of
 * a booking.
 */
package com.dravoro.partner.models.orderDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.listener.BookingOperationCallbacks;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.utils.TimeUtils;
import com.dravoro.partner.view.DravoroButton;

public class AlterDetailRejectOrConfirmModel extends EpoxyModelWithHolder<AlterDetailRejectOrConfirmModel.OrderDetailModifyHolder> {
    /**
     * May be null, in which case both buttons do nothing when clicked.
     */
    private BookingOperationCallbacks mCallbacks;
    private String mExpireTime;

    public AlterDetailRejectOrConfirmModel(BookingOperationCallbacks callbacks, String expireTime) {
        this.mCallbacks = callbacks;
        this.mExpireTime = expireTime;
    }

    @Override
    protected OrderDetailModifyHolder createNewHolder() {
        return new OrderDetailModifyHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_alter_detail_reject_confirm;
    }

    @Override
    public void bind(OrderDetailModifyHolder holder) {
        super.bind(holder);
        String expireTime = TimeUtils.getDateTimeYMDHmAmPmTimeZoneFormatLocalTime(holder.mExpireTime.getContext(), mExpireTime);
        // The formatted time and the literal "Expired Time" go to
        // StringUtil.getStringByPlaceHolder together with the booking_status_expire_time resource.
        holder.mExpireTime.setText(StringUtil.getStringByPlaceHolder(holder.mReject.getContext(), R.string.booking_status_expire_time,
                "Expired Time", expireTime));
        // Listeners are replaced on every bind, and they read mCallbacks at click time rather than
        // when bind runs.
        holder.mReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallbacks != null) {
                    // Passes null because this model stores no BookingInfoBean. The confirm
                    // handler below does the same.
                    mCallbacks.onRejectClickListener(null);
                }
            }
        });
        holder.mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallbacks != null) {
                    mCallbacks.onConfirmClickListener(null);
                }
            }
        });
    }

    class OrderDetailModifyHolder extends EpoxyHolder {
        @BindView(R.id.btn_reject)
        DravoroButton mReject;
        @BindView(R.id.btn_confirm)
        DravoroButton mConfirm;
        @BindView(R.id.alter_expire_time_tv)
        TextView mExpireTime;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
