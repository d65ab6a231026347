/*
 * Puts an AppStoreReviewService into an existing VehicleListFragment through a field rather than
 * through its constructor. injectMembers asks the held provider for a service on each call and
 * passes it to the static setter. Code that already holds a service can call that setter directly.
 */
package com.norletix.go_app.features.vehicles.list;

import com.norletix.go_app.services.AppStoreReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class VehicleListFragment_MembersInjector implements MembersInjector<VehicleListFragment> {
  // Kept unresolved until injectMembers runs, so building this object never touches the service.
  private final Provider<AppStoreReviewService> appStoreReviewServiceProvider;

  public VehicleListFragment_MembersInjector(
      Provider<AppStoreReviewService> appStoreReviewServiceProvider) {
    this.appStoreReviewServiceProvider = appStoreReviewServiceProvider;
  }

  public static MembersInjector<VehicleListFragment> create(
      Provider<AppStoreReviewService> appStoreReviewServiceProvider) {
    return new VehicleListFragment_MembersInjector(appStoreReviewServiceProvider);
  }

  @Override
  public void injectMembers(VehicleListFragment instance) {
    injectAppStoreReviewService(instance, appStoreReviewServiceProvider.get());
  }

  public static void injectAppStoreReviewService(VehicleListFragment instance,
      AppStoreReviewService appStoreReviewService) {
    // A plain field write, so the field must be visible within this package; a null service is
    // stored unchanged.
    instance.appStoreReviewService = appStoreReviewService;
  }
}
