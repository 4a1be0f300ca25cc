/*
 * Builds the voucher confirmation list from a validation result. It adds a lead-person row, then
 * either WiFi pick-up rows or a start-time row, one model for all redeemable units, and one model
 * per non-redeemable unit. bindData appends to the models already present without clearing them,
 * so the caller decides when to clear. The callback is passed only to the redeemable-units model.
 */
package com.dravoro.partner.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyAdapter;
import com.dravoro.partner.R;
import com.dravoro.partner.bean.CommonBean;
import com.dravoro.partner.bean.ValidateVoucherBean;
import com.dravoro.partner.biz.OrderConfirmStatusBiz;
import com.dravoro.partner.models.NonRedeemableUnitInfoModel;
import com.dravoro.partner.models.OrderDetailModel;
import com.dravoro.partner.models.RedeemableUnitInfoModel;
import com.dravoro.partner.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmVoucherDetailsAdapter extends EpoxyAdapter {
    private ConfirmVoucherDetailsCallBack mCallBack;

    public ConfirmVoucherDetailsAdapter(ConfirmVoucherDetailsCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * infos is dereferenced directly, so it must be non-null. The call order fixes the display
     * order.
     */
    public void bindData(Context context, ValidateVoucherBean.ResultBean infos) {
        bindVoucherInfo(context, infos);

        bindRedeemableUnitInfo(infos.redeemable_unit_info, infos.schedule_start_time);

        bindNonRedeemableUnitInfo(infos);
    }

    private void bindVoucherInfo(Context context, ValidateVoucherBean.ResultBean infos) {
        if (!TextUtils.isEmpty(infos.lead_person_name)) {
            String leadPersonName = context.getString(R.string.confirm_orderdetail_leadPersonName_tv);
            addModel(new OrderDetailModel(leadPersonName, infos.lead_person_name, 16));
        }
        // WiFi templates show one row per entry from spliceWifiPickUpTimeAndDays and never show
        // the start time. Other templates show the formatted start time followed directly by "("
        // and the local-time label, with no space before the bracket.
        if (OrderConfirmStatusBiz.isWiFiType(infos.activity_template_id)) {
            ArrayList<CommonBean> wifiTimes = OrderConfirmStatusBiz.spliceWifiPickUpTimeAndDays(context, null, infos.wifi_time, infos.booking_days);
            if (wifiTimes != null) {
                for (CommonBean wifiTime : wifiTimes) {
                    addModel(new OrderDetailModel(wifiTime.title, String.valueOf(wifiTime.content), 16));
                }
            }
        } else if (!TextUtils.isEmpty(infos.schedule_start_time)) {
            String startTimeTitle = context.getString(R.string.orderdetail_startTime_tv);
            StringBuffer start_time = new StringBuffer()
                    .append(TimeUtils.getDateTimeYMDHmAmPmTimeZoneFormat(context, infos.schedule_start_time))
                    .append("(").append(context.getString(R.string.print_local_time)).append(")");
            addModel(new OrderDetailModel(startTimeTitle, start_time.toString(), 16));
        }
    }

    /**
     * The whole list goes into a single model together with the start time; a null or empty list
     * adds nothing.
     */
    private void bindRedeemableUnitInfo(List<ValidateVoucherBean.RedeemableUnitInfoBean> redeemInfo, String scheduleStartTime) {
        if (redeemInfo != null && !redeemInfo.isEmpty()) {
            addModel(new RedeemableUnitInfoModel(redeemInfo, scheduleStartTime, mCallBack));
        }
    }

    /**
     * Each non-redeemable unit gets its own model, and all of them share the same last_redeem_time
     * and activity_time_zone.
     */
    private void bindNonRedeemableUnitInfo(ValidateVoucherBean.ResultBean infos) {
        if (infos.non_redeemable_unit_info != null && !infos.non_redeemable_unit_info.isEmpty()) {
            for (ValidateVoucherBean.NonRedeemableUnitInfoBean info : infos.non_redeemable_unit_info) {
                addModel(new NonRedeemableUnitInfoModel(info, infos.last_redeem_time, infos.activity_time_zone));
            }
        }
    }

    public interface ConfirmVoucherDetailsCallBack {
        void onRedeemClick();
    }
}
