/*
 * Adapts KeyModule.provide to a Factory<Boolean>, so get() always returns a boxed true.
 */
package com.norletix.go_app.view_models.equipment.detail.watchers;

import dagger.internal.Factory;

public final class EquipmentWatchersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EquipmentWatchersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created lazily when InstanceHolder is first touched; the
    // factory has no state to share.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EquipmentWatchersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EquipmentWatchersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EquipmentWatchersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
