/*
 * Supplies SessionService objects built from a Context. get() reads the Context provider and calls
 * the constructor through newInstance, so each call makes a new SessionService.
 */
package com.norletix.go.common.session.services;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class SessionService_Factory implements Factory<SessionService> {
  private final Provider<Context> contextProvider;

  public SessionService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionService get() {
    // No null check is applied to the result, unlike the module-backed factories.
    return newInstance(contextProvider.get());
  }

  public static SessionService_Factory create(Provider<Context> contextProvider) {
    return new SessionService_Factory(contextProvider);
  }

  public static SessionService newInstance(Context context) {
    return new SessionService(context);
  }
}
