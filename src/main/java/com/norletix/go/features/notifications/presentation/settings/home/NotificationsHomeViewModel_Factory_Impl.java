package com.norletix.go.features.notifications.presentation.settings.home;

import Ca.c;
import Ca.f;

import R3.a_2;

/**
 * Implements NotificationsHomeViewModel.Factory by forwarding notificationSchema2 to the delegate,
 * which supplies the other dependencies.
 */
public final class NotificationsHomeViewModel_Factory_Impl implements NotificationsHomeViewModel.Factory {
  private final NotificationsHomeViewModel_Factory delegateFactory;

  NotificationsHomeViewModel_Factory_Impl(NotificationsHomeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationsHomeViewModel create(a_2 notificationSchema2) {
    return delegateFactory.get(notificationSchema2);
  }

  /**
   * Both static builders wrap the given delegate in a new adapter; only the declared return type
   * differs.
   */
  public static Sc.a_2<NotificationsHomeViewModel.Factory> create(
      NotificationsHomeViewModel_Factory delegateFactory) {
    return c.a(new NotificationsHomeViewModel_Factory_Impl(delegateFactory));
  }

  public static f<NotificationsHomeViewModel.Factory> createFactoryProvider(
      NotificationsHomeViewModel_Factory delegateFactory) {
    return c.a(new NotificationsHomeViewModel_Factory_Impl(delegateFactory));
  }
}
