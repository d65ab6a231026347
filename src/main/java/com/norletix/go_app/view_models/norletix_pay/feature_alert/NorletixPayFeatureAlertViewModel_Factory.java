package com.norletix.go_app.view_models.norletix_pay.feature_alert;

import inject.ButtonContent;
import inject.EventsProvidersManager;

import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository;

/**
 * Makes a new NorletixPayFeatureAlertViewModel on every get(). It holds only the three providers
 * and never their values.
 */
public final class NorletixPayFeatureAlertViewModel_Factory implements EventsProvidersManager<NorletixPayFeatureAlertViewModel> {
  private final ButtonContent<PayAsYouGoRepository> payAsYouGoRepositoryProvider;

  private final ButtonContent<SessionService> sessionServiceProvider;

  private final ButtonContent<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Only stores the providers; nothing is fetched until get().
   */
  public NorletixPayFeatureAlertViewModel_Factory(
      ButtonContent<PayAsYouGoRepository> payAsYouGoRepositoryProvider,
      ButtonContent<SessionService> sessionServiceProvider,
      ButtonContent<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.payAsYouGoRepositoryProvider = payAsYouGoRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public NorletixPayFeatureAlertViewModel get() {
    // All three providers are read again on every call. The arguments are positional, but their
    // types all differ, so a swap fails to compile.
    return newInstance(payAsYouGoRepositoryProvider.get(), sessionServiceProvider.get(), remoteConfigRepositoryProvider.get());
  }

  /**
   * Same result as the constructor, as a static entry point.
   */
  public static NorletixPayFeatureAlertViewModel_Factory create(
      ButtonContent<PayAsYouGoRepository> payAsYouGoRepositoryProvider,
      ButtonContent<SessionService> sessionServiceProvider,
      ButtonContent<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new NorletixPayFeatureAlertViewModel_Factory(payAsYouGoRepositoryProvider, sessionServiceProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Builds from ready instances and bypasses the providers entirely.
   */
  public static NorletixPayFeatureAlertViewModel newInstance(
      PayAsYouGoRepository payAsYouGoRepository, SessionService sessionService,
      RemoteConfigRepository remoteConfigRepository) {
    return new NorletixPayFeatureAlertViewModel(payAsYouGoRepository, sessionService, remoteConfigRepository);
  }
}
