/*
 * Builds LaunchDarklyService objects for Dagger from an Android Context. get fetches the Context
 * from ctxProvider on every call and passes it to newInstance, so each call yields a new service
 * wired to whatever Context the provider returns at that moment.
 */
package com.norletix.go.common.featureflag.services;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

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
