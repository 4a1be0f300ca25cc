/*
 * Builds the head row of an order-detail screen from one booking: the activity and package titles,
 * a list of booking facts, and a list of traveller contact rows. Each list is shown in its own
 * RecyclerView. bind fills the titles, rebuilds the fact rows and sets their adapter, then calls
 * initTravellerInfo, which builds the traveller rows and connects the row-click and language-icon
 * handlers to the callbacks. The holder's views are filled by ButterKnife in bindView, which also
 * adds the divider decorations once per holder.
 */
package com.dravoro.partner.models.orderDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.R2;
import com.dravoro.partner.bean.BookingInfoBean;
import com.dravoro.partner.bean.CommonBean;
import com.dravoro.partner.biz.OrderConfirmStatusBiz;
import com.dravoro.partner.listener.BookingOperationCallbacks;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.utils.TimeUtils;
import com.dravoro.partner.view.DividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * The booking and callbacks are set in the constructor and never replaced, so every bind of this
 * model shows the same booking.
 */
public class OrderDetailHeadModel extends EpoxyModelWithHolder<OrderDetailHeadModel.OrderDetailGeneralHolder> {
    private BookingInfoBean mBookingInfo;
    private BookingOperationCallbacks mCallbacks;
    private Context mContext;
    /**
     * Both lists are replaced with new ones on each bind, so rows from an earlier bind are not
     * carried over.
     */
    private ArrayList<CommonBean> mDataSources = new ArrayList<>();
    private ArrayList<CommonBean> mTravellerInfoSources = new ArrayList<>();

    public OrderDetailHeadModel(BookingInfoBean bookingInfo, BookingOperationCallbacks callbacks) {
        this.mBookingInfo = bookingInfo;
        this.mCallbacks = callbacks;
    }

    @Override
    protected OrderDetailGeneralHolder createNewHolder() {
        return new OrderDetailGeneralHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_order_detail_head;
    }

    /**
     * Does nothing when the booking is null, so the holder keeps what it showed before. Otherwise
     * the fact rows are added in a fixed order: participants, then either the Wi-Fi pick-up time
     * and days or the start time, then the Wi-Fi add-ons, then the reference id.
     */
    public void bind(OrderDetailGeneralHolder holder) {
        super.bind(holder);
        if (this.mBookingInfo != null) {
            // mContext is needed for the getString calls here and in initTravellerInfo. It is
            // taken once from the title view and reused on later binds.
            if (this.mContext == null) {
                this.mContext = holder.mActivityTitle.getContext();
            }
            CommonUtil.setByTextView(holder.mActivityTitle, this.mBookingInfo.activity_name);
            CommonUtil.setByTextView(holder.mPackageTitle, OrderConfirmStatusBiz.spliceAddOnPackageSpecs(this.mBookingInfo.package_name, this.mBookingInfo.package_specs, this.mBookingInfo.pre_other_info));
            // Rows are rebuilt into new lists on every bind
            this.mDataSources = new ArrayList<>();
            this.mTravellerInfoSources = new ArrayList<>();
            if (this.mDataSources.size() <= 1) {
                if (this.mBookingInfo.unit_info_list != null) {
                    this.mDataSources.add(new CommonBean(this.mContext.getString(R.string.orderdetail_participants_tv), OrderConfirmStatusBiz.spliceUnitInfosSpecs(this.mBookingInfo.unit_info_list)));
                }
                // For Wi-Fi bookings, the list returned by spliceWifiPickUpTimeAndDays replaces
                // mDataSources. Other bookings get one start-time row, and only when start_time is
                // non-empty.
                if (OrderConfirmStatusBiz.isWiFiType(this.mBookingInfo.activity_template_id)) {
                    this.mDataSources = OrderConfirmStatusBiz.spliceWifiPickUpTimeAndDays(this.mContext, this.mDataSources, this.mBookingInfo.wifi_time, this.mBookingInfo.booking_days);
                } else if (!TextUtils.isEmpty(this.mBookingInfo.start_time)) {
                    // The formatted start time goes through addLocalTimeString before it becomes
                    // the row's content.
                    String mInquiryDateStr = TimeUtils.getDateTimeYMDHmAmPmTimeZoneFormat(this.mContext, this.mBookingInfo.start_time);
                    ArrayList<CommonBean> arrayList = this.mDataSources;
                    String string = this.mContext.getString(R.string.orderdetail_start_time_tv);
                    arrayList.add(new CommonBean(string, StringUtil.addLocalTimeString(this.mContext, mInquiryDateStr)));
                }
                if (OrderConfirmStatusBiz.isWiFiType(this.mBookingInfo.activity_template_id) && this.mBookingInfo.addon_tickets != null) {
                    for (int i = 0; i < this.mBookingInfo.addon_tickets.size(); i++) {
                        BookingInfoBean addTicket = this.mBookingInfo.addon_tickets.get(i);
                        // Titles are numbered from 1, so two add-on tickets give rows titled with
                        // the add-ons string followed by 1 and then 2. Each row's content joins
                        // the ticket's package name and its unit specs with a bullet.
                        String addTitle = this.mContext.getString(R.string.wifi_add_ons) + (i + 1);
                        this.mDataSources.add(new CommonBean(addTitle, addTicket.package_name + " • " + OrderConfirmStatusBiz.spliceUnitInfosSpecs(addTicket.unit_info_list)));
                    }
                }
                // This row is added only when ticket_id is non-empty, and its content is
                // booking_reference_number.
                if (!TextUtils.isEmpty(this.mBookingInfo.ticket_id)) {
                    this.mDataSources.add(new CommonBean(this.mContext.getString(R.string.redemptions_item_reference_id), this.mBookingInfo.booking_reference_number));
                }
                // An adapter is set on every bind, so each holder shows this booking's rows.
                holder.mOrderDetailRv.setAdapter(new CommonAdapter<CommonBean>(this.mContext, R.layout.item_order_detail_head, this.mDataSources) {
                    @Override
                    protected void convert(ViewHolder holder, CommonBean data, int pos) {
                        holder.setText(R.id.title, data.title);
                        ((TextView) holder.getView(R.id.content)).setText(data.content);
                    }
                });
                initTravellerInfo(holder);
            }
        }
    }

    /**
     * Appends to the list that bind has just replaced, so it must be called after that reset. Rows
     * come in this order: lead person, email, phone, country.
     */
    private void initTravellerInfo(OrderDetailGeneralHolder holder) {
        if (!TextUtils.isEmpty(this.mBookingInfo.lead_person_name)) {
            this.mTravellerInfoSources.add(new CommonBean(this.mContext.getString(R.string.orderdetail_leadPersonName_tv), this.mBookingInfo.lead_person_name));
        }
        // Email and phone rows are added only for the exact status strings "confirmed" or
        // "redeemed". Any other status, including null, leaves them out.
        boolean isConfirmed = TextUtils.equals(this.mBookingInfo.booking_status, "confirmed");
        boolean isRedeemed = TextUtils.equals(this.mBookingInfo.booking_status, "redeemed");
        if (isConfirmed || isRedeemed) {
            this.mTravellerInfoSources.add(new CommonBean(this.mContext.getString(R.string.booking_detail_name), this.mBookingInfo.user_email));
            this.mTravellerInfoSources.add(new CommonBean(this.mContext.getString(R.string.booking_detail_phone), this.mBookingInfo.user_mobile));
        }
        if (!TextUtils.isEmpty(this.mBookingInfo.user_country)) {
            this.mTravellerInfoSources.add(new CommonBean(this.mContext.getString(R.string.booking_detail_country), this.mBookingInfo.user_country));
        }
        // When user_language is empty, the language text is not set here, so the TextView keeps
        // its current text.
        if (!TextUtils.isEmpty(this.mBookingInfo.user_language)) {
            holder.mLanguageTv.setText(this.mBookingInfo.user_language);
        }
        CommonAdapter<CommonBean> mAdapter = new CommonAdapter<CommonBean>(holder.mTravellerInfoRv.getContext(), R.layout.item_order_detail_head, this.mTravellerInfoSources) {
            @Override
            protected void convert(ViewHolder holder, CommonBean data, int pos) {
                holder.setText(R.id.title, data.title);
                ((TextView) holder.getView(R.id.content)).setText(data.content);
                // The content is also stored as a tag on the content view, but the click handler
                // below reads the view's text instead.
                holder.setTag(R.id.content, data.content);
            }
        };
        // Tapping a traveller row passes that row's trimmed content text to
        // onJumpEmailPhoneClickListener. The content may be the lead name, email, phone or
        // country. Nothing happens when the callbacks are null.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (OrderDetailHeadModel.this.mCallbacks == null) {
                    return;
                }
                OrderDetailHeadModel.this.mCallbacks.onJumpEmailPhoneClickListener(((TextView) view.findViewById(R.id.content)).getText().toString().trim());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        holder.mLanguageIv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (OrderDetailHeadModel.this.mCallbacks != null) {
                    OrderDetailHeadModel.this.mCallbacks.onLanguageClickListener();
                }
            }
        });
        holder.mTravellerInfoRv.setAdapter(mAdapter);
    }

    /**
     * ButterKnife fills these package-private fields from the annotated ids through the generated
     * binding class.
     */
    class OrderDetailGeneralHolder extends EpoxyHolder {
        @BindView(3596)
        TextView mActivityTitle;
        @BindView(R2.id.iv_language)
        AppCompatImageView mLanguageIv;
        @BindView(3653)
        TextView mLanguageTv;
        @BindView(3443)
        RecyclerView mOrderDetailRv;
        @BindView(3676)
        TextView mPackageTitle;
        @BindView(3448)
        RecyclerView mTravellerInfoRv;

        /**
         * Runs once when the holder's view is created, so each RecyclerView gets its divider only
         * once. Adding the decorations in bind would add another divider on every bind.
         */
        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
            // The fact list and the traveller list get different divider settings: 48 with true,
            // and 80 with false.
            this.mOrderDetailRv.addItemDecoration(new DividerItemDecoration(itemView.getContext(), 48, true));
            this.mTravellerInfoRv.addItemDecoration(new DividerItemDecoration(itemView.getContext(), 80, false));
        }
    }
}
