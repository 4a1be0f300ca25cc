package com.dravoro.partner.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught exception handler for test builds. While the testing switch
 * (DebugUtil.CUSTOM_TEST_CRASH_SWITCH) is on, each crash is logged and written with the app
 * version and device to a file under the app's external files dir, "crash/crash-<time>.log", so
 * testers can collect it. The crash then goes on to the handler that was installed before, so
 * the process still ends as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Installs this handler as the default one for every thread. Calling it again keeps the
     * handler found the first time.
     */
    public void setCustomCrashHanler(Context context) {
        mContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // The switch can be turned off on the testing screen while the app runs.
            if (SPUtils.getKeyBooleanValue(DebugUtil.CUSTOM_TEST_CRASH_SWITCH, true)) {
                saveCrashInfo(thread, ex);
            }
        } catch (Throwable t) {
            LogUtil.e(TAG, t);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private void saveCrashInfo(Thread thread, Throwable ex) throws Exception {
        StringWriter stackTrace = new StringWriter();
        ex.printStackTrace(new PrintWriter(stackTrace));

        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        StringBuilder report = new StringBuilder()
                .append("time: ").append(time).append("\n")
                .append("version: ").append(AppUtil.getVersionName()).append("\n")
                .append("device: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE).append("\n")
                .append("thread: ").append(thread.getName()).append("\n\n")
                .append(stackTrace);
        LogUtil.e(TAG, report.toString());

        File dir = new File(mContext.getExternalFilesDir(null), "crash");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String fileTime = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
        FileWriter writer = new FileWriter(new File(dir, "crash-" + fileTime + ".log"));
        try {
            writer.write(report.toString());
        } finally {
            writer.close();
        }
    }
}
