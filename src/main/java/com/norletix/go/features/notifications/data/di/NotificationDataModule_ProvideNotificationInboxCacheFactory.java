package com.norletix.go.features.notifications.data.di;

import Ca.b_2;
import Ca.e;

import com.norletix.go.features.notifications.domain.repository.NotificationInboxCacheRepository;

/**
 * Takes no inputs; the cache repository comes straight from NotificationDataModule.INSTANCE.
 */
public final class NotificationDataModule_ProvideNotificationInboxCacheFactory implements b_2<NotificationInboxCacheRepository> {
  @Override
  public NotificationInboxCacheRepository get() {
    return provideNotificationInboxCache();
  }

  public static NotificationDataModule_ProvideNotificationInboxCacheFactory create() {
    // The factory holds no state, so one shared copy suffices. The JVM initializes InstanceHolder
    // once, on the first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static NotificationInboxCacheRepository provideNotificationInboxCache() {
    return e.d(NotificationDataModule.INSTANCE.provideNotificationInboxCache());
  }

  private static final class InstanceHolder {
    static final NotificationDataModule_ProvideNotificationInboxCacheFactory INSTANCE = new NotificationDataModule_ProvideNotificationInboxCacheFactory();
  }
}
