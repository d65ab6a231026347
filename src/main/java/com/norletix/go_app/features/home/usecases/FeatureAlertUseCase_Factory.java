/*
 * Creates a FeatureAlertUseCase from three dependencies: the session service, the feature launch
 * service and the pay-as-you-go repository. get() reads each from its provider at call time and
 * passes them to newInstance, while create() only stores the providers and resolves nothing up
 * front.
 */
package com.norletix.go_app.features.home.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository;
import com.norletix.go_app.services.FeatureLaunchService;

public final class FeatureAlertUseCase_Factory implements Factory<FeatureAlertUseCase> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<FeatureLaunchService> featureLaunchServiceProvider;

  private final Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider;

  public FeatureAlertUseCase_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<FeatureLaunchService> featureLaunchServiceProvider,
      Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.featureLaunchServiceProvider = featureLaunchServiceProvider;
    this.payAsYouGoRepositoryProvider = payAsYouGoRepositoryProvider;
  }

  @Override
  public FeatureAlertUseCase get() {
    // Arguments follow newInstance's order: session, feature launch, pay-as-you-go; since no
    // provider is read before this call, constructing the factory never triggers dependency
    // creation.
    return newInstance(sessionServiceProvider.get(), featureLaunchServiceProvider.get(), payAsYouGoRepositoryProvider.get());
  }

  public static FeatureAlertUseCase_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<FeatureLaunchService> featureLaunchServiceProvider,
      Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider) {
    return new FeatureAlertUseCase_Factory(sessionServiceProvider, featureLaunchServiceProvider, payAsYouGoRepositoryProvider);
  }

  public static FeatureAlertUseCase newInstance(SessionService sessionService,
      FeatureLaunchService featureLaunchService,
      PayAsYouGoRepository payAsYouGoRepository) {
    // Constructs a new use case on every call, with no null checks on the arguments.
    return new FeatureAlertUseCase(sessionService, featureLaunchService, payAsYouGoRepository);
  }
}
