package com.dravoro.partner;

/**
 * Every field here is a static final int with a literal initializer, so it is a compile-time
 * constant. Java copies such values into the classes that use them, so a changed number only
 * reaches callers once they are recompiled too.
 */
public final class R2 {
    /**
     * Nested class names are lower case, like the resource type names in Android's own R classes.
     * A lookup such as R2.style.edit depends on these exact names.
     */
    public static final class style {
        /**
         * The lower-case names start at 5536, right after Widget_Support_CoordinatorLayout at
         * 5535. For example, barcodebuttonstyle sorts first among them and title_gray_bottom_info
         * sorts last, which is why it ends the range at 5562.
         */
        public static final int barcodebuttonstyle = 5536;
        public static final int bookingPagePendingRadioButtonStyle = 5537;
        /**
         * "bookpage_" sorts before "bookpageconfirme" because '_' (95) is below 'c' (99). Renaming
         * a field across that boundary would change its place in the sequence.
         */
        public static final int bookpage_date_left_tab_bottom = 5538;
        public static final int bookpage_date_right_tab_bottom = 5539;
        public static final int bookpageconfirme_tab_bottom = 5540;
        public static final int btn_order_processing = 5541;
        public static final int cancleorder_tab_bottom = 5542;
        public static final int custom_dialog2 = 5543;
        public static final int defaultDialogStyle = 5544;
        public static final int dialog_text = 5545;
        public static final int dialog_text_16_9 = 5546;
        public static final int edit = 5547;
        public static final int main_tab_bottom = 5548;
        public static final int myProgressBarStyleLarge = 5549;
        public static final int myTransparent = 5550;
        /**
         * "myTransparent" comes before "mypopwindow_anim_style" because 'T' (84) is below 'p'
         * (112). The order is case-sensitive, not dictionary order.
         */
        public static final int mypopwindow_anim_style = 5551;
        public static final int new_order_tab_centre_style = 5552;
        public static final int picker_view_scale_anim = 5553;
        public static final int picker_view_slide_anim = 5554;
        public static final int radioGroup_tab_style = 5555;
        public static final int style_text = 5556;
        public static final int style_text_btn = 5557;
        public static final int style_text_title = 5558;
        public static final int style_text_white = 5559;
        public static final int style_title = 5560;
        public static final int style_title_btn = 5561;
        public static final int title_gray_bottom_info = 5562;
        /**
         * This is the lowest style value, 5346. Every Widget_ name sorts before every name that
         * starts with a lower-case letter.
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
        /**
         * ChipGroup (5442) comes before Chip_Action (5443) because 'G' (71) is below '_' (95). A
         * name that is a prefix of another gets the lower number, as CircularProgressIndicator
         * (5447) does before its _ExtraSmall variant.
         */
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
        /**
         * Widget_MaterialComponents_Light_ActionBar_Solid falls between FloatingActionButton and
         * LinearProgressIndicator because of its "Light" segment. It is not grouped with the
         * Widget_AppCompat_Light_ entries.
         */
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 5458;
        public static final int Widget_MaterialComponents_LinearProgressIndicator = 5459;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 5460;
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
         * Widget_MaterialProgressBar_ follows every Widget_MaterialComponents_ name because 'P'
         * sorts after 'C'. Its eight entries take 5527 to 5534.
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
         * This is the highest Widget_ value. Adding a Widget_ name would push the lower-case
         * block, which starts at 5536, up by one.
         */
        public static final int Widget_Support_CoordinatorLayout = 5535;
    }
    /**
     * Values run from 4150 to 4236 with no gaps. That makes 87 entries, and they appear in the
     * source in the same ASCII name order as their numbers.
     */
    public static final class string {
        /**
         * The abc_ names sort first and take 4150 to 4190, because "abc" is below "abo" ('c'
         * before 'o').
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
         * about_avtivity_tvTitle starts right after the last abc_ entry at 4190. From here on the
         * names run alphabetically through to alter_page_participation_date at 4236.
         */
        public static final int about_avtivity_tvTitle = 4191;
        public static final int about_avtivity_version = 4192;
        public static final int about_rlinterview_tv1 = 4193;
        public static final int about_tvtitle1 = 4194;
        public static final int accept_language = 4195;
        /**
         * account_list_max_account sorts before account_management_title because 'l' is below 'm'.
         * It holds a string resource id, not a numeric limit.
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
        public static final int action_settings = 4212;
        /**
         * "activity_" sorts before "actmerchant_" because 'i' (105) is below 'm' (109). So the
         * activity_ entries take 4213 and 4214, ahead of the actmerchant_ group.
         */
        public static final int activity_filter_all_package = 4213;
        public static final int activity_name_title = 4214;
        public static final int actmerchant_bt_published = 4215;
        public static final int actmerchant_bt_unpublished = 4216;
        public static final int actmerchant_lvnull = 4217;
        public static final int actmerchant_tvTitle = 4218;
        public static final int add_sub_account_input_hint = 4219;
        public static final int add_sub_account_not_account = 4220;
        public static final int add_sub_account_please_choose = 4221;
        public static final int add_sub_account_register_channel = 4222;
        public static final int add_sub_account_select_permission = 4223;
        public static final int add_sub_account_title = 4224;
        public static final int add_sub_account_username = 4225;
        public static final int add_sub_account_username_psw = 4226;
        public static final int add_sub_account_view_details = 4227;
        /**
         * Every alter_page_ entry sorts after all add_sub_account_ names because 'l' follows 'd'.
         * This group ends the range, so a new name sorting after alter_page_participation_date
         * would take 4237.
         */
        public static final int alter_page_application_time = 4228;
        public static final int alter_page_date_time = 4229;
        public static final int alter_page_dialog_confirm_request = 4230;
        public static final int alter_page_dialog_confirm_request_content = 4231;
        public static final int alter_page_error_has_deal_with = 4232;
        public static final int alter_page_error_locking = 4233;
        public static final int alter_page_extra_details = 4234;
        public static final int alter_page_new_change = 4235;
        public static final int alter_page_participation_date = 4236;
    }
}
