/*
 * Supplies the NotificationInboxCacheRepository from NotificationDataModule with no inputs.
 * Because the factory holds no state, create() returns one shared factory held in InstanceHolder.
 * Both get() and the static provideNotificationInboxCache() go through the module's INSTANCE and
 * reject a null result.
 */
package com.norletix.go.features.notifications.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.norletix.go.features.notifications.domain.repository.NotificationInboxCacheRepository;

public final class NotificationDataModule_ProvideNotificationInboxCacheFactory implements Factory<NotificationInboxCacheRepository> {
  @Override
  public NotificationInboxCacheRepository get() {
    return provideNotificationInboxCache();
  }

  public static NotificationDataModule_ProvideNotificationInboxCacheFactory create() {
    // The same factory object is returned on every call, since InstanceHolder.INSTANCE is assigned
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static NotificationInboxCacheRepository provideNotificationInboxCache() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null cache.
    return Preconditions.checkNotNullFromProvides(NotificationDataModule.INSTANCE.provideNotificationInboxCache());
  }

  /**
   * The JVM initializes this nested class only on its first use, so the shared factory is built
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    static final NotificationDataModule_ProvideNotificationInboxCacheFactory INSTANCE = new NotificationDataModule_ProvideNotificationInboxCacheFactory();
  }
}
