package com.norletix.go_app.view_models.last_known_location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Singleton factory for the LastKnownLocationViewModel key string; it holds no state.
 */
public final class LastKnownLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LastKnownLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, instead of letting null into
    // the key set.
    return Preconditions.checkNotNullFromProvides(LastKnownLocationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LastKnownLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LastKnownLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
