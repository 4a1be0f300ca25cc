/*
 * Holds named int constants, one nested static class per resource kind, so other code can name
 * views, strings, layouts, styles, attributes and animations through R2.kind.name. Nothing here
 * runs: every member is a static final int set from a literal, so each is a compile-time constant
 * that the compiler copies into every class that uses it. Each kind takes its own number range
 * (anim from 1, array from 64, attr from 1058, id from 2731 and again from 7447, integer from
 * 3799, layout from 3830, menu 4147, plurals 4149, string from 4150, style from 4743, styleable
 * from 5872), and no shown range overlaps another. There is no mutable state and no call order to
 * respect.
 */
package com.dravoro.partner;

/**
 * Being final, R2 cannot be subclassed, so no subclass can add constants to the set. It declares
 * no constructor, so Java supplies a public no-argument one, but an instance would carry nothing
 * because every member is static. Each nested class acts only as a namespace: R2.id.title,
 * R2.attr.title and R2.string.title are three different constants (7455, 1181 and 4704). Because
 * they are constant expressions, any of them may serve as a switch case label or an annotation
 * element. Changing a literal here only takes effect in a class that uses it once that class is
 * recompiled.
 */
public final class R2 {
    /**
     * Entries here are named Owner_attribute, for example CardView_cardCornerRadius, and numbered
     * in one run per owner. The shown runs cover 5872–6025, 6136–6290 and 7175–7446, so no entry
     * in this class uses the 110 values 6026–6135 or the 884 values 6291–7174. Java rejects two
     * members with the same name in one class, but it accepts equal values under different names.
     * Keeping values distinct across R2 therefore rests on choosing literals by hand.
     */
    public static final class styleable {
        /**
         * The CalendarView_ run takes one value per line from 5872 to 5918: 47 entries with no
         * gap, so the last one, CalendarView_year_view_week_text_size, is 5872 + 46. Adding an
         * entry inside the run would mean renumbering every later entry, or else taking a value
         * outside all ranges used in R2.
         */
        public static final int CalendarView_max_year_month = 5872;
        public static final int CalendarView_min_select_range = 5873;
        public static final int CalendarView_min_year = 5874;
        public static final int CalendarView_min_year_day = 5875;
        public static final int CalendarView_min_year_month = 5876;
        public static final int CalendarView_month_view = 5877;
        public static final int CalendarView_month_view_auto_select_day = 5878;
        public static final int CalendarView_month_view_scrollable = 5879;
        public static final int CalendarView_month_view_show_mode = 5880;
        public static final int CalendarView_other_month_lunar_text_color = 5881;
        public static final int CalendarView_other_month_text_color = 5882;
        public static final int CalendarView_scheme_lunar_text_color = 5883;
        public static final int CalendarView_scheme_month_text_color = 5884;
        public static final int CalendarView_scheme_text = 5885;
        public static final int CalendarView_scheme_text_color = 5886;
        public static final int CalendarView_scheme_theme_color = 5887;
        /**
         * CalendarView_select_mode (5888) and CalendarView_min_select_range (5873) both mention
         * selection, but they are separate constants 15 apart. Nothing in this file ties one to
         * the other.
         */
        public static final int CalendarView_select_mode = 5888;
        public static final int CalendarView_selected_lunar_text_color = 5889;
        public static final int CalendarView_selected_text_color = 5890;
        public static final int CalendarView_selected_theme_color = 5891;
        /**
         * The attr class holds a constant with the same short name, attr.week_background, at 1240.
         * For the week_ names the two sets differ by 5892 − 1240 = 4652. CalendarView_year_view
         * (5902) against attr.year_view (1269) differs by 4633. No single offset maps this class
         * onto attr, so look each constant up by name rather than computing it.
         */
        public static final int CalendarView_week_background = 5892;
        public static final int CalendarView_week_bar_height = 5893;
        public static final int CalendarView_week_bar_view = 5894;
        public static final int CalendarView_week_line_background = 5895;
        public static final int CalendarView_week_line_margin = 5896;
        public static final int CalendarView_week_start_with = 5897;
        public static final int CalendarView_week_text_color = 5898;
        public static final int CalendarView_week_text_size = 5899;
        public static final int CalendarView_week_view = 5900;
        public static final int CalendarView_week_view_scrollable = 5901;
        /**
         * The 17 CalendarView_year_view entries, 5902 to 5918, line up one-to-one with attr's
         * year_view run, 1269 to 1285, in the same order. Each pair therefore differs by exactly
         * 4633, but that holds only within these two blocks.
         */
        public static final int CalendarView_year_view = 5902;
        public static final int CalendarView_year_view_background = 5903;
        public static final int CalendarView_year_view_current_day_text_color = 5904;
        public static final int CalendarView_year_view_day_text_color = 5905;
        public static final int CalendarView_year_view_day_text_size = 5906;
        public static final int CalendarView_year_view_month_height = 5907;
        public static final int CalendarView_year_view_month_margin_bottom = 5908;
        public static final int CalendarView_year_view_month_margin_top = 5909;
        public static final int CalendarView_year_view_month_text_color = 5910;
        public static final int CalendarView_year_view_month_text_size = 5911;
        public static final int CalendarView_year_view_padding = 5912;
        public static final int CalendarView_year_view_scheme_color = 5913;
        public static final int CalendarView_year_view_scrollable = 5914;
        public static final int CalendarView_year_view_select_text_color = 5915;
        public static final int CalendarView_year_view_week_height = 5916;
        public static final int CalendarView_year_view_week_text_color = 5917;
        public static final int CalendarView_year_view_week_text_size = 5918;
        /**
         * Capability_ takes 5919 and 5920. CalendarView_ ends at 5918 and CardView_ starts at
         * 5921, so adjacent owners abut with no spare value between them. A new Capability_ entry
         * would have to take a number from outside this region.
         */
        public static final int Capability_queryPatterns = 5919;
        public static final int Capability_shortcutMatchRequired = 5920;
        /**
         * CardView_ has 13 entries, 5921–5933. Its two android_ entries come before the plain
         * names. Chip_, CompoundButton_, TextInputLayout_ and Toolbar_ follow the same layout,
         * whereas Theme_ files its android_ entries in alphabetical place.
         */
        public static final int CardView_android_minHeight = 5921;
        public static final int CardView_android_minWidth = 5922;
        public static final int CardView_cardBackgroundColor = 5923;
        public static final int CardView_cardCornerRadius = 5924;
        public static final int CardView_cardElevation = 5925;
        public static final int CardView_cardMaxElevation = 5926;
        public static final int CardView_cardPreventCornerOverlap = 5927;
        public static final int CardView_cardUseCompatPadding = 5928;
        /**
         * CardView_contentPadding (5929) is a separate constant from the four side-specific
         * entries 5930–5933. Reading only the general one says nothing about the sides, and each
         * side has its own number.
         */
        public static final int CardView_contentPadding = 5929;
        public static final int CardView_contentPaddingBottom = 5930;
        public static final int CardView_contentPaddingLeft = 5931;
        public static final int CardView_contentPaddingRight = 5932;
        public static final int CardView_contentPaddingTop = 5933;
        /**
         * Chip_ spans 5934–5975, 42 entries, the longest run in this class before
         * ConstraintLayout_Layout_. Its first seven are android_ entries, 5934–5940.
         */
        public static final int Chip_android_checkable = 5934;
        public static final int Chip_android_ellipsize = 5935;
        public static final int Chip_android_maxWidth = 5936;
        public static final int Chip_android_text = 5937;
        public static final int Chip_android_textAppearance = 5938;
        public static final int Chip_android_textColor = 5939;
        public static final int Chip_android_textSize = 5940;
        /**
         * The checkedIcon entries (5941–5944), chipIcon entries (5948–5952) and closeIcon entries
         * (5959–5965) form three similar families. Matching suffixes do not give matching offsets:
         * checkedIconTint is 5943 but chipIconTint is 5951. Take each one by its full name.
         */
        public static final int Chip_checkedIcon = 5941;
        public static final int Chip_checkedIconEnabled = 5942;
        public static final int Chip_checkedIconTint = 5943;
        public static final int Chip_checkedIconVisible = 5944;
        public static final int Chip_chipBackgroundColor = 5945;
        public static final int Chip_chipCornerRadius = 5946;
        public static final int Chip_chipEndPadding = 5947;
        public static final int Chip_chipIcon = 5948;
        public static final int Chip_chipIconEnabled = 5949;
        public static final int Chip_chipIconSize = 5950;
        public static final int Chip_chipIconTint = 5951;
        public static final int Chip_chipIconVisible = 5952;
        public static final int Chip_chipMinHeight = 5953;
        public static final int Chip_chipMinTouchTargetSize = 5954;
        public static final int Chip_chipStartPadding = 5955;
        public static final int Chip_chipStrokeColor = 5956;
        public static final int Chip_chipStrokeWidth = 5957;
        public static final int Chip_chipSurfaceColor = 5958;
        public static final int Chip_closeIcon = 5959;
        public static final int Chip_closeIconEnabled = 5960;
        public static final int Chip_closeIconEndPadding = 5961;
        public static final int Chip_closeIconSize = 5962;
        public static final int Chip_closeIconStartPadding = 5963;
        public static final int Chip_closeIconTint = 5964;
        public static final int Chip_closeIconVisible = 5965;
        public static final int Chip_ensureMinTouchTargetSize = 5966;
        public static final int Chip_hideMotionSpec = 5967;
        public static final int Chip_iconEndPadding = 5968;
        public static final int Chip_iconStartPadding = 5969;
        public static final int Chip_rippleColor = 5970;
        /**
         * Chip_shapeAppearance (5971) and TextInputLayout_shapeAppearance (7242) end in the same
         * attribute name but are distinct constants 1271 apart. Code must use the one whose owner
         * prefix matches what it is reading.
         */
        public static final int Chip_shapeAppearance = 5971;
        public static final int Chip_shapeAppearanceOverlay = 5972;
        public static final int Chip_showMotionSpec = 5973;
        public static final int Chip_textEndPadding = 5974;
        public static final int Chip_textStartPadding = 5975;
        /**
         * ChipGroup_ has seven entries, 5976–5982, starting right after Chip_textStartPadding
         * (5975). Values follow the lines in ascending order, but each comes only from its own
         * literal. Moving a line changes no number.
         */
        public static final int ChipGroup_checkedChip = 5976;
        public static final int ChipGroup_chipSpacing = 5977;
        public static final int ChipGroup_chipSpacingHorizontal = 5978;
        public static final int ChipGroup_chipSpacingVertical = 5979;
        public static final int ChipGroup_selectionRequired = 5980;
        public static final int ChipGroup_singleLine = 5981;
        public static final int ChipGroup_singleSelection = 5982;
        /**
         * CircularImageView_ has six entries, 5983–5988. The theme-level entry for this view is a
         * different constant, Theme_circularImageViewStyle at 7300, inside the Theme_ run.
         */
        public static final int CircularImageView_border = 5983;
        public static final int CircularImageView_border_color = 5984;
        public static final int CircularImageView_border_width = 5985;
        public static final int CircularImageView_shadow = 5986;
        public static final int CircularImageView_shadow_color = 5987;
        public static final int CircularImageView_shadow_radius = 5988;
        /**
         * The three CircularProgressIndicator_ entries take 5989–5991. The clock-related owners
         * then follow with ClockFaceView_ at 5992–5993 and ClockHandView_ at 5994–5996, so these
         * three small owners fill 5989 through 5996 without a gap.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 5989;
        public static final int CircularProgressIndicator_indicatorInset = 5990;
        public static final int CircularProgressIndicator_indicatorSize = 5991;
        public static final int ClockFaceView_clockFaceBackgroundColor = 5992;
        public static final int ClockFaceView_clockNumberTextColor = 5993;
        public static final int ClockHandView_clockHandColor = 5994;
        public static final int ClockHandView_materialCircleRadius = 5995;
        public static final int ClockHandView_selectorSize = 5996;
        /**
         * CollapsingToolbarLayout_ has 20 entries, 5997–6016. Note that expandedTitleGravity falls
         * on 6000, in the middle of the run, so round numbers carry no meaning here.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5997;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5998;
        public static final int CollapsingToolbarLayout_contentScrim = 5999;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 6000;
        /**
         * The general expandedTitleMargin (6001) is numbered just before its four side variants,
         * Bottom, End, Start and Top (6002–6005). The order is alphabetical, not the
         * start/top/end/bottom order a layout would use.
         */
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 6001;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 6002;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 6003;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 6004;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 6005;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 6006;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 6007;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 6008;
        public static final int CollapsingToolbarLayout_maxLines = 6009;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 6010;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 6011;
        public static final int CollapsingToolbarLayout_statusBarScrim = 6012;
        public static final int CollapsingToolbarLayout_title = 6013;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 6014;
        public static final int CollapsingToolbarLayout_titleEnabled = 6015;
        public static final int CollapsingToolbarLayout_toolbarId = 6016;
        /**
         * CollapsingToolbarLayout_Layout_ is a separate owner prefix. Its two entries, 6017 and
         * 6018, follow the 20-entry CollapsingToolbarLayout_ run directly, so a search on the
         * shorter prefix alone finds both groups.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6017;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6018;
        /**
         * ColorStateListItem_alpha (6019) and ColorStateListItem_android_alpha (6020) differ only
         * by the android_ part of the name. Choosing the wrong one yields a neighbouring number
         * rather than an error.
         */
        public static final int ColorStateListItem_alpha = 6019;
        public static final int ColorStateListItem_android_alpha = 6020;
        public static final int ColorStateListItem_android_color = 6021;
        /**
         * CompoundButton_ takes 6022–6025, the last values before this class jumps to 6136. The
         * 110 numbers from 6026 through 6135 are used by no constant shown in R2.
         */
        public static final int CompoundButton_android_button = 6022;
        public static final int CompoundButton_buttonCompat = 6023;
        public static final int CompoundButton_buttonTint = 6024;
        public static final int CompoundButton_buttonTintMode = 6025;
        /**
         * ConstraintLayout_Layout_ is the second-longest run in this class: 91 entries from 6136
         * to 6226. Its 13 android_ entries come first (6136–6148), followed by barrier, flow and
         * layout_constraint entries in name order.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 6136;
        public static final int ConstraintLayout_Layout_android_maxHeight = 6137;
        public static final int ConstraintLayout_Layout_android_maxWidth = 6138;
        public static final int ConstraintLayout_Layout_android_minHeight = 6139;
        public static final int ConstraintLayout_Layout_android_minWidth = 6140;
        public static final int ConstraintLayout_Layout_android_orientation = 6141;
        public static final int ConstraintLayout_Layout_android_padding = 6142;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 6143;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 6144;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 6145;
        public static final int ConstraintLayout_Layout_android_paddingRight = 6146;
        public static final int ConstraintLayout_Layout_android_paddingStart = 6147;
        public static final int ConstraintLayout_Layout_android_paddingTop = 6148;
        public static final int ConstraintLayout_Layout_android_visibility = 6149;
        /**
         * The barrier entries here (6150–6153) have twins in ConstraintSet_ at 6259–6262, 109
         * higher. For the flow_ block below the gap is 110, so the offset between the two owners
         * changes from block to block.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6150;
        public static final int ConstraintLayout_Layout_barrierDirection = 6151;
        public static final int ConstraintLayout_Layout_barrierMargin = 6152;
        public static final int ConstraintLayout_Layout_chainUseRtl = 6153;
        public static final int ConstraintLayout_Layout_constraintSet = 6154;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6155;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 6156;
        /**
         * The 18 flow_ entries run from 6157 to 6174. ConstraintSet_ repeats the same 18 names in
         * the same order at 6267–6284, so each pair differs by exactly 110. For example,
         * flow_firstHorizontalBias is 6157 here and 6267 there.
         */
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 6157;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 6158;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 6159;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 6160;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 6161;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 6162;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 6163;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 6164;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 6165;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 6166;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 6167;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 6168;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 6169;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 6170;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 6171;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 6172;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 6173;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 6174;
        public static final int ConstraintLayout_Layout_layoutDescription = 6175;
        /**
         * layout_constrainedHeight is 6176 here and 6285 in ConstraintSet_, a gap of 109. The
         * layout_ entries there drop this owner's layout_ prefix and insert no extra names in
         * between.
         */
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6176;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6177;
        /**
         * The creator entries (Baseline 6178, Bottom 6180, Left 6199, Right 6202, Top 6208) sit in
         * alphabetical place among the anchor entries, not in one block. Counting from any of them
         * to reach another gives the wrong constant.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 6178;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 6179;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 6180;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 6181;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 6182;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 6183;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 6184;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 6185;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 6186;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 6187;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 6188;
        /**
         * The three guide entries (begin 6189, end 6190, percent 6191) are adjacent, but only
         * because of their names. Nothing in this file ties the three together.
         */
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 6189;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 6190;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6191;
        /**
         * The Height_ entries (default 6192, max 6193, min 6194, percent 6195) mirror the Width_
         * entries (6214–6217) in the same order, 22 apart. Other names fall alphabetically between
         * the two blocks, so the gap is a result of name order and not a rule.
         */
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 6192;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 6193;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 6194;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 6195;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 6196;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 6197;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 6198;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 6199;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 6200;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 6201;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 6202;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 6203;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 6204;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 6205;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 6206;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 6207;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 6208;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 6209;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 6210;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 6211;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 6212;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 6213;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 6214;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 6215;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 6216;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 6217;
        /**
         * The two editor_absolute entries, 6218 and 6219, follow Width_percent directly, and the
         * six goneMargin entries follow at 6220–6225. The run closes with layout_optimizationLevel
         * at 6226.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 6218;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 6219;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 6220;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 6221;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 6222;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 6223;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 6224;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 6225;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 6226;
        /**
         * ConstraintLayout_placeholder_ is a different owner, yet its two entries (6227, 6228)
         * carry on straight after ConstraintLayout_Layout_layout_optimizationLevel (6226), and
         * ConstraintSet_ starts at 6229. Three owners thus share one unbroken stretch from 6136 to
         * 6290.
         */
        public static final int ConstraintLayout_placeholder_content = 6227;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 6228;
        /**
         * ConstraintSet_ has 62 entries, 6229–6290. Its first 29, 6229–6257, are android_ entries,
         * more than twice the 13 in ConstraintLayout_Layout_. Among them are rotation, scale and
         * translation entries whose names also appear under Transform_.
         */
        public static final int ConstraintSet_android_alpha = 6229;
        public static final int ConstraintSet_android_elevation = 6230;
        public static final int ConstraintSet_android_id = 6231;
        public static final int ConstraintSet_android_layout_height = 6232;
        public static final int ConstraintSet_android_layout_marginBottom = 6233;
        public static final int ConstraintSet_android_layout_marginEnd = 6234;
        public static final int ConstraintSet_android_layout_marginLeft = 6235;
        public static final int ConstraintSet_android_layout_marginRight = 6236;
        public static final int ConstraintSet_android_layout_marginStart = 6237;
        public static final int ConstraintSet_android_layout_marginTop = 6238;
        public static final int ConstraintSet_android_layout_width = 6239;
        public static final int ConstraintSet_android_maxHeight = 6240;
        public static final int ConstraintSet_android_maxWidth = 6241;
        public static final int ConstraintSet_android_minHeight = 6242;
        public static final int ConstraintSet_android_minWidth = 6243;
        public static final int ConstraintSet_android_orientation = 6244;
        public static final int ConstraintSet_android_pivotX = 6245;
        public static final int ConstraintSet_android_pivotY = 6246;
        /**
         * ConstraintSet_android_rotation is 6247, while Transform_android_rotation is 7401. The
         * transform names are shared between the two owners, but the numbers differ by 1154, so
         * one owner's constant cannot stand in for the other's.
         */
        public static final int ConstraintSet_android_rotation = 6247;
        public static final int ConstraintSet_android_rotationX = 6248;
        public static final int ConstraintSet_android_rotationY = 6249;
        public static final int ConstraintSet_android_scaleX = 6250;
        public static final int ConstraintSet_android_scaleY = 6251;
        public static final int ConstraintSet_android_transformPivotX = 6252;
        public static final int ConstraintSet_android_transformPivotY = 6253;
        public static final int ConstraintSet_android_translationX = 6254;
        public static final int ConstraintSet_android_translationY = 6255;
        public static final int ConstraintSet_android_translationZ = 6256;
        public static final int ConstraintSet_android_visibility = 6257;
        /**
         * animate_relativeTo (6258) is the first ConstraintSet_ entry without the android_ prefix.
         * Everything after it follows name order, from barrier through layout_constraint.
         */
        public static final int ConstraintSet_animate_relativeTo = 6258;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 6259;
        public static final int ConstraintSet_barrierDirection = 6260;
        public static final int ConstraintSet_barrierMargin = 6261;
        public static final int ConstraintSet_chainUseRtl = 6262;
        public static final int ConstraintSet_constraint_referenced_ids = 6263;
        public static final int ConstraintSet_constraint_referenced_tags = 6264;
        /**
         * deriveConstraintsFrom (6265) and drawPath (6266) fall between the constraint_referenced
         * entries and the flow_ block, purely by alphabetical position.
         */
        public static final int ConstraintSet_deriveConstraintsFrom = 6265;
        public static final int ConstraintSet_drawPath = 6266;
        public static final int ConstraintSet_flow_firstHorizontalBias = 6267;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 6268;
        public static final int ConstraintSet_flow_firstVerticalBias = 6269;
        public static final int ConstraintSet_flow_firstVerticalStyle = 6270;
        public static final int ConstraintSet_flow_horizontalAlign = 6271;
        public static final int ConstraintSet_flow_horizontalBias = 6272;
        public static final int ConstraintSet_flow_horizontalGap = 6273;
        public static final int ConstraintSet_flow_horizontalStyle = 6274;
        public static final int ConstraintSet_flow_lastHorizontalBias = 6275;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 6276;
        public static final int ConstraintSet_flow_lastVerticalBias = 6277;
        public static final int ConstraintSet_flow_lastVerticalStyle = 6278;
        public static final int ConstraintSet_flow_maxElementsWrap = 6279;
        public static final int ConstraintSet_flow_verticalAlign = 6280;
        public static final int ConstraintSet_flow_verticalBias = 6281;
        public static final int ConstraintSet_flow_verticalGap = 6282;
        public static final int ConstraintSet_flow_verticalStyle = 6283;
        public static final int ConstraintSet_flow_wrapMode = 6284;
        public static final int ConstraintSet_layout_constrainedHeight = 6285;
        public static final int ConstraintSet_layout_constrainedWidth = 6286;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 6287;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 6288;
        public static final int ConstraintSet_layout_constraintBottom_creator = 6289;
        /**
         * ConstraintSet_layout_constraintBottom_toBottomOf (6290) is the last value before this
         * class resumes at 7175. None of the 884 numbers 6291–7174 is assigned to any styleable
         * entry shown here.
         */
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 6290;
        /**
         * TextAppearance_ has 11 entries, 7175–7185. Seven of them are android_ entries
         * (7175–7181), and the last four, fontFamily through textLocale, have no prefix.
         */
        public static final int TextAppearance_android_textColor = 7175;
        public static final int TextAppearance_android_textColorHint = 7176;
        public static final int TextAppearance_android_textColorLink = 7177;
        public static final int TextAppearance_android_textFontWeight = 7178;
        public static final int TextAppearance_android_textSize = 7179;
        public static final int TextAppearance_android_textStyle = 7180;
        public static final int TextAppearance_android_typeface = 7181;
        public static final int TextAppearance_fontFamily = 7182;
        public static final int TextAppearance_fontVariationSettings = 7183;
        /**
         * TextAppearance_textAllCaps (7184) and attr.textAllCaps (1128) share the attribute name
         * but live in different classes. They differ by 6056 and are not interchangeable.
         */
        public static final int TextAppearance_textAllCaps = 7184;
        public static final int TextAppearance_textLocale = 7185;
        /**
         * TextInputEditText_ has a single entry, 7186, placed between TextAppearance_ (ending at
         * 7185) and TextInputLayout_ (starting at 7187). Its attribute name also appears in attr
         * as textInputLayoutFocusedRectEnabled at 1155.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7186;
        /**
         * TextInputLayout_ has 65 entries, 7187–7251, ending one below the first Theme_ value,
         * 7252. The five android_ entries come first, then the rest by name, from
         * boxBackgroundColor to suffixTextColor.
         */
        public static final int TextInputLayout_android_enabled = 7187;
        public static final int TextInputLayout_android_hint = 7188;
        public static final int TextInputLayout_android_maxWidth = 7189;
        public static final int TextInputLayout_android_minWidth = 7190;
        public static final int TextInputLayout_android_textColorHint = 7191;
        public static final int TextInputLayout_boxBackgroundColor = 7192;
        public static final int TextInputLayout_boxBackgroundMode = 7193;
        /**
         * The four boxCornerRadius entries (BottomEnd 7195, BottomStart 7196, TopEnd 7197,
         * TopStart 7198) are ordered by name. Their order does not follow the corners clockwise.
         */
        public static final int TextInputLayout_boxCollapsedPaddingTop = 7194;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 7195;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 7196;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 7197;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 7198;
        public static final int TextInputLayout_boxStrokeColor = 7199;
        public static final int TextInputLayout_boxStrokeErrorColor = 7200;
        public static final int TextInputLayout_boxStrokeWidth = 7201;
        public static final int TextInputLayout_boxStrokeWidthFocused = 7202;
        public static final int TextInputLayout_counterEnabled = 7203;
        public static final int TextInputLayout_counterMaxLength = 7204;
        public static final int TextInputLayout_counterOverflowTextAppearance = 7205;
        public static final int TextInputLayout_counterOverflowTextColor = 7206;
        public static final int TextInputLayout_counterTextAppearance = 7207;
        public static final int TextInputLayout_counterTextColor = 7208;
        /**
         * The endIcon entries (7209–7214) and startIcon entries (7244–7248) are parallel sets, but
         * endIcon has an extra Mode entry. Suffix-for-suffix offsets therefore differ:
         * endIconCheckable to startIconCheckable is 35, and endIconTint to startIconTint is 34.
         */
        public static final int TextInputLayout_endIconCheckable = 7209;
        public static final int TextInputLayout_endIconContentDescription = 7210;
        public static final int TextInputLayout_endIconDrawable = 7211;
        public static final int TextInputLayout_endIconMode = 7212;
        public static final int TextInputLayout_endIconTint = 7213;
        public static final int TextInputLayout_endIconTintMode = 7214;
        public static final int TextInputLayout_errorContentDescription = 7215;
        public static final int TextInputLayout_errorEnabled = 7216;
        public static final int TextInputLayout_errorIconDrawable = 7217;
        public static final int TextInputLayout_errorIconTint = 7218;
        public static final int TextInputLayout_errorIconTintMode = 7219;
        public static final int TextInputLayout_errorTextAppearance = 7220;
        public static final int TextInputLayout_errorTextColor = 7221;
        public static final int TextInputLayout_expandedHintEnabled = 7222;
        public static final int TextInputLayout_helperText = 7223;
        public static final int TextInputLayout_helperTextEnabled = 7224;
        public static final int TextInputLayout_helperTextTextAppearance = 7225;
        public static final int TextInputLayout_helperTextTextColor = 7226;
        public static final int TextInputLayout_hintAnimationEnabled = 7227;
        public static final int TextInputLayout_hintEnabled = 7228;
        public static final int TextInputLayout_hintTextAppearance = 7229;
        public static final int TextInputLayout_hintTextColor = 7230;
        /**
         * The five passwordToggle entries, 7231–7235, have the same Tint and TintMode suffixes as
         * the errorIcon, endIcon and startIcon groups. Each is its own constant.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 7231;
        public static final int TextInputLayout_passwordToggleDrawable = 7232;
        public static final int TextInputLayout_passwordToggleEnabled = 7233;
        public static final int TextInputLayout_passwordToggleTint = 7234;
        public static final int TextInputLayout_passwordToggleTintMode = 7235;
        public static final int TextInputLayout_placeholderText = 7236;
        public static final int TextInputLayout_placeholderTextAppearance = 7237;
        public static final int TextInputLayout_placeholderTextColor = 7238;
        /**
         * prefixText (7239) and suffixText (7249) each have Appearance and Color companions in
         * consecutive order. The prefix group is 10 below the suffix group only because of the
         * names between them.
         */
        public static final int TextInputLayout_prefixText = 7239;
        public static final int TextInputLayout_prefixTextAppearance = 7240;
        public static final int TextInputLayout_prefixTextColor = 7241;
        public static final int TextInputLayout_shapeAppearance = 7242;
        public static final int TextInputLayout_shapeAppearanceOverlay = 7243;
        public static final int TextInputLayout_startIconCheckable = 7244;
        public static final int TextInputLayout_startIconContentDescription = 7245;
        public static final int TextInputLayout_startIconDrawable = 7246;
        public static final int TextInputLayout_startIconTint = 7247;
        public static final int TextInputLayout_startIconTintMode = 7248;
        public static final int TextInputLayout_suffixText = 7249;
        public static final int TextInputLayout_suffixTextAppearance = 7250;
        public static final int TextInputLayout_suffixTextColor = 7251;
        /**
         * ThemeEnforcement_ is declared before Theme_, yet its values, 7360–7362, come after
         * Theme_'s 7252–7359. Adding one to a Theme_ entry's predecessor in file position gives
         * the wrong number: 7359 + 1 = 7360 is already ThemeEnforcement_android_textAppearance.
         */
        public static final int ThemeEnforcement_android_textAppearance = 7360;
        public static final int ThemeEnforcement_enforceMaterialTheme = 7361;
        public static final int ThemeEnforcement_enforceTextAppearance = 7362;
        /**
         * Theme_ is the longest run in this class: 108 entries, 7252 through 7359 (7359 − 7252 + 1
         * = 108). The next free value after it is already taken by ThemeEnforcement_, so the run
         * cannot grow in place.
         */
        public static final int Theme_actionBarDivider = 7252;
        public static final int Theme_actionBarItemBackground = 7253;
        public static final int Theme_actionBarPopupTheme = 7254;
        public static final int Theme_actionBarSize = 7255;
        public static final int Theme_actionBarSplitStyle = 7256;
        public static final int Theme_actionBarStyle = 7257;
        public static final int Theme_actionBarTabBarStyle = 7258;
        public static final int Theme_actionBarTabStyle = 7259;
        public static final int Theme_actionBarTabTextStyle = 7260;
        public static final int Theme_actionBarTheme = 7261;
        public static final int Theme_actionBarWidgetTheme = 7262;
        public static final int Theme_actionButtonStyle = 7263;
        public static final int Theme_actionDropDownStyle = 7264;
        public static final int Theme_actionMenuTextAppearance = 7265;
        public static final int Theme_actionMenuTextColor = 7266;
        public static final int Theme_actionModeBackground = 7267;
        public static final int Theme_actionModeCloseButtonStyle = 7268;
        public static final int Theme_actionModeCloseDrawable = 7269;
        public static final int Theme_actionModeCopyDrawable = 7270;
        public static final int Theme_actionModeCutDrawable = 7271;
        public static final int Theme_actionModeFindDrawable = 7272;
        public static final int Theme_actionModePasteDrawable = 7273;
        public static final int Theme_actionModePopupWindowStyle = 7274;
        public static final int Theme_actionModeSelectAllDrawable = 7275;
        public static final int Theme_actionModeShareDrawable = 7276;
        public static final int Theme_actionModeSplitBackground = 7277;
        public static final int Theme_actionModeStyle = 7278;
        public static final int Theme_actionModeWebSearchDrawable = 7279;
        public static final int Theme_actionOverflowButtonStyle = 7280;
        public static final int Theme_actionOverflowMenuStyle = 7281;
        public static final int Theme_activityChooserViewStyle = 7282;
        public static final int Theme_alertDialogButtonGroupStyle = 7283;
        public static final int Theme_alertDialogCenterButtons = 7284;
        public static final int Theme_alertDialogStyle = 7285;
        public static final int Theme_alertDialogTheme = 7286;
        /**
         * Unlike CardView_ or Toolbar_, Theme_ keeps its android_ entries (7287, 7288) in
         * alphabetical place between alertDialogTheme and autoCompleteTextViewStyle. Do not expect
         * an owner's android_ entries to be the first in its run.
         */
        public static final int Theme_android_windowAnimationStyle = 7287;
        public static final int Theme_android_windowIsFloating = 7288;
        public static final int Theme_autoCompleteTextViewStyle = 7289;
        public static final int Theme_borderlessButtonStyle = 7290;
        public static final int Theme_buttonBarButtonStyle = 7291;
        public static final int Theme_buttonBarNegativeButtonStyle = 7292;
        public static final int Theme_buttonBarNeutralButtonStyle = 7293;
        public static final int Theme_buttonBarPositiveButtonStyle = 7294;
        public static final int Theme_buttonBarStyle = 7295;
        public static final int Theme_buttonStyle = 7296;
        public static final int Theme_buttonStyleSmall = 7297;
        public static final int Theme_checkboxStyle = 7298;
        public static final int Theme_checkedTextViewStyle = 7299;
        /**
         * Theme_circularImageViewStyle (7300) sits among the standard Theme_ names by alphabetical
         * order. It is unrelated in value to the CircularImageView_ run at 5983–5988.
         */
        public static final int Theme_circularImageViewStyle = 7300;
        /**
         * The colour entries run from colorAccent 7301 to colorSwitchThumbNormal 7308, eight in a
         * row. colorPrimary (7306) and colorPrimaryDark (7307) are adjacent only because their
         * names sort together.
         */
        public static final int Theme_colorAccent = 7301;
        public static final int Theme_colorButtonNormal = 7302;
        public static final int Theme_colorControlActivated = 7303;
        public static final int Theme_colorControlHighlight = 7304;
        public static final int Theme_colorControlNormal = 7305;
        public static final int Theme_colorPrimary = 7306;
        public static final int Theme_colorPrimaryDark = 7307;
        public static final int Theme_colorSwitchThumbNormal = 7308;
        public static final int Theme_dialogPreferredPadding = 7309;
        public static final int Theme_dialogTheme = 7310;
        public static final int Theme_dividerHorizontal = 7311;
        public static final int Theme_dividerVertical = 7312;
        public static final int Theme_dropDownListViewStyle = 7313;
        public static final int Theme_dropdownListPreferredItemHeight = 7314;
        public static final int Theme_editTextBackground = 7315;
        public static final int Theme_editTextColor = 7316;
        public static final int Theme_editTextStyle = 7317;
        public static final int Theme_homeAsUpIndicator = 7318;
        public static final int Theme_listChoiceBackgroundIndicator = 7319;
        public static final int Theme_listDividerAlertDialog = 7320;
        public static final int Theme_listPopupWindowStyle = 7321;
        /**
         * The three listPreferredItemHeight entries (7322 plain, 7323 Large, 7324 Small) are
         * ordered by name, so Large comes before Small. The number gives no sense of size.
         */
        public static final int Theme_listPreferredItemHeight = 7322;
        public static final int Theme_listPreferredItemHeightLarge = 7323;
        public static final int Theme_listPreferredItemHeightSmall = 7324;
        public static final int Theme_listPreferredItemPaddingLeft = 7325;
        public static final int Theme_listPreferredItemPaddingRight = 7326;
        public static final int Theme_panelBackground = 7327;
        public static final int Theme_panelMenuListTheme = 7328;
        public static final int Theme_panelMenuListWidth = 7329;
        public static final int Theme_popupMenuStyle = 7330;
        public static final int Theme_popupWindowStyle = 7331;
        public static final int Theme_radioButtonStyle = 7332;
        public static final int Theme_ratingBarStyle = 7333;
        public static final int Theme_searchViewStyle = 7334;
        public static final int Theme_selectableItemBackground = 7335;
        public static final int Theme_selectableItemBackgroundBorderless = 7336;
        public static final int Theme_spinnerDropDownItemStyle = 7337;
        public static final int Theme_spinnerStyle = 7338;
        public static final int Theme_switchStyle = 7339;
        public static final int Theme_textAppearanceLargePopupMenu = 7340;
        public static final int Theme_textAppearanceListItem = 7341;
        public static final int Theme_textAppearanceListItemSmall = 7342;
        public static final int Theme_textAppearanceSearchResultSubtitle = 7343;
        public static final int Theme_textAppearanceSearchResultTitle = 7344;
        public static final int Theme_textAppearanceSmallPopupMenu = 7345;
        public static final int Theme_textColorAlertDialogListItem = 7346;
        public static final int Theme_textColorSearchUrl = 7347;
        public static final int Theme_toolbarNavigationButtonStyle = 7348;
        public static final int Theme_toolbarStyle = 7349;
        /**
         * The window entries, 7350–7359, close the Theme_ run. windowNoTitle, at 7359, is the
         * highest Theme_ value.
         */
        public static final int Theme_windowActionBar = 7350;
        public static final int Theme_windowActionBarOverlay = 7351;
        public static final int Theme_windowActionModeOverlay = 7352;
        public static final int Theme_windowFixedHeightMajor = 7353;
        public static final int Theme_windowFixedHeightMinor = 7354;
        public static final int Theme_windowFixedWidthMajor = 7355;
        public static final int Theme_windowFixedWidthMinor = 7356;
        public static final int Theme_windowMinWidthMajor = 7357;
        public static final int Theme_windowMinWidthMinor = 7358;
        public static final int Theme_windowNoTitle = 7359;
        /**
         * Toolbar_ has 30 entries, 7363–7392, starting right after ThemeEnforcement_'s last value,
         * 7362. Its two android_ entries lead, as in CardView_.
         */
        public static final int Toolbar_android_gravity = 7363;
        public static final int Toolbar_android_minHeight = 7364;
        public static final int Toolbar_buttonGravity = 7365;
        public static final int Toolbar_collapseContentDescription = 7366;
        public static final int Toolbar_collapseIcon = 7367;
        /**
         * The six contentInset entries (7368–7373) and five titleMargin entries plus titleMargins
         * (7385–7390) are separate constants. The plural titleMargins, 7390, is distinct from the
         * singular titleMargin, 7385.
         */
        public static final int Toolbar_contentInsetEnd = 7368;
        public static final int Toolbar_contentInsetEndWithActions = 7369;
        public static final int Toolbar_contentInsetLeft = 7370;
        public static final int Toolbar_contentInsetRight = 7371;
        public static final int Toolbar_contentInsetStart = 7372;
        public static final int Toolbar_contentInsetStartWithNavigation = 7373;
        public static final int Toolbar_logo = 7374;
        public static final int Toolbar_logoDescription = 7375;
        public static final int Toolbar_maxButtonHeight = 7376;
        public static final int Toolbar_menu = 7377;
        public static final int Toolbar_navigationContentDescription = 7378;
        public static final int Toolbar_navigationIcon = 7379;
        public static final int Toolbar_popupTheme = 7380;
        public static final int Toolbar_subtitle = 7381;
        public static final int Toolbar_subtitleTextAppearance = 7382;
        public static final int Toolbar_subtitleTextColor = 7383;
        public static final int Toolbar_title = 7384;
        public static final int Toolbar_titleMargin = 7385;
        public static final int Toolbar_titleMarginBottom = 7386;
        public static final int Toolbar_titleMarginEnd = 7387;
        public static final int Toolbar_titleMarginStart = 7388;
        public static final int Toolbar_titleMarginTop = 7389;
        public static final int Toolbar_titleMargins = 7390;
        public static final int Toolbar_titleTextAppearance = 7391;
        public static final int Toolbar_titleTextColor = 7392;
        /**
         * Tooltip_ has seven entries, 7393–7399. Six are android_ entries, and backgroundTint
         * closes the run.
         */
        public static final int Tooltip_android_layout_margin = 7393;
        public static final int Tooltip_android_minHeight = 7394;
        public static final int Tooltip_android_minWidth = 7395;
        public static final int Tooltip_android_padding = 7396;
        public static final int Tooltip_android_text = 7397;
        public static final int Tooltip_android_textAppearance = 7398;
        public static final int Tooltip_backgroundTint = 7399;
        /**
         * Transform_ has 11 entries, 7400–7410, all android_. The same attribute names appear
         * under ConstraintSet_ with different values, for example translationZ at 7410 here
         * against 6256 there.
         */
        public static final int Transform_android_elevation = 7400;
        public static final int Transform_android_rotation = 7401;
        public static final int Transform_android_rotationX = 7402;
        public static final int Transform_android_rotationY = 7403;
        public static final int Transform_android_scaleX = 7404;
        public static final int Transform_android_scaleY = 7405;
        public static final int Transform_android_transformPivotX = 7406;
        public static final int Transform_android_transformPivotY = 7407;
        public static final int Transform_android_translationX = 7408;
        public static final int Transform_android_translationY = 7409;
        public static final int Transform_android_translationZ = 7410;
        /**
         * Transition_ has 11 entries, 7411–7421. constraintSetEnd (7413) comes before
         * constraintSetStart (7414) because of name order. Their order does not reflect which end
         * of a transition each names.
         */
        public static final int Transition_android_id = 7411;
        public static final int Transition_autoTransition = 7412;
        public static final int Transition_constraintSetEnd = 7413;
        public static final int Transition_constraintSetStart = 7414;
        public static final int Transition_duration = 7415;
        public static final int Transition_layoutDuringTransition = 7416;
        public static final int Transition_motionInterpolator = 7417;
        public static final int Transition_pathMotionArc = 7418;
        public static final int Transition_staggered = 7419;
        public static final int Transition_transitionDisable = 7420;
        public static final int Transition_transitionFlags = 7421;
        /**
         * Variant_ has five entries, 7422–7426. The four region_ entries order heightLessThan,
         * heightMoreThan, widthLessThan, widthMoreThan by name.
         */
        public static final int Variant_constraints = 7422;
        public static final int Variant_region_heightLessThan = 7423;
        public static final int Variant_region_heightMoreThan = 7424;
        public static final int Variant_region_widthLessThan = 7425;
        public static final int Variant_region_widthMoreThan = 7426;
        /**
         * View_ has seven entries, 7427–7433. View_android_theme (7428) and View_theme (7433) are
         * two different constants five apart, and attr.theme (1161) is a third.
         */
        public static final int View_android_focusable = 7427;
        public static final int View_android_theme = 7428;
        public static final int View_backgroundTint = 7429;
        public static final int View_backgroundTintMode = 7430;
        public static final int View_paddingEnd = 7431;
        public static final int View_paddingStart = 7432;
        public static final int View_theme = 7433;
        /**
         * ViewBackgroundHelper_backgroundTint (7435) and View_backgroundTint (7429) share an
         * attribute name but belong to different owners, six apart.
         */
        public static final int ViewBackgroundHelper_android_background = 7434;
        public static final int ViewBackgroundHelper_backgroundTint = 7435;
        public static final int ViewBackgroundHelper_backgroundTintMode = 7436;
        /**
         * ViewPager2_ and ViewStubCompat_ fill 7437 and 7438–7440 between ViewBackgroundHelper_
         * (ending at 7436) and the pickerview_ entries. There is no gap anywhere from 7175 to
         * 7446.
         */
        public static final int ViewPager2_android_orientation = 7437;
        public static final int ViewStubCompat_android_id = 7438;
        public static final int ViewStubCompat_android_inflatedId = 7439;
        public static final int ViewStubCompat_android_layout = 7440;
        /**
         * The lowercase owner pickerview_ comes last, at 7441–7446, after every capitalised owner.
         * Its six entries mirror attr's wheelview_ run (1250–1255) in the same order, each pair
         * differing by 6191.
         */
        public static final int pickerview_wheelview_dividerColor = 7441;
        public static final int pickerview_wheelview_gravity = 7442;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 7443;
        public static final int pickerview_wheelview_textColorCenter = 7444;
        public static final int pickerview_wheelview_textColorOut = 7445;
        /**
         * At 7446, this is the highest value in styleable. The later id run starts at 7447
         * directly above it.
         */
        public static final int pickerview_wheelview_textSize = 7446;
    }
    /**
    * Constant ids for the styleable and style resource groups.
    */
    public static final class style {
        /**
         * The style class holds three runs. The first is 4743–4806 (64 entries) from here through
         * Base_TextAppearance_AppCompat_Widget_DropDownItem. The second is 5536–5562 (27
         * lowercase-named entries). The third is 5346–5535 (190 Widget_ entries), declared last
         * though lower in value. The 539 values 4807–5345 are assigned to no style shown.
         */
        public static final int ActionSheetDialogAnimation = 4743;
        public static final int ActionSheetDialogStyle = 4744;
        public static final int AlertDialogStyle = 4745;
        public static final int AlertDialog_AppCompat = 4746;
        public static final int AlertDialog_AppCompat_Light = 4747;
        /**
         * AndroidThemeColorAccentYellow (4748) is placed by name among the Animation_ and
         * AlertDialog entries. Its value reflects only that position.
         */
        public static final int AndroidThemeColorAccentYellow = 4748;
        public static final int Animation_AppCompat_Dialog = 4749;
        public static final int Animation_AppCompat_DropDownUp = 4750;
        public static final int Animation_AppCompat_Tooltip = 4751;
        public static final int Animation_Design_BottomSheetDialog = 4752;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 4753;
        public static final int AppBaseTheme = 4754;
        public static final int AppTheme = 4755;
        /**
         * Base_ variants do not sit at a fixed offset from their plain names:
         * Base_AlertDialog_AppCompat is 4756 against AlertDialog_AppCompat's 4746 (10 apart),
         * while Base_Animation_AppCompat_Dialog is 4758 against Animation_AppCompat_Dialog's 4749
         * (9 apart).
         */
        public static final int Base_AlertDialog_AppCompat = 4756;
        public static final int Base_AlertDialog_AppCompat_Light = 4757;
        public static final int Base_Animation_AppCompat_Dialog = 4758;
        public static final int Base_Animation_AppCompat_DropDownUp = 4759;
        public static final int Base_Animation_AppCompat_Tooltip = 4760;
        public static final int Base_CardView = 4761;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 4762;
        public static final int Base_DialogWindowTitle_AppCompat = 4763;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4764;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4765;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4766;
        /**
         * The Base_TextAppearance_AppCompat_ entries run from 4767 to 4806, 40 in a row. Their
         * _Inverse companions come straight after each base name, for example Large 4778 and
         * Large_Inverse 4779.
         */
        public static final int Base_TextAppearance_AppCompat = 4767;
        public static final int Base_TextAppearance_AppCompat_Body1 = 4768;
        public static final int Base_TextAppearance_AppCompat_Body2 = 4769;
        public static final int Base_TextAppearance_AppCompat_Button = 4770;
        public static final int Base_TextAppearance_AppCompat_Caption = 4771;
        public static final int Base_TextAppearance_AppCompat_Display1 = 4772;
        public static final int Base_TextAppearance_AppCompat_Display2 = 4773;
        public static final int Base_TextAppearance_AppCompat_Display3 = 4774;
        public static final int Base_TextAppearance_AppCompat_Display4 = 4775;
        public static final int Base_TextAppearance_AppCompat_Headline = 4776;
        public static final int Base_TextAppearance_AppCompat_Inverse = 4777;
        public static final int Base_TextAppearance_AppCompat_Large = 4778;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4779;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4780;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4781;
        public static final int Base_TextAppearance_AppCompat_Medium = 4782;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4783;
        public static final int Base_TextAppearance_AppCompat_Menu = 4784;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 4785;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4786;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4787;
        public static final int Base_TextAppearance_AppCompat_Small = 4788;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4789;
        public static final int Base_TextAppearance_AppCompat_Subhead = 4790;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4791;
        public static final int Base_TextAppearance_AppCompat_Title = 4792;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4793;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 4794;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4795;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4796;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4797;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4798;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4799;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4800;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4801;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 4802;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4803;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4804;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4805;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4806;
        /**
         * These 27 lowercase names, 5536–5562, are numbered above every Widget_ entry below them
         * even though they are declared first. 5562 is the highest style value in the file, so a
         * new style cannot be given "last line + 1" (5536) without colliding with
         * barcodebuttonstyle.
         */
        public static final int barcodebuttonstyle = 5536;
        public static final int bookingPagePendingRadioButtonStyle = 5537;
        public static final int bookpage_date_left_tab_bottom = 5538;
        public static final int bookpage_date_right_tab_bottom = 5539;
        public static final int bookpageconfirme_tab_bottom = 5540;
        public static final int btn_order_processing = 5541;
        public static final int cancleorder_tab_bottom = 5542;
        /**
         * custom_dialog2 is a style at 5543, and layout.custom_dialog at 3893 is a layout
         * constant. The shared stem does not link the two in this file.
         */
        public static final int custom_dialog2 = 5543;
        public static final int defaultDialogStyle = 5544;
        public static final int dialog_text = 5545;
        public static final int dialog_text_16_9 = 5546;
        /**
         * style.edit (5547) and id.edit (2950) have the same simple name, so code must qualify
         * each as R2.style.edit or R2.id.edit. A static import of both nested classes' members
         * would make the bare name ambiguous.
         */
        public static final int edit = 5547;
        public static final int main_tab_bottom = 5548;
        public static final int myProgressBarStyleLarge = 5549;
        public static final int myTransparent = 5550;
        public static final int mypopwindow_anim_style = 5551;
        public static final int new_order_tab_centre_style = 5552;
        public static final int picker_view_scale_anim = 5553;
        public static final int picker_view_slide_anim = 5554;
        public static final int radioGroup_tab_style = 5555;
        /**
         * The six style_ entries, 5556–5561, pair style_text with style_title and a _btn variant
         * of each. Each is a separate number, and none can be derived from another's suffix.
         */
        public static final int style_text = 5556;
        public static final int style_text_btn = 5557;
        public static final int style_text_title = 5558;
        public static final int style_text_white = 5559;
        public static final int style_title = 5560;
        public static final int style_title_btn = 5561;
        public static final int title_gray_bottom_info = 5562;
        /**
         * The Widget_ run covers 5346–5535, 190 entries. Its top, 5535, is one below the lowercase
         * run's 5536, so style values from 5346 to 5562 form one unbroken stretch even though the
         * two blocks are declared in the opposite order.
         */
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 5346;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 5347;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 5348;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 5349;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 5350;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 5351;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 5352;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 5353;
        public static final int Widget_AppCompat_Light_ActionButton = 5354;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 5355;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 5356;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 5357;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 5358;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 5359;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 5360;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 5361;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 5362;
        public static final int Widget_AppCompat_Light_PopupMenu = 5363;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 5364;
        public static final int Widget_AppCompat_Light_SearchView = 5365;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 5366;
        /**
         * Widget_AppCompat_ListMenuView (5367) and the later Widget_AppCompat_ entries carry on
         * directly from Widget_AppCompat_Light_ (5346–5366). The Light variants precede the plain
         * ones purely by name order.
         */
        public static final int Widget_AppCompat_ListMenuView = 5367;
        public static final int Widget_AppCompat_ListPopupWindow = 5368;
        public static final int Widget_AppCompat_ListView = 5369;
        public static final int Widget_AppCompat_ListView_DropDown = 5370;
        public static final int Widget_AppCompat_ListView_Menu = 5371;
        public static final int Widget_AppCompat_NotificationActionContainer = 5372;
        public static final int Widget_AppCompat_NotificationActionText = 5373;
        public static final int Widget_AppCompat_PopupMenu = 5374;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 5375;
        public static final int Widget_AppCompat_PopupWindow = 5376;
        public static final int Widget_AppCompat_ProgressBar = 5377;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 5378;
        public static final int Widget_AppCompat_RatingBar = 5379;
        public static final int Widget_AppCompat_RatingBar_Indicator = 5380;
        public static final int Widget_AppCompat_RatingBar_Small = 5381;
        public static final int Widget_AppCompat_SearchView = 5382;
        public static final int Widget_AppCompat_SearchView_ActionBar = 5383;
        public static final int Widget_AppCompat_SeekBar = 5384;
        public static final int Widget_AppCompat_SeekBar_Discrete = 5385;
        public static final int Widget_AppCompat_Spinner = 5386;
        public static final int Widget_AppCompat_Spinner_DropDown = 5387;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 5388;
        public static final int Widget_AppCompat_Spinner_Underlined = 5389;
        public static final int Widget_AppCompat_TextView = 5390;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 5391;
        public static final int Widget_AppCompat_Toolbar = 5392;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 5393;
        public static final int Widget_Compat_NotificationActionContainer = 5394;
        public static final int Widget_Compat_NotificationActionText = 5395;
        /**
         * The twelve Widget_Design_ entries take 5396–5407. The Widget_MaterialComponents_ block
         * follows immediately at 5408.
         */
        public static final int Widget_Design_AppBarLayout = 5396;
        public static final int Widget_Design_BottomNavigationView = 5397;
        public static final int Widget_Design_BottomSheet_Modal = 5398;
        public static final int Widget_Design_CollapsingToolbar = 5399;
        public static final int Widget_Design_CoordinatorLayout = 5400;
        public static final int Widget_Design_FloatingActionButton = 5401;
        public static final int Widget_Design_NavigationView = 5402;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 5403;
        public static final int Widget_Design_Snackbar = 5404;
        public static final int Widget_Design_TabLayout = 5405;
        public static final int Widget_Design_TextInputEditText = 5406;
        public static final int Widget_Design_TextInputLayout = 5407;
        /**
         * Widget_MaterialComponents_ takes 5408–5526, 119 entries, most of the Widget_ run. It is
         * followed by eight Widget_MaterialProgressBar_ entries and one Widget_Support_ entry.
         */
        public static final int Widget_MaterialComponents_ActionBar_Primary = 5408;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 5409;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 5410;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 5411;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 5412;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 5413;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 5414;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 5415;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 5416;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 5417;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 5418;
        public static final int Widget_MaterialComponents_Badge = 5419;
        public static final int Widget_MaterialComponents_BottomAppBar = 5420;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 5421;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 5422;
        public static final int Widget_MaterialComponents_BottomNavigationView = 5423;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 5424;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 5425;
        public static final int Widget_MaterialComponents_BottomSheet = 5426;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 5427;
        /**
         * Button styles run from 5428 to 5439, twelve in a row. Variants with an _Icon suffix sit
         * straight after their base, for example OutlinedButton 5430 and OutlinedButton_Icon 5431.
         */
        public static final int Widget_MaterialComponents_Button = 5428;
        public static final int Widget_MaterialComponents_Button_Icon = 5429;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 5430;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 5431;
        public static final int Widget_MaterialComponents_Button_TextButton = 5432;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 5433;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 5434;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 5435;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 5436;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 5437;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 5438;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 5439;
        public static final int Widget_MaterialComponents_CardView = 5440;
        public static final int Widget_MaterialComponents_CheckedTextView = 5441;
        public static final int Widget_MaterialComponents_ChipGroup = 5442;
        public static final int Widget_MaterialComponents_Chip_Action = 5443;
        public static final int Widget_MaterialComponents_Chip_Choice = 5444;
        public static final int Widget_MaterialComponents_Chip_Entry = 5445;
        public static final int Widget_MaterialComponents_Chip_Filter = 5446;
        public static final int Widget_MaterialComponents_CircularProgressIndicator = 5447;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 5448;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 5449;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 5450;
        public static final int Widget_MaterialComponents_CollapsingToolbar = 5451;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 5452;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 5453;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 5454;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 5455;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 5456;
        public static final int Widget_MaterialComponents_FloatingActionButton = 5457;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 5458;
        public static final int Widget_MaterialComponents_LinearProgressIndicator = 5459;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 5460;
        /**
         * The MaterialCalendar_ entries take 5461–5482, 22 consecutive values. Day_Invalid (5464)
         * follows DayTextView (5463) because of name order, not because of any day state.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar = 5461;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 5462;
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 5463;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 5464;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 5465;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 5466;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 5467;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 5468;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 5469;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 5470;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 5471;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 5472;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 5473;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 5474;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 5475;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 5476;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 5477;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 5478;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 5479;
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 5480;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 5481;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 5482;
        public static final int Widget_MaterialComponents_NavigationRailView = 5483;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored = 5484;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 5485;
        public static final int Widget_MaterialComponents_NavigationRailView_Compact = 5486;
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 5487;
        public static final int Widget_MaterialComponents_NavigationView = 5488;
        public static final int Widget_MaterialComponents_PopupMenu = 5489;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 5490;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 5491;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 5492;
        public static final int Widget_MaterialComponents_ProgressIndicator = 5493;
        public static final int Widget_MaterialComponents_ShapeableImageView = 5494;
        public static final int Widget_MaterialComponents_Slider = 5495;
        public static final int Widget_MaterialComponents_Snackbar = 5496;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 5497;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 5498;
        public static final int Widget_MaterialComponents_TabLayout = 5499;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 5500;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 5501;
        /**
         * The TextInputEditText_ (5502–5505) and TextInputLayout_ (5506–5513) style blocks share
         * FilledBox and OutlinedBox names. The layout block has four extra ExposedDropdownMenu
         * entries, so the two blocks do not align one-to-one.
         */
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 5502;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 5503;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 5504;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 5505;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 5506;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 5507;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 5508;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 5509;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 5510;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 5511;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 5512;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 5513;
        public static final int Widget_MaterialComponents_TextView = 5514;
        public static final int Widget_MaterialComponents_TimePicker = 5515;
        public static final int Widget_MaterialComponents_TimePicker_Button = 5516;
        public static final int Widget_MaterialComponents_TimePicker_Clock = 5517;
        public static final int Widget_MaterialComponents_TimePicker_Display = 5518;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 5519;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 5520;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 5521;
        public static final int Widget_MaterialComponents_Toolbar = 5522;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 5523;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 5524;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 5525;
        public static final int Widget_MaterialComponents_Tooltip = 5526;
        /**
         * The Widget_MaterialProgressBar_ entries, 5527–5534, come in plain and _NoPadding pairs.
         * These are adjacent except where a size name sorts between them, for example
         * ProgressBar_Horizontal 5528 and ProgressBar_Horizontal_NoPadding 5529.
         */
        public static final int Widget_MaterialProgressBar_ProgressBar = 5527;
        public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal = 5528;
        public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding = 5529;
        public static final int Widget_MaterialProgressBar_ProgressBar_Large = 5530;
        public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding = 5531;
        public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding = 5532;
        public static final int Widget_MaterialProgressBar_ProgressBar_Small = 5533;
        public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding = 5534;
        /**
         * At 5535, this is the highest Widget_ value, one below barcodebuttonstyle (5536).
         */
        public static final int Widget_Support_CoordinatorLayout = 5535;
    }
    /**
     * The string class holds two runs: 4150–4236 (87 entries, abc_ through alter_page_) and
     * 4636–4742 (107 entries, redemptions_ through wifi_). The 399 values 4237–4635 are assigned
     * to no string shown. The class fits tightly between its neighbours: plurals ends at 4149 and
     * style begins at 4743.
     */
    public static final class string {
        /**
         * The abc_ strings take 4150–4190, 41 consecutive values. The font family entries,
         * 4160–4171, are ordered by name, so body_1 (4160) and display_4 (4167) are not graded by
         * size.
         */
        public static final int abc_action_bar_home_description = 4150;
        public static final int abc_action_bar_home_description_format = 4151;
        public static final int abc_action_bar_home_subtitle_description_format = 4152;
        public static final int abc_action_bar_up_description = 4153;
        public static final int abc_action_menu_overflow_description = 4154;
        public static final int abc_action_mode_done = 4155;
        public static final int abc_activity_chooser_view_see_all = 4156;
        public static final int abc_activitychooserview_choose_application = 4157;
        public static final int abc_capital_off = 4158;
        public static final int abc_capital_on = 4159;
        public static final int abc_font_family_body_1_material = 4160;
        public static final int abc_font_family_body_2_material = 4161;
        public static final int abc_font_family_button_material = 4162;
        public static final int abc_font_family_caption_material = 4163;
        public static final int abc_font_family_display_1_material = 4164;
        public static final int abc_font_family_display_2_material = 4165;
        public static final int abc_font_family_display_3_material = 4166;
        public static final int abc_font_family_display_4_material = 4167;
        public static final int abc_font_family_headline_material = 4168;
        public static final int abc_font_family_menu_material = 4169;
        public static final int abc_font_family_subhead_material = 4170;
        public static final int abc_font_family_title_material = 4171;
        /**
         * The nine menu shortcut label entries, 4172–4180, list alt, ctrl, delete, enter,
         * function, meta, shift, space and sym by name. abc_prepend_shortcut_label (4181) follows
         * them, so adding a key name would shift nothing only if it took a free value.
         */
        public static final int abc_menu_alt_shortcut_label = 4172;
        public static final int abc_menu_ctrl_shortcut_label = 4173;
        public static final int abc_menu_delete_shortcut_label = 4174;
        public static final int abc_menu_enter_shortcut_label = 4175;
        public static final int abc_menu_function_shortcut_label = 4176;
        public static final int abc_menu_meta_shortcut_label = 4177;
        public static final int abc_menu_shift_shortcut_label = 4178;
        public static final int abc_menu_space_shortcut_label = 4179;
        public static final int abc_menu_sym_shortcut_label = 4180;
        public static final int abc_prepend_shortcut_label = 4181;
        public static final int abc_search_hint = 4182;
        public static final int abc_searchview_description_clear = 4183;
        public static final int abc_searchview_description_query = 4184;
        public static final int abc_searchview_description_search = 4185;
        public static final int abc_searchview_description_submit = 4186;
        public static final int abc_searchview_description_voice = 4187;
        public static final int abc_shareactionprovider_share_with = 4188;
        public static final int abc_shareactionprovider_share_with_application = 4189;
        public static final int abc_toolbar_collapse_description = 4190;
        /**
         * about_avtivity_tvTitle and about_avtivity_version keep their spelling as declared.
         * Correcting it here would break every reference by that name.
         */
        public static final int about_avtivity_tvTitle = 4191;
        public static final int about_avtivity_version = 4192;
        public static final int about_rlinterview_tv1 = 4193;
        public static final int about_tvtitle1 = 4194;
        public static final int accept_language = 4195;
        /**
         * The account_ strings take 4196–4211, 16 in a row. The three status entries, inactivated
         * 4204, locked 4205 and normal 4206, are followed by account_status_title at 4207, so the
         * title sorts after its values.
         */
        public static final int account_list_max_account = 4196;
        public static final int account_management_title = 4197;
        public static final int account_operation_delete = 4198;
        public static final int account_operation_edit = 4199;
        public static final int account_operation_lock = 4200;
        public static final int account_operation_resend_activation_email = 4201;
        public static final int account_operation_resend_activation_sms = 4202;
        public static final int account_operation_unlock = 4203;
        public static final int account_status_inactivated = 4204;
        public static final int account_status_locked = 4205;
        public static final int account_status_normal = 4206;
        public static final int account_status_title = 4207;
        public static final int account_type_email = 4208;
        public static final int account_type_email_hint = 4209;
        public static final int account_type_phone = 4210;
        public static final int account_type_username = 4211;
        /**
         * string.action_settings (4212) and id.action_settings (2796) are different constants. The
         * first names text and the second names a view or menu item, and code must qualify which
         * one it means.
         */
        public static final int action_settings = 4212;
        public static final int activity_filter_all_package = 4213;
        public static final int activity_name_title = 4214;
        public static final int actmerchant_bt_published = 4215;
        public static final int actmerchant_bt_unpublished = 4216;
        public static final int actmerchant_lvnull = 4217;
        public static final int actmerchant_tvTitle = 4218;
        /**
         * The add_sub_account_ entries, 4219–4227, end with view_details. The alter_page_ run that
         * follows, 4228–4236, closes the first block of strings.
         */
        public static final int add_sub_account_input_hint = 4219;
        public static final int add_sub_account_not_account = 4220;
        public static final int add_sub_account_please_choose = 4221;
        public static final int add_sub_account_register_channel = 4222;
        public static final int add_sub_account_select_permission = 4223;
        public static final int add_sub_account_title = 4224;
        public static final int add_sub_account_username = 4225;
        public static final int add_sub_account_username_psw = 4226;
        public static final int add_sub_account_view_details = 4227;
        public static final int alter_page_application_time = 4228;
        public static final int alter_page_date_time = 4229;
        public static final int alter_page_dialog_confirm_request = 4230;
        public static final int alter_page_dialog_confirm_request_content = 4231;
        public static final int alter_page_error_has_deal_with = 4232;
        public static final int alter_page_error_locking = 4233;
        public static final int alter_page_extra_details = 4234;
        public static final int alter_page_new_change = 4235;
        public static final int alter_page_participation_date = 4236;
        /**
         * The second string block opens here at 4636, right after the 399-value gap. The
         * redemptions_ entries take 4636–4657, 22 in a row.
         */
        public static final int redemptions_filter_select_month=4636;
        public static final int redemptions_filter_select_range=4637;
        public static final int redemptions_filter_show_range=4638;
        public static final int redemptions_filter_text=4639;
        public static final int redemptions_filter_time_hint=4640;
        public static final int redemptions_head_total=4641;
        public static final int redemptions_head_units=4642;
        /**
         * The redemptions_item_ entries (4643–4650) list booking_id, operator_account,
         * operator_platform, price, redemption_time, reference_id, total and unit by name. Their
         * order says nothing about how an item is laid out.
         */
        public static final int redemptions_item_booking_id=4643;
        public static final int redemptions_item_operator_account=4644;
        public static final int redemptions_item_operator_platform=4645;
        public static final int redemptions_item_price=4646;
        public static final int redemptions_item_redemption_time=4647;
        public static final int redemptions_item_reference_id=4648;
        public static final int redemptions_item_total=4649;
        public static final int redemptions_item_unit=4650;
        public static final int redemptions_search_button=4651;
        public static final int redemptions_search_input_error=4652;
        public static final int redemptions_search_input_hint=4653;
        /**
         * The two sort options, newest (4654) and oldest (4655), sit next to redemptions_sort_text
         * (4656). rb_newest and rb_oldest in id, at 7449 and 7450, are separate constants with
         * their own numbers.
         */
        public static final int redemptions_sort_newest_text=4654;
        public static final int redemptions_sort_oldest_text=4655;
        public static final int redemptions_sort_text=4656;
        public static final int redemptions_title=4657;
        public static final int registering_message=4658;
        public static final int reject_order_others=4659;
        public static final int reject_order_reason_other_hint=4660;
        public static final int reject_order_select_hint=4661;
        /**
         * The reset_password_ strings take 4662–4669, eight entries from confirm_password to
         * title.
         */
        public static final int reset_password_confirm_password=4662;
        public static final int reset_password_confirm_password_hint=4663;
        public static final int reset_password_new_password=4664;
        public static final int reset_password_new_password_hint=4665;
        public static final int reset_password_not_match=4666;
        public static final int reset_password_register_info=4667;
        public static final int reset_password_success_reset=4668;
        public static final int reset_password_title=4669;
        public static final int review_lvnull=4670;
        public static final int review_page_published_on=4671;
        public static final int review_tvTitle=4672;
        public static final int reviewinfo_tvTitle=4673;
        public static final int reviewlistview_beforehours=4674;
        public static final int reviewlistview_beforeminutes=4675;
        public static final int reviewlistview_beforeseconds=4676;
        /**
         * The eight runtime_permission_ strings take 4677–4684, in name order from content to
         * title.
         */
        public static final int runtime_permission_content=4677;
        public static final int runtime_permission_later=4678;
        public static final int runtime_permission_quit=4679;
        public static final int runtime_permission_setting_content=4680;
        public static final int runtime_permission_setting_content_guide=4681;
        public static final int runtime_permission_setting_jump=4682;
        public static final int runtime_permission_sure=4683;
        public static final int runtime_permission_title=4684;
        /**
         * The weekday strings take values by alphabetical place: sat 4685, sun 4697, thu 4702, tue
         * 4712, wed 4738. Their numeric order is not calendar order, and one day's constant cannot
         * be computed from another's.
         */
        public static final int sat=4685;
        public static final int scan_tv_title=4686;
        public static final int scan_tv_within=4687;
        public static final int scan_tvinput=4688;
        public static final int scanorder_tvScan=4689;
        public static final int scanorder_tvTitle=4690;
        public static final int search_error_no_results=4691;
        public static final int search_menu_title=4692;
        public static final int select_merchant=4693;
        public static final int server_error=4694;
        public static final int setting_outside=4695;
        public static final int status_bar_notification_info_overflow=4696;
        public static final int sun=4697;
        /**
         * sunmiUI (4698) is placed between sun and tab_account by plain name order. The capital
         * letters do not move it.
         */
        public static final int sunmiUI=4698;
        public static final int tab_account=4699;
        public static final int tab_confirmed_order=4700;
        public static final int tab_main=4701;
        public static final int thu=4702;
        public static final int time_format_24_hour_title=4703;
        /**
         * string.title (4704) shares its name with id.title (7455) and attr.title (1181). All
         * three are kept apart only by the nested class, so an unqualified title is a compile
         * error wherever more than one is statically imported.
         */
        public static final int title=4704;
        public static final int title_clear=4705;
        public static final int title_package=4706;
        public static final int title_search=4707;
        /**
         * tls_error_msg (4708) and token_error_message (4711) are separate texts. server_error
         * (4694) is a third error string, placed elsewhere by name.
         */
        public static final int tls_error_msg=4708;
        public static final int toast_account_added_success=4709;
        public static final int toast_account_edited_success=4710;
        public static final int token_error_message=4711;
        public static final int tue=4712;
        /**
         * The three units_ strings, 4713–4715, cover units that cannot be redeemed, units outside
         * the participation date and units to be redeemed. Each is a separate constant.
         */
        public static final int units_cannot_be_redeemed=4713;
        public static final int units_not_participation_date=4714;
        public static final int units_to_be_redeemed=4715;
        public static final int updateconfirm=4716;
        public static final int updatelater=4717;
        /**
         * The userpage_ strings take 4718–4729, twelve in a row. userpage_rl_cooperation (4723)
         * and userpage_rl_cooperation_tv (4724) are two distinct entries.
         */
        public static final int userpage_booking_report_language_text=4718;
        public static final int userpage_email_language_text=4719;
        public static final int userpage_rl_about_tv=4720;
        public static final int userpage_rl_changelanguage_tv=4721;
        public static final int userpage_rl_contactus_tv=4722;
        public static final int userpage_rl_cooperation=4723;
        public static final int userpage_rl_cooperation_tv=4724;
        public static final int userpage_rl_feedback_tv=4725;
        public static final int userpage_rl_quit_tv=4726;
        public static final int userpage_rl_titletv=4727;
        public static final int userpage_tv_orders=4728;
        public static final int userpage_tv_totalmoney=4729;
        public static final int visit_dravoro=4730;
        /**
         * The voucher_ strings (4731–4736) and vouchers_dialog_confirm (4737) differ in prefix by
         * one letter. They are numbered in that name order.
         */
        public static final int voucher_convert_error=4731;
        public static final int voucher_details_title=4732;
        public static final int voucher_invalid_msg=4733;
        public static final int voucher_redeemed_msg=4734;
        public static final int voucher_redeemed_title=4735;
        public static final int voucher_repeat_msg=4736;
        public static final int vouchers_dialog_confirm=4737;
        public static final int wed=4738;
        public static final int wifi_add_ons=4739;
        public static final int wifi_pick_up_date=4740;
        public static final int wifi_return_date=4741;
        /**
         * wifi_total_chargeable_days, at 4742, is the highest string value. It is one below the
         * first style value, ActionSheetDialogAnimation at 4743.
         */
        public static final int wifi_total_chargeable_days=4742;
    }
    /**
     * plurals has one entry, 4149, between menu's last value (4148) and string's first (4150). The
     * three small classes therefore join the layout and string runs without a gap.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description=4149;
    }
    /**
     * menu has two entries, 4147 and 4148, starting directly after layout's last value,
     * viewpager_item at 4146.
     */
    public static final class menu {
        public static final int menu_main=4147;
        public static final int menu_new_order=4148;
    }
    /**
     * The layout class takes 3830–4146, 317 consecutive entries, starting one above integer's last
     * value (3829). From 3799 to 4236 the integer, layout, menu, plurals and string classes share
     * one unbroken stretch of numbers.
     */
    public static final class layout {
        /**
         * The abc_ layouts take 3830–3859, thirty in a row. about_activity (3860) follows and the
         * activity_ layouts start at 3861.
         */
        public static final int abc_action_bar_title_item=3830;
        public static final int abc_action_bar_up_container=3831;
        public static final int abc_action_bar_view_list_nav_layout=3832;
        public static final int abc_action_menu_item_layout=3833;
        public static final int abc_action_menu_layout=3834;
        public static final int abc_action_mode_bar=3835;
        public static final int abc_action_mode_close_item_material=3836;
        public static final int abc_activity_chooser_view=3837;
        public static final int abc_activity_chooser_view_list_item=3838;
        public static final int abc_alert_dialog_button_bar_material=3839;
        public static final int abc_alert_dialog_material=3840;
        public static final int abc_alert_dialog_title_material=3841;
        public static final int abc_cascading_menu_item_layout=3842;
        public static final int abc_dialog_title_material=3843;
        public static final int abc_expanded_menu_layout=3844;
        public static final int abc_list_menu_item_checkbox=3845;
        public static final int abc_list_menu_item_icon=3846;
        public static final int abc_list_menu_item_layout=3847;
        public static final int abc_list_menu_item_radio=3848;
        public static final int abc_popup_menu_header_item_layout=3849;
        public static final int abc_popup_menu_item_layout=3850;
        public static final int abc_screen_content_include=3851;
        public static final int abc_screen_simple=3852;
        public static final int abc_screen_simple_overlay_action_mode=3853;
        public static final int abc_screen_toolbar=3854;
        public static final int abc_search_dropdown_item_icons_2line=3855;
        public static final int abc_search_view=3856;
        public static final int abc_select_dialog_material=3857;
        public static final int abc_simple_dropdown_hint=3858;
        public static final int abc_tooltip=3859;
        public static final int about_activity=3860;
        /**
         * The activity_ layouts take 3861–3887, 27 consecutive values, from account_add_edit to
         * webview.
         */
        public static final int activity_account_add_edit=3861;
        public static final int activity_account_manage=3862;
        public static final int activity_actmerchant=3863;
        public static final int activity_alter_booking_detail=3864;
        public static final int activity_booking_detail=3865;
        public static final int activity_confirm_order=3866;
        public static final int activity_feedback=3867;
        public static final int activity_forgot_password=3868;
        public static final int activity_input_order=3869;
        public static final int activity_internal_testing=3870;
        public static final int activity_inventory_management=3871;
        public static final int activity_main=3872;
        public static final int activity_maintest=3873;
        public static final int activity_orderstatistics=3874;
        public static final int activity_redeem_success=3875;
        public static final int activity_redemption_filter_package=3876;
        public static final int activity_redemption_search=3877;
        public static final int activity_redemption_search_result=3878;
        public static final int activity_redemptions_filter=3879;
        public static final int activity_reject_order=3880;
        public static final int activity_reservation_booking=3881;
        public static final int activity_reset_password=3882;
        public static final int activity_review=3883;
        public static final int activity_reviewinfo=3884;
        public static final int activity_scan_code=3885;
        public static final int activity_voucher_details=3886;
        public static final int activity_webview=3887;
        public static final int actmerchant_listview=3888;
        /**
         * The button_ layouts (3889–3891) carry a _9_16 suffix. Layouts sharing a stem get
         * neighbouring values, and code chooses one by its full name.
         */
        public static final int button_rectangular_9_16=3889;
        public static final int button_rounded_corrner_9_16=3890;
        public static final int button_switch_9_16=3891;
        public static final int confirmorder_dialog=3892;
        public static final int custom_dialog=3893;
        public static final int cv_layout_calendar_view=3894;
        public static final int cv_week_bar=3895;
        /**
         * The design_ layouts take 3896–3911, sixteen in a row. design_text_input_end_icon (3909),
         * password_icon (3910) and start_icon (3911) are separate layouts in name order.
         */
        public static final int design_bottom_navigation_item=3896;
        public static final int design_bottom_sheet_dialog=3897;
        public static final int design_layout_snackbar=3898;
        public static final int design_layout_snackbar_include=3899;
        public static final int design_layout_tab_icon=3900;
        public static final int design_layout_tab_text=3901;
        public static final int design_menu_item_action_area=3902;
        public static final int design_navigation_item=3903;
        public static final int design_navigation_item_header=3904;
        public static final int design_navigation_item_separator=3905;
        public static final int design_navigation_item_subheader=3906;
        public static final int design_navigation_menu=3907;
        public static final int design_navigation_menu_item=3908;
        public static final int design_text_input_end_icon=3909;
        public static final int design_text_input_password_icon=3910;
        public static final int design_text_input_start_icon=3911;
        /**
         * The dialog_ layouts take 3912–3948, 37 entries. Size variants of one dialog sit
         * together, for example dialog_code_16_9 at 3920, dialog_code_9_16 at 3921 and
         * dialog_code_9_16_m1 at 3922.
         */
        public static final int dialog_activity_confirm_order=3912;
        public static final int dialog_booking_filter_date=3913;
        public static final int dialog_booking_sort=3914;
        public static final int dialog_bottom_16_9=3915;
        public static final int dialog_bottom_9_16=3916;
        public static final int dialog_bottom_top_view=3917;
        public static final int dialog_calendar_view=3918;
        public static final int dialog_check_permission=3919;
        public static final int dialog_code_16_9=3920;
        public static final int dialog_code_9_16=3921;
        public static final int dialog_code_9_16_m1=3922;
        public static final int dialog_confirm_order=3923;
        public static final int dialog_country_choose=3924;
        public static final int dialog_custom_update_layout=3925;
        public static final int dialog_datepicker=3926;
        public static final int dialog_edit_pwd_16_9=3927;
        public static final int dialog_edit_pwd_9_16=3928;
        public static final int dialog_edit_pwd_9_16_m1=3929;
        public static final int dialog_edit_text_16_9=3930;
        public static final int dialog_edit_text_9_16=3931;
        public static final int dialog_edit_text_9_16_m1=3932;
        public static final int dialog_hint_16_9=3933;
        public static final int dialog_hint_9_16=3934;
        public static final int dialog_hint_9_16_m1=3935;
        /**
         * dialog_hint_one_btn_ (3936–3938) follows dialog_hint_ (3933–3935) with the same three
         * suffixes. Corresponding entries in the two groups are exactly three apart, but only
         * because no other name sorts between them.
         */
        public static final int dialog_hint_one_btn_16_9=3936;
        public static final int dialog_hint_one_btn_9_16=3937;
        public static final int dialog_hint_one_btn_9_16_m1=3938;
        public static final int dialog_inventory_edit=3939;
        public static final int dialog_item_select_16_9=3940;
        public static final int dialog_item_select_9_16=3941;
        public static final int dialog_loading_16_9=3942;
        public static final int dialog_loading_9_16=3943;
        public static final int dialog_redemptions_filter_date=3944;
        public static final int dialog_reservation_booking_edit=3945;
        public static final int dialog_text_hint_4_3=3946;
        public static final int dialog_text_hint_9_16=3947;
        public static final int dialog_text_hint_9_16_m1=3948;
        public static final int edit_pwd_9_16=3949;
        public static final int edit_text_9_16=3950;
        public static final int feedback_dialog=3951;
        /**
         * The fragment_ layouts take 3952–3959, eight entries from booking_page to user_page.
         */
        public static final int fragment_booking_page=3952;
        public static final int fragment_forgot_email_phone=3953;
        public static final int fragment_forgot_username=3954;
        public static final int fragment_home_page=3955;
        public static final int fragment_login_mode=3956;
        public static final int fragment_redemptions=3957;
        public static final int fragment_select_account_dialog=3958;
        public static final int fragment_user_page=3959;
        public static final int getui_notification=3960;
        public static final int group_date_layout=3961;
        public static final int group_item_layout=3962;
        public static final int include_filter_sort=3963;
        public static final int include_pickerview_topbar=3964;
        public static final int item_about_entrance=3965;
        public static final int item_account=3966;
        public static final int item_calendar=3967;
        public static final int item_country=3968;
        public static final int item_input_unit_voucher=3969;
        public static final int item_list_t1_16_9=3970;
        public static final int item_list_v1_9_16=3971;
        public static final int item_load_more=3972;
        public static final int item_lv=3973;
        public static final int item_order_detail_head=3974;
        public static final int item_redeemable_unit_info=3975;
        public static final int item_section_content=3976;
        public static final int item_text_16_9=3977;
        public static final int item_text_9_16=3978;
        /**
         * layout_basepickerview (3979) and include_pickerview_topbar (3964) are separate layouts.
         * The pickerview_ layouts come later, at 4094–4095.
         */
        public static final int layout_basepickerview=3979;
        public static final int layout_loading_view=3980;
        public static final int layout_orderdetailindividualv_item=3981;
        public static final int layout_orderdetailinfolv_item=3982;
        public static final int layout_popup_view=3983;
        public static final int list_t1_16_9=3984;
        public static final int list_v1_9_16=3985;
        public static final int listview_footer=3986;
        public static final int listview_header=3987;
        public static final int login_activity=3988;
        /**
         * The material_ layouts take 3989–4002, fourteen entries. material_clock_period_toggle
         * (3992) and its _land variant (3993) are adjacent but separate.
         */
        public static final int material_chip_input_combo=3989;
        public static final int material_clock_display=3990;
        public static final int material_clock_display_divider=3991;
        public static final int material_clock_period_toggle=3992;
        public static final int material_clock_period_toggle_land=3993;
        public static final int material_clockface_textview=3994;
        public static final int material_clockface_view=3995;
        public static final int material_radial_view_group=3996;
        public static final int material_textinput_timepicker=3997;
        public static final int material_time_chip=3998;
        public static final int material_time_input=3999;
        public static final int material_timepicker=4000;
        public static final int material_timepicker_dialog=4001;
        public static final int material_timepicker_textinput_display=4002;
        /**
         * The md_ layouts take 4003–4021, nineteen entries. They split into dialog layouts
         * (4003–4012), list items (4013–4015) and stub layouts (4016–4021) by name.
         */
        public static final int md_dialog_basic=4003;
        public static final int md_dialog_basic_check=4004;
        public static final int md_dialog_custom=4005;
        public static final int md_dialog_input=4006;
        public static final int md_dialog_input_check=4007;
        public static final int md_dialog_list=4008;
        public static final int md_dialog_list_check=4009;
        public static final int md_dialog_progress=4010;
        public static final int md_dialog_progress_indeterminate=4011;
        public static final int md_dialog_progress_indeterminate_horizontal=4012;
        public static final int md_listitem=4013;
        public static final int md_listitem_multichoice=4014;
        public static final int md_listitem_singlechoice=4015;
        public static final int md_stub_actionbuttons=4016;
        public static final int md_stub_progress=4017;
        public static final int md_stub_progress_indeterminate=4018;
        public static final int md_stub_progress_indeterminate_horizontal=4019;
        public static final int md_stub_titleframe=4020;
        public static final int md_stub_titleframe_lesspadding=4021;
        /**
         * The model_ layouts take 4022–4048, 27 consecutive values, from model_account_add_email
         * to model_section_traveler.
         */
        public static final int model_account_add_email=4022;
        public static final int model_account_add_phone=4023;
        public static final int model_account_add_username=4024;
        public static final int model_account_permission=4025;
        public static final int model_account_permission_item=4026;
        public static final int model_account_register_edit=4027;
        public static final int model_add_child_account=4028;
        public static final int model_alter_detail_bottom_status=4029;
        public static final int model_alter_detail_reject_confirm=4030;
        public static final int model_booking_item=4031;
        public static final int model_child_account=4032;
        public static final int model_inventory_head=4033;
        public static final int model_inventory_item=4034;
        public static final int model_multi_filter_item=4035;
        public static final int model_non_redeemable_unit_info=4036;
        public static final int model_order_detail_application=4037;
        /**
         * model_order_detail_cancle_confirm keeps its spelling as declared. Other names use
         * cancel, and a corrected spelling would be a different identifier.
         */
        public static final int model_order_detail_cancle_confirm=4038;
        public static final int model_order_detail_confirm_now=4039;
        public static final int model_order_detail_division_line=4040;
        public static final int model_order_detail_head=4041;
        public static final int model_order_detail_modify=4042;
        public static final int model_order_detail_reject_note=4043;
        public static final int model_order_statistics_ticket=4044;
        public static final int model_redeemable_unit_info=4045;
        public static final int model_reservation_item=4046;
        public static final int model_section_title=4047;
        public static final int model_section_traveler=4048;
        /**
         * The mtrl_ layouts take 4049–4077, 29 entries. mtrl_calendar_ alone covers 4055–4064.
         */
        public static final int mtrl_alert_dialog=4049;
        public static final int mtrl_alert_dialog_actions=4050;
        public static final int mtrl_alert_dialog_title=4051;
        public static final int mtrl_alert_select_dialog_item=4052;
        public static final int mtrl_alert_select_dialog_multichoice=4053;
        public static final int mtrl_alert_select_dialog_singlechoice=4054;
        public static final int mtrl_calendar_day=4055;
        public static final int mtrl_calendar_day_of_week=4056;
        public static final int mtrl_calendar_days_of_week=4057;
        public static final int mtrl_calendar_horizontal=4058;
        public static final int mtrl_calendar_month=4059;
        public static final int mtrl_calendar_month_labeled=4060;
        public static final int mtrl_calendar_month_navigation=4061;
        public static final int mtrl_calendar_months=4062;
        public static final int mtrl_calendar_vertical=4063;
        public static final int mtrl_calendar_year=4064;
        public static final int mtrl_layout_snackbar=4065;
        public static final int mtrl_layout_snackbar_include=4066;
        public static final int mtrl_navigation_rail_item=4067;
        public static final int mtrl_picker_actions=4068;
        public static final int mtrl_picker_dialog=4069;
        public static final int mtrl_picker_fullscreen=4070;
        public static final int mtrl_picker_header_dialog=4071;
        public static final int mtrl_picker_header_fullscreen=4072;
        public static final int mtrl_picker_header_selection_text=4073;
        public static final int mtrl_picker_header_title_text=4074;
        public static final int mtrl_picker_header_toggle=4075;
        public static final int mtrl_picker_text_input_date=4076;
        public static final int mtrl_picker_text_input_date_range=4077;
        /**
         * The notification_ layouts take 4078–4093, sixteen entries, all named notification_action
         * or notification_template in sorted order.
         */
        public static final int notification_action=4078;
        public static final int notification_action_tombstone=4079;
        public static final int notification_media_action=4080;
        public static final int notification_media_cancel_action=4081;
        public static final int notification_template_big_media=4082;
        public static final int notification_template_big_media_custom=4083;
        public static final int notification_template_big_media_narrow=4084;
        public static final int notification_template_big_media_narrow_custom=4085;
        public static final int notification_template_custom_big=4086;
        public static final int notification_template_icon_group=4087;
        public static final int notification_template_lines=4088;
        public static final int notification_template_lines_media=4089;
        public static final int notification_template_media=4090;
        public static final int notification_template_media_custom=4091;
        public static final int notification_template_part_chronometer=4092;
        public static final int notification_template_part_time=4093;
        public static final int pickerview_options=4094;
        public static final int pickerview_time=4095;
        public static final int popupwindow_sort=4096;
        public static final int pull_to_refresh_header=4097;
        public static final int redemption_empty_data_layout=4098;
        public static final int redemption_loading_data_layout=4099;
        public static final int redemptions_header=4100;
        /**
         * redemptios_filter_pickerview (4101) keeps its spelling as declared. It is named
         * differently from the redemptions_ layouts just above it.
         */
        public static final int redemptios_filter_pickerview=4101;
        public static final int review_item=4102;
        public static final int select_dialog_item_material=4103;
        public static final int select_dialog_multichoice_material=4104;
        public static final int select_dialog_singlechoice_material=4105;
        public static final int support_simple_spinner_dropdown_item=4106;
        /**
         * The test_ layouts take 4107–4116, ten entries. They are declared like any other, so
         * their numbers come from the same range.
         */
        public static final int test_action_chip=4107;
        public static final int test_chip_zero_corner_radius=4108;
        public static final int test_design_checkbox=4109;
        public static final int test_design_radiobutton=4110;
        public static final int test_navigation_bar_item_layout=4111;
        public static final int test_reflow_chipgroup=4112;
        public static final int test_toolbar=4113;
        public static final int test_toolbar_custom_background=4114;
        public static final int test_toolbar_elevation=4115;
        public static final int test_toolbar_surface=4116;
        /**
         * The five text_view_ layouts take 4117–4121. Each differs only in where its name says
         * line height comes from.
         */
        public static final int text_view_with_line_height_from_appearance=4117;
        public static final int text_view_with_line_height_from_layout=4118;
        public static final int text_view_with_line_height_from_style=4119;
        public static final int text_view_with_theme_line_height=4120;
        public static final int text_view_without_line_height=4121;
        public static final int title_16_9=4122;
        public static final int title_9_16=4123;
        public static final int title_category_9_16=4124;
        public static final int title_head_16_9=4125;
        public static final int title_head_9_16=4126;
        public static final int tooltip=4127;
        /**
         * The view_ layouts take 4128–4145, eighteen entries from view_actionsheet to
         * view_tab_view_pager_9_16.
         */
        public static final int view_actionsheet=4128;
        public static final int view_alertdialog=4129;
        public static final int view_error=4130;
        public static final int view_filter_date=4131;
        public static final int view_holder_empty_view=4132;
        public static final int view_load_16_9=4133;
        public static final int view_load_9_16=4134;
        public static final int view_loading_more=4135;
        public static final int view_myratingbar=4136;
        public static final int view_normal_button=4137;
        public static final int view_normal_input_edit=4138;
        public static final int view_normal_title=4139;
        public static final int view_redemption_sort=4140;
        public static final int view_setting_9_16=4141;
        public static final int view_sort_radio_button=4142;
        public static final int view_switch_9_16=4143;
        public static final int view_tab_view_pager_16_9=4144;
        public static final int view_tab_view_pager_9_16=4145;
        /**
         * viewpager_item, at 4146, is the highest layout value. menu.menu_main follows it directly
         * at 4147.
         */
        public static final int viewpager_item=4146;
    }
    /**
     * The id class holds two runs: 2731–3192 (462 entries, ALT through ll_search_layout) and
     * 7447–7461 (15 entries). The second run lies above every other value in R2, including
     * styleable's top, 7446. The 4254 values 3193–7446 between the two runs belong to other
     * classes or to no constant.
     */
    public static final class id {
        /**
         * The 14 upper-case ids take 2731–2744, ahead of every lower-case name, matching the
         * ordering used throughout the file. ALT, CTRL, FUNCTION, META, SHIFT and SYM are not
         * adjacent, because other capitalised names sort among them.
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
        public static final int accelerate = 2745;
        public static final int accessibility_action_clickable_span = 2746;
        /**
         * The 32 accessibility_custom_action_ ids take 2747–2778 in text order, not numeric order:
         * _0 is 2747, _1 is 2748, _10 is 2749, and _2 is 2759. Index n is therefore not 2747 + n,
         * and each id must be taken by its full name.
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
        /**
         * action0 (2779) sorts before action_bar (2780) because the digit precedes the underscore
         * in name order. It is not the first of a numbered series.
         */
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
        /**
         * btnCancel (2841), btn_cancel (2850), btn_cancle (2851) and cancel_button (2870) are four
         * distinct ids with similar names. Each layout refers to one of them, and nothing here
         * merges them.
         */
        public static final int btnCancel = 2841;
        public static final int btnSubmit = 2842;
        public static final int btnTxt = 2843;
        /**
         * The btn_ ids take 2844–2866, 23 consecutive values, from btn_add to btn_submit.
         */
        public static final int btn_add = 2844;
        public static final int btn_add_api = 2845;
        public static final int btn_application = 2846;
        public static final int btn_apply = 2847;
        public static final int btn_back_continue = 2848;
        public static final int btn_back_homepage = 2849;
        public static final int btn_cancel = 2850;
        public static final int btn_cancle = 2851;
        public static final int btn_confirm = 2852;
        public static final int btn_confirm_now = 2853;
        public static final int btn_confirm_order = 2854;
        public static final int btn_edit = 2855;
        public static final int btn_input_voucher = 2856;
        public static final int btn_login = 2857;
        public static final int btn_menu = 2858;
        public static final int btn_modify = 2859;
        /**
         * btn_neg (2860) and btn_pos (2861) are adjacent only because of their names. btn_confirm
         * (2852) and btn_cancel (2850) are other ids for similar roles.
         */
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
        /**
         * chip1, chip2 and chip3 (2877–2879) follow chip (2876) and precede chip_group (2880). The
         * digit suffix matches the value offset from chip only by this name order.
         */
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
        /**
         * id.edit (2950) and editText (2951) are distinct. id.edit also shares its name with
         * style.edit (5547), so code must qualify which one it means.
         */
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
        /**
         * The et_ ids take 2962–2973, twelve entries. et_input_voucher (2969) and et_intput (2970)
         * are separate ids, the second spelled as declared.
         */
        public static final int et_available_covers = 2962;
        public static final int et_discount = 2963;
        public static final int et_input = 2964;
        public static final int et_input_api = 2965;
        public static final int et_input_content = 2966;
        public static final int et_input_order_number = 2967;
        public static final int et_input_pwd = 2968;
        public static final int et_input_voucher = 2969;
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
        /**
         * The six fl_ ids take 2991–2996. fl_confirm_layout (2992) and fl_modify_layout (2995) are
         * separate containers.
         */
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
         * This id keeps its double underscore as declared. It is a different constant from the
         * single-underscore names beside it, and removing an underscore would create a new
         * identifier.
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
        /**
         * The iv_ ids take 3096–3138, 43 consecutive values. iv_to_next (3133) sorts after
         * iv_to_pre (3134) is false: next is 3133 and pre is 3134, by name order.
         */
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
        /**
         * klk_title (3141) and ktv_title (3142) differ by one letter. They are separate ids with
         * no relation in value beyond name order.
         */
        public static final int klk_title = 3141;
        public static final int ktv_title = 3142;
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
        public static final int linearLayout = 3162;
        public static final int linearLayoutCompat = 3163;
        public static final int linearlayout = 3164;
        public static final int list = 3165;
        public static final int listMode = 3166;
        public static final int list_item = 3167;
        public static final int list_view = 3168;
        /**
         * The ll_ ids take 3169–3192, 24 entries. ll_search_layout, at 3192, closes the first id
         * run.
         */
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
        public static final int ll_search_layout = 3192;
        /**
         * Ids that the annotations name and the list above lacked, numbered after the highest value
         * in this file (7446) so that none is shared.
         */
        public static final int radio_group = 7447;
        /**
         * This id run picks up from radio_group (7447) and continues by name order to
         * view_add_and_sub. A further id numbered the same way would start at 7462, since 7461 is
         * now the highest value in the file.
         */
        public static final int rb_mark_no_show = 7448;
        public static final int rb_newest = 7449;
        public static final int rb_oldest = 7450;
        public static final int recyclerView = 7451;
        public static final int recycler_view = 7452;
        /**
         * rg_redemption_sort (7453) and view.redemption sort layouts are unrelated constants.
         * Within this run, rb_newest (7449) and rb_oldest (7450) sort ahead of it by name.
         */
        public static final int rg_redemption_sort = 7453;
        public static final int sc_view_finder = 7454;
        /**
         * id.title (7455) shares its name with string.title (4704) and attr.title (1181). Only the
         * R2.id prefix picks this one.
         */
        public static final int title = 7455;
        public static final int tsw_crash_switch = 7456;
        public static final int tsw_show_push_msg = 7457;
        public static final int tv_error = 7458;
        public static final int tv_push_token = 7459;
        /**
         * tv_redemtion keeps its spelling as declared, at 7460. A corrected spelling would be a
         * different identifier that no existing reference uses.
         */
        public static final int tv_redemtion = 7460;
        /**
         * At 7461, view_add_and_sub is the highest value in R2.
         */
        public static final int view_add_and_sub = 7461;
    }
    /**
     * The integer class takes 3799–3829, 31 consecutive entries, ending one below layout's first
     * value, 3830. The number beside each name is only its identifier here. This file does not
     * give the duration, count or version that names such as hide_password_duration or
     * abc_max_action_buttons describe, so these numbers should not be used as those quantities.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 3799;
        public static final int abc_config_activityShortDur = 3800;
        public static final int abc_max_action_buttons = 3801;
        public static final int animation_default_duration = 3802;
        public static final int app_bar_elevation_anim_duration = 3803;
        public static final int bottom_sheet_slide_duration = 3804;
        public static final int cancel_button_image_alpha = 3805;
        public static final int config_tooltipAnimTime = 3806;
        public static final int design_snackbar_text_max_lines = 3807;
        public static final int design_tab_indicator_anim_duration_ms = 3808;
        public static final int google_play_services_version = 3809;
        public static final int hide_password_duration = 3810;
        /**
         * The six material_motion_duration entries (3811–3816) order long before medium before
         * short by name. A higher identifier does not mean a longer duration.
         */
        public static final int material_motion_duration_long_1 = 3811;
        public static final int material_motion_duration_long_2 = 3812;
        public static final int material_motion_duration_medium_1 = 3813;
        public static final int material_motion_duration_medium_2 = 3814;
        public static final int material_motion_duration_short_1 = 3815;
        public static final int material_motion_duration_short_2 = 3816;
        public static final int material_motion_path = 3817;
        public static final int mtrl_badge_max_character_count = 3818;
        public static final int mtrl_btn_anim_delay_ms = 3819;
        public static final int mtrl_btn_anim_duration_ms = 3820;
        public static final int mtrl_calendar_header_orientation = 3821;
        public static final int mtrl_calendar_selection_text_lines = 3822;
        public static final int mtrl_calendar_year_selector_span = 3823;
        public static final int mtrl_card_anim_delay_ms = 3824;
        public static final int mtrl_card_anim_duration_ms = 3825;
        public static final int mtrl_chip_anim_duration = 3826;
        public static final int mtrl_tab_indicator_anim_duration_ms = 3827;
        public static final int show_password_duration = 3828;
        public static final int status_bar_notification_info_maxnum = 3829;
    }
    public static final class array {
        /**
         * A single declaration here introduces 13 constants, 64 through 76, with commas. Each
         * declarator is still its own static final int, exactly as if written on its own line. The
         * array run begins one above anim's last value, 63.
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
    public static final class anim {
        /**
         * A single declaration here introduces 63 constants, 1 through 63, the lowest values in
         * R2. No constant in the file is 0, so a zero value never coincides with any name here.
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
     * The attr entries run from 1058 to 1285, 228 consecutive values across the blank line below.
     * Several attributes reappear inside styleable under an owner prefix, such as title and
     * Toolbar_title, with unrelated numbers.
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
         * The eleven sunmi_ attributes take 1080–1090. sunmi_textAllCaps (1088) is a different
         * constant from textAllCaps (1128).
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
         * Numbering carries on from sunmi_underlineHeight (1090) to 1091 here. The blank line
         * above has no effect on values.
         */
        public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 1091;
        public static final int switchMinWidth = 1092;
        public static final int switchPadding = 1093;
        public static final int switchStyle = 1094;
        public static final int switchTextAppearance = 1095;
        /**
         * The tab attributes take 1096–1122, 27 entries from tabBackground to tabUnboundedRipple.
         */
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
        public static final int telltales_tailColor = 1124;
        public static final int telltales_tailScale = 1125;
        public static final int telltales_velocityMode = 1126;
        public static final int text = 1127;
        public static final int textAllCaps = 1128;
        /**
         * The textAppearance attributes take 1129–1150. Headline1 to Headline6 are 1133–1138, so
         * Headline n is 1132 + n within that block only.
         */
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
        /**
         * attr.theme (1161) is distinct from View_theme (7433) and View_android_theme (7428) in
         * styleable.
         */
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
        /**
         * attr.title (1181) is the third title constant in R2, after string.title (4704) and
         * id.title (7455).
         */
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
         * The ten week_ attributes, 1240–1249, match CalendarView_week_background through
         * CalendarView_week_view_scrollable (5892–5901) in order. Each pair differs by 4652.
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
        /**
         * The six wheelview_ attributes, 1250–1255, correspond by name to pickerview_wheelview_ in
         * styleable (7441–7446), which are 6191 higher.
         */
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
        public static final int yearSelectedStyle = 1266;
        public static final int yearStyle = 1267;
        public static final int yearTodayStyle = 1268;
        /**
         * The 17 year_view attributes, 1269–1285, correspond to CalendarView_year_view through
         * CalendarView_year_view_week_text_size (5902–5918). Each pair differs by 4633, a
         * different offset from the week_ block above.
         */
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
         * At 1285, year_view_week_text_size is the highest attr value. id's first value, 2731, is
         * well above it.
         */
        public static final int year_view_week_text_size = 1285;
    }
}
