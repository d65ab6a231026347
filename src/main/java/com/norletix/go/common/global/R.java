package com.norletix.go.common.global;

public final class R {
  private R() {
  }

  public static final class raw {
    public static final int environment = 0x7f130002;

    private raw() {
    }
  }
}
