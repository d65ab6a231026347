/*
 * Builds a TiresInspectionItemViewModel from a tire repository and a session service. The
 * constructor or create stores both providers. Each get draws one value from each provider and
 * passes them to newInstance, which calls the view model's constructor, so every call yields a new
 * view model.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.tires.domain.repository.TireRepository;

public final class TiresInspectionItemViewModel_Factory implements Factory<TiresInspectionItemViewModel> {
  private final Provider<TireRepository> tireRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public TiresInspectionItemViewModel_Factory(
      Provider<TireRepository> tireRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.tireRepositoryProvider = tireRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public TiresInspectionItemViewModel get() {
    // Left-to-right evaluation means the tire repository provider is asked before the session
    // service provider.
    return newInstance(tireRepositoryProvider.get(), sessionServiceProvider.get());
  }

  public static TiresInspectionItemViewModel_Factory create(
      Provider<TireRepository> tireRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new TiresInspectionItemViewModel_Factory(tireRepositoryProvider, sessionServiceProvider);
  }

  /**
   * Builds the view model directly for callers already holding both dependencies, with no
   * providers involved.
   */
  public static TiresInspectionItemViewModel newInstance(TireRepository tireRepository,
      SessionService sessionService) {
    return new TiresInspectionItemViewModel(tireRepository, sessionService);
  }
}
