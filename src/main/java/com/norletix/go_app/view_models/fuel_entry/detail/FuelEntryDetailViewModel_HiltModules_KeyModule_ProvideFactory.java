/*
 * Dagger factory for the detail view model's key-set entry. get() boxes what provide() returns,
 * and provide() forwards to KeyModule.provide(). create() hands out one shared instance, made when
 * its holder class is first loaded.
 */
package com.norletix.go_app.view_models.fuel_entry.detail;

import dagger.internal.Factory;

public final class FuelEntryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FuelEntryDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FuelEntryDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FuelEntryDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FuelEntryDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
