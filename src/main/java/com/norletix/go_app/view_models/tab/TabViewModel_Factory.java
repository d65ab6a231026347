/*
 * Builds TabViewModel instances from nine providers, one per constructor dependency, covering
 * repositories, services, a coroutine dispatcher and a SavedStateHandle. get() asks every provider
 * for a value at call time and passes the results to newInstance. newInstance is the one place
 * that calls the TabViewModel constructor, so get() and direct callers share a single argument
 * order. create() only stores the providers, so no dependency is built until a view model is
 * requested, and nothing is cached between get() calls.
 */
package com.norletix.go_app.view_models.tab;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository;
import com.norletix.go_app.repositories.notification.NotificationRepository;
import com.norletix.go_app.repositories.supported_go_versions.SupportedGoVersionsRepository;
import com.norletix.go_app.services.AppUpdateDisplayService;

public final class TabViewModel_Factory implements Factory<TabViewModel> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider;

  private final Provider<SupportedGoVersionsRepository> supportedGoVersionsRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AppUpdateDisplayService> appUpdateDisplayServiceProvider;

  /**
   * Whichever dispatcher the CoroutineDispatcher binding supplies is passed through unchanged;
   * this factory does not choose one.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Resolved again on every get() call, like the other providers, so each new TabViewModel
   * receives whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TabViewModel_Factory(Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider,
      Provider<SupportedGoVersionsRepository> supportedGoVersionsRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AppUpdateDisplayService> appUpdateDisplayServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.payAsYouGoRepositoryProvider = payAsYouGoRepositoryProvider;
    this.supportedGoVersionsRepositoryProvider = supportedGoVersionsRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.appUpdateDisplayServiceProvider = appUpdateDisplayServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TabViewModel get() {
    // Arguments are evaluated left to right: if, say, the fourth provider throws, the first three
    // have already been called and no view model is built. All nine parameter types differ, so
    // swapping two fails to compile rather than misrouting a value.
    return newInstance(notificationRepositoryProvider.get(), payAsYouGoRepositoryProvider.get(), supportedGoVersionsRepositoryProvider.get(), sessionServiceProvider.get(), remoteConfigRepositoryProvider.get(), analyticsServiceProvider.get(), appUpdateDisplayServiceProvider.get(), ioDispatcherProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Stores the providers without calling any, so wiring the factory builds none of the nine
   * dependencies.
   */
  public static TabViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider,
      Provider<SupportedGoVersionsRepository> supportedGoVersionsRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AppUpdateDisplayService> appUpdateDisplayServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TabViewModel_Factory(notificationRepositoryProvider, payAsYouGoRepositoryProvider, supportedGoVersionsRepositoryProvider, sessionServiceProvider, remoteConfigRepositoryProvider, analyticsServiceProvider, appUpdateDisplayServiceProvider, ioDispatcherProvider, savedStateHandleProvider);
  }

  /**
   * Takes resolved dependencies and calls the constructor directly, for callers that already hold
   * every instance.
   */
  public static TabViewModel newInstance(NotificationRepository notificationRepository,
      PayAsYouGoRepository payAsYouGoRepository,
      SupportedGoVersionsRepository supportedGoVersionsRepository,
      SessionService sessionService, RemoteConfigRepository remoteConfigRepository,
      AnalyticsService analyticsService, AppUpdateDisplayService appUpdateDisplayService,
      CoroutineDispatcher ioDispatcher, SavedStateHandle savedStateHandle) {
    return new TabViewModel(notificationRepository, payAsYouGoRepository, supportedGoVersionsRepository, sessionService, remoteConfigRepository, analyticsService, appUpdateDisplayService, ioDispatcher, savedStateHandle);
  }
}
