/*
 * Makes the Boolean returned by NotificationsViewModel_HiltModules.KeyModule.provide() available
 * as a Factory<Boolean>; create() hands out one shared instance, and get() boxes the static
 * provide() result.
 */
package com.norletix.go_app.view_models.notification;

import dagger.internal.Factory;

public final class NotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialized on the first create() call, so the single instance is
   * built lazily and exactly once.
   */
  private static final class InstanceHolder {
    static final NotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
