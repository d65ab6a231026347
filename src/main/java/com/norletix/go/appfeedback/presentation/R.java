package com.norletix.go.appfeedback.presentation;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int discard_app_feedback_text = 2132022927;

    public static final int discard_app_feedback_title = 2132022928;

    public static final int menu_options_feedback = 2132022929;

    public static final int provide_app_feedback_action = 2132022930;

    public static final int provide_app_feedback_discard_feedback_dialog_discard_btn = 2132022931;

    public static final int provide_app_feedback_discard_feedback_dialog_keep_editing_btn = 2132022932;

    public static final int provide_app_feedback_discard_feedback_dialog_message = 2132022933;

    public static final int provide_app_feedback_discard_feedback_dialog_title = 2132022934;

    public static final int provide_app_feedback_error = 2132022935;

    public static final int provide_app_feedback_info = 2132022936;

    public static final int provide_app_feedback_placeholder = 2132022937;

    private string() {
    }
  }
}
