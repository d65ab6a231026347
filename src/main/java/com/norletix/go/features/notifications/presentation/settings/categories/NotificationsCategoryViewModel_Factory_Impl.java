/*
 * Adapts the shared NotificationsCategoryViewModel_Factory to the
 * NotificationsCategoryViewModel.Factory interface. Code holding that interface passes an email
 * status and a category, and each call is forwarded to the delegate's get. Both static methods
 * wrap one new adapter in an InstanceFactory, which returns that same adapter every time it is
 * asked.
 */
package com.norletix.go.features.notifications.presentation.settings.categories;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationCategory;

import com.norletix.fleetiomultiplatform.core.user.domain.model.EmailStatus;

public final class NotificationsCategoryViewModel_Factory_Impl implements NotificationsCategoryViewModel.Factory {
  private final NotificationsCategoryViewModel_Factory delegateFactory;

  NotificationsCategoryViewModel_Factory_Impl(NotificationsCategoryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The interface's category parameter becomes the delegate's notificationCategory argument. No
   * checks or transformation happen here.
   */
  @Override
  public NotificationsCategoryViewModel create(EmailStatus emailStatus,
      NotificationCategory category) {
    return delegateFactory.get(emailStatus, category);
  }

  /**
   * Builds the same provider as createFactoryProvider, typed as javax.inject.Provider for callers
   * that expect that interface.
   */
  public static javax.inject.Provider<NotificationsCategoryViewModel.Factory> create(
      NotificationsCategoryViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationsCategoryViewModel_Factory_Impl(delegateFactory));
  }

  public static Provider<NotificationsCategoryViewModel.Factory> createFactoryProvider(
      NotificationsCategoryViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationsCategoryViewModel_Factory_Impl(delegateFactory));
  }
}
