package com.norletix.go.features.shortcuts.ui;

public final class R {
  private R() {
  }

  public static final class drawable {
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
}
