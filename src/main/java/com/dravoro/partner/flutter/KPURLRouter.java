/*
 * Maps a route path string to a native Android screen and starts it from the given context. Each
 * case either calls the target activity's static start helper or builds an explicit Intent. Paths
 * without a case are only logged, so callers get no error for an unknown route.
 */
package com.dravoro.partner.flutter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dravoro.partner.activity.AboutActivity;
import com.dravoro.partner.activity.ForgotPasswordActivity;
import com.dravoro.partner.activity.InputConfirmOrderActivity;
import com.dravoro.partner.activity.InternalTestingActivity;
import com.dravoro.partner.activity.InventoryManagementActivity;
import com.dravoro.partner.activity.OrderStatisticsActivity;
import com.dravoro.partner.activity.ReservationBookingActivity;
import com.dravoro.partner.activity.ReviewActivity;
import com.dravoro.partner.activity.ScanCodeConfirmOrderActivity;
import com.dravoro.partner.utils.TimeUtils;

import java.util.Date;
import java.util.Map;

/**
 * native 页面进行跳转
 */
public class KPURLRouter {

    /**
     * A switch on a String compares with equals, so url must match a case exactly, leading slash
     * included; a null url throws NullPointerException before any case is tried.
     */
    public static void pushName(Context context, String url, Map<String, ? extends Object> params) {
        switch (url) {

            case "/merchant_platform/booking_statistics":
                String month_code = null;
                // The try swallows both a null params map and a non-String value
                // (ClassCastException), and each leaves month_code null.
                try {
                    month_code = (String) params.get("month_code");
                } catch (Exception e) {

                }
                // A missing or unusable month_code falls back to the current date in the MM/yyyy
                // pattern, so the statistics screen always receives a value.
                if (month_code == null) {
                    month_code = TimeUtils.dateFormat(new Date(), "MM/yyyy");
                }
                OrderStatisticsActivity.start(context, month_code);
                break;
            case "/merchant_platform/forget_password":
                ForgotPasswordActivity.start(context);
                break;
            case "/merchant_platform/reviews_list":
                // Reviews ignore params and always open on the current month, from its first to
                // its last day.
                ReviewActivity.start(context, TimeUtils.getMonthFirstDay(), TimeUtils.getMonthLastDay());
                break;

            case "/merchant_platform/input_voucher":
                context.startActivity(new Intent(context, InputConfirmOrderActivity.class));
                break;

            case "/merchant_platform/scan_code_page":
                context.startActivity(new Intent(context, ScanCodeConfirmOrderActivity.class));

                break;

            case "/merchant_fnb/reservation_bookings":
                ReservationBookingActivity.start(context);
                break;
            case "/merchant_fnb/timeslot_management":
                InventoryManagementActivity.start(context);
                break;

            case "/merchant_platform/about":
                context.startActivity(new Intent(context, AboutActivity.class));
                break;
            case "/merchant_platform/debug_native":
                context.startActivity(new Intent(context, InternalTestingActivity.class));
                break;
            // Unknown paths only write a warning log; nothing is started and no exception reaches
            // the caller.
            default:
                Log.w("flutter", "undefined router ");
                break;
        }
    }

}
