package com.norletix.go.common.network;

public final class R {
  private R() {
  }
}
