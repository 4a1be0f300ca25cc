/*
 * Static front end for analytics. Each call forwards to an AnalyticsStrategy, a GTMFbStrategy
 * created on first use, and then logs the arguments through LogUtil under this class's tag.
 */
package com.dravoro.partner.gtm;

import android.app.Activity;

import com.dravoro.partner.utils.LogUtil;

public class GTMUtils {

    private static final String TAG = GTMUtils.class.getSimpleName();

    /**
     * Creates the strategy on the first call and returns the same instance afterwards. This is the
     * only place that picks the implementation.
     */
    private static AnalyticsStrategy getAnalyticsStrategy(){
        if(null == mAnalyticsStrategy){
            mAnalyticsStrategy = new GTMFbStrategy();
        }
        return mAnalyticsStrategy;
    }
    /**
     * Null until the first analytics call.
     */
    private static AnalyticsStrategy mAnalyticsStrategy;

    /**
     * The private constructor keeps callers on the static methods.
     */
    private GTMUtils() {
    }

    public static void pushScreenName(Activity activity, String screenName, String screenClassOverride) {
        getAnalyticsStrategy().pushScreenName(activity, screenName, screenClassOverride);
        // The log line is written after forwarding, so it is skipped if the strategy throws.
        LogUtil.i(TAG, "{ screenName = " + screenName + " }");
    }


    public static void pushEvent(String category, String action) {
        getAnalyticsStrategy().pushEvent(category, action);
        LogUtil.i(TAG, "{ category = " + category + ", action = " + action + " }");
    }


    public static void pushEvent(String category, String action, String label) {
        getAnalyticsStrategy().pushEvent(category, action, label);
        LogUtil.i(TAG, "{ category = " + category + ", action = " + action + ", label = " + label + " }");
    }


    public static void pushEvent(String category, String action, String label, int value) {
        getAnalyticsStrategy().pushEvent(category, action, label, value);
        LogUtil.i(TAG, "{ category = " + category + ", action = " + action + ", label = " + label + ", value = " + value + " }");
    }
}
