package com.norletix.go.common.session.services;

import Ca.b_2;
import Ca.f;

import android.content.Context;

/**
 * This class keeps no instance, so every get() builds a new SessionService from the context
 * provider.
 */
public final class SessionService_Factory implements b_2<SessionService> {
  private final f<Context> contextProvider;

  public SessionService_Factory(f<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionService get() {
    return newInstance(contextProvider.get());
  }

  public static SessionService_Factory create(f<Context> contextProvider) {
    return new SessionService_Factory(contextProvider);
  }

  public static SessionService newInstance(Context context) {
    return new SessionService(context);
  }
}
