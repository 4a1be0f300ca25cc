package com.dravoro.partner;

/**
 * Every field is a static final int with a constant initializer, so javac copies each value into
 * any class that uses it. Changing a number here has no effect on classes compiled earlier until
 * they are recompiled too. The same rule lets these fields serve as switch case labels and
 * annotation arguments.
 */
public final class R2 {

    /**
     * Values 64 to 76 continue directly from the last anim value, 63. The shown groups therefore
     * never share a number: anim uses 1 to 63, array uses 64 to 76, and attr uses 1058 to 1285.
     * Code that tells resources apart by value alone relies on that separation.
     */
    public static final class array {
        /**
         * The 13 names are in character-code order and numbered one apart. Adding a name in the
         * middle shifts every later value. For example, inserting one before month_string_array
         * would move it from 68 to 69, and year_view_week_string_array would become 77, running
         * into the range just past this group.
         */
        public static final int branch_integer_array = 64,
        branch_string_array = 65,
        lunar_first_of_month = 66,
        lunar_str = 67,
        month_string_array = 68,
        solar_festival = 69,
        solar_term = 70,
        special_festivals = 71,
        tradition_festival = 72,
        trunk_integer_array = 73,
        trunk_string_array = 74,
        week_string_array = 75,
        year_view_week_string_array = 76;
    }

    /**
     * Numbering starts at 1, not 0, so a zero int field can never be mistaken for any constant in
     * this group.
     */
    public static final class anim {
        /**
         * There are 63 entries, from abc_fade_in = 1 to update_loading_progressbar_anim = 63, each
         * one more than the last in character-code order. The array group begins at 64 because of
         * this last value, so adding or removing an anim shifts that group as well.
         */
        public static final int abc_fade_in = 1,
        abc_fade_out = 2,
        abc_grow_fade_in_from_bottom = 3,
        abc_popup_enter = 4,
        abc_popup_exit = 5,
        abc_shrink_fade_out_from_bottom = 6,
        abc_slide_in_bottom = 7,
        abc_slide_in_top = 8,
        abc_slide_out_bottom = 9,
        abc_slide_out_top = 10,
        abc_tooltip_enter = 11,
        abc_tooltip_exit = 12,
        actionsheet_dialog_in = 13,
        actionsheet_dialog_out = 14,
        btn_checkbox_to_checked_box_inner_merged_animation = 15,
        btn_checkbox_to_checked_box_outer_merged_animation = 16,
        btn_checkbox_to_checked_icon_null_animation = 17,
        btn_checkbox_to_unchecked_box_inner_merged_animation = 18,
        btn_checkbox_to_unchecked_check_path_merged_animation = 19,
        btn_checkbox_to_unchecked_icon_null_animation = 20,
        btn_radio_to_off_mtrl_dot_group_animation = 21,
        btn_radio_to_off_mtrl_ring_outer_animation = 22,
        btn_radio_to_off_mtrl_ring_outer_path_animation = 23,
        btn_radio_to_on_mtrl_dot_group_animation = 24,
        btn_radio_to_on_mtrl_ring_outer_animation = 25,
        btn_radio_to_on_mtrl_ring_outer_path_animation = 26,
        decelerate_cubic = 27,
        design_bottom_sheet_slide_in = 28,
        design_bottom_sheet_slide_out = 29,
        design_snackbar_in = 30,
        design_snackbar_out = 31,
        fade_in = 32,
        fade_in_center = 33,
        fade_out_center = 34,
        fragment_fast_out_extra_slow_in = 35,
        loading_anim = 36,
        mtrl_bottom_sheet_slide_in = 37,
        mtrl_bottom_sheet_slide_out = 38,
        mtrl_card_lowers_interpolator = 39,
        pickerview_dialog_scale_in = 40,
        pickerview_dialog_scale_out = 41,
        pickerview_slide_in_bottom = 42,
        pickerview_slide_out_bottom = 43,
        pophidden_anim = 44,
        popshow_anim = 45,
        popup_enter = 46,
        popup_exit = 47,
        push_bottom_in_1 = 48,
        push_left_in = 49,
        push_left_out = 50,
        push_right_in = 51,
        push_right_out = 52,
        push_up_in = 53,
        push_up_out = 54,
        slide_down_out = 55,
        slide_in_bottom = 56,
        slide_in_top = 57,
        slide_out_bottom = 58,
        slide_out_top = 59,
        slide_up_in = 60,
        tooltip_enter = 61,
        tooltip_exit = 62,
        update_loading_progressbar_anim = 63;
    }

    /**
     * These 228 constants run from 1058 to 1285 without a gap, in character-code order. In that
     * order an underscore sorts after uppercase letters but before lowercase ones. That is why
     * state_lifted (1062) comes before statusBarBackground (1063), and yearTodayStyle (1268) comes
     * before year_view (1269).
     */
    public static final class attr {
        public static final int state_collapsed = 1058;
        public static final int state_collapsible = 1059;
        public static final int state_dragged = 1060;
        public static final int state_liftable = 1061;
        public static final int state_lifted = 1062;
        public static final int statusBarBackground = 1063;
        public static final int statusBarForeground = 1064;
        public static final int statusBarScrim = 1065;
        public static final int strokeColor = 1066;
        public static final int strokeWidth = 1067;
        public static final int subMenuArrow = 1068;
        public static final int submitBackground = 1069;
        public static final int subtitle = 1070;
        public static final int subtitleCentered = 1071;
        public static final int subtitleName = 1072;
        public static final int subtitleTextAppearance = 1073;
        public static final int subtitleTextColor = 1074;
        public static final int subtitleTextStyle = 1075;
        public static final int suffixText = 1076;
        public static final int suffixTextAppearance = 1077;
        public static final int suffixTextColor = 1078;
        public static final int suggestionRowLayout = 1079;
        /**
         * The prefixed names sit where the prefix sorts, between suggestionRowLayout and
         * swipeRefreshLayoutProgressSpinnerBackgroundColor. They follow the same one-step
         * numbering as their neighbours, so moving or renaming one changes the values around it.
         */
        public static final int sunmi_dividerColor = 1080;
        public static final int sunmi_dividerPadding = 1081;
        public static final int sunmi_indicatorColor = 1082;
        public static final int sunmi_indicatorHeight = 1083;
        public static final int sunmi_scrollOffset = 1084;
        public static final int sunmi_shouldExpand = 1085;
        public static final int sunmi_tabBackground = 1086;
        public static final int sunmi_tabPaddingLeftRight = 1087;
        public static final int sunmi_textAllCaps = 1088;
        public static final int sunmi_underlineColor = 1089;
        public static final int sunmi_underlineHeight = 1090;

        /**
         * The blank line above has no effect on numbering: 1090 is followed directly by 1091.
         */
        public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 1091;
        public static final int switchMinWidth = 1092;
        public static final int switchPadding = 1093;
        public static final int switchStyle = 1094;
        public static final int switchTextAppearance = 1095;
        public static final int tabBackground = 1096;
        public static final int tabContentStart = 1097;
        public static final int tabGravity = 1098;
        public static final int tabIconTint = 1099;
        public static final int tabIconTintMode = 1100;
        public static final int tabIndicator = 1101;
        public static final int tabIndicatorAnimationDuration = 1102;
        public static final int tabIndicatorAnimationMode = 1103;
        public static final int tabIndicatorColor = 1104;
        public static final int tabIndicatorFullWidth = 1105;
        public static final int tabIndicatorGravity = 1106;
        public static final int tabIndicatorHeight = 1107;
        public static final int tabInlineLabel = 1108;
        public static final int tabMaxWidth = 1109;
        public static final int tabMinWidth = 1110;
        public static final int tabMode = 1111;
        public static final int tabPadding = 1112;
        public static final int tabPaddingBottom = 1113;
        public static final int tabPaddingEnd = 1114;
        public static final int tabPaddingStart = 1115;
        public static final int tabPaddingTop = 1116;
        public static final int tabRippleColor = 1117;
        public static final int tabSelectedTextColor = 1118;
        public static final int tabStyle = 1119;
        public static final int tabTextAppearance = 1120;
        public static final int tabTextColor = 1121;
        public static final int tabUnboundedRipple = 1122;
        public static final int targetId = 1123;
        /**
         * The underscore in these names sorts before the lowercase letters of text, so they take
         * 1124 to 1126 ahead of text at 1127.
         */
        public static final int telltales_tailColor = 1124;
        public static final int telltales_tailScale = 1125;
        public static final int telltales_velocityMode = 1126;
        public static final int text = 1127;
        public static final int textAllCaps = 1128;
        public static final int textAppearanceBody1 = 1129;
        public static final int textAppearanceBody2 = 1130;
        public static final int textAppearanceButton = 1131;
        public static final int textAppearanceCaption = 1132;
        public static final int textAppearanceHeadline1 = 1133;
        public static final int textAppearanceHeadline2 = 1134;
        public static final int textAppearanceHeadline3 = 1135;
        public static final int textAppearanceHeadline4 = 1136;
        public static final int textAppearanceHeadline5 = 1137;
        public static final int textAppearanceHeadline6 = 1138;
        public static final int textAppearanceLargePopupMenu = 1139;
        public static final int textAppearanceLineHeightEnabled = 1140;
        public static final int textAppearanceListItem = 1141;
        public static final int textAppearanceListItemSecondary = 1142;
        public static final int textAppearanceListItemSmall = 1143;
        public static final int textAppearanceOverline = 1144;
        public static final int textAppearancePopupMenuHeader = 1145;
        public static final int textAppearanceSearchResultSubtitle = 1146;
        public static final int textAppearanceSearchResultTitle = 1147;
        public static final int textAppearanceSmallPopupMenu = 1148;
        public static final int textAppearanceSubtitle1 = 1149;
        public static final int textAppearanceSubtitle2 = 1150;
        public static final int textColorAlertDialogListItem = 1151;
        public static final int textColorError = 1152;
        public static final int textColorSearchUrl = 1153;
        public static final int textEndPadding = 1154;
        public static final int textInputLayoutFocusedRectEnabled = 1155;
        public static final int textInputStyle = 1156;
        public static final int textLocale = 1157;
        public static final int textPadding = 1158;
        public static final int textSize = 1159;
        public static final int textStartPadding = 1160;
        public static final int theme = 1161;
        public static final int themeLineHeight = 1162;
        public static final int thickness = 1163;
        public static final int thumbColor = 1164;
        public static final int thumbElevation = 1165;
        public static final int thumbRadius = 1166;
        public static final int thumbStrokeColor = 1167;
        public static final int thumbStrokeWidth = 1168;
        public static final int thumbTextPadding = 1169;
        public static final int thumbTint = 1170;
        public static final int thumbTintMode = 1171;
        public static final int tickColor = 1172;
        public static final int tickColorActive = 1173;
        public static final int tickColorInactive = 1174;
        public static final int tickMark = 1175;
        public static final int tickMarkTint = 1176;
        public static final int tickMarkTintMode = 1177;
        public static final int tickVisible = 1178;
        public static final int tint = 1179;
        public static final int tintMode = 1180;
        public static final int title = 1181;
        public static final int titleCentered = 1182;
        public static final int titleCollapseMode = 1183;
        public static final int titleEnabled = 1184;
        public static final int titleMargin = 1185;
        public static final int titleMarginBottom = 1186;
        public static final int titleMarginEnd = 1187;
        public static final int titleMarginStart = 1188;
        public static final int titleMarginTop = 1189;
        public static final int titleMargins = 1190;
        public static final int titleName = 1191;
        public static final int titleRight = 1192;
        public static final int titleTextAppearance = 1193;
        public static final int titleTextColor = 1194;
        public static final int titleTextStyle = 1195;
        public static final int toolbarId = 1196;
        public static final int toolbarNavigationButtonStyle = 1197;
        public static final int toolbarStyle = 1198;
        public static final int tooltipForegroundColor = 1199;
        public static final int tooltipFrameBackground = 1200;
        public static final int tooltipStyle = 1201;
        public static final int tooltipText = 1202;
        public static final int topBottomBarArrowSize = 1203;
        public static final int touchAnchorId = 1204;
        public static final int touchAnchorSide = 1205;
        public static final int touchRegionId = 1206;
        public static final int track = 1207;
        public static final int trackColor = 1208;
        public static final int trackColorActive = 1209;
        public static final int trackColorInactive = 1210;
        public static final int trackCornerRadius = 1211;
        public static final int trackHeight = 1212;
        public static final int trackThickness = 1213;
        public static final int trackTint = 1214;
        public static final int trackTintMode = 1215;
        public static final int transitionDisable = 1216;
        public static final int transitionEasing = 1217;
        public static final int transitionFlags = 1218;
        public static final int transitionPathRotate = 1219;
        public static final int transitionShapeAppearance = 1220;
        public static final int triggerId = 1221;
        public static final int triggerReceiver = 1222;
        public static final int triggerSlack = 1223;
        public static final int ttcIndex = 1224;
        public static final int type = 1225;
        public static final int typeStyle = 1226;
        public static final int useCompatPadding = 1227;
        public static final int useMaterialThemeColors = 1228;
        public static final int values = 1229;
        public static final int verticalOffset = 1230;
        public static final int viewInflaterClass = 1231;
        public static final int visibilityMode = 1232;
        public static final int voiceIcon = 1233;
        public static final int warmth = 1234;
        public static final int waveDecay = 1235;
        public static final int waveOffset = 1236;
        public static final int wavePeriod = 1237;
        public static final int waveShape = 1238;
        public static final int waveVariesBy = 1239;
        /**
         * Names with a lowercase letter after "w" (waveDecay to waveVariesBy) sort before week_,
         * which sorts before wheelview_ and window.
         */
        public static final int week_background = 1240;
        public static final int week_bar_height = 1241;
        public static final int week_bar_view = 1242;
        public static final int week_line_background = 1243;
        public static final int week_line_margin = 1244;
        public static final int week_start_with = 1245;
        public static final int week_text_color = 1246;
        public static final int week_text_size = 1247;
        public static final int week_view = 1248;
        public static final int week_view_scrollable = 1249;
        public static final int wheelview_dividerColor = 1250;
        public static final int wheelview_gravity = 1251;
        public static final int wheelview_lineSpacingMultiplier = 1252;
        public static final int wheelview_textColorCenter = 1253;
        public static final int wheelview_textColorOut = 1254;
        public static final int wheelview_textSize = 1255;
        public static final int windowActionBar = 1256;
        public static final int windowActionBarOverlay = 1257;
        public static final int windowActionModeOverlay = 1258;
        public static final int windowFixedHeightMajor = 1259;
        public static final int windowFixedHeightMinor = 1260;
        public static final int windowFixedWidthMajor = 1261;
        public static final int windowFixedWidthMinor = 1262;
        public static final int windowMinWidthMajor = 1263;
        public static final int windowMinWidthMinor = 1264;
        public static final int windowNoTitle = 1265;
        /**
         * Capitalised suffixes sort before year_view, which is why yearSelectedStyle, yearStyle
         * and yearTodayStyle hold 1266 to 1268.
         */
        public static final int yearSelectedStyle = 1266;
        public static final int yearStyle = 1267;
        public static final int yearTodayStyle = 1268;
        public static final int year_view = 1269;
        public static final int year_view_background = 1270;
        public static final int year_view_current_day_text_color = 1271;
        public static final int year_view_day_text_color = 1272;
        public static final int year_view_day_text_size = 1273;
        public static final int year_view_month_height = 1274;
        public static final int year_view_month_margin_bottom = 1275;
        public static final int year_view_month_margin_top = 1276;
        public static final int year_view_month_text_color = 1277;
        public static final int year_view_month_text_size = 1278;
        public static final int year_view_padding = 1279;
        public static final int year_view_scheme_color = 1280;
        public static final int year_view_scrollable = 1281;
        public static final int year_view_select_text_color = 1282;
        public static final int year_view_week_height = 1283;
        public static final int year_view_week_text_color = 1284;
        /**
         * This is the highest value shown here. Appending a new attr after it would take 1286
         * without renumbering anything above, while inserting one in sorted position shifts every
         * later attr by one. For example, a name between tabStyle (1119) and tabTextAppearance
         * (1120) would push tabTextAppearance to 1121 and this field to 1286.
         */
        public static final int year_view_week_text_size = 1285;
    }
}
