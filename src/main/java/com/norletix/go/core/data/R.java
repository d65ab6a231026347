package com.norletix.go.core.data;

public final class R {
  private R() {
  }
}
