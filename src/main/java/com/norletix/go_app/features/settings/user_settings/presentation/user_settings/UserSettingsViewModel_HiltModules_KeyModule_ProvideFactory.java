/*
 * Supplies KeyModule's true marker for UserSettingsViewModel as a Dagger Factory. get() and the
 * static provide() both return KeyModule.provide(), and create() always returns one shared
 * instance.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.user_settings;

import dagger.internal.Factory;


public final class UserSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on first access, so the instance is created lazily and only
   * once.
   */
  private static final class InstanceHolder {
    static final UserSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
