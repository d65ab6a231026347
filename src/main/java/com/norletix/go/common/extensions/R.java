package com.norletix.go.common.extensions;

public final class R {
  private R() {
  }
}
