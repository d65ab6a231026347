package com.norletix.go_app.view_models.parts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless singleton factory that supplies the PartListViewModel key string.
 */
public final class PartListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PartListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(PartListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PartListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
