package com.norletix.go_app.view_models.service_reminder;

import Ca.b_2;

/**
 * Stateless wrapper around KeyModule.provide, so a single shared instance serves all callers.
 */
public final class ServiceRemindersListViewModel2_HiltModules_KeyModule_ProvideFactory implements b_2<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServiceRemindersListViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder gives a lazy, thread-safe single instance through Java class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServiceRemindersListViewModel2_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ServiceRemindersListViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceRemindersListViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
