package com.norletix.go_app;

public final class R {
    public static final class ViewIds {
        public static final int viewFinderFL = 2131363924;
        public static final int viewInspections = 2131363925;
        public static final int viewPartWarranties = 2131363926;
        public static final int view_btn = 2131363927;
        public static final int view_last_known_location = 2131363928;
        public static final int view_pager = 2131363930;
        public static final int view_pager_tab_layout = 2131363931;
        public static final int view_photo = 2131363932;
        public static final int view_watchers = 2131363939;
        public static final int void_check_box = 2131363942;
        public static final int warranties_content = 2131363943;
        public static final int warranty_content = 2131363944;
        public static final int warranty_credits_ll = 2131363945;
        public static final int watch = 2131363946;
        public static final int webAppViewFragment = 2131363947;
        public static final int webViewFragment = 2131363948;
        public static final int wednesday_hours_txt = 2131363949;
        public static final int wednesday_ll = 2131363950;
        public static final int whats_new_tv_subtitle = 2131363952;
        public static final int workOrderDetail = 2131363957;
        public static final int workOrderDetailFragment = 2131363958;
        public static final int workOrderWatchersFragment = 2131363959;
        public static final int workOrdersFragment = 2131363960;
        public static final int yes_btn = 2131363967;
        public static final int zoom_0_7x_btn = 2131363968;
        public static final int zoom_1x_btn = 2131363969;
        public static final int zoom_2x_btn = 2131363970;

        private ViewIds() {
        }
    }

    public static final class layout {
        public static final int activity_barcode_scanner = 2131558428;
        public static final int activity_fragment = 2131558429;
        public static final int activity_navigation = 2131558430;
        public static final int activity_settings = 2131558431;
        public static final int blank_text_view = 2131558432;
        public static final int button_primary_resolve = 2131558435;
        public static final int button_primary_unwatch = 2131558436;
        public static final int button_primary_watch = 2131558437;
        public static final int constraint_layout_marked_as_failure = 2131558438;
        public static final int custom_url_banner = 2131558452;
        public static final int dialog_bottom_sheet_add_document = 2131558468;
        public static final int dialog_bottom_sheet_add_meter_entry_photo = 2131558469;
        public static final int dialog_bottom_sheet_add_photo = 2131558470;
        public static final int dialog_bottom_sheet_assign_equipment = 2131558471;
        public static final int dialog_bottom_sheet_comment = 2131558472;
        public static final int dialog_bottom_sheet_document = 2131558473;
        public static final int dialog_bottom_sheet_equipment_barcode = 2131558474;
        public static final int dialog_bottom_sheet_equipment_more = 2131558475;
        public static final int dialog_bottom_sheet_issue_more = 2131558476;
        public static final int dialog_bottom_sheet_issues_actions = 2131558477;
        public static final int dialog_bottom_sheet_part_barcode = 2131558478;
        public static final int dialog_bottom_sheet_photo_upload_quality = 2131558479;
        public static final int dialog_bottom_sheet_reminders_actions = 2131558480;
        public static final int dialog_bottom_sheet_reminders_snooze_actions = 2131558481;
        public static final int dialog_bottom_sheet_require_remark = 2131558482;
        public static final int dialog_bottom_sheet_resolve_issue = 2131558483;
        public static final int dialog_bottom_sheet_scan_select_from_multiple = 2131558484;
        public static final int dialog_bottom_sheet_select_document = 2131558485;
        public static final int dialog_bottom_sheet_select_inspection_upload = 2131558486;
        public static final int dialog_bottom_sheet_select_photo = 2131558487;
        public static final int dialog_bottom_sheet_shop_detail_support = 2131558488;
        public static final int dialog_bottom_sheet_update_meter_entry_photo = 2131558489;
        public static final int dialog_bottom_sheet_update_required = 2131558490;
        public static final int dialog_bottom_sheet_vehicle_alert_actions = 2131558491;
        public static final int dialog_bottom_sheet_vehicle_overview_quick_add = 2131558492;
        public static final int dialog_fragment = 2131558493;
        public static final int dialog_fragment_forgot_password = 2131558494;
        public static final int dialog_fragment_form = 2131558495;
        public static final int dialog_inspections_upload_list = 2131558496;
        public static final int dialog_out_of_network = 2131558497;
        public static final int dialog_progress = 2131558498;
        public static final int fragment_account_list = 2131558500;
        public static final int fragment_attachment_list = 2131558501;
        public static final int fragment_attachments = 2131558502;
        public static final int fragment_camera = 2131558503;
        public static final int fragment_contact_list = 2131558504;
        public static final int fragment_detail = 2131558505;
        public static final int fragment_details_form = 2131558506;
        public static final int fragment_document_detail = 2131558507;
        public static final int fragment_feature_alert = 2131558508;
        public static final int fragment_filterable_list = 2131558509;
        public static final int fragment_form = 2131558510;
        public static final int fragment_form_single_input = 2131558511;
        public static final int fragment_image_viewer = 2131558512;
        public static final int fragment_inspection_form = 2131558513;
        public static final int fragment_inspection_item = 2131558514;
        public static final int fragment_issue_inspection_item = 2131558515;
        public static final int fragment_last_known_location = 2131558516;
        public static final int fragment_list = 2131558517;
        public static final int fragment_nearby_shop_slide = 2131558518;
        public static final int fragment_notifications = 2131558519;
        public static final int fragment_offline_inspections_settings = 2131558520;
        public static final int fragment_refreshable_list = 2131558521;
        public static final int fragment_saved_signature = 2131558522;
        public static final int fragment_scannable_list = 2131558523;
        public static final int fragment_search = 2131558524;
        public static final int fragment_searchable_refreshable_list = 2131558525;
        public static final int fragment_selector = 2131558526;
        public static final int fragment_settings = 2131558527;
        public static final int fragment_shop_directory = 2131558528;
        public static final int fragment_shop_directory_detail = 2131558529;
        public static final int fragment_shop_msi_info = 2131558530;
        public static final int fragment_shop_rating_form = 2131558531;
        public static final int fragment_shop_review_slide = 2131558532;
        public static final int fragment_signature_pad = 2131558533;
        public static final int fragment_submitted_inspection_form_detail = 2131558534;
        public static final int fragment_submitted_inspection_form_list = 2131558535;
        public static final int fragment_tab = 2131558536;
        public static final int fragment_tab_layout = 2131558537;
        public static final int fragment_universal_search = 2131558538;
        public static final int fragment_vehicle_info = 2131558539;
        public static final int fragment_vehicle_overview = 2131558540;
        public static final int fragment_web_view = 2131558541;
        public static final int fragment_whats_new = 2131558542;
        public static final int inspection_item_date_time = 2131558545;
        public static final int inspection_item_dropdown = 2131558546;
        public static final int inspection_item_free_text = 2131558547;
        public static final int inspection_item_meter_entry = 2131558548;
        public static final int inspection_item_number = 2131558549;
        public static final int inspection_item_pass_fail_na = 2131558550;
        public static final int inspection_item_photo = 2131558551;
        public static final int inspection_item_signature = 2131558552;
        public static final int inspection_item_tires = 2131558553;
        public static final int item = 2131558554;
        public static final int item_bolded_section_header = 2131558555;
        public static final int item_button = 2131558556;
        public static final int item_button_section_header = 2131558557;
        public static final int item_callout = 2131558558;
        public static final int item_card_holder = 2131558559;
        public static final int item_categorization_select = 2131558560;
        public static final int item_centered = 2131558561;
        public static final int item_comment = 2131558562;
        public static final int item_composable_section = 2131558563;
        public static final int item_contact = 2131558564;
        public static final int item_contact_overview_details_header = 2131558565;
        public static final int item_contact_overview_header = 2131558566;
        public static final int item_cost_summary = 2131558567;
        public static final int item_current_quantity = 2131558568;
        public static final int item_detail = 2131558569;
        public static final int item_detail_custom_field = 2131558570;
        public static final int item_detail_map = 2131558571;
        public static final int item_detail_multi_icon = 2131558572;
        public static final int item_detail_section_header = 2131558573;
        public static final int item_detail_single_icon = 2131558574;
        public static final int item_discount = 2131558575;
        public static final int item_document = 2131558576;
        public static final int item_dropdown = 2131558577;
        public static final int item_enable_notifications = 2131558578;
        public static final int item_equipment_assignment = 2131558579;
        public static final int item_equipment_detail_header = 2131558580;
        public static final int item_equipment_details = 2131558581;
        public static final int item_filter = 2131558582;
        public static final int item_form = 2131558583;
        public static final int item_form_amount_toggle = 2131558584;
        public static final int item_form_avatar = 2131558585;
        public static final int item_form_inline = 2131558586;
        public static final int item_form_number_stepper = 2131558587;
        public static final int item_form_profile_photo = 2131558588;
        public static final int item_form_switch = 2131558589;
        public static final int item_fuel_entry = 2131558590;
        public static final int item_hours_of_operation = 2131558591;
        public static final int item_in_progress_work_order = 2131558592;
        public static final int item_inspection_detail = 2131558593;
        public static final int item_inspection_form = 2131558594;
        public static final int item_inspection_form_header = 2131558595;
        public static final int item_inspection_item = 2131558596;
        public static final int item_inspection_upload = 2131558597;
        public static final int item_instruction = 2131558598;
        public static final int item_instructions_card = 2131558599;
        public static final int item_issue = 2131558600;
        public static final int item_issue_activity = 2131558601;
        public static final int item_issue_activity_comment = 2131558602;
        public static final int item_issue_detail_header = 2131558603;
        public static final int item_label = 2131558604;
        public static final int item_label_section = 2131558605;
        public static final int item_line_item = 2131558606;
        public static final int item_line_item_form_header = 2131558607;
        public static final int item_meter_entry = 2131558608;
        public static final int item_notification = 2131558609;
        public static final int item_out_of_network = 2131558610;
        public static final int item_part_detail_header = 2131558611;
        public static final int item_part_location = 2131558612;
        public static final int item_photo = 2131558613;
        public static final int item_recent_search = 2131558614;
        public static final int item_recent_vehicle = 2131558615;
        public static final int item_resolved_issue = 2131558616;
        public static final int item_resolved_issues = 2131558617;
        public static final int item_review_issue_header = 2131558618;
        public static final int item_searchable_multi_select = 2131558619;
        public static final int item_searchable_single_select_image = 2131558620;
        public static final int item_section_header = 2131558621;
        public static final int item_select_work_order = 2131558622;
        public static final int item_service_entry = 2131558623;
        public static final int item_service_entry_detail_header = 2131558624;
        public static final int item_service_entry_detail_line_items = 2131558625;
        public static final int item_service_entry_expandable_details = 2131558626;
        public static final int item_service_entry_work_order = 2131558627;
        public static final int item_service_reminder = 2131558628;
        public static final int item_service_reminder_detail_header = 2131558629;
        public static final int item_service_task = 2131558630;
        public static final int item_settings_avatar = 2131558631;
        public static final int item_shop = 2131558632;
        public static final int item_shop_hotline = 2131558633;
        public static final int item_shop_instruction_header = 2131558634;
        public static final int item_shop_network_status = 2131558635;
        public static final int item_single_image = 2131558636;
        public static final int item_single_line_icon = 2131558637;
        public static final int item_single_line_icon_single_select = 2131558638;
        public static final int item_single_line_image_multi_select = 2131558639;
        public static final int item_single_line_image_single_select = 2131558640;
        public static final int item_single_line_multi_select = 2131558641;
        public static final int item_single_line_single_select = 2131558642;
        public static final int item_single_select = 2131558643;
        public static final int item_status_icon_detail = 2131558644;
        public static final int item_sub_line_item = 2131558645;
        public static final int item_sub_line_item_inventory_set_header = 2131558646;
        public static final int item_sub_line_item_inventory_set_item = 2131558647;
        public static final int item_submitted_inspection_form = 2131558648;
        public static final int item_submitted_inspection_item = 2131558649;
        public static final int item_submitted_inspection_signature_item = 2131558650;
        public static final int item_suggested_inspection = 2131558651;
        public static final int item_text = 2131558652;
        public static final int item_two_column = 2131558653;
        public static final int item_two_line_multi_select = 2131558654;
        public static final int item_two_line_rounded_image_multi_select = 2131558655;
        public static final int item_two_line_rounded_image_single_select = 2131558656;
        public static final int item_two_line_single_select = 2131558657;
        public static final int item_universal_search_record = 2131558658;
        public static final int item_unlinked_sub_line_item = 2131558659;
        public static final int item_user = 2131558660;
        public static final int item_vehicle_alert = 2131558661;
        public static final int item_vehicle_alert_header = 2131558662;
        public static final int item_vehicle_assignment = 2131558663;
        public static final int item_vehicle_overview_details = 2131558664;
        public static final int item_vehicle_overview_header = 2131558665;
        public static final int item_vehicle_overview_menu_item = 2131558666;
        public static final int item_vehicle_overview_resolvable_issue = 2131558667;
        public static final int item_vehicle_renewal_reminder = 2131558668;
        public static final int item_vehicle_renewal_type_header = 2131558669;
        public static final int item_version = 2131558670;
        public static final int item_view_pager = 2131558671;
        public static final int item_watched_issue = 2131558672;
        public static final int item_watcher = 2131558673;
        public static final int item_work_order = 2131558674;
        public static final int item_work_order_composable_section = 2131558675;
        public static final int item_work_order_detail_header = 2131558676;
        public static final int item_work_order_detail_line_items = 2131558677;
        public static final int item_work_order_expandable_details = 2131558678;
        public static final int item_work_order_form_line_item = 2131558679;
        public static final int item_work_order_form_sub_line_item = 2131558680;
        public static final int item_work_order_form_warranty_item = 2131558681;
        public static final int item_work_order_line_item_form_schedule = 2131558682;
        public static final int item_work_order_line_item_form_sub_line_item = 2131558683;
        public static final int item_work_order_record_labor = 2131558684;
        public static final int item_work_order_sub_line_item_form_header = 2131558685;
        public static final int layout_banner = 2131558686;
        public static final int layout_spotlight_target_one = 2131558687;
        public static final int layout_spotlight_target_three = 2131558688;
        public static final int layout_spotlight_target_two = 2131558689;
        public static final int linear_layout_in_progress = 2131558690;
        public static final int linear_layout_item_list_title = 2131558691;
        public static final int linear_layout_marked_as_void = 2131558692;
        public static final int list_item_account = 2131558693;
        public static final int list_item_custom_field = 2131558694;
        public static final int menu_item_layout = 2131558715;
        public static final int nav_side_header = 2131558748;
        public static final int offline_app_banner = 2131558764;
        public static final int offline_constraint_layout = 2131558765;
        public static final int rating_edit = 2131558766;
        public static final int rating_view = 2131558767;
        public static final int refreshable_list = 2131558768;
        public static final int selectable_search = 2131558772;
        public static final int selectable_usage_search = 2131558773;
        public static final int shop_preview_card = 2131558774;
        public static final int spacer = 2131558775;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_account_limit = 2131689472;
        public static final int menu_assign = 2131689473;
        public static final int menu_attachments_list = 2131689474;
        public static final int menu_cancel = 2131689475;
        public static final int menu_confirm = 2131689476;
        public static final int menu_detail = 2131689477;
        public static final int menu_details_form = 2131689478;
        public static final int menu_dialog_form = 2131689479;
        public static final int menu_filterable = 2131689480;
        public static final int menu_form = 2131689481;
        public static final int menu_home = 2131689482;
        public static final int menu_inspection_form = 2131689483;
        public static final int menu_inspection_form_fix = 2131689484;
        public static final int menu_inspection_form_list = 2131689485;
        public static final int menu_meter_entry_detail = 2131689486;
        public static final int menu_meter_entry_form = 2131689487;
        public static final int menu_meter_entry_list = 2131689488;
        public static final int menu_notification_list = 2131689489;
        public static final int menu_parts_list = 2131689490;
        public static final int menu_refreshable_list = 2131689491;
        public static final int menu_saved_signature = 2131689492;
        public static final int menu_selectable = 2131689493;
        public static final int menu_selectable_part = 2131689494;
        public static final int menu_selectable_part_no_scan = 2131689495;
        public static final int menu_shop_rating_form = 2131689496;
        public static final int menu_vehicle_assignment_detail = 2131689497;
        public static final int menu_vehicle_info = 2131689498;
        public static final int menu_vehicle_overview = 2131689499;
        public static final int menu_watch = 2131689500;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131820544;

        private navigation() {
        }
    }

    public static final class plurals {
        public static final int part_warranty_coverage_duration_unit_months = 2131886081;
        public static final int part_warranty_coverage_duration_unit_years = 2131886082;

        private plurals() {
        }
    }

    public static final class raw {
        public static final int dark_map_style = 2131951616;
        public static final int e2eauth = 2131951617;

        private raw() {
        }
    }

    public static final class string {
        public static final int Dismiss = 2132017152;
        public static final int account_inactive_msg = 2132017180;
        public static final int account_inactive_switch = 2132017181;
        public static final int account_inactive_title = 2132017182;
        public static final int account_name = 2132017183;
        public static final int account_trial_ended_title = 2132017184;
        public static final int accounts_title = 2132017185;
        public static final int acknowledge_voided_meter = 2132017186;
        public static final int action = 2132017187;
        public static final int activate_card = 2132017188;
        public static final int activity_barcode_scanner_camera_not_granted_prompt = 2132017189;
        public static final int activity_barcode_scanner_prompt = 2132017190;
        public static final int activity_base_inspection_submissions_pending_format = 2132017191;
        public static final int activity_base_limited_functionality_prompt = 2132017192;
        public static final int activity_base_tap_for_more_info = 2132017193;
        public static final int activity_documents_load_failed = 2132017194;
        public static final int activity_documents_load_failed_message = 2132017195;
        public static final int activity_documents_load_failed_message_with_type = 2132017196;
        public static final int activity_documents_shared = 2132017197;
        public static final int activity_inspections_inspection_item_submitted = 2132017198;
        public static final int activity_inspections_inspection_item_submitted_title = 2132017199;
        public static final int activity_inspections_inspection_submitted_and_vehicle_assigned = 2132017200;
        public static final int activity_inspections_long_running_submission_prompt = 2132017201;
        public static final int activity_inspections_offline_inspection_submitted = 2132017202;
        public static final int activity_inspections_offline_inspection_submitted_message = 2132017203;
        public static final int activity_inspections_submission_failed = 2132017204;
        public static final int activity_login_google_sign_in_error_body = 2132017205;
        public static final int activity_login_google_sign_in_error_title = 2132017206;
        public static final int activity_login_invalid_credentials = 2132017207;
        public static final int activity_login_log_in = 2132017208;
        public static final int activity_login_missing_access_token = 2132017209;
        public static final int activity_login_missing_google_access_token = 2132017210;
        public static final int activity_login_missing_password = 2132017211;
        public static final int activity_login_missing_user_account = 2132017212;
        public static final int activity_login_missing_username = 2132017213;
        public static final int activity_login_no_http_response = 2132017214;
        public static final int activity_login_not_default_api_in_use = 2132017215;
        public static final int activity_login_unknown_error = 2132017216;
        public static final int activity_login_unknown_saml_user_body = 2132017217;
        public static final int activity_login_url_defaulted = 2132017218;
        public static final int activity_login_user_defined_url_in_use = 2132017219;
        public static final int activity_login_user_defined_url_set = 2132017220;
        public static final int activity_notification_resource_no_longer_available = 2132017221;
        public static final int activity_plain_text = 2132017222;
        public static final int activity_vehicle_overview_issue_resolution_rejected = 2132017223;
        public static final int activity_vehicle_overview_resolution_confirmed = 2132017224;
        public static final int add_card_to_wallet_canceled = 2132017225;
        public static final int add_new_service_task = 2132017229;
        public static final int add_part_wo_link_service_task_title = 2132017230;
        public static final int add_part_wo_link_service_task_unlinked_subtitle = 2132017231;
        public static final int add_part_wo_link_service_task_unlinked_title = 2132017232;
        public static final int add_part_wo_select_wo_assigned = 2132017233;
        public static final int add_part_wo_select_wo_card_wo_number = 2132017234;
        public static final int add_part_wo_select_wo_loading_message = 2132017235;
        public static final int add_part_wo_select_wo_search = 2132017236;
        public static final int add_part_wo_select_wo_title = 2132017237;
        public static final int add_part_wo_select_wo_unassigned = 2132017238;
        public static final int add_part_wo_view_default_unit_cost_label = 2132017239;
        public static final int add_part_wo_view_quantity = 2132017240;
        public static final int add_part_wo_view_service_task_label = 2132017241;
        public static final int add_part_wo_view_service_task_not_selected = 2132017242;
        public static final int add_part_wo_view_skip_adjustment_desc = 2132017243;
        public static final int add_part_wo_view_skip_adjustment_label = 2132017244;
        public static final int add_part_wo_view_unit_cost_label = 2132017245;
        public static final int add_part_wo_view_wo_card_label = 2132017246;
        public static final int add_part_wo_view_wo_card_none_available = 2132017247;
        public static final int add_part_wo_view_wo_card_not_selected = 2132017248;
        public static final int add_part_wo_view_wo_title = 2132017249;
        public static final int add_to_service_entry = 2132017251;
        public static final int add_to_work_order = 2132017252;
        public static final int address_plain_text = 2132017253;
        public static final int agree_plain_text = 2132017254;
        public static final int alert = 2132017255;
        public static final int alert_add_part_historical_wo_message = 2132017256;
        public static final int alert_add_service_task_without_parts_message = 2132017257;
        public static final int alert_add_service_task_without_parts_title = 2132017258;
    }
}
