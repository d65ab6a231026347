/*
 * Supplies the key-set marker value for VehiclesToSyncSelectorViewModel by delegating to
 * KeyModule.provide(), which always returns true. The factory holds no state, so create() hands
 * out one shared instance from a nested holder class.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class VehiclesToSyncSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehiclesToSyncSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehiclesToSyncSelectorViewModel_HiltModules.KeyModule.provide();
  }

  // Java initialises the holder class only when create() first reads INSTANCE, which gives lazy,
  // thread-safe creation without locking.
  private static final class InstanceHolder {
    static final VehiclesToSyncSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehiclesToSyncSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
