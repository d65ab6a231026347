/*
 * Supplies RemoteFilterUseCase by resolving a Context and FeatureFlags from providers. They are
 * passed to the provider method on FeatureFlagsModule's singleton INSTANCE.
 */
package com.norletix.go_app.features.mobile_feature_flags;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.featureflag.FeatureFlags;

public final class FeatureFlagsModule_ProvideRemoteFilterUseCaseFactory implements Factory<RemoteFilterUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public FeatureFlagsModule_ProvideRemoteFilterUseCaseFactory(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.contextProvider = contextProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public RemoteFilterUseCase get() {
    // Each get() resolves both providers and calls the module method again; nothing is cached in
    // this factory.
    return provideRemoteFilterUseCase(contextProvider.get(), featureFlagsProvider.get());
  }

  public static FeatureFlagsModule_ProvideRemoteFilterUseCaseFactory create(
      Provider<Context> contextProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new FeatureFlagsModule_ProvideRemoteFilterUseCaseFactory(contextProvider, featureFlagsProvider);
  }

  public static RemoteFilterUseCase provideRemoteFilterUseCase(Context context,
      FeatureFlags featureFlags) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null use case fails here instead of later in a consumer.
    return checkNotNullFromProvides(FeatureFlagsModule.INSTANCE.provideRemoteFilterUseCase(context, featureFlags));
  }
}
