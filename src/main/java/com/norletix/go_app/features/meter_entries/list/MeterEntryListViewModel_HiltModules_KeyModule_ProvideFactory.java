/*
 * Exposes KeyModule's constant true as one shared Factory<Boolean> instance.
 */
package com.norletix.go_app.features.meter_entries.list;

import dagger.internal.Factory;

public final class MeterEntryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean is autoboxed here, so every call returns Boolean.TRUE.
    return provide();
  }

  public static MeterEntryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MeterEntryListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building INSTANCE until create() first runs, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final MeterEntryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeterEntryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
