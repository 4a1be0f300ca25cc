package com.dravoro.partner.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravoro.partner.R;
import com.dravoro.partner.base.ActivityManager;
import com.dravoro.partner.myApp;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * Shared helpers: request header values, the server clock, dates, intents, images, the keyboard
 * and a progress dialog.
 */
public class CommonUtil {

    private static final String TAG = "CommonUtil";

    /**
     * App language as "language_COUNTRY" (e.g. "en_US"). It stays null until LanguageUtil sets it,
     * which myApp.onCreate does.
     */
    public static String lanuageSymbol;
    /**
     * Language symbols of the booking emails and the booking report, as last confirmed by the
     * server.
     */
    public static String mEmailLanuageSymbol;
    public static String mBookingReportLanuageSymbol;

    /**
     * Key of the generated device id, used only when the system gives no ANDROID_ID.
     */
    private static final String KEY_DEVICE_ID = "device_id";
    private static String sDeviceId;

    /**
     * Server time minus local time, in milliseconds, from the last X-TimeStamp response header.
     */
    private static volatile long sBackendTimeOffset = 0;

    private static Dialog sProgressDialog;

    /**
     * The device id sent as X-DeviceID and _pt: the ANDROID_ID, or else a random id generated once
     * and kept in SPUtils. Never null.
     */
    public static synchronized String getDeviceId() {
        if (TextUtils.isEmpty(sDeviceId)) {
            String deviceId = Settings.Secure.getString(myApp.getAppContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = SPUtils.getKeyStringValue(KEY_DEVICE_ID, "");
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = UUID.randomUUID().toString().replace("-", "");
                    SPUtils.saveKeyStringValue(KEY_DEVICE_ID, deviceId);
                }
            }
            sDeviceId = deviceId;
        }
        return sDeviceId;
    }

    /**
     * The current time on the server clock in milliseconds, as a string: local time corrected by
     * the offset seen in the last response. Before any response it is the local time.
     */
    public static String getBackendTimeStamp() {
        return String.valueOf(System.currentTimeMillis() + sBackendTimeOffset);
    }

    /**
     * Records the server time (milliseconds) read from a response. A value of 0 or less, which
     * callers pass when the header is missing, keeps the previous offset.
     */
    public static void setBackendTimeStamp(long backendTimeStamp) {
        if (backendTimeStamp > 0) {
            sBackendTimeOffset = backendTimeStamp - System.currentTimeMillis();
        }
    }

    /**
     * The app's version name, or "" when it cannot be read. Never null.
     */
    public static String getVersionName() {
        return AppUtil.getVersionName();
    }

    /**
     * Reads the stream to its end as UTF-8, byte for byte (no line ending is added), and closes
     * it.
     */
    public static String convertStreamToString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        } finally {
            inputStream.close();
        }
        return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True when Google Play services are present and usable on this device, which FCM and the
     * Play Store need.
     */
    public static boolean isSuccessConnectGooglePlay() {
        try {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(myApp.getAppContext())
                    == ConnectionResult.SUCCESS;
        } catch (Exception e) {
            // Thrown when the Play services version meta-data is missing from the manifest.
            LogUtil.e(TAG, e);
            return false;
        }
    }

    /**
     * Encodes a password before it is sent: SHA-256 of its UTF-8 bytes as 64 lowercase hex
     * characters.
     */
    public static String encryption(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                builder.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime provides SHA-256.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Finishes every tracked activity and the given one, then kills this process.
     */
    public static void killProcess(Activity activity) {
        ActivityManager.getActivityManager().popAllActivity();
        if (activity != null) {
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * "yyyy-MM-dd" (or an ISO date time) in the app's year-month-day format. Empty input gives "".
     */
    public static String formatYearMonthDayDate(Context context, String date) {
        return formatDateTime(context, date, R.string.global_year_month_day_format);
    }

    /**
     * An ISO date time (e.g. "2025-03-09T21:02:00+08:00") as the year-month-day in the device time
     * zone. Empty input gives "".
     */
    public static String getDateYearMonthDayFormat(Context context, String dateTime) {
        return formatDateTime(context, dateTime, R.string.global_year_month_day_format);
    }

    /**
     * How long ago an ISO date time was: seconds, minutes or hours, when it lies within the last
     * 24 hours. Otherwise, or for a time in the future or one that cannot be read, "".
     */
    public static String getMistiming(String dateTime, Context context) {
        if (TextUtils.isEmpty(dateTime) || context == null) {
            return "";
        }
        long diff;
        try {
            diff = System.currentTimeMillis() - new DateTime(dateTime).getMillis();
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            return "";
        }
        if (diff < 0) {
            return "";
        }
        long seconds = diff / 1000;
        if (seconds < 60) {
            return context.getString(R.string.reviewlistview_beforeseconds, seconds);
        }
        long minutes = seconds / 60;
        if (minutes < 60) {
            return context.getString(R.string.reviewlistview_beforeminutes, minutes);
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return context.getString(R.string.reviewlistview_beforehours, hours);
        }
        return "";
    }

    /**
     * An ISO start time as date and 24-hour time in its own offset; the date alone when the time
     * is midnight.
     */
    public static String conversionDateFormat(Context context, String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        return TimeUtils.getDateTimeYMDHmAmPmTimeZoneFormat(context, dateTime);
    }

    /**
     * An ISO start time as the year-month-day in its own offset.
     */
    public static String conversionDateormat(Context context, String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        try {
            return DateTime.parse(dateTime).toString(context.getString(R.string.global_year_month_day_format));
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            return dateTime;
        }
    }

    /**
     * An ISO date time as month and day (e.g. "Mar 9") in the app language and the device time
     * zone.
     */
    public static String conversionDateMDFormat(Context context, String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        try {
            Locale locale = LanguageUtil.getLanuageLocale();
            String pattern = DateFormat.getBestDateTimePattern(locale, "MMMd");
            return new SimpleDateFormat(pattern, locale).format(new DateTime(dateTime).toDate());
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            return dateTime;
        }
    }

    private static String formatDateTime(Context context, String dateTime, int patternResId) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        try {
            return new DateTime(dateTime).toString(context.getString(patternResId));
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            return dateTime;
        }
    }

    /**
     * Sets the text, showing "" for null.
     */
    public static void setByTextView(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text == null ? "" : text);
    }

    /**
     * Loads url into the view with the given loader and options; a null url shows the options'
     * default image.
     */
    public static void setByImageView(String url, ImageView imageView, DisplayImageOptions options,
            ImageLoader imageLoader, ImageLoadingListener listener) {
        if (imageView == null || imageLoader == null) {
            return;
        }
        imageLoader.displayImage(url, imageView, options, listener);
    }

    /**
     * Display options for avatars and icons, shown as loaded (no rounded-corner displayer; the
     * views crop themselves): the default avatar while loading, for an empty url and on failure,
     * cached in memory and on disc.
     */
    public static DisplayImageOptions initImageLoadernoC(Context context) {
        return new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.default_avatar)
                .showImageForEmptyUri(R.drawable.default_avatar)
                .showImageOnFail(R.drawable.default_avatar)
                .cacheInMemory()
                .cacheOnDisc()
                .build();
    }

    /**
     * Starts the intent if some app handles it. A null intent, or one nothing handles, is ignored.
     */
    public static void startActivityCheckIntent(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, e);
        }
    }

    /**
     * Opens the dialer with the number filled in; nothing is called until the user confirms.
     */
    public static Intent newPhoneIntent(String phone) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    }

    /**
     * A mail to the addressee with the given subject, for an email app.
     */
    public static Intent newEmailIntent(String addressee, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", addressee, null));
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        return intent;
    }

    /**
     * An email intent for an email address, a dialer intent for a phone number, otherwise null.
     */
    public static Intent handleEmailPhoneClick(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (StringUtil.isEmail(content)) {
            return newEmailIntent(content, null);
        }
        if (StringUtil.isMobile(content)) {
            return newPhoneIntent(content);
        }
        return null;
    }

    /**
     * Opens the url in the app that views it, usually the browser.
     */
    public static void startActionView(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        startActivityCheckIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Shows one shared, non-cancelable progress dialog over the activity, replacing any shown
     * before. dismissDialog closes it.
     */
    public static void showProgressDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismissDialog();
        sProgressDialog = DialogUtils.createProgressDialog(activity, false);
        try {
            sProgressDialog.show();
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    public static void dismissDialog() {
        if (sProgressDialog != null) {
            try {
                if (sProgressDialog.isShowing()) {
                    sProgressDialog.dismiss();
                }
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
            sProgressDialog = null;
        }
    }

    /**
     * Asks for the keyboard to show when the activity's window gets focus.
     */
    public static void showSoftInput(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Hides the keyboard from the window of the activity behind the context.
     */
    public static void hideSoftInput(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = activity.getCurrentFocus();
        if (focusView == null) {
            focusView = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
