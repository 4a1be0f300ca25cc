/*
 * String keys shared by the push classes.
 */
package com.dravoro.partner.gcmquickstart;

public class QuickstartPreferences {

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    /**
     * Set as the intent action for the activity that a push notification opens.
     */
    public static final String ACTION_REFRESH_RECEIVER = "com.dravoro.partner.refreshreceiver";
    public static final String ACTION_REFRESH_BOOKING = "receiver_refresh_booking";
    public static final String ACTION_GETUI_INITIALIZE = "com.dravoro.action.getui.INITIALIZE";
    public static final String ACTION_GETUI_PAYLOADDATA_DELETE = "com.dravoro.action.getui.PAYLOADDATA_DELETE";
    /**
     * Intent extra that carries the push message body to that activity.
     */
    public static final String EXTRA_MESSAGE = "message";

}
