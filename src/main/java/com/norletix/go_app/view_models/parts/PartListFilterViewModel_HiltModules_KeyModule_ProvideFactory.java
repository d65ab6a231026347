package com.norletix.go_app.view_models.parts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless singleton factory for the PartListFilterViewModel key string.
 */
public final class PartListFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PartListFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(PartListFilterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PartListFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartListFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
