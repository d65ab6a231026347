/*
 * Supplies a SignatureInspectionItemFragment with its two dependencies. injectMembers first sets
 * the inherited networkService field through InspectionItemFragment_MembersInjector's static
 * helper, then sets userPreferencesService through this class's own helper, each value read from
 * its provider at that moment. The constructor and create only store the two providers, and
 * nothing is fetched until injectMembers runs.
 */
package com.norletix.go_app.features.inspections.form.signature;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.norletix.go_app.features.inspections.form.InspectionItemFragment_MembersInjector;
import com.norletix.go_app.services.NetworkService;
import com.norletix.go_app.services.UserPreferencesService;

public final class SignatureInspectionItemFragment_MembersInjector implements MembersInjector<SignatureInspectionItemFragment> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  public SignatureInspectionItemFragment_MembersInjector(
      Provider<NetworkService> networkServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
  }

  public static MembersInjector<SignatureInspectionItemFragment> create(
      Provider<NetworkService> networkServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    return new SignatureInspectionItemFragment_MembersInjector(networkServiceProvider, userPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(SignatureInspectionItemFragment instance) {
    // Reuses the base fragment type's helper instead of writing the field here, so the base field
    // is filled the same way as for a plain InspectionItemFragment.
    InspectionItemFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
    injectUserPreferencesService(instance, userPreferencesServiceProvider.get());
  }

  /**
   * Injects the userPreferencesService field.
   */
  public static void injectUserPreferencesService(SignatureInspectionItemFragment instance,
      UserPreferencesService userPreferencesService) {
    // Callers that already hold a UserPreferencesService can set the field through this helper
    // without going through a provider.
    instance.userPreferencesService = userPreferencesService;
  }
}
