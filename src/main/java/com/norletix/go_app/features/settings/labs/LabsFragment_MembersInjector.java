/*
 * Fills a LabsFragment's featureFlags field. Each injectMembers call pulls one FeatureFlags from
 * the stored provider and hands it to the static setter, which writes the field directly.
 */
package com.norletix.go_app.features.settings.labs;

import dagger.MembersInjector;
import dagger.internal.Provider;


import com.norletix.go.common.featureflag.FeatureFlags;


public final class LabsFragment_MembersInjector implements MembersInjector<LabsFragment> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public LabsFragment_MembersInjector(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<LabsFragment> create(Provider<FeatureFlags> featureFlagsProvider) {
    return new LabsFragment_MembersInjector(featureFlagsProvider);
  }

  @Override
  public void injectMembers(LabsFragment instance) {
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * This is static, so a caller that already holds a FeatureFlags can set the field without a
   * provider. The field must be visible within the package, because it is assigned from this
   * class.
   */
  public static void injectFeatureFlags(LabsFragment instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
