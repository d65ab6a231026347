package com.norletix.go_app;

public final class R {

    public static final class string {

        public static final int fragment_vehicles_select_vehicle=2132019479;

        public static final int fragment_vehicles_vehicle_updated=2132019480;

        public static final int fragment_vendor_form_address_line_two=2132019481;
        public static final int fragment_vendor_form_contact_name=2132019482;
        public static final int fragment_vendor_form_contact_person=2132019483;
        public static final int fragment_vendor_form_fuel=2132019484;
        public static final int fragment_vendor_form_new_vendor=2132019485;
        public static final int fragment_vendor_form_parts=2132019486;
        public static final int fragment_vendor_form_phone=2132019487;
        public static final int fragment_vendor_form_phone_number=2132019488;
        public static final int fragment_vendor_form_service=2132019489;
        public static final int fragment_vendor_form_vendor_details=2132019490;
        public static final int fragment_vendor_form_vendor_name=2132019491;
        public static final int fragment_vendor_form_website=2132019492;

        public static final int fragment_web_view_title_repair_order=2132019493;

        public static final int fragment_whats_new_contact_us_desc=2132019494;
        public static final int fragment_whats_new_offline_inspection_desc=2132019495;
        public static final int fragment_whats_new_photos_desc=2132019496;
        public static final int fragment_whats_new_shop_directory_desc=2132019497;
        public static final int fragment_whats_new_title=2132019498;
        public static final int fragment_whats_new_welcome=2132019499;

        public static final int fragment_work_order_details_cannot_save_labor_time_entry_message=2132019500;
        public static final int fragment_work_order_details_cannot_save_labor_time_entry_title=2132019501;
        public static final int fragment_work_order_details_cannot_update_status=2132019502;
        public static final int fragment_work_order_details_cannot_update_status_message=2132019503;
        public static final int fragment_work_order_details_cannot_update_work_order=2132019504;
        public static final int fragment_work_order_details_cannot_update_work_order_message=2132019505;
        public static final int fragment_work_order_details_clock_out=2132019506;
        public static final int fragment_work_order_details_completion_date=2132019507;
        public static final int fragment_work_order_details_cost_summary=2132019508;
        public static final int fragment_work_order_details_custom_field_required_message=2132019509;
        public static final int fragment_work_order_details_custom_field_required_title=2132019510;
        public static final int fragment_work_order_details_discount=2132019511;
        public static final int fragment_work_order_details_documents=2132019512;
        public static final int fragment_work_order_details_edit=2132019513;
        public static final int fragment_work_order_details_expected_completion_date=2132019514;
        public static final int fragment_work_order_details_general_labor=2132019515;
        public static final int fragment_work_order_details_hide_details=2132019516;
        public static final int fragment_work_order_details_invalid_action=2132019517;
        public static final int fragment_work_order_details_invalid_action_message=2132019518;
        public static final int fragment_work_order_details_invoice_number=2132019519;

        public static final int fragment_vehicle_info_engine_form_block_type=2132019247;
        public static final int fragment_vehicle_info_engine_form_cam_type=2132019248;
        public static final int fragment_vehicle_info_engine_form_cylinders=2132019249;
        public static final int fragment_vehicle_info_engine_form_displacement=2132019250;
        public static final int fragment_vehicle_info_engine_form_engine=2132019251;
        public static final int fragment_vehicle_info_engine_form_engine_bore=2132019252;
        public static final int fragment_vehicle_info_engine_form_engine_brand=2132019253;
        public static final int fragment_vehicle_info_engine_form_engine_compression=2132019254;
        public static final int fragment_vehicle_info_engine_form_engine_summary=2132019255;
        public static final int fragment_vehicle_info_engine_form_fuel_induction=2132019256;
        public static final int fragment_vehicle_info_engine_form_max_hp=2132019257;
        public static final int fragment_vehicle_info_engine_form_max_torque=2132019258;
        public static final int fragment_vehicle_info_engine_form_redline_rpm=2132019259;
        public static final int fragment_vehicle_info_engine_form_stroke=2132019260;
        public static final int fragment_vehicle_info_engine_form_title=2132019261;
        public static final int fragment_vehicle_info_engine_form_transmission=2132019262;
        public static final int fragment_vehicle_info_engine_form_transmission_brand=2132019263;
        public static final int fragment_vehicle_info_engine_form_transmission_gears=2132019264;
        public static final int fragment_vehicle_info_engine_form_transmission_summary=2132019265;
        public static final int fragment_vehicle_info_engine_form_transmission_type=2132019266;
        public static final int fragment_vehicle_info_engine_form_valves=2132019267;

        public static final int fragment_vehicle_info_engine_fuel_induction=2132019268;

        public static final int fragment_vehicle_info_engine_max_hp=2132019269;

        public static final int fragment_vehicle_info_engine_max_torque=2132019270;

        public static final int fragment_vehicle_info_engine_redline_rpm=2132019271;

        public static final int fragment_vehicle_info_engine_stroke=2132019272;

        public static final int fragment_vehicle_info_engine_transmission=2132019273;

        public static final int fragment_vehicle_info_engine_transmission_brand=2132019274;

        public static final int fragment_vehicle_info_engine_transmission_gears=2132019275;

        public static final int fragment_vehicle_info_engine_transmission_summary=2132019276;
        public static final int fragment_vehicle_info_engine_transmission_type=2132019277;
        public static final int fragment_vehicle_info_engine_valves=2132019278;

        public static final int fragment_vehicle_info_fluids=2132019279;
        public static final int fragment_vehicle_info_fluids_form_fuel_quality=2132019280;
        public static final int fragment_vehicle_info_fluids_form_fuel_tank_1_capacity=2132019281;
        public static final int fragment_vehicle_info_fluids_form_fuel_tank_2_capacity=2132019282;
        public static final int fragment_vehicle_info_fluids_form_fuel_tanks=2132019283;
        public static final int fragment_vehicle_info_fluids_form_oil=2132019284;
        public static final int fragment_vehicle_info_fluids_form_oil_capacity=2132019285;
        public static final int fragment_vehicle_info_fluids_form_select_fuel_type=2132019286;
        public static final int fragment_vehicle_info_fluids_form_title=2132019287;
        public static final int fragment_vehicle_info_fluids_fuel_quality=2132019288;

        public static final int fragment_vehicle_info_fluids_fuel_tank_1_capacity=2132019289;

        public static final int fragment_vehicle_info_fluids_fuel_tank_2_capacity=2132019290;

        public static final int fragment_vehicle_info_fluids_fuel_tanks=2132019291;

        public static final int fragment_vehicle_info_fluids_oil=2132019292;

        public static final int fragment_vehicle_info_fluids_oil_capacity=2132019293;

        public static final int fragment_vehicle_info_form_select_vendor=2132019294;
        public static final int fragment_vehicle_info_loan_account_number=2132019295;
        public static final int fragment_vehicle_info_loan_amount_financed=2132019296;
        public static final int fragment_vehicle_info_loan_end_date=2132019297;
        public static final int fragment_vehicle_info_loan_form_account_number=2132019298;
        public static final int fragment_vehicle_info_loan_form_amount_financed=2132019299;
        public static final int fragment_vehicle_info_loan_form_end_date=2132019300;
        public static final int fragment_vehicle_info_loan_form_interest_rate=2132019301;
        public static final int fragment_vehicle_info_loan_form_monthly_payment=2132019302;
        public static final int fragment_vehicle_info_loan_form_notes=2132019303;
        public static final int fragment_vehicle_info_loan_form_residual_value=2132019304;
        public static final int fragment_vehicle_info_loan_form_title=2132019305;
        public static final int fragment_vehicle_info_loan_form_vendor_customer=2132019306;
        public static final int fragment_vehicle_info_loan_interest_rate=2132019307;
        public static final int fragment_vehicle_info_loan_lease=2132019308;
        public static final int fragment_vehicle_info_loan_monthly_payment=2132019309;
        public static final int fragment_vehicle_info_loan_notes=2132019310;
        public static final int fragment_vehicle_info_loan_residual_value=2132019311;
        public static final int fragment_vehicle_info_loan_vendor_customer=2132019312;
        public static final int fragment_vehicle_info_purchase=2132019313;
        public static final int fragment_vehicle_info_purchase_form_purchase_date=2132019314;
        public static final int fragment_vehicle_info_purchase_form_purchase_odometer=2132019315;
        public static final int fragment_vehicle_info_purchase_form_purchase_price=2132019316;
        public static final int fragment_vehicle_info_purchase_form_purchase_vendor=2132019317;
        public static final int fragment_vehicle_info_purchase_form_select_purchase_vendor=2132019318;
        public static final int fragment_vehicle_info_purchase_form_title=2132019319;
        public static final int fragment_vehicle_info_purchase_form_warranty_expiration_date=2132019320;
        public static final int fragment_vehicle_info_purchase_form_warranty_expiration_meter=2132019321;
        public static final int fragment_vehicle_info_purchase_purchase_date=2132019322;
        public static final int fragment_vehicle_info_purchase_purchase_odometer=2132019323;
        public static final int fragment_vehicle_info_purchase_purchase_price=2132019324;
        public static final int fragment_vehicle_info_purchase_purchase_vendor=2132019325;
        public static final int fragment_vehicle_info_purchase_warranty_expiration_date=2132019326;
        public static final int fragment_vehicle_info_purchase_warranty_expiration_meter=2132019327;
        public static final int fragment_vehicle_info_specs=2132019328;
        public static final int fragment_vehicle_info_specs_bed_length=2132019329;
        public static final int fragment_vehicle_info_specs_cargo_volume=2132019330;
        public static final int fragment_vehicle_info_specs_curb_weight=2132019331;
        public static final int fragment_vehicle_info_specs_dimensions=2132019332;
        public static final int fragment_vehicle_info_specs_epa_city=2132019333;
        public static final int fragment_vehicle_info_specs_epa_combined=2132019334;
        public static final int fragment_vehicle_info_specs_epa_highway=2132019335;
        public static final int fragment_vehicle_info_specs_form_bed_length=2132019336;
        public static final int fragment_vehicle_info_specs_form_cargo_volume=2132019337;
        public static final int fragment_vehicle_info_specs_form_curb_weight=2132019338;
        public static final int fragment_vehicle_info_specs_form_dimensions=2132019339;
        public static final int fragment_vehicle_info_specs_form_epa_city=2132019340;
        public static final int fragment_vehicle_info_specs_form_epa_combined=2132019341;
        public static final int fragment_vehicle_info_specs_form_epa_highway=2132019342;
        public static final int fragment_vehicle_info_specs_form_gross_vehicle_weight_rating=2132019343;
        public static final int fragment_vehicle_info_specs_form_ground_clearance=2132019344;
        public static final int fragment_vehicle_info_specs_form_height=2132019345;
        public static final int fragment_vehicle_info_specs_form_interior_volume=2132019346;
        public static final int fragment_vehicle_info_specs_form_length=2132019347;
        public static final int fragment_vehicle_info_specs_form_max_payload=2132019348;
        public static final int fragment_vehicle_info_specs_form_passenger_volume=2132019349;
        public static final int fragment_vehicle_info_specs_form_performance=2132019350;
        public static final int fragment_vehicle_info_specs_form_title=2132019351;
        public static final int fragment_vehicle_info_specs_form_towing_capacity=2132019352;
        public static final int fragment_vehicle_info_specs_form_weight=2132019353;
        public static final int fragment_vehicle_info_specs_form_width=2132019354;
        public static final int fragment_vehicle_info_specs_gross_vehicle_weight_rating=2132019355;
        public static final int fragment_vehicle_info_specs_ground_clearance=2132019356;
        public static final int fragment_vehicle_info_specs_height=2132019357;
        public static final int fragment_vehicle_info_specs_interior_volume=2132019358;
        public static final int fragment_vehicle_info_specs_length=2132019359;
        public static final int fragment_vehicle_info_specs_max_payload=2132019360;
        public static final int fragment_vehicle_info_specs_passenger_volume=2132019361;
        public static final int fragment_vehicle_info_specs_performance=2132019362;
        public static final int fragment_vehicle_info_specs_towing_capacity=2132019363;
        public static final int fragment_vehicle_info_specs_weight=2132019364;
        public static final int fragment_vehicle_info_specs_width=2132019365;
        public static final int fragment_vehicle_info_wheels_and_tires=2132019366;
        public static final int fragment_vehicle_info_wheels_brake_system=2132019367;
        public static final int fragment_vehicle_info_wheels_drive_type=2132019368;
        public static final int fragment_vehicle_info_wheels_form_brake_system=2132019369;
        public static final int fragment_vehicle_info_wheels_form_drive_type=2132019370;
        public static final int fragment_vehicle_info_wheels_form_front_tire_psi=2132019371;
        public static final int fragment_vehicle_info_wheels_form_front_tire_type=2132019372;
        public static final int fragment_vehicle_info_wheels_form_front_track_width=2132019373;
        public static final int fragment_vehicle_info_wheels_form_front_wheel_diameter=2132019374;
        public static final int fragment_vehicle_info_wheels_form_rear_axle=2132019375;
        public static final int fragment_vehicle_info_wheels_form_rear_tire_type=2132019376;
        public static final int fragment_vehicle_info_wheels_form_rear_track_width=2132019377;
        public static final int fragment_vehicle_info_wheels_form_rear_wheel_diameter=2132019378;
        public static final int fragment_vehicle_info_wheels_form_tires=2132019379;
        public static final int fragment_vehicle_info_wheels_form_title=2132019380;
        public static final int fragment_vehicle_info_wheels_form_wheelbase=2132019381;
        public static final int fragment_vehicle_info_wheels_form_wheels=2132019382;
        public static final int fragment_vehicle_info_wheels_front_tire_psi=2132019383;
        public static final int fragment_vehicle_info_wheels_front_tire_type=2132019384;
        public static final int fragment_vehicle_info_wheels_front_track_width=2132019385;
        public static final int fragment_vehicle_info_wheels_front_wheel_diameter=2132019386;
        public static final int fragment_vehicle_info_wheels_rear_axle=2132019387;
        public static final int fragment_vehicle_info_wheels_rear_tire_psi=2132019388;
        public static final int fragment_vehicle_info_wheels_rear_tire_type=2132019389;
        public static final int fragment_vehicle_info_wheels_rear_track_width=2132019390;
        public static final int fragment_vehicle_info_wheels_rear_wheel_diameter=2132019391;
        public static final int fragment_vehicle_info_wheels_tires=2132019392;
        public static final int fragment_vehicle_info_wheels_wheelbase=2132019393;
        public static final int fragment_vehicle_info_wheels_wheels=2132019394;

        public static final int fragment_vehicle_list_action_bar_title=2132019395;
        public static final int fragment_vehicle_list_barcode_not_found_title=2132019396;
        public static final int fragment_vehicle_list_search_placeholder=2132019397;

        public static final int fragment_vehicle_not_found_bottom_sheet_add_sn_to_existing_vehicle=2132019398;
        public static final int fragment_vehicle_not_found_bottom_sheet_create_vehicle_with_vin_sn=2132019399;
        public static final int fragment_vehicle_not_found_bottom_sheet_vin_sn_not_found=2132019400;

        public static final int fragment_vehicle_overview_alerts=2132019401;
        public static final int fragment_vehicle_overview_alerts_batch_action_failed=2132019402;
        public static final int fragment_vehicle_overview_alerts_batch_assigned_reminders_failed=2132019403;
        public static final int fragment_vehicle_overview_alerts_batch_assigned_reminders_succeeded=2132019404;
        public static final int fragment_vehicle_overview_alerts_batch_closed_issues_failed=2132019405;
        public static final int fragment_vehicle_overview_alerts_batch_closed_issues_succeeded=2132019406;
        public static final int fragment_vehicle_overview_alerts_batch_delete_issues_failed=2132019407;
        public static final int fragment_vehicle_overview_alerts_batch_delete_issues_succeeded=2132019408;
        public static final int fragment_vehicle_overview_alerts_batch_snooze_reminders_failed=2132019409;
        public static final int fragment_vehicle_overview_alerts_batch_snooze_reminders_succeeded=2132019410;
        public static final int fragment_vehicle_overview_alerts_batch_watch_issues_failed=2132019411;
        public static final int fragment_vehicle_overview_alerts_batch_watch_issues_succeeded=2132019412;
        public static final int fragment_vehicle_overview_alerts_batch_watch_reminders_failed=2132019413;
        public static final int fragment_vehicle_overview_alerts_batch_watch_reminders_succeeded=2132019414;
        public static final int fragment_vehicle_overview_alerts_options=2132019415;
        public static final int fragment_vehicle_overview_alerts_resolve_issues_with=2132019416;
        public static final int fragment_vehicle_overview_alerts_resolve_service_reminders_with=2132019417;
        public static final int fragment_vehicle_overview_alerts_select_assigned_to=2132019418;
        public static final int fragment_vehicle_overview_assignment_history=2132019419;
        public static final int fragment_vehicle_overview_due_ago_format=2132019420;
        public static final int fragment_vehicle_overview_due_soon=2132019421;
        public static final int fragment_vehicle_overview_due_soon_format=2132019422;
        public static final int fragment_vehicle_overview_fuel_log=2132019423;
        public static final int fragment_vehicle_overview_inspection_form=2132019424;
        public static final int fragment_vehicle_overview_inspections=2132019425;
        public static final int fragment_vehicle_overview_issue=2132019426;
        public static final int fragment_vehicle_overview_last_known_location=2132019427;
        public static final int fragment_vehicle_overview_license_plate=2132019428;
        public static final int fragment_vehicle_overview_menu=2132019429;
        public static final int fragment_vehicle_overview_meter_history=2132019430;
        public static final int fragment_vehicle_overview_nfc_encode_failure=2132019431;
        public static final int fragment_vehicle_overview_nfc_encode_success=2132019432;
        public static final int fragment_vehicle_overview_nfc_ready_to_scan=2132019433;
        public static final int fragment_vehicle_overview_nfc_scan_help_text=2132019434;
        public static final int fragment_vehicle_overview_no_group=2132019435;
        public static final int fragment_vehicle_overview_not_available=2132019436;
        public static final int fragment_vehicle_overview_not_set=2132019437;
        public static final int fragment_vehicle_overview_open=2132019438;
        public static final int fragment_vehicle_overview_overdue=2132019439;
        public static final int fragment_vehicle_overview_quick_add_comment=2132019440;
        public static final int fragment_vehicle_overview_quick_add_inspection=2132019441;
        public static final int fragment_vehicle_overview_quick_add_quick_add=2132019442;
        public static final int fragment_vehicle_overview_quick_add_service_entry=2132019443;
        public static final int fragment_vehicle_overview_quick_add_service_reminder=2132019444;
        public static final int fragment_vehicle_overview_quick_add_work_order=2132019445;
        public static final int fragment_vehicle_overview_renewal_reminder=2132019446;
        public static final int fragment_vehicle_overview_renewal_reminders=2132019447;
        public static final int fragment_vehicle_overview_review=2132019448;
        public static final int fragment_vehicle_overview_review_resolved_issues=2132019449;
        public static final int fragment_vehicle_overview_service_history=2132019450;
        public static final int fragment_vehicle_overview_service_reminder=2132019451;
        public static final int fragment_vehicle_overview_service_reminders=2132019452;
        public static final int fragment_vehicle_overview_tires=2132019453;
        public static final int fragment_vehicle_overview_unassigned=2132019454;
        public static final int fragment_vehicle_overview_update_group=2132019455;
        public static final int fragment_vehicle_overview_update_status=2132019456;
        public static final int fragment_vehicle_overview_view_shop_instructions=2132019457;
        public static final int fragment_vehicle_overview_vin=2132019458;
        public static final int fragment_vehicle_renewal_reminder_detail_due=2132019459;
        public static final int fragment_vehicle_renewal_reminder_detail_due_soon_threshold=2132019460;
        public static final int fragment_vehicle_renewal_reminder_detail_prior=2132019461;
        public static final int fragment_vehicle_renewal_reminder_detail_renewal_type=2132019462;
        public static final int fragment_vehicle_renewal_reminder_detail_title=2132019463;
        public static final int fragment_vehicle_renewal_reminder_form_due_date=2132019464;
        public static final int fragment_vehicle_renewal_reminder_form_due_soon_threshold=2132019465;
        public static final int fragment_vehicle_renewal_reminder_form_edit_renewal_reminder=2132019466;
        public static final int fragment_vehicle_renewal_reminder_form_email_notifications=2132019467;
        public static final int fragment_vehicle_renewal_reminder_form_frequency=2132019468;
        public static final int fragment_vehicle_renewal_reminder_form_interval=2132019469;
        public static final int fragment_vehicle_renewal_reminder_form_new_renewal_reminder=2132019470;
        public static final int fragment_vehicle_renewal_reminder_form_select_due_soon_time_frequency=2132019471;
        public static final int fragment_vehicle_renewal_reminder_form_select_subscribed_users=2132019472;
        public static final int fragment_vehicle_renewal_reminder_form_subscribed_users=2132019473;
        public static final int fragment_vehicle_renewal_reminder_list_empty_message=2132019474;
        public static final int fragment_vehicle_renewal_reminder_list_no_permission=2132019475;
        public static final int fragment_vehicle_renewal_reminder_list_title=2132019476;
        public static final int fragment_vehicle_search_message=2132019477;
        public static final int fragment_vehicle_search_message_desc=2132019478;

    }

}
