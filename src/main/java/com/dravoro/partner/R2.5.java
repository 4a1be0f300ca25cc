package com.dravoro.partner;

/**
 * Holds two groups of int constants, one group per nested class. Every field is public static
 * final and set from a literal, so each one is a compile-time constant. Java copies such values
 * into every class that reads them. If a number here changes, classes built against the old number
 * keep using it until they are recompiled.
 */
public final class R2 {
    /**
     * The values in this group run without gaps from 2731 to 3192, which makes 462 constants. They
     * are ordered by name in plain character-code order, not by meaning. No two names here share a
     * value, so any of them can be used as a case label in the same switch.
     */
    public static final class id {
        /**
         * Names that start with a capital letter sort before every lowercase name, because
         * capitals have lower character codes. That is why ALT through TOP_START take 2731 to
         * 2744, ahead of accelerate at 2745.
         */
        public static final int ALT = 2731;
        public static final int BOTTOM_END = 2732;
        public static final int BOTTOM_START = 2733;
        public static final int CTRL = 2734;
        public static final int FUNCTION = 2735;
        public static final int META = 2736;
        public static final int NO_DEBUG = 2737;
        public static final int SHIFT = 2738;
        public static final int SHOW_ALL = 2739;
        public static final int SHOW_PATH = 2740;
        public static final int SHOW_PROGRESS = 2741;
        public static final int SYM = 2742;
        public static final int TOP_END = 2743;
        public static final int TOP_START = 2744;
        /**
         * From here the lowercase names start, and the count carries on from TOP_START at 2744
         * with no gap. Adding a name anywhere in the middle while keeping this order would move
         * every later value up by one. Every class that uses one of those later constants would
         * then need recompiling.
         */
        public static final int accelerate = 2745;
        public static final int accessibility_action_clickable_span = 2746;
        /**
         * The numbered names sort as text, not as numbers. So action_10 (2749) through action_19
         * come before action_2 (2759), and action_30 and action_31 (2771, 2772) come before
         * action_4 (2773). Do not infer the numeric suffix from the value, or the value from the
         * suffix.
         */
        public static final int accessibility_custom_action_0 = 2747;
        public static final int accessibility_custom_action_1 = 2748;
        public static final int accessibility_custom_action_10 = 2749;
        public static final int accessibility_custom_action_11 = 2750;
        public static final int accessibility_custom_action_12 = 2751;
        public static final int accessibility_custom_action_13 = 2752;
        public static final int accessibility_custom_action_14 = 2753;
        public static final int accessibility_custom_action_15 = 2754;
        public static final int accessibility_custom_action_16 = 2755;
        public static final int accessibility_custom_action_17 = 2756;
        public static final int accessibility_custom_action_18 = 2757;
        public static final int accessibility_custom_action_19 = 2758;
        public static final int accessibility_custom_action_2 = 2759;
        public static final int accessibility_custom_action_20 = 2760;
        public static final int accessibility_custom_action_21 = 2761;
        public static final int accessibility_custom_action_22 = 2762;
        public static final int accessibility_custom_action_23 = 2763;
        public static final int accessibility_custom_action_24 = 2764;
        public static final int accessibility_custom_action_25 = 2765;
        public static final int accessibility_custom_action_26 = 2766;
        public static final int accessibility_custom_action_27 = 2767;
        public static final int accessibility_custom_action_28 = 2768;
        public static final int accessibility_custom_action_29 = 2769;
        public static final int accessibility_custom_action_3 = 2770;
        public static final int accessibility_custom_action_30 = 2771;
        public static final int accessibility_custom_action_31 = 2772;
        public static final int accessibility_custom_action_4 = 2773;
        public static final int accessibility_custom_action_5 = 2774;
        public static final int accessibility_custom_action_6 = 2775;
        public static final int accessibility_custom_action_7 = 2776;
        public static final int accessibility_custom_action_8 = 2777;
        public static final int accessibility_custom_action_9 = 2778;
        public static final int action0 = 2779;
        public static final int action_bar = 2780;
        public static final int action_bar_activity_content = 2781;
        public static final int action_bar_container = 2782;
        public static final int action_bar_root = 2783;
        public static final int action_bar_spinner = 2784;
        public static final int action_bar_subtitle = 2785;
        public static final int action_bar_title = 2786;
        public static final int action_container = 2787;
        public static final int action_context_bar = 2788;
        public static final int action_divider = 2789;
        public static final int action_image = 2790;
        public static final int action_menu_divider = 2791;
        public static final int action_menu_presenter = 2792;
        public static final int action_mode_bar = 2793;
        public static final int action_mode_bar_stub = 2794;
        public static final int action_mode_close_button = 2795;
        public static final int action_settings = 2796;
        public static final int action_text = 2797;
        public static final int actions = 2798;
        public static final int activity_chooser_view_content = 2799;
        /**
         * Names with a shared prefix, such as actmerchantlv_ here or getui_ and iv_ below, are
         * kept together only because they sort together. Their values carry no grouping of their
         * own.
         */
        public static final int actmerchantlv_activityName = 2800;
        public static final int actmerchantlv_review = 2801;
        public static final int actmerchantlv_rl1 = 2802;
        public static final int add = 2803;
        public static final int adjust_height = 2804;
        public static final int adjust_width = 2805;
        public static final int alertTitle = 2806;
        public static final int aligned = 2807;
        public static final int alter_expire_time_tv = 2808;
        public static final int alter_load_indicator = 2809;
        public static final int alter_recycleview = 2810;
        public static final int alter_title = 2811;
        public static final int alter_title_shaodow = 2812;
        public static final int always = 2813;
        public static final int androidx_window_activity_scope = 2814;
        public static final int animateToEnd = 2815;
        public static final int animateToStart = 2816;
        public static final int application_confirm_layout = 2817;
        public static final int application_confirm_tv = 2818;
        public static final int application_processing_layout = 2819;
        public static final int applications_layout = 2820;
        public static final int applications_tv = 2821;
        public static final int arc = 2822;
        public static final int asConfigured = 2823;
        public static final int async = 2824;
        public static final int auto = 2825;
        public static final int autoComplete = 2826;
        public static final int autoCompleteToEnd = 2827;
        public static final int autoCompleteToStart = 2828;
        public static final int back = 2829;
        public static final int back_ib = 2830;
        public static final int barrier = 2831;
        public static final int barrier_left = 2832;
        public static final int barrier_top = 2833;
        public static final int baseline = 2834;
        public static final int beginning = 2835;
        public static final int bg = 2836;
        public static final int blocking = 2837;
        public static final int both_month_week_view = 2838;
        public static final int bottom = 2839;
        public static final int bounce = 2840;
        public static final int btnCancel = 2841;
        public static final int btnSubmit = 2842;
        public static final int btnTxt = 2843;
        public static final int btn_add = 2844;
        public static final int btn_add_api = 2845;
        public static final int btn_application = 2846;
        public static final int btn_apply = 2847;
        public static final int btn_back_continue = 2848;
        public static final int btn_back_homepage = 2849;
        public static final int btn_cancel = 2850;
        /**
         * btn_cancle is a separate constant from btn_cancel just above it, with its own value,
         * 2851 against 2850. Changing one does not change the other. Code that uses one name will
         * not match a value stored under the other.
         */
        public static final int btn_cancle = 2851;
        public static final int btn_confirm = 2852;
        public static final int btn_confirm_now = 2853;
        public static final int btn_confirm_order = 2854;
        public static final int btn_edit = 2855;
        public static final int btn_input_voucher = 2856;
        public static final int btn_login = 2857;
        public static final int btn_menu = 2858;
        public static final int btn_modify = 2859;
        public static final int btn_neg = 2860;
        public static final int btn_pos = 2861;
        public static final int btn_reduce = 2862;
        public static final int btn_reject = 2863;
        public static final int btn_reset = 2864;
        public static final int btn_save = 2865;
        public static final int btn_submit = 2866;
        public static final int buttonPanel = 2867;
        public static final int calendar_view = 2868;
        public static final int cancel_action = 2869;
        public static final int cancel_button = 2870;
        public static final int cb_text = 2871;
        public static final int center = 2872;
        public static final int chain = 2873;
        public static final int checkbox = 2874;
        public static final int checked = 2875;
        public static final int chip = 2876;
        public static final int chip1 = 2877;
        public static final int chip2 = 2878;
        public static final int chip3 = 2879;
        public static final int chip_group = 2880;
        public static final int chronometer = 2881;
        public static final int cimg_user_avatar = 2882;
        public static final int circle = 2883;
        public static final int circle_center = 2884;
        public static final int circular = 2885;
        public static final int clamp = 2886;
        public static final int clear = 2887;
        public static final int clear_text = 2888;
        public static final int clockwise = 2889;
        public static final int code = 2890;
        public static final int collapseActionView = 2891;
        public static final int column = 2892;
        public static final int column_reverse = 2893;
        public static final int con_search_layout = 2894;
        public static final int confirm_button = 2895;
        public static final int confirmorderscan_dialog_ll = 2896;
        public static final int container = 2897;
        public static final int content = 2898;
        public static final int contentPanel = 2899;
        public static final int content_container = 2900;
        public static final int contiguous = 2901;
        public static final int coordinator = 2902;
        public static final int cos = 2903;
        public static final int counterclockwise = 2904;
        public static final int custom = 2905;
        public static final int customPanel = 2906;
        public static final int custom_bottom = 2907;
        public static final int cut = 2908;
        public static final int cv_map_card = 2909;
        public static final int cv_popup_window = 2910;
        public static final int dark = 2911;
        public static final int datePicker = 2912;
        public static final int date_picker_actions = 2913;
        public static final int day = 2914;
        public static final int decelerate = 2915;
        public static final int decelerateAndComplete = 2916;
        public static final int decor_content_parent = 2917;
        public static final int default_activity_button = 2918;
        public static final int default_mode = 2919;
        public static final int deltaRelative = 2920;
        public static final int design_bottom_sheet = 2921;
        public static final int design_menu_item_action_area = 2922;
        public static final int design_menu_item_action_area_stub = 2923;
        public static final int design_menu_item_text = 2924;
        public static final int design_navigation_view = 2925;
        public static final int dialog = 2926;
        public static final int dialog_button = 2927;
        public static final int dialog_etv_country_filter = 2928;
        public static final int dialog_lv_country = 2929;
        public static final int dialog_msg = 2930;
        public static final int dialog_title = 2931;
        public static final int dialog_tv_country_empty = 2932;
        public static final int disable = 2933;
        public static final int disableHome = 2934;
        public static final int disabled = 2935;
        public static final int disjoint = 2936;
        public static final int down = 2937;
        public static final int dragDown = 2938;
        public static final int dragEnd = 2939;
        public static final int dragLeft = 2940;
        public static final int dragRight = 2941;
        public static final int dragStart = 2942;
        public static final int dragUp = 2943;
        public static final int dropdown = 2944;
        public static final int dropdown_menu = 2945;
        public static final int dynamic = 2946;
        public static final int easeIn = 2947;
        public static final int easeInOut = 2948;
        public static final int easeOut = 2949;
        public static final int edit = 2950;
        public static final int editText = 2951;
        public static final int edit_query = 2952;
        public static final int elastic = 2953;
        public static final int end = 2954;
        public static final int endToStart = 2955;
        public static final int end_padder = 2956;
        public static final int enter = 2957;
        public static final int epoxy_recycler_view_child_initial_size_id = 2958;
        public static final int epoxy_saved_view_style = 2959;
        public static final int epoxy_touch_helper_selection_status = 2960;
        public static final int error = 2961;
        public static final int et_available_covers = 2962;
        public static final int et_discount = 2963;
        public static final int et_input = 2964;
        public static final int et_input_api = 2965;
        public static final int et_input_content = 2966;
        public static final int et_input_order_number = 2967;
        public static final int et_input_pwd = 2968;
        public static final int et_input_voucher = 2969;
        /**
         * et_intput (2970) and et_input (2964) are two distinct names with different values. A
         * lookup by one will never find the other.
         */
        public static final int et_intput = 2970;
        public static final int et_location_details = 2971;
        public static final int et_meet_up_location = 2972;
        public static final int et_user_name = 2973;
        public static final int expand = 2974;
        public static final int expand_activities_button = 2975;
        public static final int expanded_menu = 2976;
        public static final int eye = 2977;
        public static final int eye_region = 2978;
        public static final int fab_expand_menu_button = 2979;
        public static final int fab_label = 2980;
        public static final int fade = 2981;
        public static final int feedback_dialog_iv = 2982;
        public static final int feedback_dialog_ll = 2983;
        public static final int feedback_dialog_rl = 2984;
        public static final int feedback_dialog_tv = 2985;
        public static final int fill = 2986;
        public static final int filled = 2987;
        public static final int filter_date_layout = 2988;
        public static final int first_day_of_month = 2989;
        public static final int fixed = 2990;
        public static final int fl_background = 2991;
        public static final int fl_confirm_layout = 2992;
        public static final int fl_fragment_layout = 2993;
        public static final int fl_loading_root = 2994;
        public static final int fl_modify_layout = 2995;
        public static final int fl_picker_view = 2996;
        public static final int flex_end = 2997;
        public static final int flex_start = 2998;
        public static final int flip = 2999;
        public static final int floating = 3000;
        public static final int forever = 3001;
        public static final int fragment_container_view_tag = 3002;
        public static final int frameContent = 3003;
        /**
         * The getui_ block runs from 3004 to 3055, which is 52 constants. Inside it, ordering by
         * character code puts an uppercase L (code 76) before an underscore (code 95), and an
         * underscore before lowercase letters. So getui_notification_L is 3023,
         * getui_notification__style2_title is 3031 and getui_notification_bg is 3032.
         */
        public static final int getui_big_bigtext_defaultView = 3004;
        public static final int getui_big_bigview_defaultView = 3005;
        public static final int getui_big_defaultView = 3006;
        public static final int getui_big_default_Content = 3007;
        public static final int getui_big_imageView_headsup = 3008;
        public static final int getui_big_imageView_headsup2 = 3009;
        public static final int getui_big_notification = 3010;
        public static final int getui_big_notification_content = 3011;
        public static final int getui_big_notification_date = 3012;
        public static final int getui_big_notification_icon = 3013;
        public static final int getui_big_notification_icon2 = 3014;
        public static final int getui_big_notification_title = 3015;
        public static final int getui_big_notification_title_center = 3016;
        public static final int getui_big_text_headsup = 3017;
        public static final int getui_bigview_banner = 3018;
        public static final int getui_bigview_expanded = 3019;
        public static final int getui_headsup_banner = 3020;
        public static final int getui_icon_headsup = 3021;
        public static final int getui_message_headsup = 3022;
        public static final int getui_notification_L = 3023;
        public static final int getui_notification_L_context = 3024;
        public static final int getui_notification_L_icon = 3025;
        public static final int getui_notification_L_line1 = 3026;
        public static final int getui_notification_L_line2 = 3027;
        public static final int getui_notification_L_line3 = 3028;
        public static final int getui_notification_L_right_icon = 3029;
        public static final int getui_notification_L_time = 3030;
        /**
         * The double underscore is part of the name as written. It sorts ahead of
         * getui_notification_bg because an underscore has a lower character code than b.
         */
        public static final int getui_notification__style2_title = 3031;
        public static final int getui_notification_bg = 3032;
        public static final int getui_notification_date = 3033;
        public static final int getui_notification_download_L = 3034;
        public static final int getui_notification_download_content = 3035;
        public static final int getui_notification_download_content_L = 3036;
        public static final int getui_notification_download_info_L = 3037;
        public static final int getui_notification_download_progressBar_L = 3038;
        public static final int getui_notification_download_progressbar = 3039;
        public static final int getui_notification_download_title_L = 3040;
        public static final int getui_notification_headsup = 3041;
        public static final int getui_notification_icon = 3042;
        public static final int getui_notification_icon2 = 3043;
        /**
         * Lowercase getui_notification_l_layout (3044) is a different identifier from the
         * uppercase getui_notification_L family (3023 to 3030). Java names are case-sensitive, so
         * the two never clash.
         */
        public static final int getui_notification_l_layout = 3044;
        public static final int getui_notification_style1 = 3045;
        public static final int getui_notification_style1_content = 3046;
        public static final int getui_notification_style1_title = 3047;
        public static final int getui_notification_style2 = 3048;
        public static final int getui_notification_style3 = 3049;
        public static final int getui_notification_style3_content = 3050;
        public static final int getui_notification_style4 = 3051;
        public static final int getui_notification_title_L = 3052;
        public static final int getui_root_view = 3053;
        public static final int getui_time_headsup = 3054;
        public static final int getui_title_headsup = 3055;
        public static final int ghost_view = 3056;
        public static final int ghost_view_holder = 3057;
        public static final int gone = 3058;
        public static final int group_divider = 3059;
        public static final int guideline = 3060;
        public static final int guideline_left = 3061;
        public static final int guideline_right = 3062;
        public static final int head = 3063;
        public static final int header_title = 3064;
        public static final int highlight = 3065;
        public static final int hollow = 3066;
        public static final int home = 3067;
        public static final int homeAsUp = 3068;
        public static final int honorRequest = 3069;
        public static final int horizontal = 3070;
        public static final int horizontal_line = 3071;
        public static final int hour = 3072;
        public static final int icon = 3073;
        public static final int icon_booking = 3074;
        public static final int icon_group = 3075;
        public static final int icon_main = 3076;
        public static final int icon_only = 3077;
        public static final int icon_redemptions = 3078;
        public static final int icon_search_iv = 3079;
        public static final int icon_user = 3080;
        public static final int ifRoom = 3081;
        public static final int ignore = 3082;
        public static final int ignoreRequest = 3083;
        public static final int image = 3084;
        public static final int img = 3085;
        public static final int img_error = 3086;
        public static final int img_line = 3087;
        public static final int info = 3088;
        public static final int informationTextView = 3089;
        public static final int invisible = 3090;
        public static final int inward = 3091;
        public static final int italic = 3092;
        public static final int item_country_rbtn = 3093;
        public static final int item_country_title = 3094;
        public static final int item_touch_helper_previous_elevation = 3095;
        public static final int iv_actual_peoples_name = 3096;
        public static final int iv_app_icon = 3097;
        public static final int iv_application_confirm = 3098;
        public static final int iv_application_processing = 3099;
        public static final int iv_arrow = 3100;
        public static final int iv_booking_status = 3101;
        public static final int iv_clear = 3102;
        public static final int iv_close = 3103;
        public static final int iv_dialog_line = 3104;
        public static final int iv_discount = 3105;
        public static final int iv_edit = 3106;
        public static final int iv_error = 3107;
        public static final int iv_expanded = 3108;
        public static final int iv_filter_date_icon = 3109;
        public static final int iv_filter_date_search = 3110;
        public static final int iv_filter_icon = 3111;
        public static final int iv_icon = 3112;
        public static final int iv_input_voucher = 3113;
        public static final int iv_language = 3114;
        public static final int iv_left_icon = 3115;
        public static final int iv_listview_header_arrow = 3116;
        public static final int iv_logo = 3117;
        public static final int iv_month = 3118;
        public static final int iv_name = 3119;
        public static final int iv_pending = 3120;
        public static final int iv_people = 3121;
        public static final int iv_reservation_time = 3122;
        public static final int iv_review_list_dot = 3123;
        public static final int iv_reviews_dot = 3124;
        public static final int iv_right_arrow = 3125;
        public static final int iv_scan_code = 3126;
        public static final int iv_select_time_clse = 3127;
        public static final int iv_select_time_icon = 3128;
        public static final int iv_sort_icon = 3129;
        public static final int iv_time = 3130;
        public static final int iv_title_icon = 3131;
        public static final int iv_title_search = 3132;
        public static final int iv_to_next = 3133;
        public static final int iv_to_pre = 3134;
        public static final int iv_today_booking = 3135;
        public static final int iv_update_icon = 3136;
        public static final int iv_user_avatar = 3137;
        public static final int iv_user_group_arrow = 3138;
        public static final int jumpToEnd = 3139;
        public static final int jumpToStart = 3140;
        public static final int klk_title = 3141;
        public static final int ktv_title = 3142;
        /**
         * The capital L in the second position sorts before the a in labeled. That places
         * lLayout_bg at 3143, ahead of labeled at 3145, even though the word "Layout" would
         * suggest a later place.
         */
        public static final int lLayout_bg = 3143;
        public static final int lLayout_content = 3144;
        public static final int labeled = 3145;
        public static final int largeLabel = 3146;
        public static final int last_select_day = 3147;
        public static final int last_select_day_ignore_current = 3148;
        public static final int layout = 3149;
        public static final int layout_bottom = 3150;
        public static final int layout_content = 3151;
        public static final int layout_top = 3152;
        public static final int left = 3153;
        public static final int leftToRight = 3154;
        public static final int light = 3155;
        public static final int line = 3156;
        public static final int line1 = 3157;
        public static final int line2 = 3158;
        public static final int line3 = 3159;
        public static final int line_view = 3160;
        public static final int linear = 3161;
        /**
         * linearLayout (3162) and linearlayout (3164) differ only in case. They are separate
         * constants with separate values. linearLayoutCompat sits between them at 3163, because an
         * uppercase C sorts before the final lowercase l of linearlayout.
         */
        public static final int linearLayout = 3162;
        public static final int linearLayoutCompat = 3163;
        public static final int linearlayout = 3164;
        public static final int list = 3165;
        public static final int listMode = 3166;
        public static final int list_item = 3167;
        public static final int list_view = 3168;
        public static final int ll_actual_peoples = 3169;
        public static final int ll_add_ons_layout = 3170;
        public static final int ll_booking_layout = 3171;
        public static final int ll_bottom_layout = 3172;
        public static final int ll_btn = 3173;
        public static final int ll_button_layout = 3174;
        public static final int ll_cancle_or_confirm = 3175;
        public static final int ll_confirm_now = 3176;
        public static final int ll_confirm_order_layout = 3177;
        public static final int ll_country_layout = 3178;
        public static final int ll_data_layout = 3179;
        public static final int ll_date_layout = 3180;
        public static final int ll_filter = 3181;
        public static final int ll_filter_date_layout = 3182;
        public static final int ll_group_item_root = 3183;
        public static final int ll_head_layout = 3184;
        public static final int ll_package_layout = 3185;
        public static final int ll_progress_layout = 3186;
        public static final int ll_redeemed_layout = 3187;
        public static final int ll_reject_or_confirm = 3188;
        public static final int ll_reservation_booking_layout = 3189;
        public static final int ll_reviews_redeemed_layout = 3190;
        public static final int ll_root = 3191;
        /**
         * This is the highest value in the group, 3192. The next group starts at 3799, so no value
         * in one group equals a value in the other. An int taken from one group cannot be mistaken
         * by value for an entry in the other.
         */
        public static final int ll_search_layout = 3192;
    }

    /**
     * Second group, running without gaps from 3799 to 3829, which makes 31 constants, again in
     * character-code order of the names. The numbers are positions in that sequence. They do not
     * hold the durations, counts or versions the names mention.
     */
    public static final class integer {
        /**
         * Both abc_config_ names sort ahead of abc_max_action_buttons because c sorts before m.
         * That gives 3799 and 3800 before 3801. Here activityDefaultDur comes before
         * activityShortDur because D sorts before S.
         */
        public static final int abc_config_activityDefaultDur = 3799;
        public static final int abc_config_activityShortDur = 3800;
        public static final int abc_max_action_buttons = 3801;
        /**
         * 3802 is this name's place in the sorted list, not a length of time. Reading it as
         * milliseconds would give a wrong duration.
         */
        public static final int animation_default_duration = 3802;
        public static final int app_bar_elevation_anim_duration = 3803;
        public static final int bottom_sheet_slide_duration = 3804;
        public static final int cancel_button_image_alpha = 3805;
        public static final int config_tooltipAnimTime = 3806;
        public static final int design_snackbar_text_max_lines = 3807;
        public static final int design_tab_indicator_anim_duration_ms = 3808;
        /**
         * 3809 comes from the name's sorted position between design_tab_indicator_anim_duration_ms
         * (3808) and hide_password_duration (3810). It is not a version number and should not be
         * compared with one.
         */
        public static final int google_play_services_version = 3809;
        public static final int hide_password_duration = 3810;
        /**
         * The material_motion_ names take 3811 to 3817. _long_ sorts before _medium_, _medium_
         * before _short_, and all of them before _path. The trailing 1 and 2 only set the order
         * within each pair.
         */
        public static final int material_motion_duration_long_1 = 3811;
        public static final int material_motion_duration_long_2 = 3812;
        public static final int material_motion_duration_medium_1 = 3813;
        public static final int material_motion_duration_medium_2 = 3814;
        public static final int material_motion_duration_short_1 = 3815;
        public static final int material_motion_duration_short_2 = 3816;
        public static final int material_motion_path = 3817;
        /**
         * 3818 here is not a character limit. It is one more than material_motion_path at 3817,
         * because mtrl_ sorts after material_ (t comes after a in the second position).
         */
        public static final int mtrl_badge_max_character_count = 3818;
        /**
         * The delay and duration names sit next to each other (3819 and 3820) only because
         * anim_delay sorts before anim_duration. The gap of one between them says nothing about
         * timing.
         */
        public static final int mtrl_btn_anim_delay_ms = 3819;
        public static final int mtrl_btn_anim_duration_ms = 3820;
        public static final int mtrl_calendar_header_orientation = 3821;
        public static final int mtrl_calendar_selection_text_lines = 3822;
        public static final int mtrl_calendar_year_selector_span = 3823;
        /**
         * mtrl_card_ follows mtrl_calendar_ because r sorts after l in the fourth letter after the
         * prefix. So the card values 3824 and 3825 come after the calendar values 3821 to 3823.
         */
        public static final int mtrl_card_anim_delay_ms = 3824;
        public static final int mtrl_card_anim_duration_ms = 3825;
        public static final int mtrl_chip_anim_duration = 3826;
        public static final int mtrl_tab_indicator_anim_duration_ms = 3827;
        /**
         * show_password_duration (3828) and hide_password_duration (3810) are far apart only
         * because h and s are far apart in the alphabet. Nothing in their values links them.
         */
        public static final int show_password_duration = 3828;
        /**
         * This is the last value in the group, 3829. Adding a name that sorts after this one
         * extends the run without moving any existing value. Adding one earlier shifts everything
         * after it.
         */
        public static final int status_bar_notification_info_maxnum = 3829;
    }
}
