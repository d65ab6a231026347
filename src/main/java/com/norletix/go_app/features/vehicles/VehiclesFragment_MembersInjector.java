/*
 * Assigns an AppStoreReviewService, an AnalyticsService and an Account to a VehiclesFragment. The
 * constructor only stores one Provider per dependency. injectMembers later calls each provider
 * once and passes the results to public static setters that write the fragment's fields directly.
 */
package com.norletix.go_app.features.vehicles;

import dagger.internal.Provider;

import com.norletix.go.common.model.Account;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.services.AppStoreReviewService;

import dagger.MembersInjector;

/**
 * Fills the vehicles fragment's three fields. The account is fetched from its own Provider
 * rather than derived from either service.
 */
public final class VehiclesFragment_MembersInjector implements MembersInjector<VehiclesFragment> {
  private final Provider<AppStoreReviewService> appStoreReviewServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<Account> accountProvider;

  /**
   * The order is review service, analytics, then account. Each setter writes a separate field, so
   * the order matters only if a provider's get() has side effects.
   */
  @Override
  public void injectMembers(VehiclesFragment instance) {
    injectAppStoreReviewService(instance, appStoreReviewServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  /**
   * Providers are kept without being called, so creating the injector does no dependency lookup.
   */
  public VehiclesFragment_MembersInjector(
      Provider<AppStoreReviewService> appStoreReviewServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Account> accountProvider) {
    this.appStoreReviewServiceProvider = appStoreReviewServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<VehiclesFragment> create(
      Provider<AppStoreReviewService> appStoreReviewServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Account> accountProvider) {
    return new VehiclesFragment_MembersInjector(appStoreReviewServiceProvider, analyticsServiceProvider, accountProvider);
  }

  /**
   * Setters take the value as given, including null, and can be called alone to set a single
   * field.
   */
  public static void injectAccount(VehiclesFragment instance, Account account) {
    instance.account = account;
  }

  public static void injectAnalyticsService(VehiclesFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectAppStoreReviewService(VehiclesFragment instance,
      AppStoreReviewService appStoreReviewService) {
    instance.appStoreReviewService = appStoreReviewService;
  }
}
