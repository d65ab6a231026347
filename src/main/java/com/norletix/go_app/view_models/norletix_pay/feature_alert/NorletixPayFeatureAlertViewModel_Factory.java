/*
 * Supplies NorletixPayFeatureAlertViewModel instances from the pay-as-you-go repository, the
 * session service and the remote config repository. Callers either build the factory with create()
 * and later call get(), or call newInstance() with values they already hold. Both routes end in
 * the same three-argument view model constructor.
 */
package com.norletix.go_app.view_models.norletix_pay.feature_alert;

import dagger.internal.Provider;
import dagger.internal.Factory;

import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository;

/**
 * Makes a new NorletixPayFeatureAlertViewModel on every get(). It holds only the three providers
 * and never their values.
 */
public final class NorletixPayFeatureAlertViewModel_Factory implements Factory<NorletixPayFeatureAlertViewModel> {
  private final Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Stores the providers as given. Nothing is resolved until get() runs.
   */
  public NorletixPayFeatureAlertViewModel_Factory(
      Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.payAsYouGoRepositoryProvider = payAsYouGoRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public NorletixPayFeatureAlertViewModel get() {
    // The three providers are queried left to right, matching the constructor's parameter order.
    // An exception from any of them escapes before the view model is constructed.
    return newInstance(payAsYouGoRepositoryProvider.get(), sessionServiceProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static NorletixPayFeatureAlertViewModel_Factory create(
      Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    // Unlike the no-argument factories, this returns a new factory on each call, because each
    // factory carries its own providers.
    return new NorletixPayFeatureAlertViewModel_Factory(payAsYouGoRepositoryProvider, sessionServiceProvider, remoteConfigRepositoryProvider);
  }

  public static NorletixPayFeatureAlertViewModel newInstance(
      PayAsYouGoRepository payAsYouGoRepository, SessionService sessionService,
      RemoteConfigRepository remoteConfigRepository) {
    return new NorletixPayFeatureAlertViewModel(payAsYouGoRepository, sessionService, remoteConfigRepository);
  }
}
