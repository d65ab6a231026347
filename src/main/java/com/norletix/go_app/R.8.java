package com.norletix.go_app;

public final class R {

  public static final class string {

    public static final int fragment_part_form_field_tire_width = 0x7f1405dd;

    public static final int fragment_part_form_field_unit_of_measure = 0x7f1405de;

    public static final int fragment_part_form_field_upc = 0x7f1405df;

    public static final int fragment_part_form_minimum_tread_depth = 0x7f1405e0;

    public static final int fragment_part_form_section_manage_locations = 0x7f1405e1;

    public static final int fragment_part_form_select_category = 0x7f1405e2;

    public static final int fragment_part_form_select_manufacturer = 0x7f1405e3;

    public static final int fragment_part_form_select_measurement = 0x7f1405e4;

    public static final int fragment_part_form_select_tire_aspect_ratio = 0x7f1405e5;

    public static final int fragment_part_form_select_tire_construction = 0x7f1405e6;

    public static final int fragment_part_form_select_tire_load_index = 0x7f1405e7;

    public static final int fragment_part_form_select_tire_metric_type = 0x7f1405e8;

    public static final int fragment_part_form_select_tire_rim_diameter = 0x7f1405e9;

    public static final int fragment_part_form_select_tire_speed_rating = 0x7f1405ea;

    public static final int fragment_part_form_select_tire_width = 0x7f1405eb;

    public static final int fragment_part_form_thread_depths_set = 0x7f1405ec;

    public static final int fragment_part_form_thread_depths_set_missing_factory = 0x7f1405ed;

    public static final int fragment_part_form_thread_depths_set_missing_minimum = 0x7f1405ee;

    public static final int fragment_part_form_title_edit_part = 0x7f1405ef;

    public static final int fragment_part_form_title_new_part = 0x7f1405f0;

    public static final int fragment_part_inventory_adjustment_form_select_reason = 0x7f1405f1;

    public static final int fragment_part_inventory_adjustment_form_select_vendor = 0x7f1405f2;

    public static final int fragment_part_list_action_bar_title = 0x7f1405f3;

    public static final int fragment_part_list_add_serial_number = 0x7f1405f4;

    public static final int fragment_part_list_barcode_not_found_message = 0x7f1405f5;

    public static final int fragment_part_list_barcode_not_found_title = 0x7f1405f6;

    public static final int fragment_part_list_confirm_upc_change_cancel = 0x7f1405f7;

    public static final int fragment_part_list_confirm_upc_change_continue = 0x7f1405f8;

    public static final int fragment_part_list_confirm_upc_change_message = 0x7f1405f9;

    public static final int fragment_part_list_confirm_upc_change_title = 0x7f1405fa;

    public static final int fragment_part_list_create_new_part = 0x7f1405fb;

    public static final int fragment_part_list_empty_message = 0x7f1405fc;

    public static final int fragment_part_list_filter_availability = 0x7f1405fd;

    public static final int fragment_part_list_filter_by_part_location = 0x7f1405fe;

    public static final int fragment_part_list_filter_low_stock = 0x7f1405ff;

    public static final int fragment_part_list_filter_low_stock_and_out_of_stock = 0x7f140600;

    public static final int fragment_part_list_filter_number = 0x7f140601;

    public static final int fragment_part_list_filter_out_of_stock = 0x7f140602;

    public static final int fragment_part_list_filter_recent = 0x7f140603;

    public static final int fragment_part_list_filter_title = 0x7f140604;

    public static final int fragment_part_list_location = 0x7f140605;

    public static final int fragment_part_list_no_permission = 0x7f140606;

    public static final int fragment_part_list_offline_message = 0x7f140607;

    public static final int fragment_part_list_part_upc_not_found = 0x7f140608;

    public static final int fragment_part_list_qr_not_found_message = 0x7f140609;

    public static final int fragment_part_list_qr_not_found_title = 0x7f14060a;

    public static final int fragment_part_list_search_placeholder = 0x7f14060b;

    public static final int fragment_part_list_select_part_dialog_title = 0x7f14060c;

    public static final int fragment_part_list_snackbar_part_saved = 0x7f14060d;

    public static final int fragment_part_list_snackbar_part_saved_action = 0x7f14060e;

    public static final int fragment_part_list_toast_upc_not_updated = 0x7f14060f;

    public static final int fragment_part_list_toast_upc_updated = 0x7f140610;

    public static final int fragment_part_location_form_aisle = 0x7f140611;

    public static final int fragment_part_location_form_alert_track_inventory_disabled_message = 0x7f140612;

    public static final int fragment_part_location_form_alert_track_inventory_disabled_title = 0x7f140613;

    public static final int fragment_part_location_form_bin = 0x7f140614;

    public static final int fragment_part_location_form_edit_part_location = 0x7f140615;

    public static final int fragment_part_location_form_inventory_tracking = 0x7f140616;

    public static final int fragment_part_location_form_reorder_point = 0x7f140617;

    public static final int fragment_part_location_form_reorder_point_enabled = 0x7f140618;

    public static final int fragment_part_location_form_row = 0x7f140619;

    public static final int fragment_part_location_form_track_inventory = 0x7f14061a;

    public static final int fragment_part_location_selector_no_adjustment = 0x7f14061b;

    public static final int fragment_part_location_selector_no_part_location = 0x7f14061c;

    public static final int fragment_part_location_selector_non_inventory_locations = 0x7f14061d;

    public static final int fragment_part_location_selector_part_locations = 0x7f14061e;

    public static final int fragment_part_location_selector_pull_from_inventory = 0x7f14061f;

    public static final int fragment_part_sets_list_at_unit_cost = 0x7f140620;

    public static final int fragment_part_sets_list_empty = 0x7f140621;

    public static final int fragment_part_sets_list_index_name = 0x7f140622;

    public static final int fragment_part_sets_list_po_number = 0x7f140623;

    public static final int fragment_part_sets_list_quantity = 0x7f140624;

    public static final int fragment_part_sets_list_set_qty = 0x7f140625;

    public static final int fragment_part_sets_list_title = 0x7f140626;

    public static final int fragment_part_work_order_form_default_unit_cost = 0x7f140627;

    public static final int fragment_part_work_order_form_line_item = 0x7f140628;

    public static final int fragment_part_work_order_form_line_item_help_text = 0x7f140629;

    public static final int fragment_part_work_order_form_no_line_items_message = 0x7f14062a;

    public static final int fragment_part_work_order_form_no_line_items_title = 0x7f14062b;

    public static final int fragment_part_work_order_form_quantity = 0x7f14062c;

    public static final int fragment_part_work_order_form_select_work_order = 0x7f14062d;

    public static final int fragment_part_work_order_form_select_work_order_message = 0x7f14062e;

    public static final int fragment_part_work_order_form_select_work_order_title = 0x7f14062f;

    public static final int fragment_part_work_order_form_skip_inventory_adjustment = 0x7f140630;

    public static final int fragment_part_work_order_form_success_toast = 0x7f140631;

    public static final int fragment_part_work_order_form_title = 0x7f140632;

    public static final int fragment_part_work_order_form_unit_cost = 0x7f140633;

    public static final int fragment_part_work_order_form_work_order = 0x7f140634;

    public static final int fragment_photo_list_action_bar_title = 0x7f140635;

    public static final int fragment_photo_list_confirm_delete_message = 0x7f140636;

    public static final int fragment_photo_list_delete_photo = 0x7f140637;

    public static final int fragment_photo_list_empty_message = 0x7f140638;

    public static final int fragment_photo_list_no_permission = 0x7f140639;

    public static final int fragment_photo_list_primary_profile_image_failed = 0x7f14063a;

    public static final int fragment_photo_list_primary_profile_image_updated = 0x7f14063b;

    public static final int fragment_photo_list_set_primary_profile_image = 0x7f14063c;

    public static final int fragment_photo_list_view_larger = 0x7f14063d;

    public static final int fragment_pickup_no_results_found_message = 0x7f14063e;

    public static final int fragment_pickup_no_vehicles_serviced_at_shop = 0x7f14063f;

    public static final int fragment_pickup_vehicle_failed_to_load = 0x7f140640;

    public static final int fragment_pickup_vehicle_no_other = 0x7f140641;

    public static final int fragment_pickup_vehicle_no_suggested = 0x7f140642;

    public static final int fragment_pickup_vehicle_title = 0x7f140643;

    public static final int fragment_profile_form_unable_to_update_profile_photo = 0x7f140644;

    public static final int fragment_refreshable_access_denied = 0x7f140645;

    public static final int fragment_repair_status_actual_completion = 0x7f140646;

    public static final int fragment_repair_status_at = 0x7f140647;

    public static final int fragment_repair_status_by = 0x7f140648;

    public static final int fragment_repair_status_estimated_completion = 0x7f140649;

    public static final int fragment_repair_status_invoice_download_failed = 0x7f14064a;

    public static final int fragment_repair_status_load_failed = 0x7f14064b;

    public static final int fragment_repair_status_order_id = 0x7f14064c;

    public static final int fragment_repair_status_phone = 0x7f14064d;

    public static final int fragment_repair_status_push_provisioning_title = 0x7f14064e;

    public static final int fragment_repair_status_repair_status = 0x7f14064f;

    public static final int fragment_repair_status_shop_details = 0x7f140650;

    public static final int fragment_repair_status_title = 0x7f140651;

    public static final int fragment_repair_status_vehicle_arrival = 0x7f140652;

    public static final int fragment_repair_status_verified_transactions = 0x7f140653;

    public static final int fragment_repair_status_verified_transactions_compact = 0x7f140654;

    public static final int fragment_repair_status_view_invoice = 0x7f140655;

    public static final int fragment_saved_signature_no_saved_signature = 0x7f140656;

    public static final int fragment_saved_signature_title = 0x7f140657;

    public static final int fragment_scannable_list_barcode_error = 0x7f140658;

    public static final int fragment_scannable_list_barcode_error_message = 0x7f140659;

    public static final int fragment_search_no_results_found = 0x7f14065a;

    public static final int fragment_search_no_results_found_message = 0x7f14065b;

    public static final int fragment_search_recent_searches = 0x7f14065c;

    public static final int fragment_select_confirm_vehicle_load_failed = 0x7f14065d;

    public static final int fragment_select_confirm_vehicle_secondary_odometer = 0x7f14065e;

    public static final int fragment_select_confirm_vehicle_title = 0x7f14065f;

    public static final int fragment_select_confirm_vehicle_update_odometer_msg = 0x7f140660;

    public static final int fragment_select_inspection_form_empty_message = 0x7f140661;

    public static final int fragment_select_inspection_form_loading_message = 0x7f140662;

    public static final int fragment_select_inspection_form_offline_message = 0x7f140663;

    public static final int fragment_select_inspection_form_offline_title = 0x7f140664;

    public static final int fragment_select_inspection_form_title = 0x7f140665;

    public static final int fragment_select_inspection_form_vehicle_empty_message = 0x7f140666;

    public static final int fragment_select_inspection_form_vehicle_loading_message = 0x7f140667;

    public static final int fragment_select_inspection_form_vehicle_search_placeholder = 0x7f140668;

    public static final int fragment_select_inspection_form_vehicle_title = 0x7f140669;

    public static final int fragment_select_service_entry_title = 0x7f14066a;

    public static final int fragment_select_service_loading_failed = 0x7f14066b;

    public static final int fragment_select_service_loading_failed_2 = 0x7f14066c;

    public static final int fragment_select_vehicle_assigned_to_you = 0x7f14066d;

    public static final int fragment_select_vehicle_no_assigned_vehicles = 0x7f14066e;

    public static final int fragment_select_vehicle_no_other_vehicles = 0x7f14066f;

    public static final int fragment_select_vehicle_no_vehicles = 0x7f140670;

    public static final int fragment_select_vehicle_not_found = 0x7f140671;

    public static final int fragment_select_vehicle_other_vehicles = 0x7f140672;

    public static final int fragment_select_vehicle_search_icon_desc = 0x7f140673;

    public static final int fragment_select_vehicle_title = 0x7f140674;

    public static final int fragment_select_vehicle_vehicles_search_placeholder = 0x7f140675;

    public static final int fragment_service_entry_detail_ai_ro_id = 0x7f140676;

    public static final int fragment_service_entry_detail_ai_ro_status = 0x7f140677;

    public static final int fragment_service_entry_detail_categorization = 0x7f140678;

    public static final int fragment_service_entry_detail_completion_date = 0x7f140679;

    public static final int fragment_service_entry_detail_meter_reading = 0x7f14067a;

    public static final int fragment_service_entry_detail_no_service_tasks = 0x7f14067b;

    public static final int fragment_service_entry_detail_not_set = 0x7f14067c;

    public static final int fragment_service_entry_detail_pending_callout = 0x7f14067d;

    public static final int fragment_service_entry_detail_pending_callout_link = 0x7f14067e;

    public static final int fragment_service_entry_detail_rpc = 0x7f14067f;

    public static final int fragment_service_entry_detail_show_less = 0x7f140680;

    public static final int fragment_service_entry_detail_show_more = 0x7f140681;

    public static final int fragment_service_entry_detail_work_order = 0x7f140682;

    public static final int fragment_service_entry_failed_to_save = 0x7f140683;

    public static final int fragment_service_entry_form_add_service_tasks = 0x7f140684;

    public static final int fragment_service_entry_form_additional_details = 0x7f140685;

    public static final int fragment_service_entry_form_automatically_calculated = 0x7f140686;

    public static final int fragment_service_entry_form_completion_date = 0x7f140687;

    public static final int fragment_service_entry_form_edit_service_entry = 0x7f140688;

    public static final int fragment_service_entry_form_empty_value = 0x7f140689;

    public static final int fragment_service_entry_form_failed_to_load_service_reminders = 0x7f14068a;

    public static final int fragment_service_entry_form_field_restricted = 0x7f14068b;

    public static final int fragment_service_entry_form_field_restricted_message = 0x7f14068c;

    public static final int fragment_service_entry_form_general_notes = 0x7f14068d;

    public static final int fragment_service_entry_form_general_notes_hint = 0x7f14068e;

    public static final int fragment_service_entry_form_labor = 0x7f14068f;

    public static final int fragment_service_entry_form_labor_line_item_prompt = 0x7f140690;

    public static final int fragment_service_entry_form_labor_line_item_tax_free_prompt = 0x7f140691;

    public static final int fragment_service_entry_form_labor_tax_free_prompt = 0x7f140692;

    public static final int fragment_service_entry_form_last_reading = 0x7f140693;

    public static final int fragment_service_entry_form_line_items = 0x7f140694;

    public static final int fragment_service_entry_form_missing_properties = 0x7f140695;

    public static final int fragment_service_entry_form_new_service_entry = 0x7f140696;

    public static final int fragment_service_entry_form_no_current_meter_reading = 0x7f140697;

    public static final int fragment_service_entry_form_parts = 0x7f140698;

    public static final int fragment_service_entry_form_parts_line_item_prompt = 0x7f140699;

    public static final int fragment_service_entry_form_resolved_issues = 0x7f14069a;

    public static final int fragment_service_entry_form_search_add_hint = 0x7f14069b;

    public static final int fragment_service_entry_form_search_reference_hint = 0x7f14069c;

    public static final int fragment_service_entry_form_select_issues = 0x7f14069d;

    public static final int fragment_service_entry_form_select_labels = 0x7f14069e;

    public static final int fragment_service_entry_form_select_service_reminders_prompt = 0x7f14069f;

    public static final int fragment_service_entry_form_select_vendor = 0x7f1406a0;

    public static final int fragment_service_entry_form_set_start_date = 0x7f1406a1;

    public static final int fragment_service_entry_form_subtotal = 0x7f1406a2;

    public static final int fragment_service_entry_line_item_details_form_assembly = 0x7f1406a3;

    public static final int fragment_service_entry_line_item_details_form_assembly_help = 0x7f1406a4;

    public static final int fragment_service_entry_line_item_details_form_assembly_hint = 0x7f1406a5;

    public static final int fragment_service_entry_line_item_details_form_automatically_calculated = 0x7f1406a6;

    public static final int fragment_service_entry_line_item_details_form_component = 0x7f1406a7;

    public static final int fragment_service_entry_line_item_details_form_component_help = 0x7f1406a8;

    public static final int fragment_service_entry_line_item_details_form_component_hint = 0x7f1406a9;

    public static final int fragment_service_entry_line_item_details_form_cost_summary = 0x7f1406aa;

    public static final int fragment_service_entry_line_item_details_form_delete = 0x7f1406ab;

    public static final int fragment_service_entry_line_item_details_form_empty_value = 0x7f1406ac;

    public static final int fragment_service_entry_line_item_details_form_labor = 0x7f1406ad;

    public static final int fragment_service_entry_line_item_details_form_notes = 0x7f1406ae;

    public static final int fragment_service_entry_line_item_details_form_notes_hint = 0x7f1406af;

    public static final int fragment_service_entry_line_item_details_form_parts = 0x7f1406b0;

    public static final int fragment_service_entry_line_item_details_form_reason_for_repair = 0x7f1406b1;

    public static final int fragment_service_entry_line_item_details_form_reason_for_repair_help = 0x7f1406b2;

    public static final int fragment_service_entry_line_item_details_form_reason_for_repair_hint = 0x7f1406b3;

    public static final int fragment_service_entry_line_item_details_form_resolved_issues = 0x7f1406b4;

    public static final int fragment_service_entry_line_item_details_form_service_task = 0x7f1406b5;

    public static final int fragment_service_entry_line_item_details_form_subtotal = 0x7f1406b6;

    public static final int fragment_service_entry_line_item_details_form_system = 0x7f1406b7;

    public static final int fragment_service_entry_line_item_details_form_system_group_help = 0x7f1406b8;

    public static final int fragment_service_entry_line_item_details_form_system_group_hint = 0x7f1406b9;

    public static final int fragment_service_entry_line_item_details_form_system_help = 0x7f1406ba;

    public static final int fragment_service_entry_line_item_details_form_system_hint = 0x7f1406bb;

    public static final int fragment_service_entry_line_item_details_form_vmrs_missing = 0x7f1406bc;

    public static final int fragment_service_entry_list_empty_message = 0x7f1406bd;

    public static final int fragment_service_entry_list_no_permission_message = 0x7f1406be;

    public static final int fragment_service_entry_list_service_history = 0x7f1406bf;

    public static final int fragment_service_entry_list_work_order_number_format = 0x7f1406c0;

    public static final int fragment_service_reminder_form_due_soon_settings = 0x7f1406c1;

    public static final int fragment_service_reminder_form_edit_service_reminder = 0x7f1406c2;

    public static final int fragment_service_reminder_form_email_notifications = 0x7f1406c3;

    public static final int fragment_service_reminder_form_interval = 0x7f1406c4;

    public static final int fragment_service_reminder_form_meter_interval = 0x7f1406c5;

    public static final int fragment_service_reminder_form_meter_threshold = 0x7f1406c6;

    public static final int fragment_service_reminder_form_new_service_reminder = 0x7f1406c7;

    public static final int fragment_service_reminder_form_next_due_date = 0x7f1406c8;

    public static final int fragment_service_reminder_form_next_due_meter = 0x7f1406c9;

    public static final int fragment_service_reminder_form_secondary_due_soon_settings = 0x7f1406ca;

    public static final int fragment_service_reminder_form_secondary_interval = 0x7f1406cb;

    public static final int fragment_service_reminder_form_secondary_set_next_due = 0x7f1406cc;

    public static final int fragment_service_reminder_form_select_service_task = 0x7f1406cd;

    public static final int fragment_service_reminder_form_select_subscribed_users = 0x7f1406ce;

    public static final int fragment_service_reminder_form_select_time_frequency = 0x7f1406cf;

    public static final int fragment_service_reminder_form_service_task = 0x7f1406d0;

    public static final int fragment_service_reminder_form_set_next_due = 0x7f1406d1;

    public static final int fragment_service_reminder_form_subscribed_users = 0x7f1406d2;

    public static final int fragment_service_reminder_form_time_frequency = 0x7f1406d3;

    public static final int fragment_service_reminder_form_time_interval = 0x7f1406d4;

    public static final int fragment_service_reminder_form_time_threshold = 0x7f1406d5;

    public static final int fragment_service_reminder_list_actions = 0x7f1406d6;

    public static final int fragment_service_reminder_list_batch_action_failed = 0x7f1406d7;

    public static final int fragment_service_reminder_list_batch_snooze_failed = 0x7f1406d8;

    public static final int fragment_service_reminder_list_batch_snooze_succeeded = 0x7f1406d9;

    public static final int fragment_service_reminder_list_batch_unwatch_failed = 0x7f1406da;

    public static final int fragment_service_reminder_list_batch_unwatch_succeeded = 0x7f1406db;

    public static final int fragment_service_reminder_list_batch_watch_failed = 0x7f1406dc;

    public static final int fragment_service_reminder_list_batch_watch_succeeded = 0x7f1406dd;

    public static final int fragment_service_reminder_list_cross_vehicle_selection_limit_message = 0x7f1406de;

    public static final int fragment_service_reminder_list_deselect_all = 0x7f1406df;

    public static final int fragment_service_reminder_list_due_soon = 0x7f1406e0;

    public static final int fragment_service_reminder_list_empty_message = 0x7f1406e1;

    public static final int fragment_service_reminder_list_existing_service_entry = 0x7f1406e2;

    public static final int fragment_service_reminder_list_existing_work_order = 0x7f1406e3;

    public static final int fragment_service_reminder_list_failed_to_load_service_reminders = 0x7f1406e4;

    public static final int fragment_service_reminder_list_forecasted = 0x7f1406e5;

    public static final int fragment_service_reminder_list_new_service_entry = 0x7f1406e6;

    public static final int fragment_service_reminder_list_new_work_order = 0x7f1406e7;

    public static final int fragment_service_reminder_list_no_permission = 0x7f1406e8;

    public static final int fragment_service_reminder_list_num_selected = 0x7f1406e9;

    public static final int fragment_service_reminder_list_one_month = 0x7f1406ea;

    public static final int fragment_service_reminder_list_one_week = 0x7f1406eb;

    public static final int fragment_service_reminder_list_overdue = 0x7f1406ec;

    public static final int fragment_service_reminder_list_resolve_with = 0x7f1406ed;

    public static final int fragment_service_reminder_list_select = 0x7f1406ee;

    public static final int fragment_service_reminder_list_select_all = 0x7f1406ef;

    public static final int fragment_service_reminder_list_select_work_order = 0x7f1406f0;

    public static final int fragment_service_reminder_list_snooze = 0x7f1406f1;

    public static final int fragment_service_reminder_list_snoozed = 0x7f1406f2;

    public static final int fragment_service_reminder_list_three_days = 0x7f1406f3;

    public static final int fragment_service_reminder_list_title = 0x7f1406f4;

    public static final int fragment_service_reminder_watchers_unwatch_successful = 0x7f1406f5;

    public static final int fragment_service_reminder_watchers_watch_successful = 0x7f1406f6;

    public static final int fragment_service_task_form_new_service_task = 0x7f1406f7;

    public static final int fragment_settings_account = 0x7f1406f8;

    public static final int fragment_settings_build_time = 0x7f1406f9;

    public static final int fragment_settings_cellular_data_usage = 0x7f1406fa;

    public static final int fragment_settings_contact_support = 0x7f1406fb;

    public static final int fragment_settings_edit_profile = 0x7f1406fc;

    public static final int fragment_settings_full = 0x7f1406fd;

    public static final int fragment_settings_give_feedback = 0x7f1406fe;

    public static final int fragment_settings_go_labs = 0x7f1406ff;

    public static final int fragment_settings_go_labs_desc = 0x7f140700;

    public static final int fragment_settings_go_labs_empty_state = 0x7f140701;

    public static final int fragment_settings_go_labs_empty_state_button = 0x7f140702;

    public static final int fragment_settings_go_labs_empty_state_title = 0x7f140703;

    public static final int fragment_settings_go_labs_participate = 0x7f140704;

    public static final int fragment_settings_help_center = 0x7f140705;

    public static final int fragment_settings_high = 0x7f140706;

    public static final int fragment_settings_inspections = 0x7f140707;

    public static final int fragment_settings_install_id = 0x7f140708;

    public static final int fragment_settings_log_out = 0x7f140709;
  }
}
