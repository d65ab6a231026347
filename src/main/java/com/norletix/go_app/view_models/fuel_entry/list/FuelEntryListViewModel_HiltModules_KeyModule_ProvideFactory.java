/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, shared through one lazily created
 * instance.
 */
package com.norletix.go_app.view_models.fuel_entry.list;

import dagger.internal.Factory;

public final class FuelEntryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true from provide() into a Boolean.
    return provide();
  }

  public static FuelEntryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FuelEntryListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created when create() first touches this class, and JVM class
   * initialization makes sure it is created once.
   */
  private static final class InstanceHolder {
    static final FuelEntryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FuelEntryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
