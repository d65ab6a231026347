package com.norletix.go.common.testing;

public final class R {
  private R() {
  }

  public static final class raw {
    public static final int e2eauth = 2131951617;

    public static final int reviewconfig = 2131951620;

    private raw() {
    }
  }
}
