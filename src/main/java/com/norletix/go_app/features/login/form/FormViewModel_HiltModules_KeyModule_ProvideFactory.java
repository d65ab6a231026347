/*
 * Factory for the Boolean that the form view model's key module provides. The static provide reads
 * the module directly, and create returns one shared instance, built the first time the nested
 * holder class is used.
 */
package com.norletix.go_app.features.login.form;

import dagger.internal.Factory;

public final class FormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
