/*
 * Abstracts how screen views and events are reported, so the GTMUtils front end can forward to any
 * implementation.
 */
package com.dravoro.partner.gtm;

import android.app.Activity;

public interface AnalyticsStrategy {

    void pushScreenName(Activity activity, String screenName, String screenClassOverride);

    void pushEvent(String category, String action);

    void pushEvent(String category, String action, String label);

    void pushEvent(String category, String action, String label, int value);

}
