/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, shared through one holder instance.
 * get boxes the primitive result of the static provide method, which always yields true.
 */
package com.norletix.go.features.notifications.presentation.settings.categories;

import dagger.internal.Factory;

public final class NotificationsCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the single instance created when InstanceHolder is first loaded.
   */
  public static NotificationsCategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationsCategoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NotificationsCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
