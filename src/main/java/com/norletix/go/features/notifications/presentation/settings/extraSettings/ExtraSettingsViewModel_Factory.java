/*
 * Creates ExtraSettingsViewModel instances from a NotificationCategory given by the caller. With
 * no injected dependencies, one shared factory instance held by InstanceHolder serves every
 * request.
 */
package com.norletix.go.features.notifications.presentation.settings.extraSettings;

import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationCategory;

public final class ExtraSettingsViewModel_Factory {
  public static ExtraSettingsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExtraSettingsViewModel newInstance(NotificationCategory notificationCategory) {
    return new ExtraSettingsViewModel(notificationCategory);
  }

  /**
   * This is the instance entry point the Impl adapter calls, and it builds a new view model each
   * time.
   */
  public ExtraSettingsViewModel get(NotificationCategory notificationCategory) {
    return newInstance(notificationCategory);
  }

  private static final class InstanceHolder {
    static final ExtraSettingsViewModel_Factory INSTANCE = new ExtraSettingsViewModel_Factory();
  }
}
