/*
 * Builds the service from a Context provider. create() only wraps the provider. Each get()
 * resolves a fresh Context lookup and constructs a new service through newInstance, which callers
 * can also use directly to skip providers.
 */
package com.norletix.go_app.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchDarklyService_Factory implements Factory<LaunchDarklyService> {
  private final Provider<Context> ctxProvider;

  public LaunchDarklyService_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public LaunchDarklyService get() {
    return newInstance(ctxProvider.get());
  }

  public static LaunchDarklyService_Factory create(Provider<Context> ctxProvider) {
    return new LaunchDarklyService_Factory(ctxProvider);
  }

  public static LaunchDarklyService newInstance(Context ctx) {
    return new LaunchDarklyService(ctx);
  }
}
