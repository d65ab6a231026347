/*
 * Fills the featureFlags field of a SubmittedInspectionFormListFragment from a stored FeatureFlags
 * provider. create builds an injector, and injectMembers pulls one value from the provider and
 * hands it to the static setter, which other code can also call directly.
 */
package com.norletix.go_app.features.submitted_inspection_forms.list;

import com.norletix.go.common.featureflag.FeatureFlags;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubmittedInspectionFormListFragment_MembersInjector implements MembersInjector<SubmittedInspectionFormListFragment> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public SubmittedInspectionFormListFragment_MembersInjector(
      Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<SubmittedInspectionFormListFragment> create(
      Provider<FeatureFlags> featureFlagsProvider) {
    return new SubmittedInspectionFormListFragment_MembersInjector(featureFlagsProvider);
  }

  @Override
  public void injectMembers(SubmittedInspectionFormListFragment instance) {
    // The provider is asked again on every call, so each fragment gets whatever that binding
    // supplies at that moment.
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  public static void injectFeatureFlags(SubmittedInspectionFormListFragment instance,
      FeatureFlags featureFlags) {
    // This is a direct field write, so featureFlags must be reachable from this package and cannot
    // be private.
    instance.featureFlags = featureFlags;
  }
}
