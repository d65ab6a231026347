/*
 * Adapts the shared ExtraSettingsViewModel_Factory to the ExtraSettingsViewModel.Factory
 * interface, so callers create view models by passing only a category. Each create call forwards
 * to the delegate's get. Both static methods wrap one new adapter in an InstanceFactory, which
 * returns that same adapter on every request.
 */
package com.norletix.go.features.notifications.presentation.settings.extraSettings;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationCategory;

public final class ExtraSettingsViewModel_Factory_Impl implements ExtraSettingsViewModel.Factory {
  private final ExtraSettingsViewModel_Factory delegateFactory;

  ExtraSettingsViewModel_Factory_Impl(ExtraSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Passes the category unchanged to the delegate and does no validation of its own.
   */
  @Override
  public ExtraSettingsViewModel create(NotificationCategory category) {
    return delegateFactory.get(category);
  }

  /**
   * Same result as createFactoryProvider, but typed as javax.inject.Provider for callers that
   * expect that interface.
   */
  public static javax.inject.Provider<ExtraSettingsViewModel.Factory> create(
      ExtraSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ExtraSettingsViewModel_Factory_Impl(delegateFactory));
  }

  public static Provider<ExtraSettingsViewModel.Factory> createFactoryProvider(
      ExtraSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ExtraSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
