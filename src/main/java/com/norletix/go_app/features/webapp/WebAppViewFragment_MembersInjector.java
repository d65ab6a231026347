package com.norletix.go_app.features.webapp;

import Ca.f;

import com.norletix.go.common.featureflag.FeatureFlags;

import qa.a_2;

/**
 * Sets fields on a fragment that already exists instead of constructing one.
 */
public final class WebAppViewFragment_MembersInjector implements a_2<WebAppViewFragment> {
  private final f<FeatureFlags> featureFlagsProvider;

  public WebAppViewFragment_MembersInjector(f<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static a_2<WebAppViewFragment> create(
      f<FeatureFlags> featureFlagsProvider) {
    return new WebAppViewFragment_MembersInjector(featureFlagsProvider);
  }

  @Override
  public void injectMembers(WebAppViewFragment instance) {
    // Each call fetches from the provider again and overwrites any value set earlier.
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * Assigns the field directly, so featureFlags must stay visible to this package. Making it
   * private breaks this line.
   */
  public static void injectFeatureFlags(WebAppViewFragment instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
