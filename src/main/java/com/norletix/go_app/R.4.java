package com.norletix.go_app;

/**
 * Generated resource class R. The nested ViewIds class holds the integer
 * identifiers for item layout views.
 */
public final class R {

    public static final class ViewIds {

        public static final int item_recent_search_divider = 2131362945;
        public static final int item_recent_search_img = 2131362946;
        public static final int item_recent_search_txt = 2131362947;

        public static final int item_recent_vehicle_divider = 2131362948;
        public static final int item_recent_vehicle_img = 2131362949;
        public static final int item_recent_vehicle_txt_description = 2131362950;
        public static final int item_recent_vehicle_txt_name = 2131362951;

        public static final int item_resolvable_btn = 2131362952;
        public static final int item_resolvable_issue_img = 2131362953;
        public static final int item_resolvable_issue_txt = 2131362954;

        public static final int item_resolved_issue_btn = 2131362955;
        public static final int item_resolved_issue_divider = 2131362956;
        public static final int item_resolved_issue_img = 2131362957;
        public static final int item_resolved_issue_img_required = 2131362958;
        public static final int item_resolved_issue_txt_number_date = 2131362959;
        public static final int item_resolved_issue_txt_title = 2131362960;

        public static final int item_searchable_multi_select_chbx = 2131362961;
        public static final int item_searchable_multi_select_divider = 2131362962;
        public static final int item_searchable_multi_select_txt = 2131362963;

        public static final int item_searchable_single_select_image_img = 2131362964;
        public static final int item_searchable_single_select_image_img_status = 2131362965;
        public static final int item_searchable_single_select_image_rbtn = 2131362966;
        public static final int item_searchable_single_select_image_txt = 2131362967;

        public static final int item_section_header = 2131362968;
        public static final int item_section_header_txt = 2131362969;

        public static final int item_select_work_order_cl_assigned = 2131362970;
        public static final int item_select_work_order_cl_completed = 2131362971;
        public static final int item_select_work_order_cl_incomplete = 2131362972;
        public static final int item_select_work_order_cl_line_items = 2131362973;
        public static final int item_select_work_order_cl_select = 2131362974;
        public static final int item_select_work_order_cl_top = 2131362975;
        public static final int item_select_work_order_img_assigned = 2131362976;
        public static final int item_select_work_order_img_completed = 2131362977;
        public static final int item_select_work_order_img_incomplete = 2131362978;
        public static final int item_select_work_order_img_line_items = 2131362979;
        public static final int item_select_work_order_ll_progress = 2131362980;
        public static final int item_select_work_order_rbtn = 2131362981;
        public static final int item_select_work_order_txt_assigned = 2131362982;
        public static final int item_select_work_order_txt_completed_status = 2131362983;
        public static final int item_select_work_order_txt_completed_total_amount = 2131362984;
        public static final int item_select_work_order_txt_incomplete_status = 2131362985;
        public static final int item_select_work_order_txt_incomplete_total_amount = 2131362986;
        public static final int item_select_work_order_txt_line_items = 2131362987;
        public static final int item_select_work_order_txt_progress = 2131362988;
        public static final int item_select_work_order_txt_subtitle = 2131362989;
        public static final int item_select_work_order_txt_title = 2131362990;

        public static final int item_service_entry_cl_work_order = 2131362991;
        public static final int item_service_entry_detail_header_rl = 2131362992;
        public static final int item_service_entry_detail_header_rv = 2131362993;
        public static final int item_service_entry_detail_header_txt_notes = 2131362994;
        public static final int item_service_entry_detail_line_items_rl = 2131362995;
        public static final int item_service_entry_detail_line_items_rv = 2131362996;
        public static final int item_service_entry_detail_line_items_txt_empty = 2131362997;
        public static final int item_service_entry_detail_line_items_txt_title = 2131362998;
        public static final int item_service_entry_expandable_details_ai_ro_id = 2131362999;
        public static final int item_service_entry_expandable_details_ai_ro_id_value = 2131363000;
        public static final int item_service_entry_expandable_details_ai_ro_status = 2131363001;
        public static final int item_service_entry_expandable_details_ai_ro_status_value = 2131363002;
        public static final int item_service_entry_expandable_details_cl = 2131363003;
        public static final int item_service_entry_expandable_details_img_rpc_color = 2131363004;
        public static final int item_service_entry_expandable_details_ll_ai = 2131363005;
        public static final int item_service_entry_expandable_details_ll_date = 2131363006;
        public static final int item_service_entry_expandable_details_txt_completion_date = 2131363007;
        public static final int item_service_entry_expandable_details_txt_completion_date_value = 2131363008;
        public static final int item_service_entry_expandable_details_txt_meter_reading = 2131363009;
        public static final int item_service_entry_expandable_details_txt_meter_reading_value = 2131363010;
        public static final int item_service_entry_expandable_details_txt_reference = 2131363011;
        public static final int item_service_entry_expandable_details_txt_reference_value = 2131363012;
        public static final int item_service_entry_expandable_details_txt_rpc = 2131363013;
        public static final int item_service_entry_expandable_details_txt_rpc_name = 2131363014;
        public static final int item_service_entry_expandable_details_txt_rpc_value = 2131363015;
        public static final int item_service_entry_expandable_details_txt_show = 2131363016;
        public static final int item_service_entry_expandable_details_txt_start_date = 2131363017;
        public static final int item_service_entry_expandable_details_txt_start_date_value = 2131363018;
        public static final int item_service_entry_expandable_details_txt_title = 2131363019;
        public static final int item_service_entry_expandable_details_txt_vehicle = 2131363020;
        public static final int item_service_entry_expandable_details_txt_vehicle_name = 2131363021;
        public static final int item_service_entry_expandable_details_txt_vendor = 2131363022;
        public static final int item_service_entry_expandable_details_txt_vendor_name = 2131363023;
        public static final int item_service_entry_img_work_order = 2131363024;
        public static final int item_service_entry_rv_issues = 2131363025;
        public static final int item_service_entry_rv_service_tasks = 2131363026;
        public static final int item_service_entry_txt_date = 2131363027;
        public static final int item_service_entry_txt_odometer = 2131363028;
        public static final int item_service_entry_txt_relative_date = 2131363029;
        public static final int item_service_entry_txt_total_cost = 2131363030;
        public static final int item_service_entry_txt_vendor = 2131363031;
        public static final int item_service_entry_txt_work_order_number = 2131363032;
        public static final int item_service_entry_work_order_cl = 2131363033;
        public static final int item_service_entry_work_order_img = 2131363034;
        public static final int item_service_entry_work_order_txt_number = 2131363035;
        public static final int item_service_entry_work_order_txt_title = 2131363036;

        public static final int item_service_task_description = 2131363037;
        public static final int item_service_task_divider = 2131363038;
        public static final int item_service_task_img = 2131363039;
        public static final int item_service_task_name = 2131363040;

        public static final int item_shop_details_txt = 2131363041;
        public static final int item_shop_divider = 2131363042;
        public static final int item_shop_fl_img = 2131363043;
        public static final int item_shop_hotline_btn = 2131363044;
        public static final int item_shop_hotline_txt_info = 2131363045;
        public static final int item_shop_hotline_txt_title = 2131363046;
        public static final int item_shop_img = 2131363047;
        public static final int item_shop_img_badge = 2131363048;
        public static final int item_shop_instructions_header_btn = 2131363049;
        public static final int item_shop_instructions_header_img = 2131363050;
        public static final int item_shop_instructions_header_txt = 2131363051;
        public static final int item_shop_ll_features = 2131363052;
        public static final int item_shop_rating_distance_ll = 2131363053;
        public static final int item_shop_ratings_view = 2131363054;
        public static final int item_shop_review_slide_content_txt = 2131363055;
        public static final int item_shop_review_slide_date_txt = 2131363056;
        public static final int item_shop_review_slide_ratings_view = 2131363057;
        public static final int item_shop_status_icon = 2131363058;
        public static final int item_shop_status_txt = 2131363059;
        public static final int item_shop_txt_address = 2131363060;
        public static final int item_shop_txt_distance = 2131363061;
        public static final int item_shop_txt_name = 2131363062;
        public static final int item_shop_verified_trans_txt = 2131363063;

        public static final int item_single_image_iv = 2131363064;

        public static final int item_single_line_icon_img = 2131363065;
        public static final int item_single_line_icon_single_select_img_status = 2131363066;
        public static final int item_single_line_icon_txt = 2131363067;
        public static final int item_single_line_image_multi_select_chbx = 2131363068;
        public static final int item_single_line_image_multi_select_img = 2131363069;
        public static final int item_single_line_image_multi_select_txt = 2131363070;
        public static final int item_single_line_image_single_select_img = 2131363071;
        public static final int item_single_line_image_single_select_rbtn = 2131363072;
        public static final int item_single_line_image_single_select_txt = 2131363073;
        public static final int item_single_line_multi_select_chbx = 2131363074;
        public static final int item_single_line_multi_select_txt_title = 2131363075;
        public static final int item_single_line_single_select_rbtn = 2131363076;
        public static final int item_single_line_single_select_txt_title = 2131363077;
        public static final int item_single_line_status_icon_single_select_img = 2131363078;
        public static final int item_single_line_status_icon_single_select_rbtn = 2131363079;
        public static final int item_single_line_status_icon_single_select_txt = 2131363080;

        public static final int item_single_select_divider = 2131363081;
        public static final int item_single_select_rbtn = 2131363082;
        public static final int item_single_select_txt = 2131363083;
        public static final int item_single_select_txt_fail = 2131363084;

        public static final int item_status_icon_detail_divider = 2131363085;
        public static final int item_status_icon_detail_img = 2131363086;
        public static final int item_status_icon_detail_txt = 2131363087;
        public static final int item_status_icon_detail_txt_header = 2131363088;
        public static final int item_status_icon_detail_txt_info = 2131363089;

        public static final int item_sub_line_item_categorization_assembly = 2131363090;
        public static final int item_sub_line_item_categorization_category = 2131363091;
        public static final int item_sub_line_item_categorization_component = 2131363092;
        public static final int item_sub_line_item_categorization_ll = 2131363093;
        public static final int item_sub_line_item_categorization_reasonForRepair = 2131363094;
        public static final int item_sub_line_item_categorization_system = 2131363095;
        public static final int item_sub_line_item_categorization_txt = 2131363096;
        public static final int item_sub_line_item_divider = 2131363097;
        public static final int item_sub_line_item_img = 2131363098;
        public static final int item_sub_line_item_txt_cost = 2131363099;
        public static final int item_sub_line_item_txt_cost_breakdown = 2131363100;
        public static final int item_sub_line_item_txt_notes = 2131363101;
        public static final int item_sub_line_item_txt_title = 2131363102;

        public static final int item_submitted_inspection_form_img_comments_icon = 2131363103;
        public static final int item_submitted_inspection_form_img_failure_icon = 2131363104;
        public static final int item_submitted_inspection_form_img_images_icon = 2131363105;
        public static final int item_submitted_inspection_form_img_user_avatar = 2131363106;
        public static final int item_submitted_inspection_form_txt_comments_count = 2131363107;
        public static final int item_submitted_inspection_form_txt_failure_count = 2131363108;
        public static final int item_submitted_inspection_form_txt_images_count = 2131363109;
        public static final int item_submitted_inspection_form_txt_submitted_at = 2131363110;
        public static final int item_submitted_inspection_form_txt_submitted_at_relative = 2131363111;
        public static final int item_submitted_inspection_form_txt_title = 2131363112;
        public static final int item_submitted_inspection_form_txt_user_name = 2131363113;
        public static final int item_submitted_inspection_item_cl_comment = 2131363114;
        public static final int item_submitted_inspection_item_cl_result = 2131363115;
        public static final int item_submitted_inspection_item_divider = 2131363116;
        public static final int item_submitted_inspection_item_img = 2131363117;
        public static final int item_submitted_inspection_item_img_comment = 2131363118;
        public static final int item_submitted_inspection_item_img_result = 2131363119;
        public static final int item_submitted_inspection_item_rl_photos = 2131363120;
        public static final int item_submitted_inspection_item_rv_photos = 2131363121;
        public static final int item_submitted_inspection_item_txt_answer_one = 2131363122;
        public static final int item_submitted_inspection_item_txt_answer_two = 2131363123;
        public static final int item_submitted_inspection_item_txt_comment = 2131363124;
        public static final int item_submitted_inspection_item_txt_linked_issue = 2131363125;
        public static final int item_submitted_inspection_item_txt_result = 2131363126;
        public static final int item_submitted_inspection_item_txt_title = 2131363127;
        public static final int item_submitted_inspection_signature_img_signature = 2131363128;
        public static final int item_submitted_inspection_signature_txt_title = 2131363129;

        public static final int item_suggested_inspection_btn = 2131363130;
        public static final int item_suggested_inspection_cl_status = 2131363131;
        public static final int item_suggested_inspection_divider = 2131363132;
        public static final int item_suggested_inspection_img_status = 2131363133;
        public static final int item_suggested_inspection_img_vehicle = 2131363134;
        public static final int item_suggested_inspection_txt_due_date = 2131363135;
        public static final int item_suggested_inspection_txt_form_name = 2131363136;
        public static final int item_suggested_inspection_txt_status = 2131363137;
        public static final int item_suggested_inspection_txt_vehicle_name = 2131363138;

        public static final int item_text_txt = 2131363139;

        public static final int item_two_column_ll_first_column = 2131363141;
        public static final int item_two_column_ll_second_column = 2131363142;
        public static final int item_two_column_txt_first_column_label = 2131363143;
        public static final int item_two_column_txt_first_column_value = 2131363144;
        public static final int item_two_column_txt_second_column_label = 2131363145;
        public static final int item_two_column_txt_second_column_value = 2131363146;
        public static final int item_two_line_multi_select_chbx = 2131363147;
        public static final int item_two_line_multi_select_txt_subtitle = 2131363148;
        public static final int item_two_line_multi_select_txt_title = 2131363149;
        public static final int item_two_line_rounded_image_multi_select_chbx = 2131363150;
        public static final int item_two_line_rounded_image_multi_select_img = 2131363151;
        public static final int item_two_line_rounded_image_multi_select_title = 2131363152;
        public static final int item_two_line_rounded_image_multi_select_txt_subtitle = 2131363153;
        public static final int item_two_line_rounded_image_single_select_img = 2131363154;
        public static final int item_two_line_rounded_image_single_select_rbtn = 2131363155;
        public static final int item_two_line_rounded_image_single_select_title = 2131363156;
        public static final int item_two_line_rounded_image_single_select_txt_subtitle = 2131363157;
        public static final int item_two_line_single_select_rbtn = 2131363158;
        public static final int item_two_line_single_select_txt_subtitle = 2131363159;
        public static final int item_two_line_single_select_txt_title = 2131363160;

        public static final int item_txt_description = 2131363161;
        public static final int item_txt_title = 2131363162;
        public static final int item_universal_search_record_tv_description = 2131363163;
        public static final int item_universal_search_record_tv_title = 2131363164;

        public static final int item_unlinked_sub_line_item_divider = 2131363165;
        public static final int item_unlinked_sub_line_item_img = 2131363166;
        public static final int item_unlinked_sub_line_item_txt_cost = 2131363167;
        public static final int item_unlinked_sub_line_item_txt_cost_breakdown = 2131363168;
        public static final int item_unlinked_sub_line_item_txt_notes = 2131363169;
        public static final int item_unlinked_sub_line_item_txt_subtitle = 2131363170;
        public static final int item_unlinked_sub_line_item_txt_title = 2131363171;

        public static final int item_user_img = 2131363172;
        public static final int item_user_name = 2131363173;

        public static final int item_vehicle_alert_header_txt_number = 2131363174;
        public static final int item_vehicle_alert_header_txt_number_fl = 2131363175;
        public static final int item_vehicle_alert_header_txt_title = 2131363176;
        public static final int item_vehicle_alert_txt_date_meter_value = 2131363177;
        public static final int item_vehicle_alert_txt_title = 2131363178;

        public static final int item_vehicle_assignment_iv_avatar = 2131363179;
        public static final int item_vehicle_assignment_iv_comment_icon = 2131363180;
        public static final int item_vehicle_assignment_txt_comment_count = 2131363181;
        public static final int item_vehicle_assignment_txt_contact_name = 2131363182;
        public static final int item_vehicle_assignment_txt_date_range = 2131363183;
        public static final int item_vehicle_assignment_txt_distance = 2131363184;
        public static final int item_vehicle_assignment_txt_elapsed_time = 2131363185;

        public static final int item_vehicle_overview_details_img = 2131363186;
        public static final int item_vehicle_overview_details_txt_license_plate = 2131363187;
        public static final int item_vehicle_overview_details_txt_license_plate_title = 2131363188;
        public static final int item_vehicle_overview_details_txt_vin = 2131363189;
        public static final int item_vehicle_overview_details_txt_vin_title = 2131363190;

        public static final int item_vehicle_overview_header_assignment_divider = 2131363191;
        public static final int item_vehicle_overview_header_cl_assignment = 2131363192;
        public static final int item_vehicle_overview_header_cl_group = 2131363193;
        public static final int item_vehicle_overview_header_cl_meter = 2131363194;
        public static final int item_vehicle_overview_header_cl_status = 2131363195;
        public static final int item_vehicle_overview_header_group_divider = 2131363196;
        public static final int item_vehicle_overview_header_img_assignment_chevron = 2131363197;
        public static final int item_vehicle_overview_header_img_assignment_icon = 2131363198;
        public static final int item_vehicle_overview_header_img_group_chevron = 2131363199;
        public static final int item_vehicle_overview_header_img_group_icon = 2131363200;
        public static final int item_vehicle_overview_header_img_meter_chevron = 2131363201;
        public static final int item_vehicle_overview_header_img_meter_icon = 2131363202;
        public static final int item_vehicle_overview_header_img_status_chevron = 2131363203;
        public static final int item_vehicle_overview_header_img_status_color = 2131363204;
        public static final int item_vehicle_overview_header_img_status_icon = 2131363205;
        public static final int item_vehicle_overview_header_img_vehicle_image = 2131363206;
        public static final int item_vehicle_overview_header_info_divider = 2131363207;
        public static final int item_vehicle_overview_header_ll_info = 2131363208;
        public static final int item_vehicle_overview_header_meter_divider = 2131363209;
        public static final int item_vehicle_overview_header_txt_assignment = 2131363210;
        public static final int item_vehicle_overview_header_txt_group = 2131363211;
        public static final int item_vehicle_overview_header_txt_group_description = 2131363212;
        public static final int item_vehicle_overview_header_txt_meter = 2131363213;
        public static final int item_vehicle_overview_header_txt_status = 2131363214;

        public static final int item_vehicle_overview_menu_item_img_icon = 2131363215;
        public static final int item_vehicle_overview_menu_item_iv_chevron = 2131363216;
        public static final int item_vehicle_overview_menu_item_tv_count = 2131363217;
        public static final int item_vehicle_overview_menu_item_tv_title = 2131363218;

        public static final int item_vehicle_overview_txt_description = 2131363219;
        public static final int item_vehicle_overview_txt_name = 2131363220;

        public static final int item_vehicle_renewal_reminder_detail_header_txt_renewal_reminder_renewal_type_name = 2131363221;
        public static final int item_vehicle_renewal_reminder_detail_header_txt_renewal_type = 2131363222;
        public static final int item_vehicle_renewal_reminder_tv_due = 2131363223;
        public static final int item_vehicle_renewal_reminder_tv_name = 2131363224;

        public static final int item_watched_issue_cl_due_date = 2131363225;
        public static final int item_watched_issue_divider = 2131363226;
        public static final int item_watched_issue_img = 2131363227;
        public static final int item_watched_issue_txt_asset_name = 2131363228;
        public static final int item_watched_issue_txt_description = 2131363229;
        public static final int item_watched_issue_txt_due_date = 2131363230;
        public static final int item_watched_issue_txt_issue_name = 2131363231;
        public static final int item_watched_issue_vw_overdue_icon = 2131363232;
        public static final int item_watcher_img = 2131363233;
        public static final int item_watcher_txt_info = 2131363234;
        public static final int item_watcher_txt_name = 2131363235;

        public static final int item_work_order_cl_assigned = 2131363236;
        public static final int item_work_order_cl_completed = 2131363237;
        public static final int item_work_order_cl_incomplete = 2131363238;
        public static final int item_work_order_cl_line_items = 2131363239;
        public static final int item_work_order_cl_top = 2131363240;
        public static final int item_work_order_composable_section_cv = 2131363241;

        public static final int item_work_order_detail_header_cl_assigned = 2131363242;
        public static final int item_work_order_detail_header_cl_description = 2131363243;
        public static final int item_work_order_detail_header_cl_labels = 2131363244;
        public static final int item_work_order_detail_header_cl_rpc = 2131363245;
        public static final int item_work_order_detail_header_cl_status = 2131363246;
        public static final int item_work_order_detail_header_cl_watchers = 2131363247;
        public static final int item_work_order_detail_header_divider = 2131363248;
        public static final int item_work_order_detail_header_img_assigned = 2131363249;
        public static final int item_work_order_detail_header_img_assigned_chevron = 2131363250;
        public static final int item_work_order_detail_header_img_description = 2131363251;
        public static final int item_work_order_detail_header_img_labels = 2131363252;
        public static final int item_work_order_detail_header_img_rpc = 2131363253;
        public static final int item_work_order_detail_header_img_rpc_chevron = 2131363254;
        public static final int item_work_order_detail_header_img_rpc_color = 2131363255;
        public static final int item_work_order_detail_header_img_status = 2131363256;
        public static final int item_work_order_detail_header_img_status_chevron = 2131363257;
        public static final int item_work_order_detail_header_img_status_color = 2131363258;
        public static final int item_work_order_detail_header_img_watchers = 2131363259;
        public static final int item_work_order_detail_header_img_watchers_chevron = 2131363260;
        public static final int item_work_order_detail_header_rv_labels = 2131363261;
        public static final int item_work_order_detail_header_txt_assigned = 2131363262;
        public static final int item_work_order_detail_header_txt_description = 2131363263;
        public static final int item_work_order_detail_header_txt_rpc = 2131363264;
    }
}
