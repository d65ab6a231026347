/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>. create() returns one shared
 * instance. get() forwards through provide() to KeyModule.provide(), so the value comes from the
 * module.
 */
package com.norletix.go.features.notifications.presentation.inbox.home;

import dagger.internal.Factory;

public final class NotificationsInboxScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationsInboxScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationsInboxScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class defers building the shared instance until create() first touches it.
   */
  private static final class InstanceHolder {
    static final NotificationsInboxScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsInboxScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
