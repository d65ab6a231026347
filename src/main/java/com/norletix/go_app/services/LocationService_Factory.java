/*
 * Builds LocationService instances for Dagger by taking an Activity from the supplied provider, so
 * a LocationService can only be built where an Activity binding is available.
 */
package com.norletix.go_app.services;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.app.Activity;

public final class LocationService_Factory implements Factory<LocationService> {
  private final Provider<Activity> activityProvider;

  public LocationService_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LocationService get() {
    // Resolves the Activity on each call and returns a new service; nothing is cached here.
    return newInstance(activityProvider.get());
  }

  public static LocationService_Factory create(Provider<Activity> activityProvider) {
    return new LocationService_Factory(activityProvider);
  }

  public static LocationService newInstance(Activity activity) {
    return new LocationService(activity);
  }
}
