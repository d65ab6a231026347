package com.norletix.go.common.model;

public final class R {
  private R() {
  }
}
