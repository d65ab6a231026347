/*
 * Fills the featureFlags field of a WebAppViewFragment: injectMembers takes a FeatureFlags from
 * the stored provider and writes it through injectFeatureFlags.
 */
package com.norletix.go_app.features.webapp;

import dagger.MembersInjector;
import dagger.internal.Provider;


import com.norletix.go.common.featureflag.FeatureFlags;


public final class WebAppViewFragment_MembersInjector implements MembersInjector<WebAppViewFragment> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public WebAppViewFragment_MembersInjector(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<WebAppViewFragment> create(
      Provider<FeatureFlags> featureFlagsProvider) {
    return new WebAppViewFragment_MembersInjector(featureFlagsProvider);
  }

  @Override
  public void injectMembers(WebAppViewFragment instance) {
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  public static void injectFeatureFlags(WebAppViewFragment instance, FeatureFlags featureFlags) {
    // This is a direct field write, so featureFlags must stay visible to this package; the field
    // is set only when injection runs.
    instance.featureFlags = featureFlags;
  }
}
