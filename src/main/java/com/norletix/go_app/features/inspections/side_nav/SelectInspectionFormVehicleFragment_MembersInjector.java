/*
 * Sets the networkService, userPreferencesService and sessionService fields of a
 * SelectInspectionFormVehicleFragment from three stored Dagger providers. The constructor and
 * create only keep the providers. injectMembers later pulls one value from each provider and hands
 * it to a static setter that writes the fragment field directly. This class takes its parameters
 * in a different order from the sibling SelectInspectionFormFragment injector: network,
 * preferences, session. Callers must therefore pass providers in this class's own order. The
 * fields being written cannot be private in the fragment.
 */
package com.norletix.go_app.features.inspections.side_nav;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.services.NetworkService;
import com.norletix.go_app.services.UserPreferencesService;

import dagger.MembersInjector;

public final class SelectInspectionFormVehicleFragment_MembersInjector implements MembersInjector<SelectInspectionFormVehicleFragment> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public SelectInspectionFormVehicleFragment_MembersInjector(
      Provider<NetworkService> networkServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<SelectInspectionFormVehicleFragment> create(
      Provider<NetworkService> networkServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new SelectInspectionFormVehicleFragment_MembersInjector(networkServiceProvider, userPreferencesServiceProvider, sessionServiceProvider);
  }

  /**
   * Setter order follows the provider order, network then preferences then session. Each get()
   * runs at this point, when injection happens, rather than when the injector is built.
   */
  @Override
  public void injectMembers(SelectInspectionFormVehicleFragment instance) {
    injectNetworkService(instance, networkServiceProvider.get());
    injectUserPreferencesService(instance, userPreferencesServiceProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectNetworkService(
      SelectInspectionFormVehicleFragment instance, NetworkService networkService) {
    instance.networkService = networkService;
  }

  public static void injectUserPreferencesService(
      SelectInspectionFormVehicleFragment instance,
      UserPreferencesService userPreferencesService) {
    instance.userPreferencesService = userPreferencesService;
  }

  /**
   * Overwrites any earlier value with no null check. Calling it again after injectMembers replaces
   * the session service with the argument.
   */
  public static void injectSessionService(SelectInspectionFormVehicleFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
