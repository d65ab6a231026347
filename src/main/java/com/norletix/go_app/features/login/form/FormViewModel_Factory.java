/*
 * Builds FormViewModel instances for dependency injection by holding one Provider per constructor
 * argument. The component calls create once to wrap the ten providers, then calls get whenever a
 * view model is needed. Get asks every provider for a value and passes the ten values in fixed
 * order to newInstance, which calls the constructor directly. NewInstance can also be called on
 * its own with arguments that are already resolved.
 */
package com.norletix.go_app.features.login.form;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.global.utils.Environment;
import com.norletix.go.common.session.language.GetAppLanguage;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.features.login.data.repository.DemoAuthRepository;
import com.norletix.go_app.features.login.data.repository.LoginRepository;
import com.norletix.go_app.repositories.account.AccountRepository;

import app.auth.AuthSessionStore;

import settings.AuthSettingsStore;

/**
 * Builds FormViewModel from ten Provider sources, one per constructor argument.
 */
public final class FormViewModel_Factory implements Factory<FormViewModel> {
  /**
   * Providers are kept instead of resolved values, so no dependency is fetched until get runs;
   * each field is read only inside get.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DemoAuthRepository> demoAuthRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<GetAppLanguage> getAppLanguageProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Holds an AuthSessionStore despite its name and feeds the seventh constructor argument,
   * networkManager.
   */
  private final Provider<AuthSessionStore> networkManagerProvider;

  private final Provider<AuthSettingsStore> settingsProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public FormViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DemoAuthRepository> demoAuthRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<GetAppLanguage> getAppLanguageProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AuthSessionStore> networkManagerProvider,
      Provider<AuthSettingsStore> settingsProvider,
      Provider<Environment> environmentProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    // Each provider is stored as given, in the same order as FormViewModel's constructor
    // parameters.
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.demoAuthRepositoryProvider = demoAuthRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.getAppLanguageProvider = getAppLanguageProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.settingsProvider = settingsProvider;
    this.environmentProvider = environmentProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public FormViewModel get() {
    // Each call asks all ten providers once, left to right, and so builds a new FormViewModel.
    // Whether the services passed in are shared between calls depends on how each provider is
    // bound.
    return newInstance(loginRepositoryProvider.get(), accountRepositoryProvider.get(), demoAuthRepositoryProvider.get(), sessionServiceProvider.get(), getAppLanguageProvider.get(), analyticsServiceProvider.get(), networkManagerProvider.get(), settingsProvider.get(), environmentProvider.get(), featureFlagsProvider.get());
  }

  /**
   * Static entry point for wrapping the providers. It only forwards to the constructor, so two
   * calls give two separate factories that hold the same providers.
   */
  public static FormViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DemoAuthRepository> demoAuthRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<GetAppLanguage> getAppLanguageProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AuthSessionStore> networkManagerProvider,
      Provider<AuthSettingsStore> settingsProvider,
      Provider<Environment> environmentProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new FormViewModel_Factory(loginRepositoryProvider, accountRepositoryProvider, demoAuthRepositoryProvider, sessionServiceProvider, getAppLanguageProvider, analyticsServiceProvider, networkManagerProvider, settingsProvider, environmentProvider, featureFlagsProvider);
  }

  /**
   * Keeps construction in one place for both get and direct callers. The parameters follow
   * FormViewModel's constructor order, with networkManager typed as AuthSessionStore and settings
   * as AuthSettingsStore.
   */
  public static FormViewModel newInstance(LoginRepository loginRepository,
      AccountRepository accountRepository, DemoAuthRepository demoAuthRepository,
      SessionService sessionService, GetAppLanguage getAppLanguage,
      AnalyticsService analyticsService, AuthSessionStore networkManager,
      AuthSettingsStore settings, Environment environment, FeatureFlags featureFlags) {
    return new FormViewModel(loginRepository, accountRepository, demoAuthRepository, sessionService, getAppLanguage, analyticsService, networkManager, settings, environment, featureFlags);
  }
}
