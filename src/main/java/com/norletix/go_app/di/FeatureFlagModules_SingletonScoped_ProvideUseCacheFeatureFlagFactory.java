/*
 * Supplies the use-cache feature flag by asking the SingletonScoped module object to read it from
 * the FeatureFlags supplied by the provider. Each get() resolves the flags and calls the module
 * again, so the value is recomputed on every call.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.featureflag.FeatureFlags;

public final class FeatureFlagModules_SingletonScoped_ProvideUseCacheFeatureFlagFactory implements Factory<Boolean> {
  private final FeatureFlagModules.SingletonScoped module;

  private final Provider<FeatureFlags> flagsProvider;

  public FeatureFlagModules_SingletonScoped_ProvideUseCacheFeatureFlagFactory(
      FeatureFlagModules.SingletonScoped module, Provider<FeatureFlags> flagsProvider) {
    this.module = module;
    this.flagsProvider = flagsProvider;
  }

  @Override
  public Boolean get() {
    // Autoboxing turns the primitive result into a Boolean. The primitive cannot be null, so no
    // null check is applied.
    return provideUseCacheFeatureFlag(module, flagsProvider.get());
  }

  public static FeatureFlagModules_SingletonScoped_ProvideUseCacheFeatureFlagFactory create(
      FeatureFlagModules.SingletonScoped module, Provider<FeatureFlags> flagsProvider) {
    return new FeatureFlagModules_SingletonScoped_ProvideUseCacheFeatureFlagFactory(module, flagsProvider);
  }

  public static boolean provideUseCacheFeatureFlag(FeatureFlagModules.SingletonScoped instance,
      FeatureFlags flags) {
    return instance.provideUseCacheFeatureFlag(flags);
  }
}
