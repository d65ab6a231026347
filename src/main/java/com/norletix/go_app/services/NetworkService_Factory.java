/*
 * Builds NetworkService instances for Dagger by taking an Android Context from the supplied
 * provider and passing it to the service constructor.
 */
package com.norletix.go_app.services;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class NetworkService_Factory implements Factory<NetworkService> {
  private final Provider<Context> contextProvider;

  public NetworkService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkService get() {
    // Each call resolves the Context again and returns a new NetworkService.
    return newInstance(contextProvider.get());
  }

  public static NetworkService_Factory create(Provider<Context> contextProvider) {
    return new NetworkService_Factory(contextProvider);
  }

  public static NetworkService newInstance(Context context) {
    return new NetworkService(context);
  }
}
