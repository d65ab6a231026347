package com.norletix.go.features.notifications.presentation.settings;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ic_check_circle_bold = 2131232290;

    public static final int ic_arrow_left = 2131231440;

    public static final int ic_bolt = 2131231457;

    public static final int ic_box = 2131231465;

    public static final int ic_cart = 2131231492;

    public static final int ic_check_circle = 2131231497;

    public static final int ic_clipboard_note = 2131231515;

    public static final int ic_collaboration = 2131231530;

    public static final int ic_comment = 2131231532;

    public static final int ic_credit_card = 2131231539;

    public static final int ic_equipment = 2131231549;

    public static final int ic_eye = 2131231555;

    public static final int ic_fuel = 2131231581;

    public static final int ic_gear = 2131231582;

    public static final int ic_info_circle = 2131231597;

    public static final int ic_reminder_contact = 2131231736;

    public static final int ic_reminder_service = 2131231737;

    public static final int ic_reminder_vehicle = 2131231738;

    public static final int ic_shop = 2131231756;

    public static final int ic_tune = 2131231796;

    public static final int ic_tune_3_bar = 2131231798;

    public static final int ic_vehicle = 2131231809;

    public static final int ic_warning = 2131231815;

    public static final int ic_warning_fill = 2131231816;

    public static final int ic_wrench = 2131231824;

    private drawable() {
    }
  }

  public static final class string {
    public static final int features_notifications_presentation_settings_carousel_text = 2132022951;

    public static final int features_notifications_presentation_settings_notifications_category_menu_screen_header = 2132022952;

    public static final int features_notifications_presentation_settings_resend_confirmation = 2132022953;

    public static final int notifications_vehicle_star = 2132022954;

    public static final int notifications_vehicle_star_description = 2132022955;

    public static final int features_notifications_presentation_settings_automatic_watching = 2132017982;

    public static final int features_notifications_presentation_settings_automatic_watching_info_text = 2132017983;

    public static final int features_notifications_presentation_settings_cd_automatic_watching = 2132017984;

    public static final int features_notifications_presentation_settings_cd_automatic_watching_info_icon = 2132017985;

    public static final int features_notifications_presentation_settings_cd_automatic_watching_settings = 2132017986;

    public static final int features_notifications_presentation_settings_cd_back = 2132017987;

    public static final int features_notifications_presentation_settings_cd_currently_watching = 2132017988;

    public static final int features_notifications_presentation_settings_cd_icon_param = 2132017989;

    public static final int features_notifications_presentation_settings_cd_info_icon = 2132017990;

    public static final int features_notifications_presentation_settings_cd_notification_off_warning_icon = 2132017991;

    public static final int features_notifications_presentation_settings_charging_entries = 2132017992;

    public static final int features_notifications_presentation_settings_charging_entries_info = 2132017993;

    public static final int features_notifications_presentation_settings_collaboration = 2132017994;

    public static final int features_notifications_presentation_settings_contact_renewals = 2132017995;

    public static final int features_notifications_presentation_settings_contact_renewals_info = 2132017996;

    public static final int features_notifications_presentation_settings_currently_watching = 2132017997;

    public static final int features_notifications_presentation_settings_device_settings_off_description = 2132017998;

    public static final int features_notifications_presentation_settings_device_settings_off_title = 2132017999;

    public static final int features_notifications_presentation_settings_equipment = 2132018000;

    public static final int features_notifications_presentation_settings_error_unknown_message = 2132018001;

    public static final int features_notifications_presentation_settings_expense_entries = 2132018002;

    public static final int features_notifications_presentation_settings_expense_entries_info = 2132018003;

    public static final int features_notifications_presentation_settings_fuel_entries = 2132018004;

    public static final int features_notifications_presentation_settings_home_email_confirmation_sent = 2132018005;

    public static final int features_notifications_presentation_settings_info_dialog_message = 2132018006;

    public static final int features_notifications_presentation_settings_info_dialog_title = 2132018007;

    public static final int features_notifications_presentation_settings_inspections = 2132018008;

    public static final int features_notifications_presentation_settings_issues = 2132018009;

    public static final int features_notifications_presentation_settings_notification_title = 2132018010;

    public static final int features_notifications_presentation_settings_ok = 2132018011;

    public static final int features_notifications_presentation_settings_open_device_settings_btn = 2132018012;

    public static final int features_notifications_presentation_settings_parts = 2132018013;

    public static final int features_notifications_presentation_settings_purchase_orders = 2132018014;

    public static final int features_notifications_presentation_settings_purchase_orders_info = 2132018015;

    public static final int features_notifications_presentation_settings_push_alert_description = 2132018016;

    public static final int features_notifications_presentation_settings_push_alert_info = 2132018017;

    public static final int features_notifications_presentation_settings_push_alert_title = 2132018018;

    public static final int features_notifications_presentation_settings_resend_confirmation_btn = 2132018019;

    public static final int features_notifications_presentation_settings_service_entries = 2132018020;

    public static final int features_notifications_presentation_settings_service_reminders = 2132018021;

    public static final int features_notifications_presentation_settings_vehicle_renewal_reminders = 2132018022;

    public static final int features_notifications_presentation_settings_vehicles = 2132018023;

    public static final int features_notifications_presentation_settings_vendors = 2132018024;

    public static final int features_notifications_presentation_settings_vendors_info = 2132018025;

    public static final int features_notifications_presentation_settings_watching = 2132018026;

    public static final int features_notifications_presentation_settings_watching_vehicles_count = 2132018027;

    public static final int features_notifications_presentation_settings_work_orders = 2132018028;

    private string() {
    }
  }
}
