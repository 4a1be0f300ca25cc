package com.dravoro.partner;

/**
 * Holds only int constants, grouped in the nested class below. It has no state and no behaviour of
 * its own.
 */
public final class R2 {
    /**
     * Each constant is a compile-time constant, so Java copies its value into every class that
     * reads it when that class is compiled. Changing a number here does not reach callers that
     * were built earlier; they keep the old value until they are recompiled too.
     */
    public static final class styleable {
        /**
         * Numbering starts at 5872 and rises by exactly one per name, in the order the names are
         * listed. The run goes up to 6025 on CompoundButton_buttonTintMode, which is 154 names
         * (6025 - 5872 + 1). Because the values are consecutive, giving one name a new number
         * would either collide with a neighbour or break the sequence. Because the values are
         * constants, they can be used as switch case labels. If two names ever shared a value, any
         * switch that lists both as cases would stop compiling.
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
        public static final int CalendarView_select_mode = 5888;
        public static final int CalendarView_selected_lunar_text_color = 5889;
        public static final int CalendarView_selected_text_color = 5890;
        public static final int CalendarView_selected_theme_color = 5891;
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
         * The prefix changes here from CalendarView to Capability, but the count carries straight
         * on from 5918 to 5919. Every prefix group draws from one shared sequence rather than
         * starting again at zero.
         */
        public static final int Capability_queryPatterns = 5919;
        public static final int Capability_shortcutMatchRequired = 5920;
        public static final int CardView_android_minHeight = 5921;
        public static final int CardView_android_minWidth = 5922;
        public static final int CardView_cardBackgroundColor = 5923;
        public static final int CardView_cardCornerRadius = 5924;
        public static final int CardView_cardElevation = 5925;
        public static final int CardView_cardMaxElevation = 5926;
        public static final int CardView_cardPreventCornerOverlap = 5927;
        public static final int CardView_cardUseCompatPadding = 5928;
        public static final int CardView_contentPadding = 5929;
        public static final int CardView_contentPaddingBottom = 5930;
        public static final int CardView_contentPaddingLeft = 5931;
        public static final int CardView_contentPaddingRight = 5932;
        public static final int CardView_contentPaddingTop = 5933;
        public static final int Chip_android_checkable = 5934;
        public static final int Chip_android_ellipsize = 5935;
        public static final int Chip_android_maxWidth = 5936;
        public static final int Chip_android_text = 5937;
        public static final int Chip_android_textAppearance = 5938;
        public static final int Chip_android_textColor = 5939;
        public static final int Chip_android_textSize = 5940;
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
        public static final int Chip_shapeAppearance = 5971;
        public static final int Chip_shapeAppearanceOverlay = 5972;
        public static final int Chip_showMotionSpec = 5973;
        public static final int Chip_textEndPadding = 5974;
        public static final int Chip_textStartPadding = 5975;
        /**
         * ChipGroup begins right after the last Chip entry, at 5976. The Chip and ChipGroup names
         * are separate groups even though one prefix starts with the other.
         */
        public static final int ChipGroup_checkedChip = 5976;
        public static final int ChipGroup_chipSpacing = 5977;
        public static final int ChipGroup_chipSpacingHorizontal = 5978;
        public static final int ChipGroup_chipSpacingVertical = 5979;
        public static final int ChipGroup_selectionRequired = 5980;
        public static final int ChipGroup_singleLine = 5981;
        public static final int ChipGroup_singleSelection = 5982;
        public static final int CircularImageView_border = 5983;
        public static final int CircularImageView_border_color = 5984;
        public static final int CircularImageView_border_width = 5985;
        public static final int CircularImageView_shadow = 5986;
        public static final int CircularImageView_shadow_color = 5987;
        public static final int CircularImageView_shadow_radius = 5988;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 5989;
        public static final int CircularProgressIndicator_indicatorInset = 5990;
        public static final int CircularProgressIndicator_indicatorSize = 5991;
        public static final int ClockFaceView_clockFaceBackgroundColor = 5992;
        public static final int ClockFaceView_clockNumberTextColor = 5993;
        public static final int ClockHandView_clockHandColor = 5994;
        public static final int ClockHandView_materialCircleRadius = 5995;
        public static final int ClockHandView_selectorSize = 5996;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5997;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5998;
        public static final int CollapsingToolbarLayout_contentScrim = 5999;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 6000;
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
         * These two names carry a second Layout segment in their prefix, yet they continue the
         * same sequence as the CollapsingToolbarLayout names above them (6016, then 6017).
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6017;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6018;
        public static final int ColorStateListItem_alpha = 6019;
        public static final int ColorStateListItem_android_alpha = 6020;
        public static final int ColorStateListItem_android_color = 6021;
        public static final int CompoundButton_android_button = 6022;
        public static final int CompoundButton_buttonCompat = 6023;
        public static final int CompoundButton_buttonTint = 6024;
        public static final int CompoundButton_buttonTintMode = 6025;
        /**
         * The numbering jumps here from 6025 to 6136. No name in this class holds any of the 110
         * values from 6026 to 6135. Code that walks these constants as one unbroken range across
         * this boundary would meet values with no matching name.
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
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6150;
        public static final int ConstraintLayout_Layout_barrierDirection = 6151;
        public static final int ConstraintLayout_Layout_barrierMargin = 6152;
        public static final int ConstraintLayout_Layout_chainUseRtl = 6153;
        public static final int ConstraintLayout_Layout_constraintSet = 6154;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6155;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 6156;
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
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6176;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6177;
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
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 6189;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 6190;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6191;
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
         * The placeholder names follow straight on from ConstraintLayout_Layout, at 6227 after
         * 6226. Their values are not tied to the Layout group's own range.
         */
        public static final int ConstraintLayout_placeholder_content = 6227;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 6228;
        /**
         * ConstraintSet repeats many attribute names already seen under ConstraintLayout_Layout,
         * but with different numbers. For example, flow_wrapMode is 6174 there and 6284 here, so
         * the two sets are not interchangeable.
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
        public static final int ConstraintSet_animate_relativeTo = 6258;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 6259;
        public static final int ConstraintSet_barrierDirection = 6260;
        public static final int ConstraintSet_barrierMargin = 6261;
        public static final int ConstraintSet_chainUseRtl = 6262;
        public static final int ConstraintSet_constraint_referenced_ids = 6263;
        public static final int ConstraintSet_constraint_referenced_tags = 6264;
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
         * This is the last and highest value in the class, 6290. From 6136 to here is an unbroken
         * run of 155 names (6290 - 6136 + 1).
         */
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 6290;
    }
}
