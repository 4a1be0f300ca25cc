package com.dravoro.partner.biz;

import android.content.Context;

import com.dravoro.partner.R;
import com.dravoro.partner.event.PermissionsData;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 权限相关Biz操作类
 */
public class PermissionsBiz {

    public static final String SHARED_PREFERENCES_PERMISSIONS = "permissions";

    //活动列表
    private static final String PREFERENCES_ACTIVITY_LIST = "PRM_ACTIVITY_LIST";
    //订单列表
    private static final String PREFERENCES_BOOKING_LIST = "PRM_BOOKING_LIST";
    //确认拒绝
    private static final String PREFERENCES_BOOKING_CONFIRM = "PRM_BOOKING_CONFIRM";
    //兑换列表
    private static final String PREFERENCES_REDEEM_LIST = "PRM_REDEEM_LIST";
    //兑换操作
    private static final String PREFERENCES_REDEEM_ACTION = "PRM_REDEEM_ACTION";
    //获取预订量信息
    private static final String PREFERENCES_SUMMARY_BOOKING = "PRM_SUMMARY_BOOKING";
    //改期取消信息
    private static final String PREFERENCES_PRM_RESERVATION = "PRM_RESERVATION";

    /**
     * 权限修改
     * @param pPermissionCodes 修改后的权限列表
     */
    public static void updatePermissions(List<String> pPermissionCodes) {
        // A null list leaves the old cache in place. The event is still posted with that
        // list, even when it is null.
        if (pPermissionCodes != null) {
            //更新权限信息缓存
            SPUtils.saveKeyObjectValue(SHARED_PREFERENCES_PERMISSIONS, pPermissionCodes, List.class);
        }

        //广播权限更新结果
        EventBus.getDefault().post(new PermissionsData(pPermissionCodes));
    }

    /**
     * 获取缓存的权限信息
     * @param pContext 上下文对象
     * @param pCode Code
     * @return true - 有权限
     */
    private static boolean getCachePermissions(Context pContext, String pCode) {
        // This overload always shows the no-access dialog when the permission is missing.
        return getCachePermissions(pContext, pCode, true);
    }

    /**
     * 获取缓存的权限信息
     * @param pContext 上下文对象
     * @param pCode Code
     * @param pShowNotPermissionsTip 显示无权限提示
     * @return true - 有权限
     */
    private static boolean getCachePermissions(Context pContext, String pCode, boolean pShowNotPermissionsTip) {
        // An empty or missing cache means no permission at all, and is handled the same as a
        // missing code.
        List<String> lCodeList = (List<String>) SPUtils.getKeyObjectValue(SHARED_PREFERENCES_PERMISSIONS, List.class);

        if (lCodeList != null && lCodeList.size() > 0) {
            // 有没有这个权限
            if (lCodeList.contains(pCode)) {
                return true;
            } else {
                //没有权限
                if (pShowNotPermissionsTip) {
                    DialogUtils.showMessageDialog(pContext, R.string.dialog_not_access_msg);
                }
                return false;
            }
        } else {
            // 没有缓存的权限信息
            if (pShowNotPermissionsTip) {
                DialogUtils.showMessageDialog(pContext, R.string.dialog_not_access_msg);
            }
            return false;
        }
    }

    /**
     * 判断是否显示预订量统计
     *
     * @return true - 显示
     */
    public static boolean isBookingStatistics(Context pContext) {
        // This check is silent: no dialog is shown on denial.
        return getCachePermissions(pContext, PREFERENCES_SUMMARY_BOOKING, false);
    }

    /**
     * 判断是否显示兑换操作
     *
     * @return true - 显示
     */
    public static boolean isRedeemAction(Context pContext) {
        return getCachePermissions(pContext, PREFERENCES_REDEEM_ACTION);
    }

    /**
     * 判断是否显示活动列表
     *
     * @return true - 显示
     */
    public static boolean isActivityList(Context pContext, boolean isShowTip) {
        // The caller decides whether a denial shows the dialog.
        return getCachePermissions(pContext, PREFERENCES_ACTIVITY_LIST, isShowTip);
    }

    /**
     * 判断是否显示确认拒绝
     *
     * @return true - 显示
     */
    public static boolean isBookingConfirm(Context pContext) {
        return getCachePermissions(pContext, PREFERENCES_BOOKING_CONFIRM);
    }

    /**
     * 判断是否显示订单列表
     *
     * @return true - 显示
     */
    public static boolean isBookingList(Context pContext) {
        return getCachePermissions(pContext, PREFERENCES_BOOKING_LIST);
    }

    /**
     * 判断是否显示兑换列表
     *
     * @return true - 显示
     */
    public static boolean isRedeemList(Context pContext) {
        return getCachePermissions(pContext, PREFERENCES_REDEEM_LIST);
    }

    public static boolean isReservation(Context pContext) {
        // This check is silent: no dialog is shown on denial.
        return getCachePermissions(pContext, PREFERENCES_PRM_RESERVATION, false);
    }


}
