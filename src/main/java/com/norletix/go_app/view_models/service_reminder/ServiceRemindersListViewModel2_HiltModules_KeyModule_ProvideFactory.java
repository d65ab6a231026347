/*
 * Exposes KeyModule.provide() for ServiceRemindersListViewModel2 as a Factory<Boolean> with one
 * shared instance; get() and provide() both return true.
 */
package com.norletix.go_app.view_models.service_reminder;

import dagger.internal.Factory;

public final class ServiceRemindersListViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServiceRemindersListViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServiceRemindersListViewModel2_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first use of create(), giving one instance per class loader without
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final ServiceRemindersListViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceRemindersListViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
