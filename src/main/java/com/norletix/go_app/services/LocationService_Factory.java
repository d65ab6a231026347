package com.norletix.go_app.services;

import Ca.b_2;
import Ca.f;

import android.app.Activity;

/**
 * Each get() builds a new LocationService around whatever Activity activityProvider returns at
 * that call.
 */
public final class LocationService_Factory implements b_2<LocationService> {
  private final f<Activity> activityProvider;

  public LocationService_Factory(f<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LocationService get() {
    return newInstance(activityProvider.get());
  }

  public static LocationService_Factory create(f<Activity> activityProvider) {
    return new LocationService_Factory(activityProvider);
  }

  public static LocationService newInstance(Activity activity) {
    return new LocationService(activity);
  }
}
