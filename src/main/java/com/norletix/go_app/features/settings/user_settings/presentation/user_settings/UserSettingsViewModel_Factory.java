/*
 * Creates UserSettingsViewModel objects from five providers: settings repository, session service,
 * language getter, analytics service and feature flags. The constructor and the static create only
 * store these providers. Each get() reads one value from every provider in that order and passes
 * them to newInstance, which calls the view model constructor. A new view model is built on each
 * call, while the sharing of its dependencies depends on the providers' own scopes.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.user_settings;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.language.GetAppLanguage;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.features.settings.user_settings.domain.repository.SettingsRepository;

public final class UserSettingsViewModel_Factory implements Factory<UserSettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<GetAppLanguage> getAppLanguageProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public UserSettingsViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<GetAppLanguage> getAppLanguageProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.getAppLanguageProvider = getAppLanguageProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public UserSettingsViewModel get() {
    // If any provider throws, no view model is built, and providers to its right are not read,
    // since Java evaluates arguments left to right.
    return newInstance(settingsRepositoryProvider.get(), sessionServiceProvider.get(), getAppLanguageProvider.get(), analyticsServiceProvider.get(), featureFlagsProvider.get());
  }

  public static UserSettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<GetAppLanguage> getAppLanguageProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new UserSettingsViewModel_Factory(settingsRepositoryProvider, sessionServiceProvider, getAppLanguageProvider, analyticsServiceProvider, featureFlagsProvider);
  }

  /**
   * Static, so code already holding all five dependencies can build the view model without
   * providers; the argument order matches get().
   */
  public static UserSettingsViewModel newInstance(SettingsRepository settingsRepository,
      SessionService sessionService, GetAppLanguage getAppLanguage,
      AnalyticsService analyticsService, FeatureFlags featureFlags) {
    return new UserSettingsViewModel(settingsRepository, sessionService, getAppLanguage, analyticsService, featureFlags);
  }
}
