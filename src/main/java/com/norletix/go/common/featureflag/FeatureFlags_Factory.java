/*
 * Supplies FeatureFlags objects to Dagger. get pulls a FlagProvider from the held provider and
 * passes it to newInstance, which calls the constructor. Nothing is cached here, so each get call
 * builds a fresh FeatureFlags.
 */
package com.norletix.go.common.featureflag;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.featureflag.provider.FlagProvider;

public final class FeatureFlags_Factory implements Factory<FeatureFlags> {
  private final Provider<FlagProvider> providerProvider;

  public FeatureFlags_Factory(Provider<FlagProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public FeatureFlags get() {
    return newInstance(providerProvider.get());
  }

  public static FeatureFlags_Factory create(Provider<FlagProvider> providerProvider) {
    return new FeatureFlags_Factory(providerProvider);
  }

  public static FeatureFlags newInstance(FlagProvider provider) {
    return new FeatureFlags(provider);
  }
}
