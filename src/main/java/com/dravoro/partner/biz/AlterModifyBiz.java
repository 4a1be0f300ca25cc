/*
 * Maps a booking's alter_status and operate_status numbers to alteration states. The
 * BookingInfoBean checks first require alter_status 1 through isModifyBooking. The int checks are
 * used by getAlterBookingStatus, which tests them in a fixed order and returns the first matching
 * APPLICATION_TYPE string. getOperateType derives the operate type from the confirmable flag
 * shared with OrderConfirmStatusBiz.
 */
package com.dravoro.partner.biz;

import android.text.TextUtils;

import com.dravoro.partner.bean.AlterBookingDetailBean;
import com.dravoro.partner.bean.BookingInfoBean;

public class AlterModifyBiz {

    /**
     * These values double as operate_status codes: 8 and 9 are compared against operate_status in
     * isModifyBookingProcessed, isModifyApplicationing and isModifyRejecting.
     */
    public final static int OPERATE_TYPE_NEW = 7;   // 执行新流程
    public final static int OPERATE_TYPE_OLD = 8;   // 执行老流程
    public final static int OPERATE_TYPE_REJECT = 9;// 驳回




    /**
     * Only alter_status 1 counts. Zero, any other value or a null bean gives false, so every
     * BookingInfoBean check built on this also returns false for null.
     */
    private static boolean isModifyBooking(BookingInfoBean pBookingInfoBean) {
        if (pBookingInfoBean == null) {
            return false;
        }
        if (pBookingInfoBean.alter_status == 0) {
            return false;
        } else if (pBookingInfoBean.alter_status == 1) {
            return true;
        }

        return false;
    }

    public static boolean isAlterPending(BookingInfoBean pBookingInfoBean) {
        if (!isModifyBooking(pBookingInfoBean)) {
            return false;
        }

        // Pending is the literal operate_status 1, which is not one of the OPERATE_TYPE constants.
        if (pBookingInfoBean.operate_status == 1) {
            return true;
        }

        return false;
    }

    public static boolean isModifyBookingProcessed(BookingInfoBean pBookingInfoBean) {
        if (!isModifyBooking(pBookingInfoBean)) {
            return false;
        }

        // For example, alter_status 1 with operate_status 9 returns true, as 8 does, while
        // operate_status 7 returns false.
        if (pBookingInfoBean.operate_status == OPERATE_TYPE_OLD
                || pBookingInfoBean.operate_status == OPERATE_TYPE_REJECT) {
            return true;
        }

        return false;
    }

    /**
     * The confirmable string "0" (CONFIRM_ABLE_OLD) gives 8, and anything else, including "1" or
     * null, gives 7.
     */
    public static int getOperateType(String confirmable) {
        if (OrderConfirmStatusBiz.isBookingConfirmableOld(confirmable)) {
            return OPERATE_TYPE_OLD;
        }
        return OPERATE_TYPE_NEW;
    }

    /**
     * TextUtils.equals handles null, so a null status returns false instead of throwing.
     */
    public static boolean isBookingStatusConfirmed(String booking_status) {
        return TextUtils.equals(booking_status, "confirmed");
    }

    public static boolean isBookingStatusRedeemed(String booking_status) {
        return TextUtils.equals(booking_status, "redeemed");
    }

    /**
     * 3, 4 and 5 are alter_status codes, while 9 is matched against operate_status and equals
     * OPERATE_TYPE_REJECT.
     */
    private static final int MODIFY_APPLICATION_SUCCESS = 3; //3 已同意改期申请（改期成功）
    private static final int MODIFY_REJECT_SUCCESS = 4; //4 改期拒绝页(改期拒绝)
    private static final int MODIFY_REJECTING = 9;      //9 改期申请拒绝处理中
    private static final int MODIFY_REVOCATION = 5;     //5 改期撤销


    /**
     * 改期申请待处理
     */
    public static final String APPLICATION_TYPE_PENDING = "application_pending";
    public static final String APPLICATION_TYPE_PROCESSING = "application_processing";
    public static final String APPLICATION_TYPE_REJECTING = "application_rejecting";
    public static final String APPLICATION_TYPE_REJECTED = "application_rejected";
    public static final String APPLICATION_TYPE_UPDATED = "application_updated";
    public static final String APPLICATION_TYPE_BACKOUT = "application_backout";
    public static final String APPLICATION_TYPE_OTHER = "application_other";

    /**
     * resultBean must not be null, because its fields are read directly. The checks run in order
     * and the first match wins. For example, alter_status 1 with operate_status 8 gives
     * processing, while alter_status 1 with operate_status 7 fails all six checks and gives
     * application_other.
     */
    public static String getAlterBookingStatus(AlterBookingDetailBean.ResultBean resultBean) {
        if (isAlterPending(resultBean.alter_status, resultBean.operate_status)) {
            return APPLICATION_TYPE_PENDING;
        } else if (isModifyApplicationSuccess(resultBean.alter_status)) {
            return APPLICATION_TYPE_UPDATED;
        } else if (isModifyApplicationing(resultBean.alter_status, resultBean.operate_status)) {
            return APPLICATION_TYPE_PROCESSING;
        } else if (isModifyRejecting(resultBean.alter_status, resultBean.operate_status)) {
            return APPLICATION_TYPE_REJECTING;
        } else if (isModifyRejectSuccess(resultBean.alter_status)) {
            return APPLICATION_TYPE_REJECTED;
        } else if (isModifyRevocation(resultBean.alter_status)) {
            return APPLICATION_TYPE_BACKOUT;
        }
        return APPLICATION_TYPE_OTHER;
    }


    /**
     * 改期申请待处理
     */
    public static boolean isAlterPending(int alter_status, int operate_status) {
        return alter_status == 1 && operate_status == 1;
    }

    /**
     * 已同意改期申请（改期成功）
     */
    public static boolean isModifyApplicationSuccess(int alter_status) {
        return alter_status == MODIFY_APPLICATION_SUCCESS;
    }

    /**
     * 改期申请处理中
     */
    public static boolean isModifyApplicationing(int alter_status, int operate_status) {
        // The BookingInfoBean processed check also accepts operate_status 9, but here 9 is left to
        // isModifyRejecting, so the two paths label 9 differently.
        return alter_status == 1 && operate_status == OPERATE_TYPE_OLD;
    }

    /**
     * 改期申请拒绝页(改期拒绝)成功
     */
    public static boolean isModifyRejectSuccess(int alter_status) {
        return alter_status == MODIFY_REJECT_SUCCESS;
    }

    /**
     * 改期申请拒绝处理中
     */
    public static boolean isModifyRejecting(int alter_status, int operate_status) {
        return alter_status == 1 && operate_status == MODIFY_REJECTING;
    }

    /**
     * 改期撤销
     */
    public static boolean isModifyRevocation(int alter_status) {
        return alter_status == MODIFY_REVOCATION;
    }


}
