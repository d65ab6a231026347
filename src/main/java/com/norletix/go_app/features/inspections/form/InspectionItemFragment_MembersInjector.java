/*
 * Fills the networkService field of an InspectionItemFragment: injectMembers reads a
 * NetworkService from the held provider and passes it to the static injectNetworkService, which
 * writes the field directly.
 */
package com.norletix.go_app.features.inspections.form;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.norletix.go_app.services.NetworkService;

public final class InspectionItemFragment_MembersInjector implements MembersInjector<InspectionItemFragment> {
  private final Provider<NetworkService> networkServiceProvider;

  public InspectionItemFragment_MembersInjector(
      Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  public static MembersInjector<InspectionItemFragment> create(
      Provider<NetworkService> networkServiceProvider) {
    return new InspectionItemFragment_MembersInjector(networkServiceProvider);
  }

  @Override
  public void injectMembers(InspectionItemFragment instance) {
    // The provider is queried on every injection, so each fragment gets whatever instance the
    // provider hands out at that moment.
    injectNetworkService(instance, networkServiceProvider.get());
  }

  /**
   * Injects the networkService field.
   */
  public static void injectNetworkService(InspectionItemFragment instance,
      NetworkService networkService) {
    // Kept public and static so the signature item injector can set this inherited field on its
    // own fragments.
    instance.networkService = networkService;
  }
}
