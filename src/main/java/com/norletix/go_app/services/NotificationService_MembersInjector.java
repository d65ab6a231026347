package com.norletix.go_app.services;

import Ca.f;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.repositories.push_notification.PushNotificationRepository;

import qa.a_2;

/**
 * Sets four fields on an existing NotificationService rather than constructing one. The fields are
 * assigned directly, so they must stay visible to this package.
 */
public final class NotificationService_MembersInjector implements a_2<NotificationService> {
  private final f<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final f<SessionService> sessionServiceProvider;

  private final f<AnalyticsService> analyticsServiceProvider;

  private final f<FeatureFlags> featureFlagsProvider;

  public NotificationService_MembersInjector(
      f<PushNotificationRepository> pushNotificationRepositoryProvider,
      f<SessionService> sessionServiceProvider,
      f<AnalyticsService> analyticsServiceProvider,
      f<FeatureFlags> featureFlagsProvider) {
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static a_2<NotificationService> create(
      f<PushNotificationRepository> pushNotificationRepositoryProvider,
      f<SessionService> sessionServiceProvider,
      f<AnalyticsService> analyticsServiceProvider,
      f<FeatureFlags> featureFlagsProvider) {
    return new NotificationService_MembersInjector(pushNotificationRepositoryProvider, sessionServiceProvider, analyticsServiceProvider, featureFlagsProvider);
  }

  @Override
  public void injectMembers(NotificationService instance) {
    // Each call asks every provider once. Fields are set in this order: push notification
    // repository, session, analytics, feature flags.
    injectPushNotificationRepository(instance, pushNotificationRepositoryProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * Static setters let a single field be set without a full injectMembers call.
   */
  public static void injectAnalyticsService(NotificationService instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectFeatureFlags(NotificationService instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectPushNotificationRepository(NotificationService instance,
      PushNotificationRepository pushNotificationRepository) {
    instance.pushNotificationRepository = pushNotificationRepository;
  }

  public static void injectSessionService(NotificationService instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
