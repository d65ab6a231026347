/*
 * Sets the featureFlags field of a PartLocationDetailFragment. injectMembers() fetches a
 * FeatureFlags from the stored provider on each call and passes it to the static
 * injectFeatureFlags(), which writes the field.
 */
package com.norletix.go_app.features.parts.part_location_detail;

import dagger.internal.Provider;

import com.norletix.go.common.featureflag.FeatureFlags;

import dagger.MembersInjector;

public final class PartLocationDetailFragment_MembersInjector implements MembersInjector<PartLocationDetailFragment> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public PartLocationDetailFragment_MembersInjector(
      Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<PartLocationDetailFragment> create(
      Provider<FeatureFlags> featureFlagsProvider) {
    return new PartLocationDetailFragment_MembersInjector(featureFlagsProvider);
  }

  @Override
  public void injectMembers(PartLocationDetailFragment instance) {
    // A fresh provider lookup is made on every injection. Injecting the same fragment twice
    // overwrites the field with whatever the provider returns then.
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  public static void injectFeatureFlags(PartLocationDetailFragment instance,
      FeatureFlags featureFlags) {
    // This direct assignment needs the fragment's featureFlags field to be visible from this
    // package. The field holds no injected value until this runs.
    instance.featureFlags = featureFlags;
  }
}
