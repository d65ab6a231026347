/*
 * Builds NotificationsCategoryViewModel instances from an EmailStatus and a NotificationCategory
 * that the caller supplies when creating one. The factory holds no other dependencies, so one
 * shared instance serves every request.
 */
package com.norletix.go.features.notifications.presentation.settings.categories;

import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationCategory;

import com.norletix.fleetiomultiplatform.core.user.domain.model.EmailStatus;

public final class NotificationsCategoryViewModel_Factory {
  /**
   * Returns the single instance stored in InstanceHolder. The JVM creates it the first time the
   * holder class is loaded, and that loading is thread-safe.
   */
  public static NotificationsCategoryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsCategoryViewModel newInstance(EmailStatus emailStatus,
      NotificationCategory notificationCategory) {
    return new NotificationsCategoryViewModel(emailStatus, notificationCategory);
  }

  /**
   * Forwards both arguments unchanged to newInstance, so each call yields a distinct view model.
   */
  public NotificationsCategoryViewModel get(EmailStatus emailStatus,
      NotificationCategory notificationCategory) {
    return newInstance(emailStatus, notificationCategory);
  }

  private static final class InstanceHolder {
    static final NotificationsCategoryViewModel_Factory INSTANCE = new NotificationsCategoryViewModel_Factory();
  }
}
