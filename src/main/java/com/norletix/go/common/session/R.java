package com.norletix.go.common.session;

public final class R {
  private R() {
  }
}
