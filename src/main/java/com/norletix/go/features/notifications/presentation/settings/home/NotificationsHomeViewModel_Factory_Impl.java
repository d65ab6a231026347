/*
 * Adapts a NotificationsHomeViewModel_Factory to the NotificationsHomeViewModel.Factory interface.
 * Callers supply only the NotificationSchema, and the delegate fills in the injected dependencies.
 * Each static method wraps one new adapter in an InstanceFactory, which returns that same adapter
 * every time it is asked.
 */
package com.norletix.go.features.notifications.presentation.settings.home;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.notifications.NotificationSchema;

public final class NotificationsHomeViewModel_Factory_Impl implements NotificationsHomeViewModel.Factory {
  private final NotificationsHomeViewModel_Factory delegateFactory;

  NotificationsHomeViewModel_Factory_Impl(NotificationsHomeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Forwards the schema unchanged. The delegate's providers supply the other three constructor
   * arguments on this same call.
   */
  @Override
  public NotificationsHomeViewModel create(NotificationSchema notificationSchema2) {
    return delegateFactory.get(notificationSchema2);
  }

  /**
   * Same result as createFactoryProvider, but typed as javax.inject.Provider for callers that
   * expect that interface.
   */
  public static javax.inject.Provider<NotificationsHomeViewModel.Factory> create(
      NotificationsHomeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationsHomeViewModel_Factory_Impl(delegateFactory));
  }

  public static Provider<NotificationsHomeViewModel.Factory> createFactoryProvider(
      NotificationsHomeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationsHomeViewModel_Factory_Impl(delegateFactory));
  }
}
