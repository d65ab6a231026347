/*
 * Supplies KeyModule's true marker as a Dagger Factory. get() and the static provide() both return
 * KeyModule.provide(), and create() hands out one shared instance.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.appearance;

import dagger.internal.Factory;


public final class AppearanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppearanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppearanceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on first access, so the single instance is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    static final AppearanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppearanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
