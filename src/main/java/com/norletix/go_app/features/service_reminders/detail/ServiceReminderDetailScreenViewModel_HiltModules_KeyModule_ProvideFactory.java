/*
 * Supplies the Boolean for KeyModule's map entry. create returns one shared instance, and get
 * delegates to provide, which returns the result of KeyModule.provide().
 */
package com.norletix.go_app.features.service_reminders.detail;

import dagger.internal.Factory;

public final class ServiceReminderDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServiceReminderDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServiceReminderDetailScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class postpones building INSTANCE until create first touches it, and JVM class
   * initialization then builds it exactly once.
   */
  private static final class InstanceHolder {
    static final ServiceReminderDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceReminderDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
