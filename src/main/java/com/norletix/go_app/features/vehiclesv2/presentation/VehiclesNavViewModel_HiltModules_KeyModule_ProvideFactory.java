package com.norletix.go_app.features.vehiclesv2.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so one shared instance serves every caller.
 */
public final class VehiclesNavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VehiclesNavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provider method returns null, so a null never enters the key set.
    return Preconditions.checkNotNullFromProvides(VehiclesNavViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VehiclesNavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehiclesNavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
