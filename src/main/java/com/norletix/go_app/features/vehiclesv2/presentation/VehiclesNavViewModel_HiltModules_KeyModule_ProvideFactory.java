/*
 * Exposes KeyModule.provide() as a Dagger factory. get() and the static provide() both return its
 * value, and create() hands back one shared instance.
 */
package com.norletix.go_app.features.vehiclesv2.presentation;

import dagger.internal.Factory;

public final class VehiclesNavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehiclesNavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehiclesNavViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the instance until create() first runs, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final VehiclesNavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehiclesNavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
