/*
 * Fills the injectable fields of an existing NotificationService with four dependencies: a push
 * notification repository, a session service, an analytics service and feature flags. The
 * providers are stored at construction, and injectMembers resolves each one and assigns it through
 * a static helper that writes the field directly. The static helpers can also be called one at a
 * time by code that already has a value. The fields are set on an object that already exists, so
 * its constructor has run before any of them is assigned.
 */
package com.norletix.go_app.services;

import dagger.internal.Provider;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.repositories.push_notification.PushNotificationRepository;

import dagger.MembersInjector;

public final class NotificationService_MembersInjector implements MembersInjector<NotificationService> {
  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public NotificationService_MembersInjector(
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Returns the MembersInjector interface rather than the concrete class, so callers only depend
   * on injectMembers.
   */
  public static MembersInjector<NotificationService> create(
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new NotificationService_MembersInjector(pushNotificationRepositoryProvider, sessionServiceProvider, analyticsServiceProvider, featureFlagsProvider);
  }

  /**
   * Each call reads all four providers and overwrites the four fields, so calling it twice
   * replaces values that were set earlier.
   */
  @Override
  public void injectMembers(NotificationService instance) {
    // Fields are assigned in the order repository, session, analytics, flags; if a provider
    // throws, the fields set before it keep their new values and the rest keep their old ones.
    injectPushNotificationRepository(instance, pushNotificationRepositoryProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * Writes the field directly, so NotificationService must expose analyticsService to this
   * package; making it private would break this assignment.
   */
  public static void injectAnalyticsService(NotificationService instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  /**
   * Assigns the value as given with no null check, so a null from the caller ends up in the field.
   */
  public static void injectFeatureFlags(NotificationService instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * Like the other helpers, this one is public and static so code that already holds a repository
   * can set the field without a provider.
   */
  public static void injectPushNotificationRepository(NotificationService instance,
      PushNotificationRepository pushNotificationRepository) {
    instance.pushNotificationRepository = pushNotificationRepository;
  }

  /**
   * The helpers are ordered by name, not by the order injectMembers calls them.
   */
  public static void injectSessionService(NotificationService instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
