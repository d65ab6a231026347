/*
 * Wraps KeyModule.provide() for ServiceRemindersListViewModel as a shared Factory<Boolean>.
 * create() returns the single holder instance, and get() boxes the true value.
 */
package com.norletix.go_app.view_models.service_reminder;

import dagger.internal.Factory;

public final class ServiceRemindersListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServiceRemindersListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module method, so the returned value is always true.
   */
  public static boolean provide() {
    return ServiceRemindersListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ServiceRemindersListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceRemindersListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
