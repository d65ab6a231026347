/*
 * Supplies NotificationSettingsViewModel instances by storing five providers at construction and
 * resolving all of them in get(). get() forwards the results to newInstance() and from there to
 * the view model constructor. Each get() call yields a new view model; nothing is cached or shared
 * between calls beyond the stored providers.
 */
package com.norletix.go_app.view_models.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.repositories.notification_settings.NotificationSettingsRepository;
import com.norletix.go_app.repositories.push_notification.PushNotificationRepository;

/**
 * Builds NotificationSettingsViewModel from five Provider sources, none of which is read until get().
 */
public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  /**
   * The Context is passed to the view model as a plain constructor argument; which Context that is
   * depends on the graph that supplies this provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  private final Provider<PushNotificationRepository> pushNotificationRegistrationRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public NotificationSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<PushNotificationRepository> pushNotificationRegistrationRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.contextProvider = contextProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
    this.pushNotificationRegistrationRepositoryProvider = pushNotificationRegistrationRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // The five providers are called left to right in field order. If any throws, the remaining
    // ones are skipped and no view model is built.
    return newInstance(contextProvider.get(), notificationSettingsRepositoryProvider.get(), pushNotificationRegistrationRepositoryProvider.get(), sessionServiceProvider.get(), analyticsServiceProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<PushNotificationRepository> pushNotificationRegistrationRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Same result as calling the constructor; each call makes a new factory.
    return new NotificationSettingsViewModel_Factory(contextProvider, notificationSettingsRepositoryProvider, pushNotificationRegistrationRepositoryProvider, sessionServiceProvider, analyticsServiceProvider);
  }

  /**
   * Lets a caller that already holds all five values build the view model without any providers.
   * The arguments go to the constructor in the same order.
   */
  public static NotificationSettingsViewModel newInstance(Context context,
      NotificationSettingsRepository notificationSettingsRepository,
      PushNotificationRepository pushNotificationRegistrationRepository,
      SessionService sessionService, AnalyticsService analyticsService) {
    return new NotificationSettingsViewModel(context, notificationSettingsRepository, pushNotificationRegistrationRepository, sessionService, analyticsService);
  }
}
