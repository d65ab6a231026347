/*
 * Exposes KeyModule's constant true as a shared Dagger factory. get boxes the result of provide,
 * which forwards to KeyModule.provide.
 */
package com.norletix.go_app.features.settings.offline_inspections;

import dagger.internal.Factory;


public final class OfflineInspectionsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OfflineInspectionsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OfflineInspectionsSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder is initialized on first use of create, so exactly one factory instance
   * exists and every call returns it.
   */
  private static final class InstanceHolder {
    static final OfflineInspectionsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfflineInspectionsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
