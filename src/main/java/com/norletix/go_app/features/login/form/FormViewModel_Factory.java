package com.norletix.go_app.features.login.form;

import di.ButtonContent;
import di.EventsProvidersManager;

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
 * Builds FormViewModel from ten ButtonContent sources, one per constructor argument.
 */
public final class FormViewModel_Factory implements EventsProvidersManager<FormViewModel> {
  private final ButtonContent<LoginRepository> loginRepositoryProvider;

  private final ButtonContent<AccountRepository> accountRepositoryProvider;

  private final ButtonContent<DemoAuthRepository> demoAuthRepositoryProvider;

  private final ButtonContent<SessionService> sessionServiceProvider;

  private final ButtonContent<GetAppLanguage> getAppLanguageProvider;

  private final ButtonContent<AnalyticsService> analyticsServiceProvider;

  /**
   * Supplies the AuthSessionStore that FormViewModel receives as networkManager.
   */
  private final ButtonContent<AuthSessionStore> networkManagerProvider;

  private final ButtonContent<AuthSettingsStore> settingsProvider;

  private final ButtonContent<Environment> environmentProvider;

  private final ButtonContent<FeatureFlags> featureFlagsProvider;

  public FormViewModel_Factory(ButtonContent<LoginRepository> loginRepositoryProvider,
      ButtonContent<AccountRepository> accountRepositoryProvider,
      ButtonContent<DemoAuthRepository> demoAuthRepositoryProvider,
      ButtonContent<SessionService> sessionServiceProvider,
      ButtonContent<GetAppLanguage> getAppLanguageProvider,
      ButtonContent<AnalyticsService> analyticsServiceProvider,
      ButtonContent<AuthSessionStore> networkManagerProvider,
      ButtonContent<AuthSettingsStore> settingsProvider,
      ButtonContent<Environment> environmentProvider,
      ButtonContent<FeatureFlags> featureFlagsProvider) {
    // The sources are only stored here, never read, so creating the factory fetches no dependency.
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

  /**
   * Every call reads all ten sources anew, left to right in argument order, and returns a new
   * FormViewModel. If any source throws, no view model is built, and sources earlier in the list
   * have already been read.
   */
  @Override
  public FormViewModel get() {
    return newInstance(loginRepositoryProvider.get(), accountRepositoryProvider.get(), demoAuthRepositoryProvider.get(), sessionServiceProvider.get(), getAppLanguageProvider.get(), analyticsServiceProvider.get(), networkManagerProvider.get(), settingsProvider.get(), environmentProvider.get(), featureFlagsProvider.get());
  }

  /**
   * Only wraps the sources. Nothing is fetched until get() is called.
   */
  public static FormViewModel_Factory create(
      ButtonContent<LoginRepository> loginRepositoryProvider,
      ButtonContent<AccountRepository> accountRepositoryProvider,
      ButtonContent<DemoAuthRepository> demoAuthRepositoryProvider,
      ButtonContent<SessionService> sessionServiceProvider,
      ButtonContent<GetAppLanguage> getAppLanguageProvider,
      ButtonContent<AnalyticsService> analyticsServiceProvider,
      ButtonContent<AuthSessionStore> networkManagerProvider,
      ButtonContent<AuthSettingsStore> settingsProvider,
      ButtonContent<Environment> environmentProvider,
      ButtonContent<FeatureFlags> featureFlagsProvider) {
    return new FormViewModel_Factory(loginRepositoryProvider, accountRepositoryProvider, demoAuthRepositoryProvider, sessionServiceProvider, getAppLanguageProvider, analyticsServiceProvider, networkManagerProvider, settingsProvider, environmentProvider, featureFlagsProvider);
  }

  /**
   * For callers that already hold the ten values. The values go to the FormViewModel constructor
   * by position, so the order here must follow that constructor's order.
   */
  public static FormViewModel newInstance(LoginRepository loginRepository,
      AccountRepository accountRepository, DemoAuthRepository demoAuthRepository,
      SessionService sessionService, GetAppLanguage getAppLanguage,
      AnalyticsService analyticsService, AuthSessionStore networkManager,
      AuthSettingsStore settings, Environment environment, FeatureFlags featureFlags) {
    return new FormViewModel(loginRepository, accountRepository, demoAuthRepository, sessionService, getAppLanguage, analyticsService, networkManager, settings, environment, featureFlags);
  }
}
