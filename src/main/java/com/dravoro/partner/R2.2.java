package com.dravoro.partner;

/**
 * Constant ids for the styleable and style resource groups.
 */
public final class R2 {

  /**
   * The style ids run from 4743 to 4806, one per field in listing order, 64 in all. This range and
   * the styleable range (7175 to 7446) do not overlap, so no style value equals a styleable value.
   * Because these are constant expressions, they may be used as switch case labels and as
   * annotation element values. That stops compiling if any initializer is made non-constant.
   */
  public static final class style {
    /**
     * Each id here is exactly one more than the id above it. An entry inserted between two
     * neighbours therefore has no free number at that spot. Giving it an existing value makes two
     * names share one id, and shifting the entries below changes values that already-compiled
     * classes hold inlined.
     */
    public static final int ActionSheetDialogAnimation = 4743;
    public static final int ActionSheetDialogStyle = 4744;
    public static final int AlertDialogStyle = 4745;
    public static final int AlertDialog_AppCompat = 4746;
    public static final int AlertDialog_AppCompat_Light = 4747;
    public static final int AndroidThemeColorAccentYellow = 4748;
    public static final int Animation_AppCompat_Dialog = 4749;
    public static final int Animation_AppCompat_DropDownUp = 4750;
    public static final int Animation_AppCompat_Tooltip = 4751;
    public static final int Animation_Design_BottomSheetDialog = 4752;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 4753;
    public static final int AppBaseTheme = 4754;
    public static final int AppTheme = 4755;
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
    /**
     * 4806 is the last and highest style id. Nothing in this class uses 4807 or any number up to
     * 7174.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4806;
  }

  /**
   * Every value in this group lies between 7175 and 7446, with no gaps and no repeats: 272 ids for
   * 272 fields. Each field is a static final int initialised with a literal, so it is a
   * compile-time constant. javac copies the number into every class that reads it, and changing a
   * value here has no effect on those classes until they are recompiled too. The same holds for
   * the style group.
   */
  public static final class styleable {
    /**
     * 7175 is the lowest styleable id. TextAppearance_ takes 7175 to 7185, 11 ids, before the
     * single TextInputEditText_ entry.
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
    public static final int TextAppearance_textAllCaps = 7184;
    public static final int TextAppearance_textLocale = 7185;
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7186;
    /**
     * TextInputLayout_ covers 7187 to 7251, 65 ids, directly after
     * TextInputEditText_textInputLayoutFocusedRectEnabled at 7186. Its last value must stay one
     * below Theme_actionBarDivider at 7252 to keep the group contiguous.
     */
    public static final int TextInputLayout_android_enabled = 7187;
    public static final int TextInputLayout_android_hint = 7188;
    public static final int TextInputLayout_android_maxWidth = 7189;
    public static final int TextInputLayout_android_minWidth = 7190;
    public static final int TextInputLayout_android_textColorHint = 7191;
    public static final int TextInputLayout_boxBackgroundColor = 7192;
    public static final int TextInputLayout_boxBackgroundMode = 7193;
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
    public static final int TextInputLayout_passwordToggleContentDescription = 7231;
    public static final int TextInputLayout_passwordToggleDrawable = 7232;
    public static final int TextInputLayout_passwordToggleEnabled = 7233;
    public static final int TextInputLayout_passwordToggleTint = 7234;
    public static final int TextInputLayout_passwordToggleTintMode = 7235;
    public static final int TextInputLayout_placeholderText = 7236;
    public static final int TextInputLayout_placeholderTextAppearance = 7237;
    public static final int TextInputLayout_placeholderTextColor = 7238;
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
    /**
     * 7251 closes the TextInputLayout_ run; the next listed field,
     * ThemeEnforcement_android_textAppearance, is not the next number.
     */
    public static final int TextInputLayout_suffixTextColor = 7251;
    /**
     * The three ThemeEnforcement ids, 7360 to 7362, are listed ahead of the Theme_ entries but
     * numbered after them. Theme_windowNoTitle is 7359, and Toolbar_android_gravity picks up again
     * at 7363. Source order and numeric order differ here, so when adding an entry, find its
     * neighbours by value rather than by position in the file, or it can land on a number that is
     * already taken.
     */
    public static final int ThemeEnforcement_android_textAppearance = 7360;
    public static final int ThemeEnforcement_enforceMaterialTheme = 7361;
    public static final int ThemeEnforcement_enforceTextAppearance = 7362;
    /**
     * The Theme_ entries form one unbroken run from 7252 to 7359, 108 ids. The run starts right
     * after TextInputLayout_suffixTextColor at 7251 and ends just before the ThemeEnforcement
     * block.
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
    public static final int Theme_circularImageViewStyle = 7300;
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
    public static final int Theme_windowActionBar = 7350;
    public static final int Theme_windowActionBarOverlay = 7351;
    public static final int Theme_windowActionModeOverlay = 7352;
    public static final int Theme_windowFixedHeightMajor = 7353;
    public static final int Theme_windowFixedHeightMinor = 7354;
    public static final int Theme_windowFixedWidthMajor = 7355;
    public static final int Theme_windowFixedWidthMinor = 7356;
    public static final int Theme_windowMinWidthMajor = 7357;
    public static final int Theme_windowMinWidthMinor = 7358;
    /**
     * 7359 closes the Theme_ run. The following three listed fields, the ThemeEnforcement entries,
     * are numbered 7360 to 7362 and sit above this point in the file.
     */
    public static final int Theme_windowNoTitle = 7359;
    /**
     * Toolbar_ takes 30 ids, 7363 to 7392. It resumes the count where
     * ThemeEnforcement_enforceTextAppearance (7362) stops, not where Theme_windowNoTitle (7359)
     * stops.
     */
    public static final int Toolbar_android_gravity = 7363;
    public static final int Toolbar_android_minHeight = 7364;
    public static final int Toolbar_buttonGravity = 7365;
    public static final int Toolbar_collapseContentDescription = 7366;
    public static final int Toolbar_collapseIcon = 7367;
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
     * Tooltip_ takes 7 ids, 7393 to 7399. Transform_ follows with 11 ids, 7400 to 7410, and
     * Transition_ with another 11, 7411 to 7421.
     */
    public static final int Tooltip_android_layout_margin = 7393;
    public static final int Tooltip_android_minHeight = 7394;
    public static final int Tooltip_android_minWidth = 7395;
    public static final int Tooltip_android_padding = 7396;
    public static final int Tooltip_android_text = 7397;
    public static final int Tooltip_android_textAppearance = 7398;
    public static final int Tooltip_backgroundTint = 7399;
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
     * Variant_ takes 7422 to 7426, 5 ids, and View_ starts at 7427 directly after it.
     */
    public static final int Variant_constraints = 7422;
    public static final int Variant_region_heightLessThan = 7423;
    public static final int Variant_region_heightMoreThan = 7424;
    public static final int Variant_region_widthLessThan = 7425;
    public static final int Variant_region_widthMoreThan = 7426;
    public static final int View_android_focusable = 7427;
    public static final int View_android_theme = 7428;
    public static final int View_backgroundTint = 7429;
    public static final int View_backgroundTintMode = 7430;
    public static final int View_paddingEnd = 7431;
    public static final int View_paddingStart = 7432;
    public static final int View_theme = 7433;
    /**
     * ViewBackgroundHelper_ follows View_ both in the listing and by value: View_theme is 7433 and
     * ViewBackgroundHelper_android_background is 7434. Here the two orders agree, unlike the
     * Theme_ and ThemeEnforcement_ pair.
     */
    public static final int ViewBackgroundHelper_android_background = 7434;
    public static final int ViewBackgroundHelper_backgroundTint = 7435;
    public static final int ViewBackgroundHelper_backgroundTintMode = 7436;
    /**
     * ViewPager2_android_orientation holds the single id 7438 minus one, that is 7437.
     * ViewStubCompat_ then takes 7438 to 7440.
     */
    public static final int ViewPager2_android_orientation = 7437;
    public static final int ViewStubCompat_android_id = 7438;
    public static final int ViewStubCompat_android_inflatedId = 7439;
    public static final int ViewStubCompat_android_layout = 7440;
    /**
     * The lowercase pickerview_wheelview_ names come after every capitalised prefix and take the
     * last six ids, 7441 to 7446. 7446 is the highest value in the class, so a new id added after
     * it would be 7447.
     */
    public static final int pickerview_wheelview_dividerColor = 7441;
    public static final int pickerview_wheelview_gravity = 7442;
    public static final int pickerview_wheelview_lineSpacingMultiplier = 7443;
    public static final int pickerview_wheelview_textColorCenter = 7444;
    public static final int pickerview_wheelview_textColorOut = 7445;
    public static final int pickerview_wheelview_textSize = 7446;
  }
}
