/*
 * Turns the shared FeatureFlags object into a no-argument Boolean function by passing it to
 * FeatureModule.INSTANCE.providesVmrsWarrantiesFeatureFlag. The result has the same Function0 type
 * that the coverage-summary and warranty-opportunity factories in this package take as their flag
 * dependency.
 */
package com.norletix.go_app.features.warranties.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.common.featureflag.FeatureFlags;

import kotlin.jvm.functions.Function0;

public final class FeatureModule_ProvidesVmrsWarrantiesFeatureFlagFactory implements Factory<Function0<Boolean>> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public FeatureModule_ProvidesVmrsWarrantiesFeatureFlagFactory(
      Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Function0<Boolean> get() {
    return providesVmrsWarrantiesFeatureFlag(featureFlagsProvider.get());
  }

  public static FeatureModule_ProvidesVmrsWarrantiesFeatureFlagFactory create(
      Provider<FeatureFlags> featureFlagsProvider) {
    return new FeatureModule_ProvidesVmrsWarrantiesFeatureFlagFactory(featureFlagsProvider);
  }

  public static Function0<Boolean> providesVmrsWarrantiesFeatureFlag(FeatureFlags featureFlags) {
    // A null function from the module method is turned into an exception by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(FeatureModule.INSTANCE.providesVmrsWarrantiesFeatureFlag(featureFlags));
  }
}
