package com.norletix.go_app.view_models.inspection;

import Ca.b_2;
import Ca.f;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.tires.domain.repository.TireRepository;

/**
 * A new TiresInspectionItemViewModel on every get(); nothing is cached.
 */
public final class TiresInspectionItemViewModel_Factory implements b_2<TiresInspectionItemViewModel> {
  private final f<TireRepository> tireRepositoryProvider;

  private final f<SessionService> sessionServiceProvider;

  /**
   * Providers are stored without null checks; a null one fails only when get() runs.
   */
  public TiresInspectionItemViewModel_Factory(
      f<TireRepository> tireRepositoryProvider,
      f<SessionService> sessionServiceProvider) {
    this.tireRepositoryProvider = tireRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public TiresInspectionItemViewModel get() {
    // The tire repository provider is queried before the session provider, by argument order.
    return newInstance(tireRepositoryProvider.get(), sessionServiceProvider.get());
  }

  public static TiresInspectionItemViewModel_Factory create(
      f<TireRepository> tireRepositoryProvider,
      f<SessionService> sessionServiceProvider) {
    return new TiresInspectionItemViewModel_Factory(tireRepositoryProvider, sessionServiceProvider);
  }

  public static TiresInspectionItemViewModel newInstance(TireRepository tireRepository,
      SessionService sessionService) {
    return new TiresInspectionItemViewModel(tireRepository, sessionService);
  }
}
