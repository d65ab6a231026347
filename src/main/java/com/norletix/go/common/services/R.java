package com.norletix.go.common.services;

public final class R {
  private R() {
  }
}
