package com.norletix.go_app.features.settings.labs;

import Ca.f;

import com.norletix.go.common.featureflag.FeatureFlags;

import qa.a_2;

/**
 * Fills LabsFragment's injected fields. featureFlags is assigned directly, so it must stay
 * non-private and visible within this package.
 */
public final class LabsFragment_MembersInjector implements a_2<LabsFragment> {
  private final f<FeatureFlags> featureFlagsProvider;

  public LabsFragment_MembersInjector(f<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static a_2<LabsFragment> create(f<FeatureFlags> featureFlagsProvider) {
    return new LabsFragment_MembersInjector(featureFlagsProvider);
  }

  @Override
  public void injectMembers(LabsFragment instance) {
    // Reads FeatureFlags again on every call and overwrites any value already set.
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  public static void injectFeatureFlags(LabsFragment instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
