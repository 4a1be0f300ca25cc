/*
 * Renders one successful redemption as an Epoxy list row. createNewHolder and getDefaultLayout
 * give Epoxy the holder and layout. The holder binds its views with ButterKnife and trims the
 * booking-days title. bind then fills the views from the RedemptionBean given to the constructor,
 * restores the row's expanded state from a tag on the unit layout, and sets the expand and print
 * click handlers. Reprinting builds voucher and unit beans from the same redemption and hands them
 * to PrintUtil. bind stores the holder and its context in fields that the span helpers and the
 * handlers read, so bind must run before any of them.
 */
package com.dravoro.partner.models;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.bean.RedeemBean;
import com.dravoro.partner.bean.ValidateVoucherBean;
import com.dravoro.partner.biz.OrderConfirmStatusBiz;
import com.dravoro.partner.data.AccountCacheCenter;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.gtm.ScreenConstant;
import com.dravoro.partner.utils.TimeUtils;
import com.dravoro.partner.utils.printer.PrintUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换成功的列表项
 */
public class GroupItemModel extends EpoxyModelWithHolder<GroupItemModel.GroupItemHolder> {
    /**
     * Data for this row. When it is null, bind leaves every view as it was.
     */
    private RedeemBean.RedemptionBean mRedemption;
    /**
     * Taken from a bound view in bind and null until then, so getTotalString and getGMTString must
     * not be called before bind.
     */
    public Context mContext;
    /**
     * Set on each bind. The click listeners read this field when they are clicked rather than
     * capturing a holder.
     */
    public GroupItemHolder mHolder;

    public GroupItemModel(RedeemBean.RedemptionBean redemption) {
        mRedemption = redemption;
    }

    @Override
    protected GroupItemHolder createNewHolder() {
        return new GroupItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.group_item_layout;
    }

    @Override
    public void bind(final GroupItemHolder holder) {
        super.bind(holder);
        mHolder = holder;
        // The model gets no context when it is built, so it borrows one from a bound view.
        mContext = holder.mAccount.getContext();
        if (mRedemption != null) {
            mHolder.mBookingReferenceId.setText(mRedemption.booking_reference_no);
            // Shows the hour-minute time followed by a GMT label for the activity's time zone.
            // getGMTString draws the label smaller and in grey.
            mHolder.mTime.setText(getGMTString(TimeUtils.formatHourMinTime(mRedemption.unit_time)
                    , TimeUtils.formatGMT(mContext, mRedemption.activity_time_zone, false)));
            mHolder.mActivityName.setText(mRedemption.activity_name);
            mHolder.mTotal.setText(getTotalString(mRedemption.total_price));
            // For example, a count of 2 with the price name Adult gives "2 X Adult".
            mHolder.mUnits.setText(new StringBuilder().append(mRedemption.count)
                    .append(" X ").append(mRedemption.price_name));
            mHolder.mAccount.setText(mRedemption.merchant_user_name);
            mHolder.mPrice.setText(mRedemption.price);
            mHolder.mPlatform.setText(mRedemption.operator_platform);
            mHolder.mVoucherId.setText(mRedemption.voucher_number);
            //套票
            String pkgName = OrderConfirmStatusBiz.spliceAddOnPackageSpecs(mRedemption.package_name, mRedemption.package_specs, mRedemption.pre_other_info);
            // Only the add-on type "sub" gets the add-on label prefixed to the spliced package
            // name. Any other value, including null, leaves the name unchanged.
            if (TextUtils.equals(mRedemption.addon_type, "sub")) {
                pkgName = mContext.getString(R.string.wifi_add_ons) + pkgName;
            }
            mHolder.mPackageName.setText(pkgName);

            // Row views are recycled, so expansion is stored as the voucher number in the unit
            // layout's tag. The row opens expanded only when the tag matches this redemption's
            // voucher number. Otherwise the state a recycled view carries over is reset to
            // collapsed.
            String tag = (String) mHolder.mUnitLayout.getTag();
            if (tag != null && TextUtils.equals(tag, mRedemption.voucher_number)) {
                mHolder.mUnitLayout.setVisibility(View.VISIBLE);
                // A vertical scale of -1 flips the arrow upside down while the row is expanded.
                mHolder.mExpanded.setScaleY(-1f);
            } else {
                mHolder.mUnitLayout.setVisibility(View.GONE);
                mHolder.mExpanded.setScaleY(1f);
            }

            //点击展开单位信息
            mHolder.mExpanded.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the unit layout is currently shown, the click collapses it and writes
                    // "-1" in place of the voucher number. Otherwise it expands the layout and
                    // writes the voucher number, so the next bind restores the same state.
                    boolean visible = mHolder.mUnitLayout.isShown();
                    mHolder.mUnitLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
                    mHolder.mUnitLayout.setTag(visible ? "-1" : mRedemption.voucher_number);
                    mHolder.mExpanded.setScaleY(visible ? 1f : -1f);
                    // Every toggle, whether it opens or closes the row, pushes an analytics event
                    // tagged with the booking reference.
                    GTMUtils.pushEvent(ScreenConstant.REDEMPTION_SCREEN, "Booking Expanded", mRedemption.booking_reference_no);
                }
            });
            //打印券
            mHolder.mPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The print button is visible whenever printing is on, but a click does
                    // anything only on a SUNMI brand device.
                    if (!TextUtils.equals(PrintUtil.getSystemBrand(), "SUNMI")) {
                        return;
                    }
                    // Asks for confirmation before printing again. The negative button has no
                    // callback.
                    if (AccountCacheCenter.getInstance().isPrintOpen()) {
                        new MaterialDialog.Builder(mContext)
                                .title(mContext.getString(R.string.print_redemption_tick_again))
                                .content(mContext.getString(R.string.print_ticket_again_dialog_msg))
                                .negativeText(mContext.getString(R.string.cancel))
                                .positiveText(mContext.getString(R.string.orderdetail_confirm_bt))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Builds the voucher and unit data from this row's
                                        // redemption at click time and passes them to the printer.
                                        PrintUtil.printer(holder.mAccount.getContext(), getVoucherInfo(), getRedeemUnitInfo());
                                    }
                                })
                                .onNegative(null)
                                .show();
                    }
                }
            });
            //打印机打开，显示打印
            if (AccountCacheCenter.getInstance().isPrintOpen()) {
                // Visibility follows the print setting on every bind, so a recycled row picks up
                // the current setting.
                mHolder.mPrint.setVisibility(View.VISIBLE);
            } else {
                mHolder.mPrint.setVisibility(View.GONE);
            }

            // The booking-days pair appears only for a positive count. Its text is the number
            // followed by the day label, for example 3 followed by that label.
            if (mRedemption.booking_days > 0) {
                holder.mBookingDaysTitle.setVisibility(View.VISIBLE);
                holder.mBookingDays.setVisibility(View.VISIBLE);
                holder.mBookingDays.setText(mRedemption.booking_days + mContext.getString(R.string.confirm_order_day));
            } else {
                holder.mBookingDaysTitle.setVisibility(View.GONE);
                holder.mBookingDays.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the redemption onto the voucher result shape that PrintUtil prints. redeem_time is the
     * unit time combined with the activity time zone by TimeUtils.
     */
    private ValidateVoucherBean.ResultBean getVoucherInfo() {
        ValidateVoucherBean.ResultBean resultBean = new ValidateVoucherBean.ResultBean();
        resultBean.merchant_user_name = mRedemption.merchant_user_name;
        resultBean.voucher_code = mRedemption.voucher_number;
        resultBean.redeem_time = TimeUtils.replaceDateTimeWithZone(mRedemption.unit_time, mRedemption.activity_time_zone);
        resultBean.activity_name = mRedemption.activity_name;
        resultBean.package_name = mRedemption.package_name;
        resultBean.booking_reference_number = mRedemption.booking_reference_no;
        resultBean.activity_time_zone = mRedemption.activity_time_zone;
        resultBean.merchant_time_zone = mRedemption.merchant_time_zone;
        return resultBean;
    }

    /**
     * Wraps the redemption's count and price name as a single unit entry, because the printer call
     * takes a list.
     */
    private List<ValidateVoucherBean.RedeemableUnitInfoBean> getRedeemUnitInfo() {
        List<ValidateVoucherBean.RedeemableUnitInfoBean> redeemableUnitInfo = new ArrayList<>();
        ValidateVoucherBean.RedeemableUnitInfoBean unitInfoBean = new ValidateVoucherBean.RedeemableUnitInfoBean();
        unitInfoBean.unit_count = mRedemption.count;
        unitInfoBean.unit_name = mRedemption.price_name;
        redeemableUnitInfo.add(unitInfoBean);
        return redeemableUnitInfo;
    }

    /**
     * Builds the localized total label, a space, then the price in orange, for example the label
     * followed by " 120.00".
     */
    public SpannableStringBuilder getTotalString(String price) {
        String totalTitle = mContext.getResources().getString(R.string.redemptions_item_total);
        SpannableStringBuilder sp = new SpannableStringBuilder(totalTitle);
        SpannableString priceStr = new SpannableString(price);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.actionsheet_orange));
        // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text later inserted at either
        // end.
        priceStr.setSpan(colorSpan, 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.append(" ").append(priceStr);
        return sp;
    }

    /**
     * Appends the GMT label directly after the time, with no separator, in grey at 12 dip. The
     * true flag makes the size density-independent rather than raw pixels.
     */
    public SpannableStringBuilder getGMTString(String redemptionTime, String gmt) {
        SpannableStringBuilder sp = new SpannableStringBuilder(redemptionTime);
        SpannableString s = new SpannableString(gmt);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.btn_reset_unenabled)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(12, true), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.append(s);
        return sp;
    }

    /**
     * Holds one row's views. The ButterKnife binding fills these fields by id and clears them on
     * unbind.
     */
    class GroupItemHolder extends EpoxyHolder {
        @BindView(R.id.tv_booking_reference_id_values)
        TextView mBookingReferenceId;
        @BindView(R.id.tv_redemption_time_values)
        TextView mTime;
        @BindView(R.id.tv_activity_name)
        TextView mActivityName;
        @BindView(R.id.tv_package_name)
        TextView mPackageName;
        @BindView(R.id.tv_total)
        TextView mTotal;
        @BindView(R.id.tv_units_values)
        TextView mUnits;
        @BindView(R.id.tv_operator_account_values)
        TextView mAccount;
        @BindView(R.id.tv_price_values)
        TextView mPrice;
        @BindView(R.id.tv_operator_platform_values)
        TextView mPlatform;
        @BindView(R.id.tv_booking_day_title)
        TextView mBookingDaysTitle;
        @BindView(R.id.tv_booking_days)
        TextView mBookingDays;
        @BindView(R.id.tv_klk_voucher_id_values)
        TextView mVoucherId;
        @BindView(R.id.tv_print)
        TextView mPrint;
        @BindView(R.id.iv_expanded)
        ImageView mExpanded;
        @BindView(R.id.ll_unit)
        LinearLayout mUnitLayout;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
            // Drops the last character of the trimmed booking-days title from the layout, so
            // "Booking days:" would become "Booking days". An empty title is left alone, which
            // also avoids a substring call on an empty string.
            String bookingDaysTitleStr = mBookingDaysTitle.getText().toString().trim();
            if (!TextUtils.isEmpty(bookingDaysTitleStr)) {
                mBookingDaysTitle.setText(bookingDaysTitleStr.substring(0, bookingDaysTitleStr.length() - 1));
            }
        }
    }
}
