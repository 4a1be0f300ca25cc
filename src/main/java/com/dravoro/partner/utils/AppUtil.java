package com.dravoro.partner.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.dravoro.partner.myApp;

import java.io.File;

/**
 * App package information, the store page and apk installation.
 */
public class AppUtil {

    /**
     * Manifest meta-data key that holds the distribution channel of the package.
     */
    private static final String CHANNEL_META_KEY = "CHANNEL";

    /**
     * Authority of the InstallFileProvider declared in the manifest.
     */
    private static final String INSTALL_FILE_PROVIDER_SUFFIX = ".ralvonex.install.provider";

    /**
     * The versionName of the installed package, or "" when it cannot be read.
     */
    public static String getVersionName() {
        try {
            Context context = myApp.getAppContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (Exception e) {
            LogUtil.e("AppUtil", e);
            return "";
        }
    }

    public static int getVersionNameInt() {
        return convertVersionName2Int(getVersionName());
    }

    /**
     * Turns a version name into a number that orders like the version: major, minor and patch take
     * three decimal digits each, so "1.2.0" gives 1002000 and "1.10" gives 1010000. Only the
     * leading digits of each part count ("1.2.0-beta" reads as 1.2.0); an empty or null name
     * gives 0.
     */
    public static int convertVersionName2Int(String versionName) {
        if (versionName == null || versionName.trim().length() == 0) {
            return 0;
        }
        String[] parts = versionName.trim().split("\\.");
        int result = 0;
        for (int i = 0; i < 3; i++) {
            int value = 0;
            if (i < parts.length) {
                String part = parts[i];
                int end = 0;
                while (end < part.length() && end < 3 && Character.isDigit(part.charAt(end))) {
                    end++;
                }
                if (end > 0) {
                    value = Integer.parseInt(part.substring(0, end));
                }
            }
            result = result * 1000 + value;
        }
        return result;
    }

    /**
     * The channel written in the manifest meta-data "CHANNEL", or "" when there is none.
     */
    public static String getChannerl(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get(CHANNEL_META_KEY);
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (Exception e) {
            LogUtil.e("AppUtil", e);
        }
        return "";
    }

    /**
     * Opens this app's page in the Play Store app, or in the browser when no store app handles
     * market links.
     */
    public static void goGooglePlay(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CommonUtil.startActivityCheckIntent(context, webIntent);
        }
    }

    /**
     * Starts the system installer for the apk at apkPath. From Android 7 the file is shared
     * through InstallFileProvider.
     */
    public static void installApk(Context context, String apkPath) {
        File apkFile = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + INSTALL_FILE_PROVIDER_SUFFIX, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        CommonUtil.startActivityCheckIntent(context, intent);
    }
}
