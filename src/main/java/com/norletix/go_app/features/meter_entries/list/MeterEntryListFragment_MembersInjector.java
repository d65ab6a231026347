/*
 * Fills MeterEntryListFragment's sessionService field from a SessionService provider whenever the
 * fragment is injected.
 */
package com.norletix.go_app.features.meter_entries.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

public final class MeterEntryListFragment_MembersInjector implements MembersInjector<MeterEntryListFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public MeterEntryListFragment_MembersInjector(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<MeterEntryListFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new MeterEntryListFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(MeterEntryListFragment instance) {
    // The provider is resolved on each injection, so each fragment gets whatever the binding
    // yields at that moment.
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectSessionService(MeterEntryListFragment instance,
      SessionService sessionService) {
    // Assigns the field directly, so sessionService must stay non-private and non-final in the
    // fragment.
    instance.sessionService = sessionService;
  }
}
