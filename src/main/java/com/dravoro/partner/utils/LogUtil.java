/*
 * Forwards debug, info and error messages to android.util.Log, passing each message through
 * String.valueOf so that a null message is logged as the text "null".
 */
package com.dravoro.partner.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. The one-argument forms log under TAG.
 */
public class LogUtil {

    private static final String TAG = "DravoroPartner";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * The message parts are joined without separators.
     */
    public static void d(String tag, String... msgs) {
        StringBuilder builder = new StringBuilder();
        // A null varargs array logs an empty message, while null elements are appended as "null".
        if (msgs != null) {
            for (String msg : msgs) {
                builder.append(msg);
            }
        }
        Log.d(tag, builder.toString());
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        // The throwable's toString becomes the message, and Log adds its stack trace below it.
        Log.e(tag, String.valueOf(tr), tr);
    }
}
