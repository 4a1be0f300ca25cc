/*
 * Renders one reservation as an Epoxy list row and forwards the row's phone, cancel and edit taps
 * to callbacks the caller supplies. The constructor keeps the booking record and callbacks. Epoxy
 * creates a holder, which binds its views from the row layout, and then calls bind. Bind fills the
 * texts, toggles the optional sections by status and flags, sets the status label and attaches
 * click listeners. A context is taken from the first holder bound and kept for resource lookups in
 * later binds.
 */
package com.dravoro.partner.models;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.ReservationBookingAdapter;
import com.dravoro.partner.bean.ReservationBookingBean;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.utils.TimeUtils;
import com.dravoro.partner.view.DravoroButton;

public class ReservationItemModel extends EpoxyModelWithHolder<ReservationItemModel.ReservationItemHolder> {


    /**
     * Booking shown by this row. It may be null, in which case bind leaves the holder's views as
     * they were.
     */
    private ReservationBookingBean.ReservationsBean mBookingInfo;
    private ReservationBookingAdapter.ReservationBookingCallbacks mCallbacks;
    /**
     * Filled lazily from the first bound holder and reused afterwards, so it is only set once bind
     * has run with a non-null booking.
     */
    private Context mContext;

    public ReservationItemModel(ReservationBookingBean.ReservationsBean bookingInfo, ReservationBookingAdapter.ReservationBookingCallbacks callbacks) {
        mBookingInfo = bookingInfo;
        mCallbacks = callbacks;
    }

    @Override
    protected ReservationItemHolder createNewHolder() {
        return new ReservationItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_reservation_item;
    }

    @Override
    public void bind(final ReservationItemHolder holder) {
        super.bind(holder);
        // With no booking nothing is written, so a recycled holder keeps the values from the row
        // it last showed.
        if (mBookingInfo == null) {
            return;
        }

        if (mContext == null) {
            mContext = holder.mBookingNo.getContext();
        }

        StringBuilder sb = new StringBuilder(mContext.getString(R.string.redemptions_item_reference_id));
        sb.append(" ")
                .append(mBookingInfo.order_no);
        CommonUtil.setByTextView(holder.mBookingNo, sb.toString());

        CommonUtil.setByTextView(holder.mBookingTime, TimeUtils.getDateTimeYMdHmFormat(mContext, mBookingInfo.order_time));
        CommonUtil.setByTextView(holder.mFullName, mBookingInfo.full_name);
        CommonUtil.setByTextView(holder.mReservationTimeValue, TimeUtils.getDateTimeYMdHmFormat(mContext, mBookingInfo.reservation_time));
        // A null or empty discount shows the no-discount text. Otherwise the value goes through
        // convertToInt with 0 as the second argument and gets a suffix, so a discount of 15 reads
        // as "15% Off".
        String discount = TextUtils.isEmpty(mBookingInfo.discount)
                ? mContext.getString(R.string.fnb_reservation_item_no_discount)
                : StringUtil.convertToInt(mBookingInfo.discount,0) + "% Off";
        CommonUtil.setByTextView(holder.mDiscountValue, discount);
        // The party size is substituted for the placeholder named num in the person-number string.
        String reservation = StringUtil.getStringByPlaceHolder(mContext, R.string.fnb_reservation_item_person_number, "num", mBookingInfo.peoples);
        CommonUtil.setByTextView(holder.mReservationValue, reservation);

        // status 2: participated, show the actual number of guests
        if (mBookingInfo.status == 2) {
            // When no actual count was recorded, the booked count is shown instead, using the same
            // person-number string.
            if (TextUtils.isEmpty(mBookingInfo.actual_peoples)) {
                String peoples = StringUtil.getStringByPlaceHolder(mContext, R.string.fnb_reservation_item_person_number, "num", mBookingInfo.peoples);
                CommonUtil.setByTextView(holder.mActualPeoplesTv, peoples);
            } else {
                String peoples = StringUtil.getStringByPlaceHolder(mContext, R.string.fnb_reservation_item_person_number, "num", mBookingInfo.actual_peoples);
                CommonUtil.setByTextView(holder.mActualPeoplesTv, peoples);
            }
            holder.mActualPeoplesLayout.setVisibility(View.VISIBLE);
        } else {
            // Every other status hides the actual-guests row, which matters because holders are
            // reused between rows.
            holder.mActualPeoplesLayout.setVisibility(View.GONE);
        }

        CommonUtil.setByTextView(holder.mNote, mBookingInfo.addition_info);
        // The note is hidden with GONE when empty. An empty phone number uses INVISIBLE instead,
        // so that view still keeps its space in the layout.
        holder.mNote.setVisibility(TextUtils.isEmpty(mBookingInfo.addition_info) ? View.GONE : View.VISIBLE);
        holder.mPhoneNo.setVisibility(TextUtils.isEmpty(mBookingInfo.mobile) ? View.INVISIBLE : View.VISIBLE);
        setBookingStatus(holder);
        setOnClickListener(holder);
    }

    private void setBookingStatus(ReservationItemHolder holder) {
        // Maps status codes 1 to 4 to their labels. Any other code clears the label, so a reused
        // holder does not keep an earlier row's text.
        if (mBookingInfo.status == 1) {
            holder.mBookingStatus.setText(R.string.fnb_reservation_status_confirmed);
        } else if (mBookingInfo.status == 2) {
            holder.mBookingStatus.setText(R.string.fnb_reservation_status_participated);
        } else if (mBookingInfo.status == 3) {
            holder.mBookingStatus.setText(R.string.fnb_reservation_status_canceled);
        } else if (mBookingInfo.status == 4) {
            holder.mBookingStatus.setText(R.string.fnb_reservation_status_no_show);
        } else {
            holder.mBookingStatus.setText("");
        }

        // The cancel and edit buttons follow the booking's own flags, independent of status.
        holder.mCancel.setVisibility(mBookingInfo.can_cancel ? View.VISIBLE : View.GONE);
        holder.mEdit.setVisibility(mBookingInfo.can_edit ? View.VISIBLE : View.GONE);
    }

    /**
     * Listeners are set on every bind, replacing those from the holder's previous row. Each one
     * reads this model's fields at the moment it is tapped.
     */
    private void setOnClickListener(ReservationItemHolder holder) {
        holder.mPhoneNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null && mBookingInfo != null) {
                    // The stored mobile value is passed on with a leading plus sign added.
                    mCallbacks.onCallPhoneClick("+"+mBookingInfo.mobile);
                }
            }
        });

        holder.mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel and edit hand the whole booking record to the callbacks rather than a
                // single field.
                if (mCallbacks != null) {
                    mCallbacks.onCancelClick(mBookingInfo);
                }
            }
        });

        holder.mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    mCallbacks.onEditClick(mBookingInfo);
                }
            }
        });
    }


    /**
     * View references for one row, filled by ButterKnife from the BindView ids when Epoxy hands
     * over the inflated item view.
     */
    class ReservationItemHolder extends EpoxyHolder {
        @BindView(R.id.tv_booking_no)
        TextView mBookingNo;

        @BindView(R.id.tv_booking_time)
        TextView mBookingTime;

        @BindView(R.id.tv_full_name)
        TextView mFullName;

        @BindView(R.id.tv_phone_no)
        TextView mPhoneNo;

        @BindView(R.id.tv_reservation_time_value)
        TextView mReservationTimeValue;

        @BindView(R.id.tv_discount_value)
        TextView mDiscountValue;

        @BindView(R.id.tv_people_value)
        TextView mReservationValue;

        @BindView(R.id.ll_actual_peoples)
        LinearLayout mActualPeoplesLayout;

        @BindView(R.id.tv_actual_peoples_value)
        TextView mActualPeoplesTv;


        @BindView(R.id.tv_note)
        TextView mNote;

        @BindView(R.id.tv_booking_status)
        TextView mBookingStatus;

        @BindView(R.id.btn_cancel)
        DravoroButton mCancel;

        @BindView(R.id.btn_edit)
        DravoroButton mEdit;

        View mItemView;


        @Override
        protected void bindView(View itemView) {
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
