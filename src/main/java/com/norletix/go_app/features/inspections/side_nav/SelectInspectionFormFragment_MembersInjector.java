/*
 * Fills the sessionService, networkService and userPreferencesService fields of a
 * SelectInspectionFormFragment from three Dagger providers. The constructor, or create, only
 * stores the providers and fetches nothing yet. injectMembers then asks each provider for a value
 * and passes it to a matching static setter, in the order session, network, preferences. The
 * setters assign the fields directly, so those fields cannot be private in the fragment. Each
 * setter can also be called on its own to set a single field.
 */
package com.norletix.go_app.features.inspections.side_nav;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.services.NetworkService;
import com.norletix.go_app.services.UserPreferencesService;

import dagger.MembersInjector;

public final class SelectInspectionFormFragment_MembersInjector implements MembersInjector<SelectInspectionFormFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  public SelectInspectionFormFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
  }

  public static MembersInjector<SelectInspectionFormFragment> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    return new SelectInspectionFormFragment_MembersInjector(sessionServiceProvider, networkServiceProvider, userPreferencesServiceProvider);
  }

  /**
   * No value is cached between calls, so each call to injectMembers asks every provider again and
   * gets whatever that provider's scope yields.
   */
  @Override
  public void injectMembers(SelectInspectionFormFragment instance) {
    injectSessionService(instance, sessionServiceProvider.get());
    injectNetworkService(instance, networkServiceProvider.get());
    injectUserPreferencesService(instance, userPreferencesServiceProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null leaves the fragment's field null.
   */
  public static void injectNetworkService(SelectInspectionFormFragment instance,
      NetworkService networkService) {
    instance.networkService = networkService;
  }

  public static void injectSessionService(SelectInspectionFormFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }

  public static void injectUserPreferencesService(SelectInspectionFormFragment instance,
      UserPreferencesService userPreferencesService) {
    instance.userPreferencesService = userPreferencesService;
  }
}
