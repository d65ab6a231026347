/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean through one shared holder instance. get
 * boxes the primitive result of the static method, which is always true.
 */
package com.norletix.go.features.notifications.presentation.settings.home;

import dagger.internal.Factory;

public final class NotificationsHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the single instance created when InstanceHolder is first loaded.
   */
  public static NotificationsHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationsHomeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NotificationsHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
