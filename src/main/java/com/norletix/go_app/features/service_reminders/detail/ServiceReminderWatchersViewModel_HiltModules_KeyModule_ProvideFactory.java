/*
 * Supplies the Boolean for KeyModule's map entry. create hands out one shared instance, and get
 * returns provide(), which forwards KeyModule.provide()'s true.
 */
package com.norletix.go_app.features.service_reminders.detail;

import dagger.internal.Factory;

public final class ServiceReminderWatchersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServiceReminderWatchersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServiceReminderWatchersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class delays building INSTANCE until the first call to create, and class
   * initialization guarantees a single instance.
   */
  private static final class InstanceHolder {
    static final ServiceReminderWatchersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceReminderWatchersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
