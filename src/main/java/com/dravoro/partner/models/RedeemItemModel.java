/*
 * Epoxy list item for one redemption record. bind fills the holder's views from a RedemptionBean,
 * wires an expand toggle for the unit details and a print button, and shows booking days only when
 * the count is above zero. The holder gets its views in bindView, and bind then sets text,
 * visibility and listeners on them for each record. Printing builds a voucher bean and a unit list
 * from the same record and passes them to PrintUtil, together with the merchant time zone given to
 * the constructor.
 */
package com.dravoro.partner.models;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dravoro.partner.R;
import com.dravoro.partner.bean.RedeemBean;
import com.dravoro.partner.bean.ValidateVoucherBean;
import com.dravoro.partner.data.AccountCacheCenter;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.gtm.ScreenConstant;
import com.dravoro.partner.utils.TimeUtils;
import com.dravoro.partner.utils.printer.PrintUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc   : 所有bind部分每次都需要去初始化
 */
public class RedeemItemModel extends EpoxyModelWithHolder<RedeemItemModel.RedeemItemHolder> {

    /**
     * Last bound holder and its context, kept so the listeners and the span helpers can reach
     * them. Both are replaced on every bind, and getTotalString and getGMTString read mContext, so
     * they need a bind first.
     */
    public RedeemItemHolder mHolder;
    public Context mContext;
    /**
     * Record shown by this item. The expand toggle writes isExpanded back into it, so the open
     * state survives a rebind.
     */
    private RedeemBean.RedemptionBean mRedemption;
    /**
     * Used only in the printed voucher; the time shown on screen uses the activity time zone.
     */
    private String mMerchantTimeZone;

    public RedeemItemModel(RedeemBean.RedemptionBean redemption,String merchantTimeZone) {
        mRedemption = redemption;
        mMerchantTimeZone = merchantTimeZone;
    }

    @Override
    protected RedeemItemHolder createNewHolder() {
        return new RedeemItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.group_item_layout;
    }

    @Override
    public void bind(final RedeemItemHolder holder) {
        super.bind(holder);
        mHolder = holder;
        // The context is read before the null check, so mContext is set even without a record. A
        // null record returns here and leaves every view as it was.
        mContext = holder.mAccount.getContext();
        if (mRedemption == null) return;

        //booking reference
        mHolder.mBookingReferenceId.setText(mRedemption.booking_reference_number);
        //redeemed time
        mHolder.mTime.setText(getGMTString(TimeUtils.formatHourMinTime(mRedemption.redeem_time), TimeUtils.formatGMT(mContext, mRedemption.activity_time_zone, false)));
        //activity name
        mHolder.mActivityName.setText(mRedemption.activity_name);
        //package name
        mHolder.mPackageName.setText(mRedemption.package_name);
        //total price
        mHolder.mTotal.setText(getTotalString(mRedemption.total_price));
        //operator account
        mHolder.mAccount.setText(mRedemption.operator);
        //operator platform
        mHolder.mPlatform.setText(mRedemption.operator_platform);
        //voucher id
        String voucherCode = TextUtils.isEmpty(mRedemption.redeem_code)? "-" : mRedemption.redeem_code;
        // A null or empty redeem code shows a dash instead.
        mHolder.mVoucherId.setText(voucherCode);

        //redeemed units and booking days
        if (mRedemption.unit_list != null && !mRedemption.unit_list.isEmpty()) {
            // Builds one line per non-null unit as name * price * count. For units (Adult, 10, 2)
            // and (Child, 5, 1) this gives "Adult * 10 * 2" and "Child * 5 * 1" on two lines. The
            // newline goes only between entries, because it is added only when the builder already
            // holds text.
            StringBuilder builder = new StringBuilder();
            for (RedeemBean.UnitListBean item : mRedemption.unit_list) {
                if (item == null) continue;
                if (!TextUtils.isEmpty(builder)) {
                    builder.append("\n");
                }
                builder.append(item.unit_name)
                        .append(" * ")
                        .append(item.price)
                        .append(" * ")
                        .append(item.count);
            }
            mHolder.mUnits.setText(builder);

        } else {
            // Cleared explicitly, so a recycled holder does not keep the previous record's units.
            mHolder.mUnits.setText("");
        }

        // Restores the saved expand state. A scaleY of -1 flips the arrow vertically to mark the
        // section as open.
        if(mRedemption.isExpanded){
            mHolder.mUnitLayout.setVisibility(View.VISIBLE);
            mHolder.mExpanded.setScaleY(-1);

        }else{
            mHolder.mUnitLayout.setVisibility(View.GONE);
            mHolder.mExpanded.setScaleY(1);
        }
        mHolder.mExpanded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decides from the layout's current visibility, not from isExpanded. isShown is
                // also false when an ancestor is hidden. The flag is flipped so a later bind
                // restores the same state, and each tap, open or close, sends an analytics event
                // with the booking reference.
                boolean isOpen = mHolder.mUnitLayout.isShown();
                mHolder.mUnitLayout.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                mHolder.mExpanded.setScaleY(isOpen ? 1:-1);
                mRedemption.isExpanded = !mRedemption.isExpanded;
                GTMUtils.pushEvent(ScreenConstant.REDEMPTION_SCREEN, "Booking Expanded", mRedemption.booking_reference_number);
            }
        });


        mHolder.mPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断当前获取的系统判断
                if (TextUtils.equals(PrintUtil.getSystemBrand(), "SUNMI")) {
                    // Acts only when PrintUtil.getSystemBrand returns SUNMI and printing is
                    // enabled in the account cache; in any other case the tap does nothing. A
                    // confirmation dialog appears before printing again.
                    if (AccountCacheCenter.getInstance().isPrintOpen()) {
                        new MaterialDialog.Builder(mContext)
                                .title(mContext.getString(R.string.print_redemption_tick_again))
                                .content(mContext.getString(R.string.print_ticket_again_dialog_msg))
                                .negativeText(mContext.getString(R.string.cancel))
                                .positiveText(mContext.getString(R.string.orderdetail_confirm_bt))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {

                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {

                                        // Builds the voucher and unit data when the user confirms,
                                        // from the record as it stands at that moment.
                                        PrintUtil.printer(holder.mAccount.getContext(), getVoucherInfo(), getRedeemUnitInfo());
                                    }
                                }).onNegative(null).show();
                    }
                }
            }
        });

        // The button is visible only while printing is enabled. The click handler checks the same
        // flag again when tapped.
        if (AccountCacheCenter.getInstance().isPrintOpen()) {
            mHolder.mPrint.setVisibility(View.VISIBLE);

        } else {
            mHolder.mPrint.setVisibility(View.GONE);
        }

        // A zero or negative count hides both the title and the value. A count of 3 shows "3"
        // followed directly by the confirm_order_day string.
        if(mRedemption.booking_days > 0){
            holder.mBookingDaysTitle.setVisibility(View.VISIBLE);
            holder.mBookingDays.setVisibility(View.VISIBLE);
            holder.mBookingDays.setText(mRedemption.booking_days + mContext.getString(R.string.confirm_order_day));
        }else{
            holder.mBookingDaysTitle.setVisibility(View.GONE);
            holder.mBookingDays.setVisibility(View.GONE);
        }
    }

    /**
     * 获取待打印票据信息
     *
     * @return
     */
    private ValidateVoucherBean.ResultBean getVoucherInfo() {
        // Copies the shown fields into a new print bean, with the redeem time converted by
        // TimeUtils.replaceDateTimeWithZone using the activity time zone. The raw redeem_code is
        // used, not the dash shown on screen, so an empty code stays empty here.
        ValidateVoucherBean.ResultBean printBean = new ValidateVoucherBean.ResultBean();
        printBean.merchant_user_name = mRedemption.operator;//操作人账户
        printBean.voucher_code = mRedemption.redeem_code;//券码
        printBean.redeem_time = TimeUtils.replaceDateTimeWithZone(mRedemption.redeem_time, mRedemption.activity_time_zone);//已核销时间
        printBean.activity_name = mRedemption.activity_name;//活动名
        printBean.package_name = mRedemption.package_name;//联票名
        printBean.booking_reference_number = mRedemption.booking_reference_number;//订单号
        printBean.activity_time_zone =  mRedemption.activity_time_zone;
        printBean.merchant_time_zone = mMerchantTimeZone;
        return printBean;
    }

    /**
     * 获取待打印的核销选项
     *
     * @return
     */
    private List<ValidateVoucherBean.RedeemableUnitInfoBean> getRedeemUnitInfo() {

        //待核销选项
        List<ValidateVoucherBean.RedeemableUnitInfoBean> redeemUnitList = new ArrayList<>();
        // A null unit list gives an empty list, and null entries are skipped. Each entry keeps
        // only count and name; price is not copied.
        if (mRedemption.unit_list == null) return redeemUnitList;
        for (RedeemBean.UnitListBean optionBean : mRedemption.unit_list) {
            if (optionBean == null) continue;
            ValidateVoucherBean.RedeemableUnitInfoBean bean = new ValidateVoucherBean.RedeemableUnitInfoBean();
            bean.unit_count = optionBean.count;//unit count
            bean.unit_name = optionBean.unit_name;//unit区间名
            redeemUnitList.add(bean);
        }

        return redeemUnitList;
    }


    /**
     * Returns the total label, a space, and then the amount, with only the amount coloured orange.
     */
    public SpannableStringBuilder getTotalString(String amount) {
        String balanceText = mContext.getResources().getString(R.string.redemptions_item_total);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(balanceText);
        SpannableString price = new SpannableString(amount);
        int color = ContextCompat.getColor(mContext, R.color.actionsheet_orange);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        price.setSpan(foregroundColorSpan, 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.append(" ").append(price);
        return spannableString;
    }


    /**
     * Appends gmtStr straight after the time text with no separator. The zone part is grey and 12
     * in size; the true flag makes that size density-independent pixels.
     */
    public SpannableStringBuilder getGMTString(String amount, String gmtStr) {

        SpannableStringBuilder spannableString = new SpannableStringBuilder(amount);
        SpannableString price = new SpannableString(gmtStr);
        int color = ContextCompat.getColor(mContext, R.color.btn_reset_unenabled);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        price.setSpan(foregroundColorSpan, 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
        price.setSpan(absoluteSizeSpan, 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.append(price);
        return spannableString;
    }

    class RedeemItemHolder extends EpoxyHolder {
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

            // Runs once per holder, after binding. It trims the layout's booking-days title and
            // drops its last character, so a title of n characters keeps the first n-1. An empty
            // title is left as it is.
            String titleStr = mBookingDaysTitle.getText().toString().trim();
            if(TextUtils.isEmpty(titleStr) == false){
                mBookingDaysTitle.setText(titleStr.substring(0,titleStr.length() - 1));
            }
        }
    }
}
