/*
 * Builds CacheRepository objects for Dagger from an Android Context, the analytics and session
 * services, and an on/off flag. create() and the constructor only store the four providers. get()
 * reads all four on each call, left to right as Java evaluates arguments, and passes them to
 * newInstance, which calls the constructor, so each get() yields a new repository.
 */
package com.norletix.go_app.core.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;

public final class CacheRepository_Factory implements Factory<CacheRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<Boolean> isEnabledProvider;

  public CacheRepository_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SessionService> sessionServiceProvider, Provider<Boolean> isEnabledProvider) {
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.isEnabledProvider = isEnabledProvider;
  }

  @Override
  public CacheRepository get() {
    // The flag comes from its provider as a Boolean and is unboxed to boolean when passed to
    // newInstance; a null from isEnabledProvider would throw NullPointerException here.
    return newInstance(contextProvider.get(), analyticsServiceProvider.get(), sessionServiceProvider.get(), isEnabledProvider.get());
  }

  public static CacheRepository_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SessionService> sessionServiceProvider, Provider<Boolean> isEnabledProvider) {
    return new CacheRepository_Factory(contextProvider, analyticsServiceProvider, sessionServiceProvider, isEnabledProvider);
  }

  public static CacheRepository newInstance(Context context, AnalyticsService analyticsService,
      SessionService sessionService, boolean isEnabled) {
    return new CacheRepository(context, analyticsService, sessionService, isEnabled);
  }
}
