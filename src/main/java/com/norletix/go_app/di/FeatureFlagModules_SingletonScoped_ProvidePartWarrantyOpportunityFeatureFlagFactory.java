/*
 * Supplies the part-warranty-opportunity feature flag by handing the FeatureFlags from the
 * provider to the SingletonScoped module object. The result is recomputed on every get(). The
 * value is a primitive boolean, which can never be null, so unlike the object-returning factories
 * this one needs no null check.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.featureflag.FeatureFlags;

public final class FeatureFlagModules_SingletonScoped_ProvidePartWarrantyOpportunityFeatureFlagFactory implements Factory<Boolean> {
  private final FeatureFlagModules.SingletonScoped module;

  private final Provider<FeatureFlags> flagsProvider;

  public FeatureFlagModules_SingletonScoped_ProvidePartWarrantyOpportunityFeatureFlagFactory(
      FeatureFlagModules.SingletonScoped module, Provider<FeatureFlags> flagsProvider) {
    this.module = module;
    this.flagsProvider = flagsProvider;
  }

  @Override
  public Boolean get() {
    // The boolean result is autoboxed into the Boolean required by the Factory type.
    return providePartWarrantyOpportunityFeatureFlag(module, flagsProvider.get());
  }

  public static FeatureFlagModules_SingletonScoped_ProvidePartWarrantyOpportunityFeatureFlagFactory create(
      FeatureFlagModules.SingletonScoped module, Provider<FeatureFlags> flagsProvider) {
    return new FeatureFlagModules_SingletonScoped_ProvidePartWarrantyOpportunityFeatureFlagFactory(module, flagsProvider);
  }

  public static boolean providePartWarrantyOpportunityFeatureFlag(
      FeatureFlagModules.SingletonScoped instance, FeatureFlags flags) {
    return instance.providePartWarrantyOpportunityFeatureFlag(flags);
  }
}
