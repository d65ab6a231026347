package com.norletix.go_app.services;

import Ca.b_2;
import Ca.f;

import android.content.Context;

/**
 * Each get() builds a new NetworkService around whatever Context contextProvider returns at that
 * call.
 */
public final class NetworkService_Factory implements b_2<NetworkService> {
  private final f<Context> contextProvider;

  public NetworkService_Factory(f<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkService get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkService_Factory create(f<Context> contextProvider) {
    return new NetworkService_Factory(contextProvider);
  }

  public static NetworkService newInstance(Context context) {
    return new NetworkService(context);
  }
}
