/*
 * Builds SAMLViewModel from three providers: a session service, an AuthSessionStore held under the
 * name networkManager, and a SAMLProviders. Create wraps the providers once, and each get call
 * asks all three for values and passes them to newInstance in constructor order.
 */
package com.norletix.go_app.features.login.saml;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.session.services.SessionService;

import app.auth.AuthSessionStore;

public final class SAMLViewModel_Factory implements Factory<SAMLViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<AuthSessionStore> networkManagerProvider;

  private final Provider<SAMLProviders> samlProvidersProvider;

  public SAMLViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<AuthSessionStore> networkManagerProvider,
      Provider<SAMLProviders> samlProvidersProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.samlProvidersProvider = samlProvidersProvider;
  }

  @Override
  public SAMLViewModel get() {
    // Each call yields a new SAMLViewModel. Whether the three dependencies are shared depends on
    // how their providers are bound.
    return newInstance(sessionServiceProvider.get(), networkManagerProvider.get(), samlProvidersProvider.get());
  }

  public static SAMLViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<AuthSessionStore> networkManagerProvider,
      Provider<SAMLProviders> samlProvidersProvider) {
    return new SAMLViewModel_Factory(sessionServiceProvider, networkManagerProvider, samlProvidersProvider);
  }

  public static SAMLViewModel newInstance(SessionService sessionService,
      AuthSessionStore networkManager, SAMLProviders samlProviders) {
    // Argument order must match SAMLViewModel's constructor: session service, then store, then
    // SAML providers.
    return new SAMLViewModel(sessionService, networkManager, samlProviders);
  }
}
