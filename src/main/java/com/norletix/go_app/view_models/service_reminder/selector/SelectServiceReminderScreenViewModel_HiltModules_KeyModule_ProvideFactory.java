/*
 * Wraps KeyModule.provide() as a Factory<Boolean>. create() hands out one shared instance from the
 * lazily loaded holder class, and each get() boxes the constant true that marks the view model key
 * as present.
 */
package com.norletix.go_app.view_models.service_reminder.selector;

import dagger.internal.Factory;

public final class SelectServiceReminderScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectServiceReminderScreenViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return SelectServiceReminderScreenViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectServiceReminderScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first loaded by create().
     */
    static final SelectServiceReminderScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectServiceReminderScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
