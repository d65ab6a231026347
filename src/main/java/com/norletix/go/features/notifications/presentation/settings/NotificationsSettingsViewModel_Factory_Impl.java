/*
 * Adapts the delegate factory to the NotificationsSettingsViewModel.Factory interface, so code
 * that holds only the interface can create a view model from a schema use case. Each create call
 * forwards directly to the delegate's get.
 */
package com.norletix.go.features.notifications.presentation.settings;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import app.notifications.settings.NotificationSettingsSchemaUseCase;

public final class NotificationsSettingsViewModel_Factory_Impl implements NotificationsSettingsViewModel.Factory {
  private final NotificationsSettingsViewModel_Factory delegateFactory;

  NotificationsSettingsViewModel_Factory_Impl(NotificationsSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationsSettingsViewModel create(
      NotificationSettingsSchemaUseCase notificationSettingsSchemaUseCase) {
    return delegateFactory.get(notificationSettingsSchemaUseCase);
  }

  /**
   * Wraps a single new adapter in InstanceFactory, so the returned provider hands back that same
   * adapter every time instead of building a new one.
   */
  public static Provider<NotificationsSettingsViewModel.Factory> create(
      NotificationsSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationsSettingsViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as the method above, but returns the dagger.internal.Provider type for callers
   * that need that interface.
   */
  public static dagger.internal.Provider<NotificationsSettingsViewModel.Factory> createFactoryProvider(
      NotificationsSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationsSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
