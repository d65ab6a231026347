/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean through one shared holder instance. get
 * boxes the primitive result, which is always true.
 */
package com.norletix.go.features.notifications.presentation.settings.extraSettings;

import dagger.internal.Factory;

public final class ExtraSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the single instance created when InstanceHolder is first loaded.
   */
  public static ExtraSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExtraSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ExtraSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExtraSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
