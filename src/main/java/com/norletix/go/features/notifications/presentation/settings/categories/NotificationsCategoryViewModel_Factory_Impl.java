package com.norletix.go.features.notifications.presentation.settings.categories;

import Ca.c;
import Ca.f;

import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationCategory;

import l3.a_2;

/**
 * Implements NotificationsCategoryViewModel.Factory by forwarding both arguments unchanged and in
 * the same order to the delegate.
 */
public final class NotificationsCategoryViewModel_Factory_Impl implements NotificationsCategoryViewModel.Factory {
  private final NotificationsCategoryViewModel_Factory delegateFactory;

  NotificationsCategoryViewModel_Factory_Impl(NotificationsCategoryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationsCategoryViewModel create(a_2 emailStatus,
      NotificationCategory category) {
    return delegateFactory.get(emailStatus, category);
  }

  /**
   * Each call wraps the given delegate in a new adapter. createFactoryProvider does the same; only
   * the declared return type differs.
   */
  public static Sc.a_2<NotificationsCategoryViewModel.Factory> create(
      NotificationsCategoryViewModel_Factory delegateFactory) {
    return c.a(new NotificationsCategoryViewModel_Factory_Impl(delegateFactory));
  }

  public static f<NotificationsCategoryViewModel.Factory> createFactoryProvider(
      NotificationsCategoryViewModel_Factory delegateFactory) {
    return c.a(new NotificationsCategoryViewModel_Factory_Impl(delegateFactory));
  }
}
