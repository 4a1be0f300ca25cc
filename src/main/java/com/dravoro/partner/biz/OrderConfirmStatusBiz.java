/*
 * Reads the confirmation fields of BookingInfoBean (confirmation, confirmable, merchant and ticket
 * confirm statuses, confirm_source) to decide which confirmation case an order is in. It also
 * builds display strings from package specs, unit counts and WiFi pick-up data. getBookingStatus
 * ties the checks together: AlterModifyBiz alteration states come first, then booking_status
 * chooses which predicate must hold, and "other" is the fallback. A confirmable value of "0" marks
 * the old flow and "1" marks the new one.
 */
package com.dravoro.partner.biz;

import android.content.Context;
import android.text.TextUtils;

import com.dravoro.partner.R;
import com.dravoro.partner.bean.BookingInfoBean;
import com.dravoro.partner.bean.CommonBean;
import com.dravoro.partner.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>订单确认Biz操作类</p>
 */
public class OrderConfirmStatusBiz {

    /**
     * 判断是否是'预订被拒绝且需要确认'订单
     *
     * @return true 是
     */
    public static boolean isBookingRejectAndConfirm(BookingInfoBean pBookingInfoBean) {
        if (pBookingInfoBean == null) {
            return false;
        }
        // confirmation 1 excludes an order in each of the three confirm predicates.
        if (pBookingInfoBean.confirmation == 1) {
            return false;
        }

        // Both statuses must be 0. Unlike the confirm-now and re-confirm checks, confirmable is
        // not tested here.
        if (pBookingInfoBean.merchant_confirm_status != 0) {
            return false;
        }
        if (pBookingInfoBean.ticket_confirm_status != 0) {
            return false;
        }
        return true;
    }

    public static final int CONFIRM_ABLE_OLD = 0;   // 老确认兑换流程
    public static final int CONFIRM_ABLE_NEW = 1;   // 新确认兑换流程
    /**
     * 判断是否是'立即确认'订单
     *
     * @return true 是
     */
    public static boolean isBookingConfirmNow(BookingInfoBean pBookingInfoBean) {

        if (pBookingInfoBean == null) {
            return false;
        }
        if (pBookingInfoBean.confirmation == 1) {
            return false;
        }

        // Only the new flow (confirmable "1") can be confirm-now.
        if (!isBookingConfirmableNew(pBookingInfoBean.confirmable)) {
            return false;
        }

        // For example, confirmation 0, confirmable "1", merchant status 1 and ticket status 0 give
        // true, and a ticket status of 4 gives false.
        if (pBookingInfoBean.merchant_confirm_status != 1) {
            return false;
        }
        if (pBookingInfoBean.ticket_confirm_status != 0) {
            return false;
        }

        return true;
    }

    /**
     * 判断是否是'重新确认'订单
     *
     * @return true 是
     */
    public static boolean isBookingReConfirm(BookingInfoBean pBookingInfoBean) {

        if (pBookingInfoBean == null) {
            return false;
        }
        if (pBookingInfoBean.confirmation == 1) {
            return false;
        }

        if (!isBookingConfirmableNew(pBookingInfoBean.confirmable)) {
            return false;
        }

        // Both statuses must be 4 before the source is examined.
        if (pBookingInfoBean.ticket_confirm_status != 4) {
            return false;
        }
        if (pBookingInfoBean.merchant_confirm_status != 4) {
            return false;
        }

        // confirm_source must be non-null when this line is reached. Upper-casing makes the match
        // case-insensitive, so "merchant" also passes.
        if (!TextUtils.equals(pBookingInfoBean.confirm_source.toUpperCase(), CONFIRM_SOURCE_MERCHANT)) {
            return false;
        }

        return true;
    }

    /**
     * 订单中-展示确认成功/执行中UI
     *
     * @param pBookingInfoBean 预订信息数据
     * @return true - 显示
     */
    public static boolean isOrderExistConfirmingStatus(BookingInfoBean pBookingInfoBean) {

        if (pBookingInfoBean == null) {
            return false;
        }

        // This checks no confirmation or confirmable field, only merchant status 4 with ticket
        // status 0.
        if(pBookingInfoBean.merchant_confirm_status == 4 && pBookingInfoBean.ticket_confirm_status == 0){
            return true;
        }

        return false;

    }


    /**
     * confirm_type
     */
    public static final String CONFIRM_TYPE_KLOOKCODE = "KLOOKCODE";
    public static final String CONFIRM_TYPE_MERCHANTCODE = "MERCHANTCODE";
    public static final String CONFIRM_TYPE_MERCHANTPDF = "MERCHANTPDF";
    /**
     * confirm_source
     */
    private static final String CONFIRM_SOURCE_MERCHANT = "MERCHANT";

    /**
     * 是否是老确认兑换流程
     *
     * @param pConfirmable 老确认兑换标识字段
     * @return true - 老流程
     */
    public static boolean isBookingConfirmableOld(String pConfirmable) {
        // This is an exact string match against "0", so null or "00" returns false.
        return TextUtils.equals(pConfirmable, String.valueOf(CONFIRM_ABLE_OLD));
    }

    /**
     * 是否是新确认兑换流程
     *
     * @param pConfirmable 老确认兑换标识字段
     * @return true - 新流程
     */
    public static boolean isBookingConfirmableNew(String pConfirmable) {
        return TextUtils.equals(pConfirmable, String.valueOf(CONFIRM_ABLE_NEW));
    }

    /**
     * 是否是 DravoroCode or MerchantCode
     *
     * @param pConfirmType 类型
     * @return true - dravoroCode
     */
    public static boolean isDravoroCodeOrMerchantCode(String pConfirmType) {
        // Anything other than MERCHANTPDF returns true, including null and unknown types.
        return !TextUtils.equals(pConfirmType, CONFIRM_TYPE_MERCHANTPDF);
    }


    /**
     * WiFi 模板类型Id
     */
    private final static int WIFI_TEMPLATE_TYPE_ID = 7;
    /**
     * 判断是否是WiFi类型
     * @param pActivityTemplateId 模板类型Id
     * @return 是否是WiFi类型
     */
    public static boolean isWiFiType(int pActivityTemplateId) {
        // Template id 7 is the only WiFi type.
        return pActivityTemplateId == WIFI_TEMPLATE_TYPE_ID;
    }

    /**
     *  获取附加产品与其他Policy信息
     * @param packageName 无规格与其他信息时使用的套餐名称
     * @param packageSpecs 规格信息
     * @param preOtherInfo 其他信息
     * @return 拼接后的信息
     */
    public static String spliceAddOnPackageSpecs(String packageName, List<BookingInfoBean.PackageSpecs> packageSpecs, List<BookingInfoBean.PreOtherInfo> preOtherInfo) {
        // For example, specs A and B plus other info X give "A • B • X". When both lists are null
        // or empty, the package name is used.
        StringBuilder builder = new StringBuilder();
        if (packageSpecs != null) {
            // 1 、规格信息
            for (int i = 0; i < packageSpecs.size(); i++) {
                builder.append(packageSpecs.get(i).attr_name);
                if (i != packageSpecs.size() - 1) {
                    builder.append(" • ");
                }
            }
        }

        if (preOtherInfo != null) {
            // 2 、others信息
            if (!TextUtils.isEmpty(builder) && preOtherInfo.size() > 0) {
                builder.append(" • ");
            }
            for (int i = 0; i < preOtherInfo.size(); i++) {
                builder.append(preOtherInfo.get(i).content);
                if (i != preOtherInfo.size() - 1) {
                    builder.append(" • ");
                }
            }
        }

        // The fallback also applies when the lists exist but produced no text.
        if (TextUtils.isEmpty(builder)) {
            builder.append(packageName);
        }
        return builder.toString();
    }

    /**
     * 获取基础产品信息
     * @param pUnitInfos 基础产品信息
     * @return 基础产品信息
     */
    public static String spliceUnitInfosSpecs(List<BookingInfoBean.UnitInfoListBean> pUnitInfos) {
        // For example, units Adult×2 and Child×1 give "Adult x 2，Child x 1", joined with a
        // full-width comma.
        if ((pUnitInfos == null) || (pUnitInfos.size() == 0)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int len = pUnitInfos.size();
        for (int i = 0; i < pUnitInfos.size(); i++) {
            builder.append(pUnitInfos.get(i).unit_name);
            builder.append(" x ");
            builder.append(pUnitInfos.get(i).unit_count);
            if (i != len - 1) {
                builder.append("，");
            }
        }
        return builder.toString();
    }

    /**
     * 拼接Wifi取还时间信息
     * @param pContext 上下文对象
     * @param pDataSources 当前数据源对象
     * @param pWifiTime Wifi时间信息
     * @param pBookingDays 计费天数
     * @return 拼接Wifi取还时间信息
     */
    public static ArrayList<CommonBean> spliceWifiPickUpTimeAndDays(Context pContext,
                                                                    ArrayList<CommonBean> pDataSources,
                                                                    BookingInfoBean.WifiTimeBean pWifiTime,
                                                                    int pBookingDays) {
        // A null list is replaced by a new one. Rows are appended in order: pick-up, then return,
        // then days. A non-null list is filled in place and returned.
        if (pDataSources == null) {
            pDataSources = new ArrayList<>();
        }
        if (pWifiTime != null) {
            // 取机时间
            String lTitle = pContext.getString(R.string.wifi_pick_up_date);
            String pickUpDate = CommonUtil.formatYearMonthDayDate(pContext, pWifiTime.pick_up_date);
            // Only the date part is reformatted. The time string is appended as given, after a
            // space.
            String lValue = pickUpDate + " " + pWifiTime.pick_up_time;
            pDataSources.add(new CommonBean(lTitle, lValue));
            // 还机时间
            lTitle = pContext.getString(R.string.wifi_return_date);
            String returnDate = CommonUtil.formatYearMonthDayDate(pContext, pWifiTime.return_date);
            lValue = returnDate + " " + pWifiTime.return_time;
            pDataSources.add(new CommonBean(lTitle, lValue));
        }
        // 总的计费天数
        if (pBookingDays > 0) {
            String lTitle = pContext.getString(R.string.wifi_total_chargeable_days);
            String lValue = pBookingDays + pContext.getString(R.string.confirm_order_day);
            pDataSources.add(new CommonBean(lTitle, lValue));
        }
        return pDataSources;
    }

    /**
     * 获取预订状态
     * @param pBookingInfoBean 预订信息数据
     * @return 预订状态
     */
    public static String getBookingStatus(BookingInfoBean pBookingInfoBean) {
        // Alteration states override booking_status. For example, alter_status 1 with
        // operate_status 1 returns application_pending whatever the booking status is.
        String lResult = "other";
        if (pBookingInfoBean == null) {
            return "other";
        }
        // 改期申请待处理
        if (AlterModifyBiz.isAlterPending(pBookingInfoBean)) {
            return AlterModifyBiz.APPLICATION_TYPE_PENDING;
        }
        // 改期申请处理中
        if (AlterModifyBiz.isModifyBookingProcessed(pBookingInfoBean)) {
            return AlterModifyBiz.APPLICATION_TYPE_PROCESSING;
        }

        // booking_status must be non-null, because a switch on a null String throws.
        switch (pBookingInfoBean.booking_status) {
            // "cancellating" shares the confirm-now check and is also reported as "processing".
            case "processing":
            case "cancellating":
                //"立即确认"状态
                if (OrderConfirmStatusBiz.isBookingConfirmNow(pBookingInfoBean)) {
                    lResult = "processing";
                }
                break;
            case "pending":
                //"拒绝确认"状态
                if (OrderConfirmStatusBiz.isBookingRejectAndConfirm(pBookingInfoBean)) {
                    lResult = "pending";
                }
                break;
            case "confirmed":
                //"重新确认(预订兑换)"流程：
                //confirm_source为 MERCHANT
                if (OrderConfirmStatusBiz.isBookingReConfirm(pBookingInfoBean)) {
                    lResult = "confirmed";
                }
                break;
            // Redeemed needs no further check.
            case "redeemed":
                lResult = "redeemed";
                break;
            case "canceled":
                // A canceled order counts only when it has a non-empty reject_note; otherwise it
                // stays "other".
                if (!TextUtils.isEmpty(pBookingInfoBean.reject_note)) {
                    lResult = "canceled";
                }
                break;
            default: break;
        }
        return lResult;
    }

    /**
     * 判断是否为确认成功状态
     * @param pTicketConfirmStatus 订单状态
     * @return true - 确认成功
     */
    public static boolean isOrderExistConfirmedStatus(int pTicketConfirmStatus) {
        // Ticket status 4 is the only confirmed value.
        return pTicketConfirmStatus == 4;
    }
}
