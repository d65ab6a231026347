/*
 * Supplies a PartLocationSelectorFragment with its SessionService by writing the fragment's
 * sessionService field directly. injectMembers asks the stored provider for a value on each call
 * and passes it to the static injectSessionService, which callers that already hold a
 * SessionService can use without a provider.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.part_location;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

import dagger.MembersInjector;

public final class PartLocationSelectorFragment_MembersInjector implements MembersInjector<PartLocationSelectorFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public PartLocationSelectorFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(PartLocationSelectorFragment instance) {
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static MembersInjector<PartLocationSelectorFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new PartLocationSelectorFragment_MembersInjector(sessionServiceProvider);
  }

  public static void injectSessionService(PartLocationSelectorFragment instance,
      SessionService sessionService) {
    // Plain field write from another class, so the field cannot be private; a null value is stored
    // as is.
    instance.sessionService = sessionService;
  }
}
