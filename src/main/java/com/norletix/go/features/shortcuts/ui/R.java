package com.norletix.go.features.shortcuts.ui;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ic_arrow_back_24dp = 2131232293;

    public static final int ic_drag_handle_24dp = 2131232294;

    public static final int ic_feedback_24dp = 2131232295;

    public static final int clipboard_add;

    public static final int drag_handle;

    public static final int edit_shortcut_banner;

    static {
      clipboard_add = 2131230967;
      drag_handle = 2131231073;
      edit_shortcut_banner = 2131231077;
    }

    private drawable() {
    }
  }

  public static final class string {
    public static final int app_feedback = 2132022960;

    public static final int navigate_to_back_description = 2132022961;

    public static final int remove_shortcut = 2132022962;

    private string() {
    }
  }
}
