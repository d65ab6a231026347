/*
 * Exposes KeyModule's constant true as one shared Factory<Boolean> instance.
 */
package com.norletix.go_app.features.mobile_feature_flags;

import dagger.internal.Factory;

public final class MobileFeatureFlagViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean is autoboxed here, so every call returns Boolean.TRUE.
    return provide();
  }

  public static MobileFeatureFlagViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MobileFeatureFlagViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building INSTANCE until create() first runs, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final MobileFeatureFlagViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MobileFeatureFlagViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
