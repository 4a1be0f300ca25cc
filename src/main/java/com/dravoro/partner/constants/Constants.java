/*
 * Shared constants: preference keys, a connection timeout, analytics tracker and tag container
 * IDs, fixed request header values, Intent and Bundle extra keys, and activity request and result
 * codes. Senders and receivers must use the same key for a value to arrive.
 */
package com.dravoro.partner.constants;

public class Constants {

    public static final String ACCOUNT_INFO = "account_info";
    public static final String DEVICE_UUID = "";
    public static final String ACCOUNT_CONFIG_ENTRANCE = "account_config_entrance";
    public static final String SHOW_PRINT_ON_OFF = "show_print_on_off";

    public static final String UPDATE_DOWNLOAD_ID = "update_download_id";
    public static final String UPDATE_DOWNLOAD_VERSION_CODE = "update_download_version_code";
    public static final String LAST_CLOSE_UPDATE_INFOS_VERSION = "last_close_update_infos_version";
    public static final String SHOW_PUSH_NOTICE_DIALOG = "show_push_notice_dialog";
    /**
     * AccountCacheCenter reads this preference key in isPrintOpen, defaulting to true when nothing
     * is stored, and writes it in setIsPrintOpen.
     */
    public static final String PRINT_ON_OFF = "print_on_off";
    public static final String DEBUG_CHROME_INSPECT = "debug_chrome_inspect";
    public static final String UPDATE_CONFIG_DATA = "update_config_data";
    public static final String HAS_ALWAYS_DENIED = "always_denied";

    /**
     * 60 * 1000 evaluates to 60000, which is one minute if the consumer treats it as milliseconds.
     */
    public static final int CONNECTION_TIME_OUT = 60 * 1000;
    /**
     * Debug and release values are kept as separate pairs for both the tracker ID and the
     * container ID.
     */
    public static final String GA_TRACKER_ID_DEBUG = "<GA_TRACKER_ID_DEBUG>";
    public static final String GA_TRACKER_ID_RELEASE = "<GA_TRACKER_ID_RELEASE>";
    public static final String CONTAINER_ID_DEBUG = "<GTM_CONTAINER_ID_DEBUG>";
    public static final String CONTAINER_ID_RELEASE = "<GTM_CONTAINER_ID_RELEASE>";

    public static final String REQUEST_HEADER_X_PLATFORM = "android";
    public static final String REQUEST_HEADER_VERSION = "1.2";
    public static final String REQUEST_HEADER_ACCESS_TYPE = "2";

    /**
     * Each extra key's prefix tells the type expected under it (boolean, object or string), and
     * the reading side has to use the matching getter.
     */
    public static final String INTENT_BOOLEAN_IS_CONFIRMED = "isConfirmed";
    public static final String INTENT_BOOLEAN_IS_CANCELED = "isCanceled";
    public static final String INTENT_BOOLEAN_IS_PENDING = "isPending";
    public static final String INTENT_BOOKING_REFERENCE_ID = "bookingId";
    public static final String INTENT_OBJECT_ORDER_DETAIL = "order_detail";
    public static final String INTENT_OBJECT_VALIDATE_VOUCHER = "validate_voucher";

    public static final String INTENT_NAME_CONFIRMED_CLASS = "confirmed";
    public static final String INTENT_NAME_CONFIRMED_CHECK = "confirmed_check";

    public static final String INTENT_REDEEM_TIME = "redeemTime";
    public static final String INTENT_STRING_VOUCHER_NUM = "voucherNum";

    public static final String INTENT_SELECT_PACKAGES = "select_packages";
    public static final String INTENT_STRING_START_DATE = "start_date";
    public static final String INTENT_STRING_END_DATE = "end_date";
    public static final String INTENT_STRING_TICKET_ID = "ticket_id";
    /**
     * These keys are for Bundle entries; the two PARCELABLE keys expect Parcelable values.
     */
    public static final String BUNDLE_PARCELABLE_BOOKING = "parcelable_booking";
    public static final String BUNDLE_PARCELABLE_REDEMPTION = "parcelable_redemption";
    public static final String BUNDLE_BOOLEAN_IS_MONTH = "is_month";
    /**
     * The two result codes have distinct values, 2 and 3, so the caller can tell a return that
     * continues apart from a return to the home page.
     */
    public static final int ACTIVITY_REQUEST_CODE = 1;
    public static final int ACTIVITY_RESULT_BACK_CONTINUE = 2;
    public static final int ACTIVITY_RESULT_BACK_HOMEPAGE = 3;

}
