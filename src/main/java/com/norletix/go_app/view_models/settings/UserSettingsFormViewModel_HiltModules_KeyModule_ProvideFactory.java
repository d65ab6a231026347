/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create hands back the single shared
 * instance that InstanceHolder builds on first access, and get delegates to provide, which returns
 * true.
 */
package com.norletix.go_app.view_models.settings;

import dagger.internal.Factory;

public final class UserSettingsFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserSettingsFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserSettingsFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final UserSettingsFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserSettingsFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
