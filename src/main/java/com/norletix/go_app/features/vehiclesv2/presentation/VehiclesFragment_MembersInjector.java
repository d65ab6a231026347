/*
 * Fills the appStoreReviewService field of a VehiclesFragment for Dagger. The injector holds a
 * provider, and injectMembers() resolves a service from it and hands it to the static
 * injectAppStoreReviewService, which does the assignment.
 */
package com.norletix.go_app.features.vehiclesv2.presentation;

import com.norletix.go_app.services.AppStoreReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehiclesFragment_MembersInjector implements MembersInjector<VehiclesFragment> {
  private final Provider<AppStoreReviewService> appStoreReviewServiceProvider;

  public VehiclesFragment_MembersInjector(
      Provider<AppStoreReviewService> appStoreReviewServiceProvider) {
    this.appStoreReviewServiceProvider = appStoreReviewServiceProvider;
  }

  public static MembersInjector<VehiclesFragment> create(
      Provider<AppStoreReviewService> appStoreReviewServiceProvider) {
    return new VehiclesFragment_MembersInjector(appStoreReviewServiceProvider);
  }

  @Override
  public void injectMembers(VehiclesFragment instance) {
    // Fetches a service for each injected fragment rather than once per injector.
    injectAppStoreReviewService(instance, appStoreReviewServiceProvider.get());
  }

  public static void injectAppStoreReviewService(VehiclesFragment instance,
      AppStoreReviewService appStoreReviewService) {
    // This is a direct field write, so the field must stay visible to this package.
    instance.appStoreReviewService = appStoreReviewService;
  }
}
