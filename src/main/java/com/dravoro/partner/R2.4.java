package com.dravoro.partner;

/**
 * Every field below is public static final with a literal value, so each is a compile-time
 * constant. The compiler copies the number into every class that reads it. A changed value here
 * reaches an already compiled caller only when that caller is recompiled. Because the fields are
 * constants, they can also appear as annotation element values and as switch case labels, where a
 * non-final field cannot.
 */
public final class R2 {

    /**
     * This group holds one constant, 4149, directly after menu_new_order's 4148. Nothing in the
     * groups shown uses the numbers from 4150 to 4635, so a value in that range collides with no
     * field here.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description=4149;
    }

    /**
     * Values run from 4636 to 4742 with no gaps, one number per field, in the same order as the
     * alphabetical order of the names. That makes 107 entries, and a value follows from a field's
     * position. For example, redemptions_title is the 22nd entry, so its value is 4636 + 21 =
     * 4657. Every number must stay distinct from all other fields in this class. If two constants
     * shared a value, code comparing ids could not tell them apart, and a switch using both as
     * case labels would not compile.
     */
    public static final class string {
        /**
         * First string value. Together with the last one, 4742, it fixes the range that any new
         * string constant must stay out of or extend.
         */
        public static final int redemptions_filter_select_month=4636;
        public static final int redemptions_filter_select_range=4637;
        public static final int redemptions_filter_show_range=4638;
        public static final int redemptions_filter_text=4639;
        public static final int redemptions_filter_time_hint=4640;
        public static final int redemptions_head_total=4641;
        public static final int redemptions_head_units=4642;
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
        public static final int redemptions_sort_newest_text=4654;
        public static final int redemptions_sort_oldest_text=4655;
        public static final int redemptions_sort_text=4656;
        public static final int redemptions_title=4657;
        public static final int registering_message=4658;
        public static final int reject_order_others=4659;
        public static final int reject_order_reason_other_hint=4660;
        public static final int reject_order_select_hint=4661;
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
        public static final int runtime_permission_content=4677;
        public static final int runtime_permission_later=4678;
        public static final int runtime_permission_quit=4679;
        public static final int runtime_permission_setting_content=4680;
        public static final int runtime_permission_setting_content_guide=4681;
        public static final int runtime_permission_setting_jump=4682;
        public static final int runtime_permission_sure=4683;
        public static final int runtime_permission_title=4684;
        /**
         * sat, sun, thu, tue and wed are placed by the alphabetical order of their names among the
         * other strings, not by weekday. Their values therefore do not reflect the order of the
         * days.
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
        public static final int sunmiUI=4698;
        public static final int tab_account=4699;
        public static final int tab_confirmed_order=4700;
        public static final int tab_main=4701;
        public static final int thu=4702;
        public static final int time_format_24_hour_title=4703;
        public static final int title=4704;
        public static final int title_clear=4705;
        public static final int title_package=4706;
        public static final int title_search=4707;
        public static final int tls_error_msg=4708;
        public static final int toast_account_added_success=4709;
        public static final int toast_account_edited_success=4710;
        public static final int token_error_message=4711;
        public static final int tue=4712;
        public static final int units_cannot_be_redeemed=4713;
        public static final int units_not_participation_date=4714;
        public static final int units_to_be_redeemed=4715;
        public static final int updateconfirm=4716;
        public static final int updatelater=4717;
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
         * Last and highest string value. A field appended after it would take 4743 to keep the run
         * without gaps.
         */
        public static final int wifi_total_chargeable_days=4742;
    }

    /**
     * These two values, 4147 and 4148, sit between the last layout value, 4146, and the plurals
     * value, 4149. The numbers stay unique across all groups, not only within this class.
     */
    public static final class menu {
        public static final int menu_main=4147;
        public static final int menu_new_order=4148;
    }

    /**
     * Values run from 3830 to 4146 with no gaps, 317 entries in alphabetical order of name. These
     * are the lowest numbers of the groups here. For example, activity_main is the 43rd entry, so
     * its value is 3830 + 42 = 3872.
     */
    public static final class layout {
        /**
         * First and lowest layout value. It marks the start of the only range shown below 4147.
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
        public static final int button_rectangular_9_16=3889;
        public static final int button_rounded_corrner_9_16=3890;
        public static final int button_switch_9_16=3891;
        public static final int confirmorder_dialog=3892;
        public static final int custom_dialog=3893;
        public static final int cv_layout_calendar_view=3894;
        public static final int cv_week_bar=3895;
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
        public static final int redemptios_filter_pickerview=4101;
        public static final int review_item=4102;
        public static final int select_dialog_item_material=4103;
        public static final int select_dialog_multichoice_material=4104;
        public static final int select_dialog_singlechoice_material=4105;
        public static final int support_simple_spinner_dropdown_item=4106;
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
         * This is the highest layout value. The next number, 4147, already belongs to menu_main,
         * so a layout field appended with 4147 would duplicate it.
         */
        public static final int viewpager_item=4146;
    }
}
