/*
 * Produces SupportedLanguages from the current FeatureFlags by calling
 * FeatureFlagModule.provideSupportedLanguages. The factory keeps the module instance and a
 * FeatureFlags provider. Every get() resolves the flags again and rebuilds the value, so the
 * result reflects whatever the provider returns at that moment.
 */
package com.norletix.go_app.features.settings.user_settings.di;

import com.norletix.go.common.featureflag.FeatureFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FeatureFlagModule_ProvideSupportedLanguagesFactory implements Factory<SupportedLanguages> {
  private final FeatureFlagModule module;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public FeatureFlagModule_ProvideSupportedLanguagesFactory(FeatureFlagModule module,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.module = module;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public SupportedLanguages get() {
    // The flags are fetched inside get(), not at construction, so creating the factory never
    // forces FeatureFlags to be built.
    return provideSupportedLanguages(module, featureFlagsProvider.get());
  }

  public static FeatureFlagModule_ProvideSupportedLanguagesFactory create(FeatureFlagModule module,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new FeatureFlagModule_ProvideSupportedLanguagesFactory(module, featureFlagsProvider);
  }

  public static SupportedLanguages provideSupportedLanguages(FeatureFlagModule instance,
      FeatureFlags featureFlags) {
    // A null SupportedLanguages from the module makes checkNotNullFromProvides throw a
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideSupportedLanguages(featureFlags));
  }
}
