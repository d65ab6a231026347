package com.norletix.go.features.notifications.settings;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int button_more_info_label = 2132022956;

    public static final int button_ok = 2132022957;

    public static final int notification_settings_dialog_message = 2132022958;

    public static final int notifications = 2132022959;

    private string() {
    }
  }
}
