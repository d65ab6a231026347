/*
 * Creates a SessionService from a Context provider. get() resolves the Context lazily at call time
 * rather than at construction. newInstance is the single place that calls the constructor, so a
 * change to its signature only needs updating there.
 */
package com.norletix.go_app.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionService_Factory implements Factory<SessionService> {
  private final Provider<Context> contextProvider;

  public SessionService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionService get() {
    return newInstance(contextProvider.get());
  }

  public static SessionService_Factory create(Provider<Context> contextProvider) {
    return new SessionService_Factory(contextProvider);
  }

  public static SessionService newInstance(Context context) {
    return new SessionService(context);
  }
}
