/*
 * Screen names grouped by area: home, bookings, account and login, and other merchant features.
 * GTMUtils.pushScreenName accepts names of this kind as plain strings.
 */
package com.dravoro.partner.gtm;

public class ScreenConstant {
    public static String HOME_SCREEN = "Home Screen";

    /**
     * Booking-related screens.
     */
    public static String PENDING_BOOKING_SCREEN = "Pending Booking Screen";
    public static String CONFIRMED_BOOKING_SCREEN = "Confirmed Booking Screen";
    public static String BOOKING_LIST_PAGE = "Booking List Page";
    public static String BOOKING_DETAILS_SCREEN = "Booking Details Screen";

    /**
     * Account, login and statistics screens.
     */
    public static String ACCOUNT_SCREEN = "Account Screen";
    public static String LOGIN = "Login";
    public static String STATISTICS_SCREEN = "Statistics Screen";



    /**
     * Redemption, activity and review screens.
     */
    public static String REDEMPTION_SCREEN = "Redemption Screen";
    public static String MY_ACTIVITIES_SCREEN = "My Activities Screen";
    public static String CUSTOMER_REVIEW_SCREEN = "Customer Review Screen";



}
