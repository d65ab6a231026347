/*
 * Exposes KeyModule.provide() for SelectServiceEntryViewModel as a singleton Factory<Boolean>.
 * create() always returns the same instance, and get() boxes the true value from provide().
 */
package com.norletix.go_app.view_models.service_entry.select_service_entry;

import dagger.internal.Factory;

public final class SelectServiceEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectServiceEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module method directly, so changing KeyModule.provide() changes both this and get().
   */
  public static boolean provide() {
    return SelectServiceEntryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SelectServiceEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectServiceEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
