/*
 * Creates NotificationsInboxScreenViewModel instances for Dagger from three providers: use cases,
 * an analytics service and a coroutine dispatcher. Each get() call asks every provider for a value
 * and hands the values to newInstance, which calls the view model constructor directly. create()
 * only wraps the given providers, so no view model exists until get() runs.
 */
package com.norletix.go.features.notifications.presentation.inbox.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go.features.notifications.domain.usecase.NotificationsUseCases;

public final class NotificationsInboxScreenViewModel_Factory implements Factory<NotificationsInboxScreenViewModel> {
  private final Provider<NotificationsUseCases> notificationsUseCasesProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the providers without calling them; their values are fetched later, in get().
   */
  public NotificationsInboxScreenViewModel_Factory(
      Provider<NotificationsUseCases> notificationsUseCasesProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotificationsInboxScreenViewModel get() {
    // Argument order must match the constructor: use cases, analytics, then the CoroutineDispatcher value.
    return newInstance(notificationsUseCasesProvider.get(), analyticsServiceProvider.get(), dispatcherProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing is cached here.
   */
  public static NotificationsInboxScreenViewModel_Factory create(
      Provider<NotificationsUseCases> notificationsUseCasesProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NotificationsInboxScreenViewModel_Factory(notificationsUseCasesProvider, analyticsServiceProvider, dispatcherProvider);
  }

  /**
   * Static path for callers that already hold the three values; the dispatcher is passed as the
   * constructor's third argument.
   */
  public static NotificationsInboxScreenViewModel newInstance(
      NotificationsUseCases notificationsUseCases, AnalyticsService analyticsService,
      CoroutineDispatcher dispatcherContext) {
    return new NotificationsInboxScreenViewModel(notificationsUseCases, analyticsService, dispatcherContext);
  }
}
