/*
 * Makes an AnalyticsService from a Context provider. get() asks the provider for a Context on
 * every call and hands it to newInstance, so each get() builds a new service unless the code that
 * holds this factory caches the result.
 */
package com.norletix.go_app.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsService_Factory implements Factory<AnalyticsService> {
  private final Provider<Context> contextProvider;

  public AnalyticsService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsService get() {
    return newInstance(contextProvider.get());
  }

  public static AnalyticsService_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsService_Factory(contextProvider);
  }

  public static AnalyticsService newInstance(Context context) {
    return new AnalyticsService(context);
  }
}
