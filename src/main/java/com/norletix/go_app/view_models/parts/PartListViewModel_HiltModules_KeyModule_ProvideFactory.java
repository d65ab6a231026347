package com.norletix.go_app.view_models.parts;

import dagger.internal.Factory;

/**
 * Presents KeyModule.provide() as a Dagger Factory<Boolean>. Both get() and the static provide()
 * forward to it and return true.
 */
public final class PartListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PartListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily through class initialization when create() first runs, then shared by every
     * caller.
     */
    private static final PartListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
