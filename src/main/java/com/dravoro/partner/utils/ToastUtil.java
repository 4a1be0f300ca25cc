/*
 * Shows short messages as toasts, mostly through one Toast kept in a static field that each call
 * reuses by replacing its text and duration. Public overloads turn string resources into text,
 * using myApp's application context when none is passed, and pass it to the private four-argument
 * showToast, which sets gravity and shows the toast. showToastOnUIThread does the same work on the
 * activity's UI thread. showSubmitDataSuccessToast builds its own toast with a custom view
 * instead.
 */
package com.dravoro.partner.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dravoro.partner.R;
import com.dravoro.partner.myApp;

public class ToastUtil {
    /**
     * Created on the first call and reused after that; showSubmitDataSuccessToast never touches
     * it.
     */
    private static Toast toast;

    public static void showToastOnUIThread(final Activity activity, final String stringId) {
        // The whole create-or-update runs on the UI thread, so callers on other threads can use
        // this; activity must not be null.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    // Built with the application context so the static field does not keep the
                    // activity alive. Duration and gravity are reset on every call because the
                    // reused toast keeps the previous ones.
                    toast = Toast.makeText(activity.getApplicationContext(), stringId, Toast.LENGTH_SHORT);
                } else {
                    toast.setText(stringId);
                    toast.setDuration(Toast.LENGTH_SHORT);
                }
                toast.setGravity(Gravity.BOTTOM, 0, CommonUtil.dip2px(activity, 64));
                toast.show();
            }
        });
    }


    public static void showToastOnUIThread(final Activity activity, @StringRes int stringId) {
        showToastOnUIThread(activity, activity.getString(stringId));
    }

    /**
     * Central path for the Context overloads: builds the shared toast from the application context
     * once, or updates the existing one.
     */
    private static void showToast(final Context context, int gravity, final String str, final int duration) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), str, duration);
        } else {
            toast.setText(str);
            toast.setDuration(duration);
        }
        // A gravity of -1 selects the default placement: showToast("Saved") passes -1, so the
        // toast sits at the bottom 64 dp up. Any other value, such as Gravity.CENTER, is used with
        // no offset.
        if(gravity != -1){
            toast.setGravity(gravity, 0, 0);
        }else{
            toast.setGravity(Gravity.BOTTOM, 0, CommonUtil.dip2px(context, 64));
        }
        toast.show();
    }

    private static void showToast(final Context context, final String str, final int duration) {
        showToast(context, -1, str, duration);
    }

    public static void showToast(String str) {
        showToast(myApp.getAppContext(), str, Toast.LENGTH_SHORT);
    }

    public static void showToast(String str, int duration) {
        showToast(myApp.getAppContext(), str, duration);
    }

    public static void showToast(int stringId, int duration) {
        showToast(myApp.getAppContext(), myApp.getAppContext().getString(stringId), duration);
    }

    /**
     * Gravity comes first here; with three ints, this overload is told apart from (stringId,
     * duration) only by its argument count.
     */
    public static void showToast(int gravity, int stringId, int duration) {
        showToast(myApp.getAppContext(), gravity, myApp.getAppContext().getString(stringId), duration);
    }

    public static void showToast(final Context context, @StringRes int stringId) {
        showToast(context, context.getString(stringId), Toast.LENGTH_SHORT);
    }

    /**
     * show toast, and set focus
     * @param context
     * @param stringId
     * @param requestFocusView view that requests focus
     */
    public static void showToast(final Context context, @StringRes int stringId, final View requestFocusView) {
        // The view is made focusable and takes focus before the toast appears, so the message
        // shows while focus is on that field.
        requestFocusView.setFocusable(true);
        requestFocusView.requestFocus();
        requestFocusView.setFocusableInTouchMode(true);
        showToast(context, context.getString(stringId), Toast.LENGTH_SHORT);
    }

    public static void showSubmitDataSuccessToast(Context context, String msg){
        TextView textView = new TextView(context);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_radio_on, 0, 0);
        textView.setText(msg);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setBackgroundColor(Color.parseColor("#de333333"));

        int verticalPadding = CommonUtil.dip2px(context, 16);
        int horizontalPadding = CommonUtil.dip2px(context, 24);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // The icon above the text uses the same 16 dp spacing as the vertical padding.
        textView.setCompoundDrawablePadding(verticalPadding);

        // A fresh toast on each call, not stored in the shared field, so later showToast calls
        // cannot reuse or retext it.
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(textView);
        toast.show();
    }
}
