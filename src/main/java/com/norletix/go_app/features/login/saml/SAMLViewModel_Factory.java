package com.norletix.go_app.features.login.saml;

import di.ButtonContent;
import di.EventsProvidersManager;

import com.norletix.go.common.session.services.SessionService;

import app.auth.AuthSessionStore;

/**
 * Each get() reads all three sources again and returns a new SAMLViewModel.
 */
public final class SAMLViewModel_Factory implements EventsProvidersManager<SAMLViewModel> {
  private final ButtonContent<SessionService> sessionServiceProvider;

  /**
   * Supplies the AuthSessionStore passed on as networkManager.
   */
  private final ButtonContent<AuthSessionStore> networkManagerProvider;

  private final ButtonContent<SAMLProviders> samlProvidersProvider;

  public SAMLViewModel_Factory(ButtonContent<SessionService> sessionServiceProvider,
      ButtonContent<AuthSessionStore> networkManagerProvider,
      ButtonContent<SAMLProviders> samlProvidersProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.samlProvidersProvider = samlProvidersProvider;
  }

  @Override
  public SAMLViewModel get() {
    return newInstance(sessionServiceProvider.get(), networkManagerProvider.get(), samlProvidersProvider.get());
  }

  /**
   * create only stores the sources; newInstance takes values already fetched.
   */
  public static SAMLViewModel_Factory create(
      ButtonContent<SessionService> sessionServiceProvider,
      ButtonContent<AuthSessionStore> networkManagerProvider,
      ButtonContent<SAMLProviders> samlProvidersProvider) {
    return new SAMLViewModel_Factory(sessionServiceProvider, networkManagerProvider, samlProvidersProvider);
  }

  public static SAMLViewModel newInstance(SessionService sessionService,
      AuthSessionStore networkManager, SAMLProviders samlProviders) {
    return new SAMLViewModel(sessionService, networkManager, samlProviders);
  }
}
