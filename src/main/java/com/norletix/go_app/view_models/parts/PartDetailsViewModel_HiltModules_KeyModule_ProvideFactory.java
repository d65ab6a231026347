/*
 * Gives the container KeyModule's constant true, boxed as a Boolean, through one shared instance
 * that is created the first time create is called; provide delegates so the value lives in one
 * place.
 */
package com.norletix.go_app.view_models.parts;

import dagger.internal.Factory;

public final class PartDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PartDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PartDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
