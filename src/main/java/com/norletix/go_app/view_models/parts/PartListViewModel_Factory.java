/*
 * Creates PartListViewModel objects from five dependencies: a part repository, a session service,
 * an analytics service, a SavedStateHandle and a coroutine dispatcher. Each one is held as a
 * Provider. get() resolves all five at call time and passes them in constructor order to
 * newInstance. create() and the constructor only store providers, so nothing is resolved before
 * get().
 */
package com.norletix.go_app.view_models.parts;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.services.AnalyticsService;
import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PartListViewModel_Factory implements Factory<PartListViewModel> {
  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<SessionService> sessionProvider;

  private final Provider<AnalyticsService> analyticsProvider;

  /**
   * Read on each get(), so every view model built receives the SavedStateHandle that the binding
   * supplies at that moment.
   */
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PartListViewModel_Factory(Provider<PartRepository> partRepositoryProvider,
      Provider<SessionService> sessionProvider, Provider<AnalyticsService> analyticsProvider,
      Provider<SavedStateHandle> stateProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.partRepositoryProvider = partRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.stateProvider = stateProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PartListViewModel get() {
    // Java evaluates these five provider calls left to right, in the constructor's parameter
    // order. A reorder here must be matched in newInstance and in the view model's constructor, or
    // the types will not line up.
    return newInstance(partRepositoryProvider.get(), sessionProvider.get(), analyticsProvider.get(), stateProvider.get(), dispatcherProvider.get());
  }

  public static PartListViewModel_Factory create(
      Provider<PartRepository> partRepositoryProvider, Provider<SessionService> sessionProvider,
      Provider<AnalyticsService> analyticsProvider, Provider<SavedStateHandle> stateProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PartListViewModel_Factory(partRepositoryProvider, sessionProvider, analyticsProvider, stateProvider, dispatcherProvider);
  }

  /**
   * Static, so code that already holds the five resolved dependencies can build the view model
   * without a factory instance or its providers.
   */
  public static PartListViewModel newInstance(PartRepository partRepository,
      SessionService session, AnalyticsService analytics, SavedStateHandle state,
      CoroutineDispatcher dispatcher) {
    return new PartListViewModel(partRepository, session, analytics, state, dispatcher);
  }
}
