/*
 * Fills three fields of a HomeFragment that already exists: the session service, the remote-config
 * repository and the app-store-review service. The injector keeps one provider per field.
 * injectMembers pulls a value from each provider and passes it to a static setter that assigns the
 * matching field directly.
 */
package com.norletix.go_app.features.homev2;

import com.norletix.go_app.repositories.config.RemoteConfigRepository;
import com.norletix.go_app.services.AppStoreReviewService;
import com.norletix.go.common.session.services.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AppStoreReviewService> appStoreReviewServiceProvider;

  public HomeFragment_MembersInjector(Provider<SessionService> sessionServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AppStoreReviewService> appStoreReviewServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.appStoreReviewServiceProvider = appStoreReviewServiceProvider;
  }

  /**
   * Returns the general MembersInjector type, so callers need not depend on this concrete class.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AppStoreReviewService> appStoreReviewServiceProvider) {
    return new HomeFragment_MembersInjector(sessionServiceProvider, remoteConfigRepositoryProvider, appStoreReviewServiceProvider);
  }

  /**
   * Fields are set in a fixed order, session first. A provider that throws leaves the later fields
   * unassigned, because nothing here catches the failure.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    injectSessionService(instance, sessionServiceProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectAppStoreReviewService(instance, appStoreReviewServiceProvider.get());
  }

  /**
   * These static setters write the fields directly, so those fields cannot be private. The setters
   * can also be called on their own with values the caller supplies.
   */
  public static void injectSessionService(HomeFragment instance, SessionService sessionService) {
    instance.sessionService = sessionService;
  }

  public static void injectRemoteConfigRepository(HomeFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectAppStoreReviewService(HomeFragment instance,
      AppStoreReviewService appStoreReviewService) {
    instance.appStoreReviewService = appStoreReviewService;
  }
}
