/*
 * Builds UniversalSearchViewModel instances for Dagger. The factory is created with two providers.
 * Each get() call resolves an AnalyticsService and a UniversalSearchRepository, then hands them to
 * newInstance, which calls the view model constructor directly. create() and the public
 * constructor produce equivalent factories, and newInstance can also be called with ready-made
 * dependencies and no providers at all.
 */
package com.norletix.go_app.view_models.universal_search;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.repositories.universal_search.UniversalSearchRepository;

public final class UniversalSearchViewModel_Factory implements Factory<UniversalSearchViewModel> {
  /**
   * The provider is stored unresolved and is asked for a value only inside get(), so each view
   * model gets whatever the provider returns at that moment.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<UniversalSearchRepository> universalSearchRepositoryProvider;

  public UniversalSearchViewModel_Factory(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<UniversalSearchRepository> universalSearchRepositoryProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.universalSearchRepositoryProvider = universalSearchRepositoryProvider;
  }

  @Override
  public UniversalSearchViewModel get() {
    return newInstance(analyticsServiceProvider.get(), universalSearchRepositoryProvider.get());
  }

  public static UniversalSearchViewModel_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<UniversalSearchRepository> universalSearchRepositoryProvider) {
    return new UniversalSearchViewModel_Factory(analyticsServiceProvider, universalSearchRepositoryProvider);
  }

  public static UniversalSearchViewModel newInstance(AnalyticsService analyticsService,
      UniversalSearchRepository universalSearchRepository) {
    return new UniversalSearchViewModel(analyticsService, universalSearchRepository);
  }
}
