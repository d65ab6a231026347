/*
 * Gives the container KeyModule's constant true, boxed as a Boolean, through one shared instance
 * that is created the first time create is called; provide delegates to KeyModule so both paths
 * return the same value.
 */
package com.norletix.go_app.view_models.parts;

import dagger.internal.Factory;

public final class PartFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PartFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PartFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
