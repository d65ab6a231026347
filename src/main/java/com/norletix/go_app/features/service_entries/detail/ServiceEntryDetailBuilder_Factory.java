/*
 * Builds ServiceEntryDetailBuilder objects from a Context and a SessionService held behind two
 * providers. get() takes one value from each provider at call time and passes both to newInstance,
 * so every call asks the providers again instead of reusing earlier values. create only wraps the
 * two providers in a new factory.
 */
package com.norletix.go_app.features.service_entries.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;


import android.content.Context;

import com.norletix.go.common.session.services.SessionService;

public final class ServiceEntryDetailBuilder_Factory implements Factory<ServiceEntryDetailBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public ServiceEntryDetailBuilder_Factory(Provider<Context> contextProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.contextProvider = contextProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public ServiceEntryDetailBuilder get() {
    return newInstance(contextProvider.get(), sessionServiceProvider.get());
  }

  public static ServiceEntryDetailBuilder_Factory create(Provider<Context> contextProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new ServiceEntryDetailBuilder_Factory(contextProvider, sessionServiceProvider);
  }

  /**
   * Constructs the builder straight from values a caller already holds, with no providers
   * involved; nothing here checks either argument for null.
   */
  public static ServiceEntryDetailBuilder newInstance(Context context,
      SessionService sessionService) {
    return new ServiceEntryDetailBuilder(context, sessionService);
  }
}
