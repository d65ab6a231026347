/*
 * Builds FuelEntryFormBuilder objects from a SessionService provider. create wraps the provider.
 * Each get asks it for a service and forwards that service to newInstance, which calls the
 * constructor, so every get returns a new builder.
 */
package com.norletix.go_app.features.fuel_entries.form;

import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FuelEntryFormBuilder_Factory implements Factory<FuelEntryFormBuilder> {
  private final Provider<SessionService> sessionServiceProvider;

  public FuelEntryFormBuilder_Factory(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public FuelEntryFormBuilder get() {
    return newInstance(sessionServiceProvider.get());
  }

  public static FuelEntryFormBuilder_Factory create(
      Provider<SessionService> sessionServiceProvider) {
    return new FuelEntryFormBuilder_Factory(sessionServiceProvider);
  }

  /**
   * Takes a ready SessionService instead of a provider, for callers that already hold one.
   */
  public static FuelEntryFormBuilder newInstance(SessionService sessionService) {
    return new FuelEntryFormBuilder(sessionService);
  }
}
