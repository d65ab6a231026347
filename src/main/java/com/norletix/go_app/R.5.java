package com.norletix.go_app;

/** Application resources. */
public final class R {

  /** IDs of views, menu items and navigation destinations. */
  public static final class ViewIds {

    public static final int item_work_order_detail_header_txt_status = 2131363265;

    public static final int item_work_order_detail_header_txt_subtitle = 2131363266;

    public static final int item_work_order_detail_header_txt_title = 2131363267;

    public static final int item_work_order_detail_header_txt_watchers = 2131363268;

    public static final int item_work_order_detail_header_txt_watchers_count = 2131363269;

    public static final int item_work_order_detail_line_items_rl = 2131363270;

    public static final int item_work_order_detail_line_items_rv = 2131363271;

    public static final int item_work_order_detail_line_items_show_details = 2131363272;

    public static final int item_work_order_detail_line_items_txt_empty = 2131363273;

    public static final int item_work_order_detail_line_items_txt_subtitle = 2131363274;

    public static final int item_work_order_detail_line_items_txt_title = 2131363275;

    public static final int item_work_order_detail_resolved_issues_rv = 2131363276;

    public static final int item_work_order_detail_resolved_issues_txt_empty = 2131363277;

    public static final int item_work_order_detail_resolved_issues_txt_title = 2131363278;

    public static final int item_work_order_expandable_details_cl = 2131363279;

    public static final int item_work_order_expandable_details_ll_completion_meter_reading = 2131363280;

    public static final int item_work_order_expandable_details_ll_expected_completion_date = 2131363281;

    public static final int item_work_order_expandable_details_ll_scheduled_start_date = 2131363282;

    public static final int item_work_order_expandable_details_txt_completion_date_value = 2131363283;

    public static final int item_work_order_expandable_details_txt_completion_meter_reading_value = 2131363284;

    public static final int item_work_order_expandable_details_txt_expected_completion_date_value = 2131363285;

    public static final int item_work_order_expandable_details_txt_invoice_number = 2131363286;

    public static final int item_work_order_expandable_details_txt_invoice_number_value = 2131363287;

    public static final int item_work_order_expandable_details_txt_meter_reading_value = 2131363288;

    public static final int item_work_order_expandable_details_txt_po_number = 2131363289;

    public static final int item_work_order_expandable_details_txt_po_number_value = 2131363290;

    public static final int item_work_order_expandable_details_txt_scheduled_start_date_value = 2131363291;

    public static final int item_work_order_expandable_details_txt_show = 2131363292;

    public static final int item_work_order_expandable_details_txt_start_date_value = 2131363293;

    public static final int item_work_order_expandable_details_txt_title = 2131363294;

    public static final int item_work_order_expandable_details_txt_vehicle = 2131363295;

    public static final int item_work_order_expandable_details_txt_vehicle_info_value = 2131363296;

    public static final int item_work_order_expandable_details_txt_vehicle_name = 2131363297;

    public static final int item_work_order_expandable_details_txt_vehicle_vin_value = 2131363298;

    public static final int item_work_order_expandable_details_txt_vendor = 2131363299;

    public static final int item_work_order_expandable_details_txt_vendor_name = 2131363300;

    public static final int item_work_order_form_line_item_btn = 2131363301;

    public static final int item_work_order_form_line_item_divider = 2131363302;

    public static final int item_work_order_form_line_item_rv = 2131363303;

    public static final int item_work_order_form_line_item_tl = 2131363304;

    public static final int item_work_order_form_sub_line_item_divider = 2131363305;

    public static final int item_work_order_form_sub_line_item_img = 2131363306;

    public static final int item_work_order_form_sub_line_item_img_linked = 2131363307;

    public static final int item_work_order_form_sub_line_item_txt_cost = 2131363308;

    public static final int item_work_order_form_sub_line_item_txt_cost_breakdown = 2131363309;

    public static final int item_work_order_form_sub_line_item_txt_notes = 2131363310;

    public static final int item_work_order_form_sub_line_item_txt_subtitle = 2131363311;

    public static final int item_work_order_form_sub_line_item_txt_title = 2131363312;

    public static final int item_work_order_img_assigned = 2131363313;

    public static final int item_work_order_img_completed = 2131363314;

    public static final int item_work_order_img_incomplete = 2131363315;

    public static final int item_work_order_img_line_items = 2131363316;

    public static final int item_work_order_line_item_form_schedule_divider = 2131363317;

    public static final int item_work_order_line_item_form_sub_line_item_btn = 2131363318;

    public static final int item_work_order_line_item_form_sub_line_item_divider_1 = 2131363319;

    public static final int item_work_order_line_item_form_sub_line_item_divider_2 = 2131363320;

    public static final int item_work_order_line_item_form_sub_line_item_rv = 2131363321;

    public static final int item_work_order_line_item_form_sub_line_item_tl = 2131363322;

    public static final int item_work_order_line_item_form_txt_last_completed = 2131363323;

    public static final int item_work_order_line_item_form_txt_last_completed_value = 2131363324;

    public static final int item_work_order_line_item_form_txt_schedule = 2131363325;

    public static final int item_work_order_line_item_form_txt_schedule_due = 2131363326;

    public static final int item_work_order_line_item_form_txt_schedule_every = 2131363327;

    public static final int item_work_order_ll_progress = 2131363328;

    public static final int item_work_order_record_labor_btn_start = 2131363329;

    public static final int item_work_order_record_labor_btn_stop = 2131363330;

    public static final int item_work_order_record_labor_cl_service_task = 2131363331;

    public static final int item_work_order_record_labor_cl_stop = 2131363332;

    public static final int item_work_order_record_labor_img_service_task = 2131363333;

    public static final int item_work_order_record_labor_txt_service_task = 2131363334;

    public static final int item_work_order_record_labor_txt_time = 2131363335;

    public static final int item_work_order_record_labor_txt_title = 2131363336;

    public static final int item_work_order_resolved_issues_cl = 2131363337;

    public static final int item_work_order_sub_line_item_form_btn_change = 2131363338;

    public static final int item_work_order_sub_line_item_form_header_img = 2131363339;

    public static final int item_work_order_sub_line_item_form_txt_subtitle = 2131363340;

    public static final int item_work_order_sub_line_item_form_txt_title = 2131363341;

    public static final int item_work_order_txt_assigned = 2131363342;

    public static final int item_work_order_txt_completed_status = 2131363343;

    public static final int item_work_order_txt_completed_total_amount = 2131363344;

    public static final int item_work_order_txt_incomplete_status = 2131363345;

    public static final int item_work_order_txt_incomplete_total_amount = 2131363346;

    public static final int item_work_order_txt_line_items = 2131363347;

    public static final int item_work_order_txt_progress = 2131363348;

    public static final int item_work_order_txt_subtitle = 2131363349;

    public static final int item_work_order_txt_title = 2131363350;

    public static final int label_section_chip_group = 2131363353;

    public static final int label_section_divider = 2131363354;

    public static final int label_section_title = 2131363355;

    public static final int labor_markup_ll = 2131363357;

    public static final int lastKnownLocationFragment = 2131363358;

    public static final int layout_banner = 2131363360;

    public static final int layout_banner_txt_message = 2131363361;

    public static final int layout_banner_txt_title = 2131363362;

    public static final int layout_item_work_order_form_line_item_btn = 2131363363;

    public static final int layout_license_plate = 2131363364;

    public static final int layout_vin = 2131363365;

    public static final int learnMoreBtn = 2131363366;

    public static final int line_item_count_txt = 2131363373;

    public static final int line_item_count_txt_frame = 2131363374;

    public static final int linear_layout_in_progress_pb = 2131363376;

    public static final int linear_layout_in_progress_txt = 2131363377;

    public static final int linear_layout_item_list_title_iv_lock = 2131363378;

    public static final int linear_layout_item_list_title_required_indicator = 2131363379;

    public static final int linear_layout_item_list_title_txt = 2131363380;

    public static final int linear_layout_last_submission = 2131363381;

    public static final int linear_layout_marked_as_void_iv_warning_alert_icon = 2131363382;

    public static final int linear_layout_marked_as_void_txt_warning = 2131363383;

    public static final int linear_layout_schedule = 2131363384;

    public static final int listRv = 2131363387;

    public static final int list_item_section_header_layout = 2131363389;

    public static final int loading_text_view = 2131363390;

    public static final int localPhotoListDialogFragment = 2131363391;

    public static final int locationStatusChip = 2131363393;

    public static final int mentionCommentsFragment = 2131363425;

    public static final int menu_details_form_item_close = 2131363426;

    public static final int menu_details_form_item_save = 2131363427;

    public static final int menu_filterable_filter = 2131363428;

    public static final int menu_filterable_search = 2131363429;

    public static final int menu_home_profile = 2131363430;

    public static final int menu_item_account_limit_warning = 2131363431;

    public static final int menu_item_add = 2131363432;

    public static final int menu_item_add_meter_entry = 2131363433;

    public static final int menu_item_assign = 2131363434;

    public static final int menu_item_cancel = 2131363435;

    public static final int menu_item_confirm = 2131363436;

    public static final int menu_item_edit_meter_entry = 2131363437;

    public static final int menu_item_edit_vehicle_info = 2131363438;

    public static final int menu_item_history = 2131363439;

    public static final int menu_item_list = 2131363440;

    public static final int menu_item_parts_list_filter = 2131363441;

    public static final int menu_item_post = 2131363442;

    public static final int menu_item_save = 2131363443;

    public static final int menu_item_save_meter_entry = 2131363444;

    public static final int menu_item_selectable_barcode = 2131363445;

    public static final int menu_item_selectable_done = 2131363446;

    public static final int menu_item_submit = 2131363447;

    public static final int menu_item_watch = 2131363448;

    public static final int menu_notification_archive_all = 2131363449;

    public static final int menu_saved_signature_add = 2131363450;

    public static final int menu_saved_signature_remove = 2131363451;

    public static final int menu_saved_signature_update = 2131363452;

    public static final int menu_vehicle_assignment_detail_btn_delete = 2131363453;

    public static final int menu_vehicle_assignment_detail_btn_edit = 2131363454;

    public static final int menu_vehicle_overview_btn_assign = 2131363455;

    public static final int menu_vehicle_overview_btn_edit_vehicle = 2131363456;

    public static final int menu_vehicle_overview_btn_encode_nfc_tag = 2131363457;

    public static final int menu_vehicle_overview_btn_unassign = 2131363458;

    public static final int menu_vehicle_overview_btn_update_meter = 2131363459;

    public static final int message = 2131363460;

    public static final int meterEntriesListFragment = 2131363461;

    public static final int meterEntryDetail = 2131363462;

    public static final int meterEntryDetailFragment = 2131363463;

    public static final int monday_hours_txt = 2131363468;

    public static final int monday_ll = 2131363469;

    public static final int msi_prompt_txt = 2131363478;

    public static final int nav_bar = 2131363503;

    public static final int nav_graph = 2131363505;

    public static final int nav_host_fragment = 2131363506;

    public static final int need_help_txt = 2131363515;

    public static final int network_status_ll = 2131363516;

    public static final int network_status_txt = 2131363517;

    public static final int noEntriesContainer = 2131363521;

    public static final int noEntriesTxtView = 2131363522;

    public static final int no_btn = 2131363525;

    public static final int no_permission_constraint_layout = 2131363526;

    public static final int no_permission_message_text_view = 2131363527;

    public static final int no_permission_title_text_view = 2131363528;

    public static final int notNowBtn = 2131363532;

    public static final int not_great_btn = 2131363533;

    public static final int notificationsFragment = 2131363537;

    public static final int notificationsInboxFragment = 2131363538;

    public static final int notifications_tab_layout = 2131363539;

    public static final int notifications_tab_wrapper = 2131363540;

    public static final int notifications_view_pager = 2131363541;

    public static final int offline_app_banner = 2131363543;

    public static final int offline_app_banner_message = 2131363544;

    public static final int offline_app_banner_title = 2131363545;

    public static final int offline_constraint_layout = 2131363546;

    public static final int offline_message = 2131363547;

    public static final int offline_message_text_view = 2131363548;

    public static final int offline_title_text_view = 2131363549;

    public static final int okButton = 2131363550;

    public static final int online_constraint_layout = 2131363554;

    public static final int open_close_txt = 2131363555;

    public static final int options_button = 2131363570;

    public static final int partDetailsFragment = 2131363580;

    public static final int partFormFragment = 2131363581;

    public static final int partInventoryAdjustmentFormFragment = 2131363582;

    public static final int partLocationDetailsFragment = 2131363583;

    public static final int partLocationFormFragment = 2131363584;

    public static final int partSetsListFragment = 2131363585;

    public static final int partWarrantyScreenFragment = 2131363586;

    public static final int partWorkOrderFormFragment = 2131363587;

    public static final int partsFragment = 2131363588;

    public static final int parts_graph = 2131363589;

    public static final int parts_markup_ll = 2131363590;

    public static final int payFragment = 2131363594;

    public static final int progress_bar = 2131363605;

    public static final int provideAppFeedbackFragment = 2131363608;

    public static final int quick_add_fab = 2131363609;

    public static final int rate_your_experience_txt = 2131363611;

    public static final int ratings_view_img_star_1 = 2131363612;

    public static final int ratings_view_img_star_2 = 2131363613;

    public static final int ratings_view_img_star_3 = 2131363614;

    public static final int ratings_view_img_star_4 = 2131363615;

    public static final int ratings_view_img_star_5 = 2131363616;

    public static final int ratings_view_txt_count = 2131363617;

    public static final int ratings_view_txt_rating = 2131363618;

    public static final int reason_for_repair_chip = 2131363620;

    public static final int reason_for_repair_content = 2131363621;

    public static final int recycler_view = 2131363623;

    public static final int recycler_view_accounts = 2131363624;

    public static final int recycler_view_attachments = 2131363625;

    public static final int recycler_view_contacts = 2131363626;

    public static final int recycler_view_submitted_inspection_form_list = 2131363627;

    public static final int refreshable_list = 2131363628;

    public static final int refreshable_list_menu_mi_add = 2131363629;

    public static final int remoteDocumentListFragment = 2131363630;

    public static final int remotePhotoListFragment = 2131363631;

    public static final int repairOrderAnnouncementFragment = 2131363632;

    public static final int repairOrderDetailsFragment = 2131363633;

    public static final int resolve_with_note_btn = 2131363635;

    public static final int retryBtn = 2131363636;

    public static final int root_constraint_layout = 2131363642;

    public static final int rotate_btn = 2131363643;

    public static final int saturday_hours_txt = 2131363649;

    public static final int saturday_ll = 2131363650;

    public static final int scroll_view = 2131363660;

    public static final int second_star_img = 2131363672;

    public static final int see_more_btn = 2131363674;

    public static final int see_more_less_txt = 2131363675;

    public static final int selectInspectionFormFragment = 2131363676;

    public static final int selectInspectionFormVehicleFragment = 2131363677;

    public static final int selectListItem = 2131363678;

    public static final int selectVehiclePickupDialogFragment = 2131363679;

    public static final int selectable_search_pb = 2131363681;

    public static final int selectable_search_rv = 2131363682;

    public static final int selectable_search_sv = 2131363683;

    public static final int selectable_usage_search_pb = 2131363684;

    public static final int selectable_usage_search_rv_most_used = 2131363685;

    public static final int selectable_usage_search_sv = 2131363686;

    public static final int separator = 2131363690;

    public static final int serviceEntryDetail = 2131363691;

    public static final int serviceEntryDetailFragment = 2131363692;

    public static final int serviceEntryListFragment = 2131363693;

    public static final int serviceReminderDetail = 2131363694;

    public static final int serviceReminderWatchersFragment = 2131363695;

    public static final int serviceRemindersDetailFragment = 2131363696;

    public static final int serviceRemindersListFragment = 2131363697;

    public static final int service_task_description = 2131363698;

    public static final int service_task_name = 2131363699;

    public static final int service_task_status = 2131363700;

    public static final int shopDetailDiscountListFragment = 2131363706;

    public static final int shopDetailFragment = 2131363707;

    public static final int shopDirectoryFragment = 2131363708;

    public static final int shopInstructionsBottomSheet = 2131363709;

    public static final int shopMsiInfoFragment = 2131363710;

    public static final int shopRatingFormFragment = 2131363711;

    public static final int shopServiceInstructionsFragment = 2131363712;

    public static final int shop_hotline_prompt_txt = 2131363713;

    public static final int shop_hotline_txt = 2131363714;

    public static final int shop_img = 2131363715;

    public static final int shop_img_badge = 2131363716;

    public static final int shop_in_network_txt = 2131363717;

    public static final int shop_preview_card_btn_call = 2131363718;

    public static final int shop_preview_card_btn_close = 2131363719;

    public static final int shop_preview_card_btn_directions = 2131363720;

    public static final int shop_preview_card_fl_img = 2131363721;

    public static final int shop_preview_card_img = 2131363722;

    public static final int shop_preview_card_img_distance = 2131363723;

    public static final int shop_preview_card_txt_address = 2131363724;

    public static final int shop_preview_card_txt_distance = 2131363725;

    public static final int shop_preview_card_txt_name = 2131363726;

    public static final int shop_preview_txt_out_of_network = 2131363727;

    public static final int shop_ratings_view = 2131363728;

    public static final int shop_txt_address = 2131363729;

    public static final int shop_txt_distance = 2131363730;

    public static final int shop_txt_name = 2131363731;

    public static final int shop_verified_transaction_txt = 2131363732;

    public static final int show_issue_actions = 2131363737;

    public static final int show_service_reminder_actions = 2131363738;

    public static final int snooze = 2131363749;

    public static final int snooze_1_month = 2131363750;

    public static final int snooze_1_week = 2131363751;

    public static final int snooze_3_days = 2131363752;

    public static final int star_editor = 2131363767;

    public static final int status = 2131363774;

    public static final int status_txt = 2131363776;

    public static final int stub_primary_button = 2131363780;

    public static final int subTitleTxtView = 2131363781;

    public static final int submittedInspectionFormDetailFragment = 2131363784;

    public static final int submittedInspectionFormDetailFragmentV2 = 2131363785;

    public static final int submittedInspectionFormDetailItemFragment = 2131363786;

    public static final int submittedInspectionFormListFragment = 2131363787;

    public static final int sunday_hours_txt = 2131363789;

    public static final int sunday_ll = 2131363790;

    public static final int swipe_refresh_layout = 2131363793;

    public static final int swipe_refresh_layout_attachments = 2131363794;

    public static final int swipe_refresh_layout_submitted_inspection_form_list = 2131363795;

    public static final int system_content = 2131363796;

    public static final int tab_layout = 2131363798;

    public static final int take_photo = 2131363812;

    public static final int target_one_txt_message = 2131363813;

    public static final int target_one_txt_title = 2131363814;

    public static final int target_three_txt_message = 2131363815;

    public static final int target_two_txt_message = 2131363816;

    public static final int testFeaturesFragment = 2131363819;

    public static final int text_account_name = 2131363827;

    public static final int text_action = 2131363828;

    public static final int text_body = 2131363829;

    public static final int text_date = 2131363830;

    public static final int text_record = 2131363834;

    public static final int text_user_name = 2131363835;

    public static final int text_view_account_name = 2131363836;

    public static final int text_view_cost_meter_unit = 2131363837;

    public static final int text_view_cost_per_meter_unit = 2131363838;

    public static final int text_view_date = 2131363839;

    public static final int text_view_description = 2131363840;

    public static final int text_view_fuel_economy = 2131363841;

    public static final int text_view_fuel_economy_units = 2131363842;

    public static final int text_view_fuel_volume = 2131363843;

    public static final int text_view_fuel_volume_units = 2131363844;

    public static final int text_view_label = 2131363845;

    public static final int text_view_last_submission_details = 2131363846;

    public static final int text_view_last_submission_user = 2131363847;

    public static final int text_view_meter_entry_unit = 2131363848;

    public static final int text_view_meter_entry_value = 2131363849;

    public static final int text_view_price_per_volume = 2131363850;

    public static final int text_view_price_per_volume_units = 2131363851;

    public static final int text_view_relative_date = 2131363852;

    public static final int text_view_schedule_details = 2131363853;

    public static final int text_view_schedule_title = 2131363854;

    public static final int text_view_schedule_title_formatted = 2131363855;

    public static final int text_view_title = 2131363856;

    public static final int text_view_usage = 2131363857;

    public static final int text_view_usage_meter_unit = 2131363858;

    public static final int text_view_user_name = 2131363859;

    public static final int text_view_user_type = 2131363860;

    public static final int text_view_value = 2131363861;

    public static final int third_star_img = 2131363868;

    public static final int thursday_hours_txt = 2131363869;

    public static final int thursday_ll = 2131363870;

    public static final int tireDetailFormFragment = 2131363872;

    public static final int title = 2131363873;

    public static final int titleTxt = 2131363875;

    public static final int titleTxtView = 2131363876;

    public static final int toggle_watching = 2131363879;

    public static final int toolbar = 2131363880;

    public static final int try_again_button = 2131363897;

    public static final int tuesday_hours_txt = 2131363898;

    public static final int tuesday_ll = 2131363899;

    public static final int tv_account_name = 2131363900;

    public static final int universalSearchFragment = 2131363903;

    public static final int vehicleAssignments = 2131363907;

    public static final int vehicleAssignmentsDetailFragment = 2131363908;

    public static final int vehicleAssignmentsListFragment = 2131363909;

    public static final int vehicleFragment = 2131363910;

    public static final int vehicleInfoDetailsForm = 2131363911;

    public static final int vehicleInfoFragment = 2131363912;

    public static final int vehicleOverview = 2131363913;

    public static final int vehicleOverviewFragment = 2131363914;

    public static final int vehicleRenewalReminderDetail = 2131363915;

    public static final int vehicleRenewalReminderDetailFragment = 2131363916;

    public static final int vehicleRenewalRemindersListFragment = 2131363917;

    public static final int vehicle_labels = 2131363918;

    public static final int vehicle_name = 2131363919;

    public static final int vehicle_thumbnail = 2131363920;

    public static final int verified_transactions_txt = 2131363921;

    public static final int viewFinder = 2131363923;
  }
}
