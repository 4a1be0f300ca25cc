// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves; written from the app's calls.
package com.lidroid.xutils.util;

import android.util.Log;

/** Logs under the calling class's simple name. */
public class LogUtils {
    private LogUtils() {
    }

    public static void d(String content) {
        Log.d(callerTag(), String.valueOf(content));
    }

    public static void e(String content) {
        Log.e(callerTag(), String.valueOf(content));
    }

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length < 3) return "LogUtils";
        String cls = stack[2].getClassName();
        return cls.substring(cls.lastIndexOf('.') + 1);
    }
}
