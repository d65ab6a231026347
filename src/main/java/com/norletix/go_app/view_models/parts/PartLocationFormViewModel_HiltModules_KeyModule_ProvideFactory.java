/*
 * Gives the container KeyModule's constant true, boxed as a Boolean, through a single shared
 * instance that is created the first time create runs; provide delegates to KeyModule so the
 * factory and the module agree on the value.
 */
package com.norletix.go_app.view_models.parts;

import dagger.internal.Factory;

public final class PartLocationFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PartLocationFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartLocationFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PartLocationFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartLocationFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
