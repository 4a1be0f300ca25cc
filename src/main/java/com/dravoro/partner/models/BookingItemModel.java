/*
 * Displays one booking as a row in an Epoxy list and forwards the row's button clicks to the page
 * callbacks. bind() fills the holder from the booking bean: reference, activity, traveler, package
 * and unit text, then the time rows (pick-up and return for WiFi templates, a single start time
 * otherwise), an amendment time, the left status text, the right-hand buttons and finally the
 * click listeners. The left and right status parts read the same pending and processed alteration
 * checks, so both sides follow the same branch. The Modify button carries an integer tag set
 * during binding, and its click listener reads that tag back to choose which callback to call. The
 * context is taken lazily from the first bound view and reused afterwards.
 */
package com.dravoro.partner.models;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.activity.BookingDetailActivity;
import com.dravoro.partner.adapter.BookingPageAdapter;
import com.dravoro.partner.bean.BookingInfoBean;
import com.dravoro.partner.biz.AlterModifyBiz;
import com.dravoro.partner.biz.OrderConfirmStatusBiz;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.utils.TimeUtils;
import com.dravoro.partner.view.DravoroButton;

/**
 * One model instance stands for one booking and keeps that bean and the page callbacks for every
 * bind of its row.
 */
public class BookingItemModel extends EpoxyModelWithHolder<BookingItemModel.BookingItemHolder> {

    /**
     * Filled on the first bind from a holder view; later binds reuse it, even when given another
     * holder.
     */
    private Context mContext;
    /**
     * When null, bind() returns before touching any view or setting listeners, so a reused holder
     * keeps whatever it showed before.
     */
    private BookingInfoBean mBookingInfo;
    /**
     * These three tags are stored on the Modify button by setBookingRightStatus and read back by
     * its click listener to pick which callback to call.
     */
    private static final int BUTTON_TAG_MODIFY = 1;
    private static final int BUTTON_TAG_ALTER_CONFIRM = 2;
    private static final int BUTTON_TAG_ALTER_CHECK = 3;
    /**
     * May be null; every button listener checks it before calling, and the row click still opens
     * the detail screen without it.
     */
    private BookingPageAdapter.BookingListPageCallbacks mCallbacks;

    public BookingItemModel(BookingInfoBean bean, BookingPageAdapter.BookingListPageCallbacks callbacks) {
        mBookingInfo = bean;
        mCallbacks = callbacks;
    }

    @Override
    protected BookingItemHolder createNewHolder() {
        return new BookingItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // The holder's @BindView ids must all exist in this layout, because the generated binding
        // throws on any missing view.
        return R.layout.model_booking_item;
    }

    @Override
    public void bind(BookingItemHolder holder) {
        super.bind(holder);
        if (mBookingInfo == null) {
            return;
        }

        if (mContext == null) {
            // Any holder view serves here; only the context is needed, for strings, colors and
            // date formatting.
            mContext = holder.mActivityName.getContext();
        }

        // The row shows the reference label followed by a space and the reference number.
        StringBuilder stringBuilder = new StringBuilder(mContext.getString(R.string.redemptions_item_reference_id)).append(" ")
                .append(mBookingInfo.booking_reference_number);
        CommonUtil.setByTextView(holder.mBookingNo, stringBuilder.toString());

        CommonUtil.setByTextView(holder.mActivityName, mBookingInfo.activity_name);
        CommonUtil.setByTextView(holder.mTravelerValue, mBookingInfo.lead_person_name);

        // content is reused below for the WiFi pick-up and return strings once the package text
        // has been set.
        String content = OrderConfirmStatusBiz.spliceAddOnPackageSpecs(mBookingInfo.package_name, mBookingInfo.package_specs, mBookingInfo.pre_other_info);
        CommonUtil.setByTextView(holder.mPackageName, content);

        // 预订时间
        String bookingTime = TimeUtils.getDateTimeYMdHmFormat(mContext, mBookingInfo.booking_time);
        CommonUtil.setByTextView(holder.mBookingTime, bookingTime);

        // The unit summary is built from the booking's unit list.
        String unitContent = OrderConfirmStatusBiz.spliceUnitInfosSpecs(mBookingInfo.unit_info_list);
        // unit
        CommonUtil.setByTextView(holder.mUnits, unitContent);

        // start time
        if (OrderConfirmStatusBiz.isWiFiType(mBookingInfo.activity_template_id)) {
            // Without wifi_time the time labels are blanked and the return rows hidden, so a
            // reused row shows no stale times.
            if (mBookingInfo.wifi_time != null) {
                holder.mReturnTime.setVisibility(View.VISIBLE);
                holder.mReturnTimeValue.setVisibility(View.VISIBLE);
                // Pick Up Time
                String stringStartTime = mContext.getString(R.string.wifi_pick_up_date);
                // Formatted date plus a space plus the raw pick-up time string, with the same
                // pattern used for the return value below.
                content = CommonUtil.formatYearMonthDayDate(mContext, mBookingInfo.wifi_time.pick_up_date)
                        + " " + mBookingInfo.wifi_time.pick_up_time;
                CommonUtil.setByTextView(holder.mTime, stringStartTime);
                CommonUtil.setByTextView(holder.mTimeValue, content);
                // Return Time
                content = CommonUtil.formatYearMonthDayDate(mContext, mBookingInfo.wifi_time.return_date)
                        + " " + mBookingInfo.wifi_time.return_time;
                CommonUtil.setByTextView(holder.mReturnTimeValue, content);
            } else {
                // The time texts are reset explicitly because the holder may have shown another
                // booking before.
                holder.mTime.setText("");
                holder.mTimeValue.setText("");
                holder.mReturnTime.setVisibility(View.GONE);
                holder.mReturnTimeValue.setVisibility(View.GONE);
            }

            // Each add-on ticket becomes one line of "package • units", with lines joined by
            // newlines and none after the last; for example two tickets A and B give "A • x\nB •
            // y".
            if (mBookingInfo.addon_tickets != null && mBookingInfo.addon_tickets.size() > 0) {
                StringBuilder addStringBuilder = new StringBuilder();
                BookingInfoBean addBooking;
                for (int i = 0; i < mBookingInfo.addon_tickets.size(); i++) {
                    addBooking = mBookingInfo.addon_tickets.get(i);
                    String spec = OrderConfirmStatusBiz.spliceUnitInfosSpecs(addBooking.unit_info_list);
                    addStringBuilder.append(addBooking.package_name)
                            .append(" \u2022 ")
                            .append(spec);
                    if (i != mBookingInfo.addon_tickets.size() - 1) {
                        addStringBuilder.append("\n");
                    }
                }
                holder.mAddOnsLayout.setVisibility(View.VISIBLE);
                holder.mAddOns.setText(addStringBuilder.toString());
            } else {
                holder.mAddOnsLayout.setVisibility(View.GONE);
            }
        } else {
            // Non-WiFi rows label the value as the start time and format it with am/pm and time
            // zone.
            String stringStartTime = mContext.getString(R.string.orderdetail_start_time_tv);
            String startTime = TimeUtils.getDateTimeYMDHmAmPmTimeZoneFormat(mContext, mBookingInfo.start_time);
            CommonUtil.setByTextView(holder.mTime, stringStartTime);
            // The formatted start time is passed through addLocalTimeString before it is shown.
            holder.mTimeValue.setText(StringUtil.addLocalTimeString(mContext, startTime));

            holder.mReturnTime.setVisibility(View.GONE);
            holder.mReturnTimeValue.setVisibility(View.GONE);
            holder.mAddOnsLayout.setVisibility(View.GONE);
        }

        // alter update time
        holder.mUpdateTime.setVisibility(View.GONE);

        boolean isBookingConfirmed = AlterModifyBiz.isBookingStatusConfirmed(mBookingInfo.booking_status);
        boolean isModifySuccess = AlterModifyBiz.isModifyApplicationSuccess(mBookingInfo.alter_status);
        // The amendment time is shown only for a confirmed booking whose modify application
        // succeeded.
        if (isBookingConfirmed && isModifySuccess) {
            String updateTimeStr = TimeUtils.getDateTimeYMdHmFormat(mContext, mBookingInfo.alter_update_time);
            String updateTime = StringUtil.getStringByPlaceHolder(mContext, R.string.booking_status_updated_time, "User Amendment Time", updateTimeStr);
            holder.mUpdateTime.setText(updateTime);
            holder.mUpdateTime.setVisibility(View.VISIBLE);
        }

        // booking status
        setBookingStatus(holder, mBookingInfo.booking_status);

        // Listeners are set again on every bind so that clicks on a reused holder act on this
        // model's booking and callbacks.
        setOnClickListener(holder);
    }

    /**
     * An empty or null status clears both the left and right status areas.
     */
    private void setBookingStatus(BookingItemHolder holder, String status) {
        if (TextUtils.isEmpty(status)) {
            holder.mBookingStatus.setText("");
            holder.mApplicationConfirmLayout.setVisibility(View.GONE);
            holder.mApplicationProcessing.setVisibility(View.GONE);
            holder.mBookingStatusIcon.setVisibility(View.GONE);
            holder.mReject.setVisibility(View.GONE);
            holder.mConfirm.setVisibility(View.GONE);
            holder.mModify.setVisibility(View.GONE);
            holder.mRedeemed.setVisibility(View.GONE);
            return;
        }
        // The left side sets the status text and alteration panels, the right side the icon and
        // buttons; both read mBookingInfo as well as the passed status.
        setBookingLeftStatus(holder, status);
        setBookingRightStatus(holder, status);
    }

    /**
     * Order of precedence: a confirmed booking with a pending alteration, then a confirmed booking
     * with a processed modification, then the plain status switch.
     */
    private void setBookingLeftStatus(BookingItemHolder holder, String status) {
        // Both alteration panels start hidden, and at most one branch below shows one of them.
        holder.mApplicationConfirmLayout.setVisibility(View.GONE);
        holder.mApplicationProcessing.setVisibility(View.GONE);

        String content = "";
        // -1 marks that no color has been chosen; every branch below assigns one before the check
        // at the end.
        int color = -1;
        boolean isBookingConfirmed = AlterModifyBiz.isBookingStatusConfirmed(status);
        boolean isAlterPending = AlterModifyBiz.isAlterPending(mBookingInfo);
        boolean isModifyProcess = AlterModifyBiz.isModifyBookingProcessed(mBookingInfo);
        // Confirmed with a pending alteration shows the confirm panel with the application's
        // expiry time in the user's local zone.
        if (isBookingConfirmed && isAlterPending) {
            // 有 pending 状态的申请
            holder.mApplicationConfirmLayout.setVisibility(View.VISIBLE);

            // 申请的过期时间（用户本地时区）
            String expiredTime = TimeUtils.getDateTimeYMDHmAmPmTimeZoneFormatLocalTime(holder.mModify.getContext(), mBookingInfo.alter_expire_time);
            String alterExpiredTime = StringUtil.getStringByPlaceHolder(mContext, R.string.booking_status_expire_time, "Expired Time", expiredTime);
            holder.mApplicationConfirmTv.setText(alterExpiredTime);

            color = ContextCompat.getColor(mContext, R.color.black_87);
            content = mContext.getString(R.string.booking_status_select_application);
        } else if (isBookingConfirmed && isModifyProcess) {
            holder.mApplicationProcessing.setVisibility(View.VISIBLE);
            color = ContextCompat.getColor(mContext, R.color.orange_1);
            content = mContext.getString(R.string.booking_status_request_processing);
        } else {
            // String switch cases match exactly and are case-sensitive; "redeemed" reuses the
            // confirmed text, and any unlisted status falls to the pending look in default.
            switch (status) {
                case "confirmed":
                    color = ContextCompat.getColor(mContext, R.color.black_87);
                    content = mContext.getString(R.string.neworder_confirm);
                    break;
                case "pending":
                    color = ContextCompat.getColor(mContext, R.color.global_color_nornal);
                    content = mContext.getString(R.string.neworder_tvTitle);
                    break;
                case "canceled":
                    color = ContextCompat.getColor(mContext, R.color.disable_color);
                    content = mContext.getString(R.string.neworder_title_canceled);
                    break;
                case "redeemed":
                    color = ContextCompat.getColor(mContext, R.color.black_87);
                    content = mContext.getString(R.string.neworder_confirm);
                    break;
                case "cancellating":
                    color = ContextCompat.getColor(mContext, R.color.orange_1);
                    content = mContext.getString(R.string.neworder_title_processing);
                    break;
                case "processing":
                    color = ContextCompat.getColor(mContext, R.color.orange_1);
                    content = mContext.getString(R.string.booking_status_select_processing);
                    break;
                default:
                    color = ContextCompat.getColor(mContext, R.color.global_color_nornal);
                    content = mContext.getString(R.string.neworder_tvTitle);
            }
        }

        // Text and color are applied together, so a row never shows new text in the previous
        // booking's color.
        if (color != -1) {
            holder.mBookingStatus.setTextColor(color);
            holder.mBookingStatus.setText(content);
        }
    }

    /**
     * Starts with every right-hand control hidden and the Modify button in fill style, then shows
     * only the controls the chosen branch needs.
     */
    private void setBookingRightStatus(BookingItemHolder holder, String status) {
        holder.mBookingStatusIcon.setVisibility(View.GONE);
        holder.mReject.setVisibility(View.GONE);
        holder.mConfirm.setVisibility(View.GONE);
        holder.mModify.setVisibility(View.GONE);
        // Fill is restored here because the processed branch switches Modify to hollow, which
        // would otherwise carry over to a reused row.
        holder.mModify.setStyleFill();
        holder.mRedeemed.setVisibility(View.GONE);

        String content = "";

        boolean isBookingConfirmed = AlterModifyBiz.isBookingStatusConfirmed(status);
        boolean isAlterPending = AlterModifyBiz.isAlterPending(mBookingInfo);
        boolean isModifyProcess = AlterModifyBiz.isModifyBookingProcessed(mBookingInfo);
        // The same three checks as the left side, so the button state matches the status text
        // shown.
        if (isBookingConfirmed && isAlterPending) {
            holder.mModify.setStyleFill();
            holder.mModify.setVisibility(View.VISIBLE);
            content = mContext.getString(R.string.booking_status_view_application);
            holder.mModify.setText(content);
            // Every branch that makes Modify visible also sets its tag, so a visible Modify button
            // always carries one of the three tags.
            holder.mModify.setTag(BUTTON_TAG_ALTER_CONFIRM);
        } else if (isBookingConfirmed && isModifyProcess) {
            holder.mBookingStatusIcon.setVisibility(View.VISIBLE);
            holder.mModify.setStyleHollow();
            holder.mModify.setVisibility(View.VISIBLE);
            content = mContext.getString(R.string.booking_status_view_application);
            holder.mModify.setText(content);
            // Hollow style and the status icon set this processed case apart from the
            // pending-alteration case, though both show the same text.
            holder.mModify.setTag(BUTTON_TAG_ALTER_CHECK);
        } else {
            // The switch has no default, so "canceled" and any unlisted status leave every
            // right-hand control hidden.
            switch (status) {
                case "pending":
                    // Reject and Confirm appear together, and only when isBookingRejectAndConfirm
                    // allows it for this booking.
                    if (OrderConfirmStatusBiz.isBookingRejectAndConfirm(mBookingInfo)) {
                        holder.mReject.setVisibility(View.VISIBLE);
                        holder.mConfirm.setVisibility(View.VISIBLE);
                        holder.mConfirm.setText(mContext.getString(R.string.orderdetail_confirm_bt));
                    }
                    break;
                case "confirmed":
                    // 只有这个状态才支持Edit Booking
                    if (OrderConfirmStatusBiz.isBookingReConfirm(mBookingInfo)) {
                        holder.mModify.setStyleFill();
                        holder.mModify.setVisibility(View.VISIBLE);
                        holder.mModify.setText(mContext.getString(R.string.confirm_orderdetail_modify));
                        holder.mModify.setTag(BUTTON_TAG_MODIFY);
                    }
                    break;
                case "redeemed":
                    holder.mRedeemed.setVisibility(View.VISIBLE);
                    break;
                // Cancellating and processing share one case: the status icon is shown, plus a
                // Confirm Now button when isBookingConfirmNow allows it.
                case "cancellating":
                case "processing":
                    holder.mBookingStatusIcon.setVisibility(View.VISIBLE);
                    if (OrderConfirmStatusBiz.isBookingConfirmNow(mBookingInfo)) {
                        holder.mConfirm.setVisibility(View.VISIBLE);
                        holder.mConfirm.setText(mContext.getString(R.string.orderdetail_btn_text_confirm_now));
                    }
                    break;
            }
        }
    }

    private void setOnClickListener(BookingItemHolder holder) {
        // A row tap always opens the detail screen for this ticket_id, then notifies the callbacks
        // if any are set.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookingDetailActivity.start(mContext, mBookingInfo.ticket_id);
                if (mCallbacks != null) {
                    mCallbacks.OnItemClickListener();
                }
            }
        });

        // Reject and Confirm pass the whole booking bean to the callbacks; they are only visible
        // in the states chosen by setBookingRightStatus.
        holder.mReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    mCallbacks.onRejectClickListener(mBookingInfo);
                }
            }
        });
        holder.mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    mCallbacks.onConfirmClickListener(mBookingInfo);
                }
            }
        });

        // The action is chosen from the tag stored during binding, not from the button text.
        holder.mModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks == null) {
                    return;
                }
                // The tag is unboxed to int; a value outside the three tags matches no case and
                // the click does nothing.
                int tag = (int) v.getTag();
                switch (tag) {
                    case BUTTON_TAG_MODIFY:
                        mCallbacks.onModifyClickListener(mBookingInfo);
                        break;
                    case BUTTON_TAG_ALTER_CONFIRM:
                        // true for a pending application (view and confirm it), false for a
                        // processed one (check it only).
                        mCallbacks.onApplicationClickListener(mBookingInfo, true);
                        break;
                    case BUTTON_TAG_ALTER_CHECK:
                        mCallbacks.onApplicationClickListener(mBookingInfo, false);
                        break;
                }
            }
        });
    }

    /**
     * Field views are filled by the generated BookingItemModel$BookingItemHolder_ViewBinding when
     * ButterKnife.bind runs in bindView.
     */
    class BookingItemHolder extends EpoxyHolder {
        View mItemView;

        @BindView(R.id.tv_booking_no)
        TextView mBookingNo;
        @BindView(R.id.tv_booking_time)
        TextView mBookingTime;
        @BindView(R.id.tv_activity_name)
        TextView mActivityName;
        @BindView(R.id.tv_package_name)
        TextView mPackageName;
        @BindView(R.id.tv_time)
        TextView mTime;
        @BindView(R.id.tv_time_value)
        TextView mTimeValue;
        @BindView(R.id.tv_return_time)
        TextView mReturnTime;
        @BindView(R.id.tv_return_time_value)
        TextView mReturnTimeValue;
        @BindView(R.id.tv_traveler_value)
        TextView mTravelerValue;
        @BindView(R.id.tv_units)
        TextView mUnits;
        @BindView(R.id.ll_add_ons_layout)
        LinearLayout mAddOnsLayout;
        @BindView(R.id.tv_add_ons)
        TextView mAddOns;
        @BindView(R.id.tv_update_time)
        TextView mUpdateTime;
        @BindView(R.id.application_confirm_layout)
        ConstraintLayout mApplicationConfirmLayout;
        @BindView(R.id.application_processing_layout)
        ConstraintLayout mApplicationProcessing;
        @BindView(R.id.tv_application_confirm)
        TextView mApplicationConfirmTv;
        @BindView(R.id.iv_booking_status)
        AppCompatImageView mBookingStatusIcon;
        @BindView(R.id.tv_booking_status)
        TextView mBookingStatus;
        @BindView(R.id.btn_reject)
        DravoroButton mReject;
        @BindView(R.id.btn_confirm)
        DravoroButton mConfirm;
        @BindView(R.id.btn_modify)
        DravoroButton mModify;
        @BindView(R.id.tv_redeemed)
        TextView mRedeemed;

        @Override
        protected void bindView(View itemView) {
            // Epoxy calls this with the inflated layout before the holder is passed to bind(); the
            // root is stored before ButterKnife fills the annotated fields.
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
