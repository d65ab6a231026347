/*
 * Supplies the new-auth feature flag as a Boolean by passing the FeatureFlags from the provider to
 * the SingletonScoped module object. The module decides the value. The flags are resolved on each
 * get(), so the flag is computed again on every call.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.featureflag.FeatureFlags;

public final class FeatureFlagModules_SingletonScoped_ProvideNewAuthFeatureFlagFactory implements Factory<Boolean> {
  private final FeatureFlagModules.SingletonScoped module;

  private final Provider<FeatureFlags> flagsProvider;

  public FeatureFlagModules_SingletonScoped_ProvideNewAuthFeatureFlagFactory(
      FeatureFlagModules.SingletonScoped module, Provider<FeatureFlags> flagsProvider) {
    this.module = module;
    this.flagsProvider = flagsProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the static method is autoboxed here to satisfy Factory<Boolean>.
    // A boolean cannot be null, which is why this factory has no null check.
    return provideNewAuthFeatureFlag(module, flagsProvider.get());
  }

  public static FeatureFlagModules_SingletonScoped_ProvideNewAuthFeatureFlagFactory create(
      FeatureFlagModules.SingletonScoped module, Provider<FeatureFlags> flagsProvider) {
    return new FeatureFlagModules_SingletonScoped_ProvideNewAuthFeatureFlagFactory(module, flagsProvider);
  }

  public static boolean provideNewAuthFeatureFlag(FeatureFlagModules.SingletonScoped instance,
      FeatureFlags flags) {
    return instance.provideNewAuthFeatureFlag(flags);
  }
}
