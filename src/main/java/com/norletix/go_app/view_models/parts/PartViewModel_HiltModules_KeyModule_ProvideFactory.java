/*
 * Gives the container KeyModule's constant true, boxed as a Boolean, through one lazily created
 * shared instance; provide delegates to KeyModule so the value has a single source.
 */
package com.norletix.go_app.view_models.parts;

import dagger.internal.Factory;

public final class PartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
