/*
 * Builds StartViewModel instances for Dagger from five providers captured at construction: a
 * SessionService, an AnalyticsService, an AuthSessionStore, a UserPreferencesService and a Boolean
 * flag. get resolves them all on every call and passes them to newInstance, which invokes the
 * constructor, so no StartViewModel is cached here. create wraps the providers in a new factory.
 */
package com.norletix.go_app.features.start;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.services.UserPreferencesService;

import app.auth.AuthSessionStore;

public final class StartViewModel_Factory implements Factory<StartViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Supplies the AuthSessionStore passed to the constructor as its networkManager argument.
   */
  private final Provider<AuthSessionStore> networkManagerProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  /**
   * Its Boolean is unboxed into the boolean useNewAuthScheme parameter, so a null value would
   * throw NullPointerException in get.
   */
  private final Provider<Boolean> useNewAuthSchemeProvider;

  public StartViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AuthSessionStore> networkManagerProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<Boolean> useNewAuthSchemeProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
    this.useNewAuthSchemeProvider = useNewAuthSchemeProvider;
  }

  @Override
  public StartViewModel get() {
    // Providers are resolved left to right in constructor-argument order; if one throws, the later
    // ones are not queried.
    return newInstance(sessionServiceProvider.get(), analyticsServiceProvider.get(), networkManagerProvider.get(), userPreferencesServiceProvider.get(), useNewAuthSchemeProvider.get());
  }

  public static StartViewModel_Factory create(Provider<SessionService> sessionServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AuthSessionStore> networkManagerProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<Boolean> useNewAuthSchemeProvider) {
    return new StartViewModel_Factory(sessionServiceProvider, analyticsServiceProvider, networkManagerProvider, userPreferencesServiceProvider, useNewAuthSchemeProvider);
  }

  /**
   * Lets a caller holding already-resolved dependencies build a StartViewModel without any
   * providers.
   */
  public static StartViewModel newInstance(SessionService sessionService,
      AnalyticsService analyticsService, AuthSessionStore networkManager,
      UserPreferencesService userPreferencesService, boolean useNewAuthScheme) {
    return new StartViewModel(sessionService, analyticsService, networkManager, userPreferencesService, useNewAuthScheme);
  }
}
