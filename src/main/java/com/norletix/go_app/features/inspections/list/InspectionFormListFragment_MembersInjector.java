/*
 * Supplies an InspectionFormListFragment with a SessionService and an AppStoreReviewService. The
 * constructor and create only hold the two providers. injectMembers then reads each provider once
 * and assigns the values through the two static helpers, session service first and review service
 * second. The helpers are public so callers that already hold instances can set the fields without
 * providers.
 */
package com.norletix.go_app.features.inspections.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.services.AppStoreReviewService;

public final class InspectionFormListFragment_MembersInjector implements MembersInjector<InspectionFormListFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<AppStoreReviewService> appStoreReviewServiceProvider;

  public InspectionFormListFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider,
      Provider<AppStoreReviewService> appStoreReviewServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.appStoreReviewServiceProvider = appStoreReviewServiceProvider;
  }

  public static MembersInjector<InspectionFormListFragment> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<AppStoreReviewService> appStoreReviewServiceProvider) {
    return new InspectionFormListFragment_MembersInjector(sessionServiceProvider, appStoreReviewServiceProvider);
  }

  @Override
  public void injectMembers(InspectionFormListFragment instance) {
    // Each injection calls get on both providers, so injecting the same fragment again replaces
    // both fields with whatever the providers return at that time.
    injectSessionService(instance, sessionServiceProvider.get());
    injectAppStoreReviewService(instance, appStoreReviewServiceProvider.get());
  }

  /**
   * Injects the sessionService field.
   */
  public static void injectSessionService(InspectionFormListFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }

  /**
   * Injects the appStoreReviewService field.
   */
  public static void injectAppStoreReviewService(InspectionFormListFragment instance,
      AppStoreReviewService appStoreReviewService) {
    instance.appStoreReviewService = appStoreReviewService;
  }
}
