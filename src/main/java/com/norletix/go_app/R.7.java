package com.norletix.go_app;

public final class R {
  public static final class string {
    public static final int alert_type_replacement_part = 0x7f14006b;

    public static final int alert_type_service_task = 0x7f14006c;

    public static final int all_empty_list_data = 0x7f14006d;

    public static final int all_forms = 0x7f14006e;

    public static final int all_inspections = 0x7f14006f;

    public static final int all_issues_confirmed = 0x7f140070;

    public static final int all_issues_confirmed_plural = 0x7f140071;

    public static final int all_issues_rejected = 0x7f140072;

    public static final int all_issues_rejected_plural = 0x7f140073;

    public static final int all_not_implemented = 0x7f140074;

    public static final int all_plain_text = 0x7f140075;

    public static final int all_service_tasks = 0x7f140076;

    public static final int all_vehicles = 0x7f140077;

    public static final int amount_plain_text = 0x7f140078;

    public static final int app_name = 0x7f14007c;

    public static final int app_store = 0x7f14007d;

    public static final int app_update_recommended_message = 0x7f14007e;

    public static final int app_update_recommended_title = 0x7f14007f;

    public static final int app_update_required_message = 0x7f140080;

    public static final int app_update_required_title = 0x7f140081;

    public static final int apply_plain_text = 0x7f140084;

    public static final int approved_vehicles_title = 0x7f140085;

    public static final int as_of_date_template = 0x7f140086;

    public static final int assembly = 0x7f140087;

    public static final int asset_location_logged = 0x7f140088;

    public static final int asset_statements = 0x7f140089;

    public static final int assigned_to_plain_text = 0x7f14008a;

    public static final int assignees_plain_text = 0x7f14008b;

    public static final int attachable_form_add_comments = 0x7f14008c;

    public static final int attachable_form_add_documents = 0x7f14008d;

    public static final int attachable_form_add_photos = 0x7f14008e;

    public static final int attachments_plain_text = 0x7f14008f;

    public static final int average_unit_cost = 0x7f140090;

    public static final int axle = 0x7f140091;

    public static final int axle_config_change = 0x7f140092;

    public static final int axle_config_created = 0x7f140093;

    public static final int axle_config_needed = 0x7f140094;

    public static final int axle_configuration_axle_count_selector_title = 0x7f140095;

    public static final int axle_configuration_selector_title = 0x7f140096;

    public static final int axles_count_list_item = 0x7f140097;

    public static final int begin_review_plain_text = 0x7f140098;

    public static final int bottom_nav_menu_browse = 0x7f140099;

    public static final int bottom_nav_menu_home = 0x7f14009a;

    public static final int bottom_nav_menu_notifications = 0x7f14009b;

    public static final int bottom_nav_menu_pay = 0x7f14009c;

    public static final int bottom_nav_menu_search = 0x7f14009d;

    public static final int bottom_nav_menu_shops = 0x7f14009e;

    public static final int button_primary_view_work_order = 0x7f1400a5;

    public static final int camera_icon = 0x7f1400ad;

    public static final int camera_ok = 0x7f1400ae;

    public static final int camera_retry = 0x7f1400af;

    public static final int cancel = 0x7f1400b0;

    public static final int cancel_plain_text = 0x7f1400b1;

    public static final int cannot_access_camera_message = 0x7f1400b2;

    public static final int cannot_access_camera_title = 0x7f1400b3;

    public static final int cannot_take_picture_prompt = 0x7f1400b4;

    public static final int card_status_active = 0x7f1400b6;

    public static final int card_status_canceled = 0x7f1400b7;

    public static final int card_status_inactive = 0x7f1400b8;

    public static final int categorization = 0x7f1400b9;

    public static final int category = 0x7f1400ba;

    public static final int category_plain_text = 0x7f1400bb;

    public static final int cd_account = 0x7f1400bc;

    public static final int cd_account_limit_warning = 0x7f1400bd;

    public static final int cd_add_icon = 0x7f1400be;

    public static final int cd_add_in_wallet_button = 0x7f1400bf;

    public static final int cd_add_to_list = 0x7f1400c0;

    public static final int cd_app_feedback = 0x7f1400c1;

    public static final int cd_arrow_left = 0x7f1400c2;

    public static final int cd_arrow_right = 0x7f1400c3;

    public static final int cd_back = 0x7f1400c4;

    public static final int cd_badge_icon = 0x7f1400c6;

    public static final int cd_beaker = 0x7f1400c7;

    public static final int cd_bold_button = 0x7f1400c8;

    public static final int cd_box = 0x7f1400c9;

    public static final int cd_box_set = 0x7f1400ca;

    public static final int cd_calendar_icon = 0x7f1400cb;

    public static final int cd_card_chip_icon = 0x7f1400cd;

    public static final int cd_check_icon = 0x7f1400ce;

    public static final int cd_checked_radio_button = 0x7f1400cf;

    public static final int cd_chevron_down = 0x7f1400d0;

    public static final int cd_chevron_right = 0x7f1400d1;

    public static final int cd_chevron_up = 0x7f1400d2;

    public static final int cd_circle_image = 0x7f1400d3;

    public static final int cd_clear_text = 0x7f1400d4;

    public static final int cd_clipboard_icon = 0x7f1400d5;

    public static final int cd_clock_icon = 0x7f1400d6;

    public static final int cd_close = 0x7f1400d7;

    public static final int cd_comment = 0x7f1400d8;

    public static final int cd_comment_icon = 0x7f1400d9;

    public static final int cd_comments_icon = 0x7f1400da;

    public static final int cd_dashboard_icon = 0x7f1400db;

    public static final int cd_default_icon = 0x7f1400dc;

    public static final int cd_download_icon = 0x7f1400dd;

    public static final int cd_edit = 0x7f1400df;

    public static final int cd_error_icon = 0x7f1400e0;

    public static final int cd_eye_icon = 0x7f1400e1;

    public static final int cd_file_icon = 0x7f1400e2;

    public static final int cd_norletix_pay = 0x7f1400e3;

    public static final int cd_fleetmoji_starstruck = 0x7f1400e4;

    public static final int cd_forecast_icon = 0x7f1400e5;

    public static final int cd_google_icon = 0x7f1400e6;

    public static final int cd_gps_icon = 0x7f1400e7;

    public static final int cd_heart_icon = 0x7f1400e8;

    public static final int cd_image = 0x7f1400e9;

    public static final int cd_info_icon = 0x7f1400ea;

    public static final int cd_info_status_icon = 0x7f1400eb;

    public static final int cd_inline_item = 0x7f1400ec;

    public static final int cd_inline_items_icon = 0x7f1400ed;

    public static final int cd_italic_button = 0x7f1400ee;

    public static final int cd_link_button = 0x7f1400ef;

    public static final int cd_loading_icon = 0x7f1400f0;

    public static final int cd_map_marker_icon = 0x7f1400f1;

    public static final int cd_mention_button = 0x7f1400f2;

    public static final int cd_menu = 0x7f1400f3;

    public static final int cd_message_screen_icon = 0x7f1400f4;

    public static final int cd_microphone_icon = 0x7f1400f5;

    public static final int cd_minus_circle = 0x7f1400f6;

    public static final int cd_more = 0x7f1400f7;

    public static final int cd_navigate_icon = 0x7f1400f8;

    public static final int cd_note = 0x7f1400fa;

    public static final int cd_note_icon = 0x7f1400fb;

    public static final int cd_notification_icon = 0x7f1400fc;

    public static final int cd_offline = 0x7f1400fd;

    public static final int cd_ordered_list_button = 0x7f1400fe;

    public static final int cd_padlock = 0x7f1400ff;

    public static final int cd_part_image = 0x7f140100;

    public static final int cd_part_set_icon = 0x7f140101;

    public static final int cd_phone_icon = 0x7f140102;

    public static final int cd_pie_chart_icon = 0x7f140103;

    public static final int cd_play_icon = 0x7f140104;

    public static final int cd_priority_icon = 0x7f140105;

    public static final int cd_restricted_icon = 0x7f140106;

    public static final int cd_search = 0x7f140107;

    public static final int cd_search_icon = 0x7f140108;

    public static final int cd_search_result = 0x7f140109;

    public static final int cd_select = 0x7f14010a;

    public static final int cd_selector_toggle_icon = 0x7f14010b;

    public static final int cd_send_icon = 0x7f14010c;

    public static final int cd_shop_icon = 0x7f14010d;

    public static final int cd_shortcut_button = 0x7f14010e;

    public static final int cd_show_discounts_icon = 0x7f14010f;

    public static final int cd_show_password = 0x7f140110;

    public static final int cd_signature_icon = 0x7f140111;

    public static final int cd_snooze = 0x7f140112;

    public static final int cd_status_icon = 0x7f140113;

    public static final int cd_switch = 0x7f140114;

    public static final int cd_sync_icon = 0x7f140115;

    public static final int cd_tappable_icon = 0x7f140116;

    public static final int cd_test_feature_image = 0x7f140117;

    public static final int cd_test_features_menu = 0x7f140118;

    public static final int cd_toolbar_divider = 0x7f140119;

    public static final int cd_translate_icon = 0x7f14011a;

    public static final int cd_unchecked_radio_button = 0x7f14011b;

    public static final int cd_underline_button = 0x7f14011c;

    public static final int cd_unordered_list_button = 0x7f14011d;

    public static final int cd_user_image = 0x7f14011e;

    public static final int cd_vehicle = 0x7f14011f;

    public static final int cd_vehicle_icon = 0x7f140120;

    public static final int cd_vehicle_image = 0x7f140121;

    public static final int cd_vehicle_thumbnail = 0x7f140122;

    public static final int cd_view_in_wallet_button = 0x7f140124;

    public static final int cd_wallet_icon = 0x7f140125;

    public static final int cd_watchable = 0x7f140126;

    public static final int cd_watchers_icon = 0x7f140127;

    public static final int cd_wheel = 0x7f140128;

    public static final int cd_wink = 0x7f140129;

    public static final int cd_wrench = 0x7f14012a;

    public static final int cd_wrench_icon = 0x7f14012b;

    public static final int change = 0x7f14012c;

    public static final int change_photo = 0x7f14012d;

    public static final int change_plain_text = 0x7f14012e;

    public static final int check_icon = 0x7f140132;

    public static final int chip_add_details = 0x7f140133;

    public static final int chip_replaced_part = 0x7f140134;

    public static final int chips_show_all_with_count = 0x7f140135;

    public static final int city_plain_text = 0x7f140136;

    public static final int claim_details_cause = 0x7f140137;

    public static final int claim_details_cause_hint = 0x7f140138;

    public static final int claim_details_complaint = 0x7f140139;

    public static final int claim_details_complaint_hint = 0x7f14013a;

    public static final int claim_details_correction = 0x7f14013b;

    public static final int claim_details_correction_hint = 0x7f14013c;

    public static final int claim_details_title = 0x7f14013d;

    public static final int classification_plain_text = 0x7f14013e;

    public static final int clear_all_plain_text = 0x7f140140;

    public static final int clear_inspection_progress_message = 0x7f140141;

    public static final int clear_plain_text = 0x7f140142;

    public static final int close_plain_text = 0x7f140145;

    public static final int collapse = 0x7f140147;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f140148;

    public static final int comment = 0x7f140149;

    public static final int commentable_type_contact = 0x7f14014a;

    public static final int commentable_type_fleetcor_card = 0x7f14014b;

    public static final int commentable_type_inventory_journal_entry = 0x7f14014c;

    public static final int commentable_type_part = 0x7f14014d;

    public static final int commentable_type_profile = 0x7f14014e;

    public static final int commentable_type_purchase_order = 0x7f14014f;

    public static final int commentable_type_service_entry = 0x7f140150;

    public static final int commentable_type_service_reminder = 0x7f140151;

    public static final int commentable_type_submitted_inspection_item = 0x7f140152;

    public static final int commentable_type_vehicle_assignment = 0x7f140153;

    public static final int commentable_type_vehicle_renewal_reminder = 0x7f140154;

    public static final int commentable_type_wex_card = 0x7f140155;

    public static final int commentable_type_work_order = 0x7f140156;

    public static final int comments_and = 0x7f140157;

    public static final int comments_delete_msg = 0x7f140158;

    public static final int comments_error_saving = 0x7f140159;

    public static final int comments_no_access_message = 0x7f14015a;

    public static final int comments_plain_text = 0x7f14015b;

    public static final int comments_start_a_conversation = 0x7f14015c;

    public static final int common_featureflag_build_info = 0x7f140161;

    public static final int common_featureflag_build_time = 0x7f140162;

    public static final int common_featureflag_camera_x = 0x7f140164;

    public static final int common_featureflag_camera_x_desc = 0x7f140165;

    public static final int common_featureflag_capture_performance_metrics = 0x7f140166;

    public static final int common_featureflag_capture_performance_metrics_desc = 0x7f140167;

    public static final int common_featureflag_capture_performance_metrics_local = 0x7f140168;

    public static final int common_featureflag_capture_performance_metrics_local_desc = 0x7f140169;

    public static final int common_featureflag_custom_url = 0x7f14016e;

    public static final int common_featureflag_description = 0x7f140176;

    public static final int common_featureflag_features_marked_for_removal = 0x7f14017d;

    public static final int common_featureflag_heap = 0x7f14017f;

    public static final int common_featureflag_heap_desc = 0x7f140180;

    public static final int common_featureflag_heap_local = 0x7f140181;

    public static final int common_featureflag_heap_local_desc = 0x7f140182;

    public static final int common_featureflag_install_id = 0x7f140187;

    public static final int common_featureflag_local_features = 0x7f140189;

    public static final int common_featureflag_menu = 0x7f14018a;

    public static final int common_featureflag_menu_enabled = 0x7f14018c;

    public static final int common_featureflag_other = 0x7f14018d;

    public static final int common_featureflag_other_stuff = 0x7f14018e;

    public static final int common_featureflag_provide_app_feedback = 0x7f140197;

    public static final int common_featureflag_provide_app_feedback_desc = 0x7f140198;

    public static final int common_featureflag_remote_features = 0x7f14019b;

    public static final int common_featureflag_saml_diagnostics = 0x7f14019d;

    public static final int common_featureflag_saml_diagnostics_desc = 0x7f14019e;

    public static final int common_featureflag_sprig = 0x7f1401a8;

    public static final int common_featureflag_sprig_desc = 0x7f1401a9;

    public static final int common_featureflag_tab_local = 0x7f1401ad;

    public static final int common_featureflag_tab_other = 0x7f1401ae;

    public static final int common_featureflag_tab_remote = 0x7f1401af;

    public static final int common_featureflag_tab_status = 0x7f1401b0;

    public static final int common_featureflag_test_actions = 0x7f1401b1;

    public static final int common_featureflag_test_fb = 0x7f1401b2;

    public static final int common_featureflag_test_fb_desc = 0x7f1401b3;

    public static final int common_featureflag_test_fb_notice = 0x7f1401b4;

    public static final int common_featureflag_test_ld = 0x7f1401b5;

    public static final int common_featureflag_test_ld_desc = 0x7f1401b6;

    public static final int common_featureflag_test_ld_notice = 0x7f1401b7;

    public static final int common_featureflag_test_notice = 0x7f1401b8;

    public static final int common_featureflag_title = 0x7f1401bb;

    public static final int common_featureflag_translation_support = 0x7f1401bc;

    public static final int common_featureflag_translation_support_desc = 0x7f1401bd;

    public static final int common_featureflag_unseen_notification_count_new = 0x7f1401c0;

    public static final int common_featureflag_unseen_notification_count_new_desc = 0x7f1401c1;

    public static final int common_featureflag_update_dialog_reason = 0x7f1401c2;

    public static final int common_featureflag_version = 0x7f1401c5;

    public static final int company_sso_description = 0x7f1401dc;

    public static final int company_sso_title = 0x7f1401dd;

    public static final int complete_plain_text = 0x7f1401de;

    public static final int complete_review = 0x7f1401df;

    public static final int completed_on = 0x7f1401e0;

    public static final int completion_meter_readings = 0x7f1401e1;

    public static final int component = 0x7f1401e2;

    public static final int confirm_and_void_plain_text = 0x7f1401e3;

    public static final int confirm_delete_plain_text = 0x7f1401e4;

    public static final int confirm_plain_text = 0x7f1401e6;

    public static final int constraint_layout_marked_as_failure = 0x7f1401e7;

    public static final int contact_information = 0x7f1401e8;

    public static final int contact_user_status_option_active = 0x7f1401e9;

    public static final int contact_user_status_option_deactivated = 0x7f1401ea;

    public static final int contact_user_status_option_dormant = 0x7f1401eb;

    public static final int contact_user_status_option_invited = 0x7f1401ec;

    public static final int contact_user_status_option_needs_invite = 0x7f1401ed;

    public static final int contact_user_status_option_no_access = 0x7f1401ee;

    public static final int contact_user_type_option_account_owner = 0x7f1401ef;

    public static final int contact_user_type_option_administrator = 0x7f1401f0;

    public static final int contact_user_type_option_regular_user = 0x7f1401f1;

    public static final int contacts_no_items_filtered = 0x7f1401f2;

    public static final int contacts_no_items_message_desc = 0x7f1401f3;

    public static final int contacts_search_by_name_and_email = 0x7f1401f4;

    public static final int contacts_title = 0x7f1401f5;

    public static final int continue_plain_text = 0x7f14025f;

    public static final int copy_plain_text = 0x7f140260;

    public static final int country_plain_text = 0x7f140262;

    public static final int current_tire_pressure = 0x7f140264;

    public static final int current_tread_depth = 0x7f140265;

    public static final int custom_field_date_hint = 0x7f140266;

    public static final int custom_field_dropdown_hint = 0x7f140267;

    public static final int custom_field_text_hint = 0x7f140268;

    public static final int custom_fields_plain_text = 0x7f140269;

    public static final int custom_url_banner_msg = 0x7f14026a;

    public static final int custom_url_error = 0x7f14026b;

    public static final int date_installed = 0x7f14026e;

    public static final int date_of_birth = 0x7f14026f;

    public static final int date_plain_text = 0x7f140270;

    public static final int default_unit_cost = 0x7f140274;

    public static final int default_web_client_id = 0x7f140275;

    public static final int delete_plain_text = 0x7f140278;

    public static final int demo_error = 0x7f14027b;

    public static final int description_plain_text = 0x7f14027c;

    public static final int deselect_all = 0x7f14027d;

    public static final int details_plain_text = 0x7f14027f;

    public static final int device_rooted_warning_message = 0x7f140280;

    public static final int device_rooted_warning_title = 0x7f140281;

    public static final int device_settings = 0x7f140282;

    public static final int diagram = 0x7f140283;

    public static final int dialog_app_review_prompt_body = 0x7f140284;

    public static final int dialog_app_review_prompt_rate = 0x7f140285;

    public static final int dialog_app_review_prompt_title = 0x7f140286;

    public static final int dialog_bottom_sheet_button_back = 0x7f140287;

    public static final int dialog_bottom_sheet_button_update = 0x7f140288;

    public static final int dialog_bottom_sheet_failed_play_store_not_found = 0x7f140289;

    public static final int dialog_bottom_sheet_failed_to_retrieve_update = 0x7f14028a;

    public static final int dialog_bottom_sheet_inventory_change_upgrade_message = 0x7f14028b;

    public static final int dialog_bottom_sheet_issues_action_close_issue = 0x7f14028c;

    public static final int dialog_bottom_sheet_more_snooze = 0x7f14028d;

    public static final int dialog_bottom_sheet_resolve_header = 0x7f14028e;

    public static final int dialog_bottom_sheet_resolve_service = 0x7f14028f;

    public static final int dialog_bottom_sheet_resolve_service_existing = 0x7f140290;

    public static final int dialog_bottom_sheet_resolve_work_order = 0x7f140291;

    public static final int dialog_bottom_sheet_resolve_work_order_existing = 0x7f140292;

    public static final int dialog_bottom_sheet_select_work_order = 0x7f140293;

    public static final int dialog_bottom_sheet_snooze_header = 0x7f140294;

    public static final int dialog_bottom_sheet_update_is_downloading = 0x7f140295;

    public static final int dialog_bottom_sheet_update_is_installing = 0x7f140296;

    public static final int dialog_bottom_sheet_update_is_not_available = 0x7f140297;

    public static final int dialog_bottom_sheet_vehicle_alert_actions_title = 0x7f140298;

    public static final int dialog_fragment_forgot_your_password_body = 0x7f140299;

    public static final int dialog_fragment_forgot_your_password_email_address = 0x7f14029a;

    public static final int dialog_fragment_forgot_your_password_send_me_instructions = 0x7f14029b;

    public static final int dialog_fragment_forgot_your_password_success_alert_body = 0x7f14029c;

    public static final int dialog_fragment_forgot_your_password_title = 0x7f14029d;

    public static final int dialog_logout_message = 0x7f14029e;

    public static final int dialog_logout_message_w_pending_inspections = 0x7f14029f;

    public static final int dialog_mesage_changes_will_be_lost = 0x7f1402a0;

    public static final int dialog_title_discard_changes = 0x7f1402a1;

    public static final int discard_changes_form_plain_text = 0x7f1402a3;

    public static final int discard_form_plain_text = 0x7f1402a4;

    public static final int discard_plain_text = 0x7f1402a6;

    public static final int discard_review = 0x7f1402a7;

    public static final int discard_review_message = 0x7f1402a8;

    public static final int dismiss_plain_text = 0x7f1402a9;

    public static final int document_plain_text = 0x7f1402aa;

    public static final int done_plain_text = 0x7f1402ac;

    public static final int edit_details = 0x7f1402af;

    public static final int edit_plain_text = 0x7f1402b0;

    public static final int edit_tire_details = 0x7f1402b2;

    public static final int email_plain_text = 0x7f1402b3;

    public static final int employee_number = 0x7f1402b4;

    public static final int employee_plain_text = 0x7f1402b5;

    public static final int end_time = 0x7f1402b6;

    public static final int ending_meter_reading_title = 0x7f1402b7;

    public static final int ending_secondary_meter_reading_title = 0x7f1402b8;

    public static final int enter_custom_url = 0x7f1402b9;

    public static final int equipment_filter_equipment_group = 0x7f1402ba;

    public static final int equipment_filter_equipment_groups = 0x7f1402bb;

    public static final int equipment_filter_equipment_status = 0x7f1402bc;

    public static final int equipment_filter_equipment_type = 0x7f1402bd;

    public static final int equipment_filter_equipment_types = 0x7f1402be;

    public static final int equipment_filter_sort_by_equipment_name = 0x7f1402bf;

    public static final int equipment_limit_error = 0x7f1402c0;

    public static final int equipment_list_screen_title = 0x7f1402c1;

    public static final int equipment_no_items = 0x7f1402c2;

    public static final int equipment_no_items_filtered = 0x7f1402c3;

    public static final int equipment_plain_text = 0x7f1402c4;

    public static final int equipment_search_sub_message = 0x7f1402c5;

    public static final int equipment_searching = 0x7f1402c6;

    public static final int equipment_searching_sub_message = 0x7f1402c7;

    public static final int equipment_serial_number_updated_msg = 0x7f1402c8;

    public static final int err_account_doesnt_match = 0x7f1402c9;

    public static final int err_unauthorized = 0x7f1402ca;

    public static final int err_unknown_route = 0x7f1402cb;

    public static final int error_install_google_pay = 0x7f1402ce;

    public static final int error_insufficient_part_sets_msg = 0x7f1402cf;

    public static final int error_insufficient_part_sets_title = 0x7f1402d0;

    public static final int error_msg_too_many_characters = 0x7f1402d1;

    public static final int error_no_service_tasks_message = 0x7f1402d2;

    public static final int error_no_service_tasks_title = 0x7f1402d3;

    public static final int error_part_location_not_found = 0x7f1402d4;

    public static final int error_part_not_found = 0x7f1402d5;

    public static final int error_part_sets_unknown_message = 0x7f1402d6;

    public static final int error_part_sets_unknown_title = 0x7f1402d7;

    public static final int error_plain_text = 0x7f1402d8;

    public static final int error_save_claim_no_matching_line_item = 0x7f1402d9;

    public static final int error_save_claim_unknown = 0x7f1402da;

    public static final int error_unknown = 0x7f1402db;

    public static final int error_unknown_message = 0x7f1402dc;

    public static final int expected_hours = 0x7f1402dd;

    public static final int expected_labor_hours = 0x7f1402de;

    public static final int fail = 0x7f1402e2;

    public static final int fail_plain_text = 0x7f1402e3;

    public static final int failed_no_offline_data_msg = 0x7f1402e4;

    public static final int failed_to_accept_terms = 0x7f1402e5;

    public static final int failed_to_added_card_to_wallet_title = 0x7f1402e6;

    public static final int failed_to_apply_sort_option = 0x7f1402e7;

    public static final int failed_to_complete_review = 0x7f1402e8;

    public static final int failed_to_create_axle_config = 0x7f1402e9;
  }
}
