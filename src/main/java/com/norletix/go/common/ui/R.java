package com.norletix.go.common.ui;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ic_close = 2131231519;

    private drawable() {
    }
  }

  public static final class string {
    public static final int actions_images_title = 2132022938;

    public static final int actions_save = 2132022939;

    public static final int delete_alert_body = 2132022940;

    public static final int delete_alert_title = 2132022941;

    public static final int no_button_text = 2132022942;

    public static final int shortcut_saved = 2132022943;

    public static final int shortcut_subtitle = 2132022944;

    public static final int yes_button_text = 2132022945;

    public static final int action = 2132017187;

    public static final int add_fuel_entry = 2132017226;

    public static final int add_issue = 2132017227;

    public static final int add_meter_entry = 2132017228;

    public static final int add_shortcut = 2132017250;

    public static final int cancel = 2132017328;

    public static final int cd_add_icon = 2132017342;

    public static final int cd_back_button = 2132017349;

    public static final int cd_cancel_icon = 2132017356;

    public static final int cd_drag_handle_icon = 2132017374;

    public static final int cd_navigate_to_customize_shortcut_icon = 2132017401;

    public static final int cd_view_all_icon = 2132017443;

    public static final int create_new = 2132017763;

    public static final int customize = 2132017772;

    public static final int customize_shortcuts_title = 2132017773;

    public static final int delete = 2132017783;

    public static final int delete_shortcut = 2132017785;

    public static final int delete_shortcut_message = 2132017786;

    public static final int discard = 2132017826;

    public static final int discard_message_desc = 2132017829;

    public static final int done = 2132017835;

    public static final int edit = 2132017838;

    public static final int edit_shortcut_title = 2132017841;

    public static final int feedback = 2132018029;

    public static final int generic_error_message = 2132019733;

    public static final int inspection_form_optional_field = 2132019791;

    public static final int leave_without_saving = 2132019922;

    public static final int menu_submit = 2132020094;

    public static final int new_inspection = 2132020184;

    public static final int new_shortcut_title = 2132020185;

    public static final int new_work_order = 2132020186;

    public static final int no_internet_connection = 2132020194;

    public static final int provide_app_feedback_success = 2132020350;

    public static final int provide_app_feedback_title = 2132020351;

    public static final int reorder = 2132020384;

    public static final int retry = 2132020414;

    public static final int scan_barcode = 2132020448;

    public static final int select = 2132020463;

    public static final int shop_directory = 2132020538;

    public static final int shop_instructions = 2132020542;

    public static final int shortcut_created = 2132020546;

    public static final int shortcut_deleted = 2132020547;

    public static final int shortcut_preview = 2132020548;

    public static final int shortcut_settings = 2132020549;

    public static final int shortcut_updated = 2132020550;

    public static final int shortcuts = 2132020551;

    public static final int shortcuts_empty_state_desc = 2132020552;

    public static final int shortcuts_empty_state_title = 2132020553;

    public static final int start_inspection = 2132020572;

    public static final int unknown = 2132020660;

    public static final int vehicle_optional_field = 2132020679;

    public static final int view_all = 2132020706;

    private string() {
    }
  }
}
