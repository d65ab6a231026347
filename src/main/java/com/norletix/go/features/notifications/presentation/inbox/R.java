package com.norletix.go.features.notifications.presentation.inbox;

/**
 * Helper class that contains only the resource IDs needed.
 */
public final class R {

  private R() {}

  public static final class drawable {

    private drawable() {}

    public static final int archive = 2131230855;

    public static final int category_circle_fill = 2131230936;

    public static final int chevron = 2131230946;

    public static final int chevron_down = 2131230947;

    public static final int comment = 2131230995;

    public static final int email = 2131231078;

    public static final int eye_off = 2131231092;

    public static final int gear = 2131231142;

    public static final int grid_small = 2131231414;

    public static final int grip_bar = 2131231415;

    public static final int more_horiz = 2131231928;

    public static final int more_vert = 2131231929;

    public static final int notification = 2131231979;

    public static final int notification_check = 2131231987;

    public static final int user_add = 2131232195;
  }

  public static final class string {
    public static final int features_notifications_presentation_inbox_archive_all = 2132022946;

    public static final int features_notifications_presentation_inbox_archive_all_description = 2132022947;

    public static final int features_notifications_presentation_inbox_archive_all_title = 2132022948;

    public static final int features_notifications_presentation_inbox_view_at_web_description = 2132022949;

    public static final int features_notifications_presentation_inbox_view_at_web_title = 2132022950;


    private string() {}

    public static final int features_notifications_presentation_inbox_apply = 2132017919;

    public static final int features_notifications_presentation_inbox_archive = 2132017920;

    public static final int features_notifications_presentation_inbox_archive_dialog_message = 2132017921;

    public static final int features_notifications_presentation_inbox_archive_dialog_title = 2132017922;

    public static final int features_notifications_presentation_inbox_cancel = 2132017923;

    public static final int features_notifications_presentation_inbox_cd_menu = 2132017924;

    public static final int features_notifications_presentation_inbox_cd_settings = 2132017925;

    public static final int features_notifications_presentation_inbox_charging_entries = 2132017926;

    public static final int features_notifications_presentation_inbox_clear_all = 2132017927;

    public static final int features_notifications_presentation_inbox_confirm = 2132017928;

    public static final int features_notifications_presentation_inbox_contact_renewals = 2132017929;

    public static final int features_notifications_presentation_inbox_earlier = 2132017930;

    public static final int features_notifications_presentation_inbox_equipment = 2132017931;

    public static final int features_notifications_presentation_inbox_error_archiving_notification = 2132017932;

    public static final int features_notifications_presentation_inbox_error_archiving_notifications = 2132017933;

    public static final int features_notifications_presentation_inbox_error_loading_notifications = 2132017934;

    public static final int features_notifications_presentation_inbox_error_reading_notifications = 2132017935;

    public static final int features_notifications_presentation_inbox_error_restoring_notification = 2132017936;

    public static final int features_notifications_presentation_inbox_expense_entries = 2132017937;

    public static final int features_notifications_presentation_inbox_filter_archive = 2132017938;

    public static final int features_notifications_presentation_inbox_filter_categories = 2132017939;

    public static final int features_notifications_presentation_inbox_filter_comments = 2132017940;

    public static final int features_notifications_presentation_inbox_filter_inbox = 2132017941;

    public static final int features_notifications_presentation_inbox_filter_mentions = 2132017942;

    public static final int features_notifications_presentation_inbox_inspections = 2132017943;

    public static final int features_notifications_presentation_inbox_integrations = 2132017944;

    public static final int features_notifications_presentation_inbox_issues = 2132017945;

    public static final int features_notifications_presentation_inbox_make_notification_archive = 2132017946;

    public static final int features_notifications_presentation_inbox_make_notification_read = 2132017947;

    public static final int features_notifications_presentation_inbox_make_notification_restore = 2132017948;

    public static final int features_notifications_presentation_inbox_mark_as_read = 2132017949;

    public static final int features_notifications_presentation_inbox_mark_read_notification = 2132017950;

    public static final int features_notifications_presentation_inbox_mark_unread_notification = 2132017951;

    public static final int features_notifications_presentation_inbox_menu_archive = 2132017952;

    public static final int features_notifications_presentation_inbox_menu_read = 2132017953;

    public static final int features_notifications_presentation_inbox_no_notifications_yet = 2132017954;

    public static final int features_notifications_presentation_inbox_no_notifications_yet_description = 2132017955;

    public static final int features_notifications_presentation_inbox_no_notifications_yet_icon_cd = 2132017956;

    public static final int features_notifications_presentation_inbox_notification_settings = 2132017957;

    public static final int features_notifications_presentation_inbox_ok = 2132017958;

    public static final int features_notifications_presentation_inbox_parts = 2132017959;

    public static final int features_notifications_presentation_inbox_purchase_orders = 2132017960;

    public static final int features_notifications_presentation_inbox_read = 2132017961;

    public static final int features_notifications_presentation_inbox_reply_btn = 2132017962;

    public static final int features_notifications_presentation_inbox_restore = 2132017963;

    public static final int features_notifications_presentation_inbox_service_entries = 2132017964;

    public static final int features_notifications_presentation_inbox_service_reminders = 2132017965;

    public static final int features_notifications_presentation_inbox_snackbar_action_undo = 2132017966;

    public static final int features_notifications_presentation_inbox_success_archiving_notification = 2132017967;

    public static final int features_notifications_presentation_inbox_success_archiving_notifications = 2132017968;

    public static final int features_notifications_presentation_inbox_success_read_notification = 2132017969;

    public static final int features_notifications_presentation_inbox_success_read_notifications = 2132017970;

    public static final int features_notifications_presentation_inbox_success_restore_notification = 2132017971;

    public static final int features_notifications_presentation_inbox_title = 2132017972;

    public static final int features_notifications_presentation_inbox_today = 2132017973;

    public static final int features_notifications_presentation_inbox_unread = 2132017974;

    public static final int features_notifications_presentation_inbox_unwatch = 2132017975;

    public static final int features_notifications_presentation_inbox_vehicle_assignments = 2132017976;

    public static final int features_notifications_presentation_inbox_vehicle_renewal_reminder = 2132017977;

    public static final int features_notifications_presentation_inbox_vehicles = 2132017978;

    public static final int features_notifications_presentation_inbox_vendors = 2132017979;

    public static final int features_notifications_presentation_inbox_view_at_web_dialog_message = 2132017980;

    public static final int features_notifications_presentation_inbox_view_at_web_dialog_title = 2132017981;
  }
}
