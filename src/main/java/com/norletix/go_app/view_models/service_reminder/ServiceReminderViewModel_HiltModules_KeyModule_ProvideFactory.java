/*
 * Adapts KeyModule.provide() for ServiceReminderViewModel to Factory<Boolean>. get() boxes its
 * true value, and create() returns a single lazily built instance.
 */
package com.norletix.go_app.view_models.service_reminder;

import dagger.internal.Factory;

public final class ServiceReminderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive from provide() into the Boolean that Factory<Boolean> requires.
    return provide();
  }

  public static ServiceReminderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServiceReminderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ServiceReminderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceReminderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
