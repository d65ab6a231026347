/*
 * Wraps the static KeyModule.provide() as a Factory<Boolean>, so get() and provide() both return
 * the key set's true value, and create() hands out one shared instance.
 */
package com.norletix.go_app.view_models.service_entry.select_service_entry;

import dagger.internal.Factory;

public final class SelectServiceEntryForVehiclePickupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectServiceEntryForVehiclePickupViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectServiceEntryForVehiclePickupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create() call, so the single instance is built lazily
   * and without explicit locking.
   */
  private static final class InstanceHolder {
    static final SelectServiceEntryForVehiclePickupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectServiceEntryForVehiclePickupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
