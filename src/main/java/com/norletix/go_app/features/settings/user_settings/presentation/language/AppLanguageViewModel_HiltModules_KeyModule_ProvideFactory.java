/*
 * Supplies KeyModule's true marker for AppLanguageViewModel as a Dagger Factory. Both get() and
 * the static provide() return KeyModule.provide(), and create() always returns the one shared
 * instance.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.language;

import dagger.internal.Factory;


public final class AppLanguageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppLanguageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppLanguageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on first access, so the instance is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    static final AppLanguageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppLanguageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
