package com.norletix.go.common.event_bus_events;

public final class R {
  private R() {
  }
}
