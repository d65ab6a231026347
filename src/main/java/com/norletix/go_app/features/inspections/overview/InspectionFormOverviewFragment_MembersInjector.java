/*
 * Supplies an InspectionFormOverviewFragment with an AppStoreReviewService and a SessionService.
 * This is the same pair the list fragment injector sets, but taken in the opposite order, with the
 * review service first. The providers are stored at construction and read only inside
 * injectMembers. The public static helpers then write their values straight into the fragment's
 * fields.
 */
package com.norletix.go_app.features.inspections.overview;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.services.AppStoreReviewService;

public final class InspectionFormOverviewFragment_MembersInjector implements MembersInjector<InspectionFormOverviewFragment> {
  private final Provider<AppStoreReviewService> appStoreReviewServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  /**
   * Parameter order is review service, then session service, the reverse of the list fragment
   * injector. Swapping them does not compile, because the two provider types differ.
   */
  public InspectionFormOverviewFragment_MembersInjector(
      Provider<AppStoreReviewService> appStoreReviewServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.appStoreReviewServiceProvider = appStoreReviewServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<InspectionFormOverviewFragment> create(
      Provider<AppStoreReviewService> appStoreReviewServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new InspectionFormOverviewFragment_MembersInjector(appStoreReviewServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(InspectionFormOverviewFragment instance) {
    injectAppStoreReviewService(instance, appStoreReviewServiceProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
  }

  /**
   * Injects the appStoreReviewService field.
   */
  public static void injectAppStoreReviewService(InspectionFormOverviewFragment instance,
      AppStoreReviewService appStoreReviewService) {
    instance.appStoreReviewService = appStoreReviewService;
  }

  /**
   * Injects the sessionService field.
   */
  public static void injectSessionService(InspectionFormOverviewFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
