package com.norletix.go_app.view_models.equipment.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance. It holds no state, and the JVM creates it when InstanceHolder
    // is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws on a null result, but provide() returns a constant, so it does not fail.
    return Preconditions.checkNotNullFromProvides(EquipmentListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
