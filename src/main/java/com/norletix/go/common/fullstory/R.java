package com.norletix.go.common.fullstory;

public final class R {
  private R() {
  }
}
