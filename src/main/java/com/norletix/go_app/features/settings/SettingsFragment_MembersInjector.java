/*
 * Fills a SettingsFragment's two injected fields from providers held since construction. Each
 * injectMembers call fetches a value from both providers. No superclass injector is called, so
 * only these two fields are set.
 */
package com.norletix.go_app.features.settings;

import dagger.MembersInjector;
import dagger.internal.Provider;


import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go_app.services.UserPreferencesService;


public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public SettingsFragment_MembersInjector(
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new SettingsFragment_MembersInjector(userPreferencesServiceProvider, featureFlagsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // UserPreferencesService is assigned before FeatureFlags. The two assignments are independent
    // of each other.
    injectUserPreferencesService(instance, userPreferencesServiceProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * This is a plain assignment to a package-visible field, usable without an injector instance. A
   * null argument is stored as is.
   */
  public static void injectUserPreferencesService(SettingsFragment instance,
      UserPreferencesService userPreferencesService) {
    instance.userPreferencesService = userPreferencesService;
  }

  /**
   * Same pattern as the helper above, for the FeatureFlags field.
   */
  public static void injectFeatureFlags(SettingsFragment instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
