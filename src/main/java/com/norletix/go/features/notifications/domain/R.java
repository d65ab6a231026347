package com.norletix.go.features.notifications.domain;

public final class R {
  private R() {
  }
}
