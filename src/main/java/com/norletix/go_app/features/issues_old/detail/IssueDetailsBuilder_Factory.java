/*
 * Builds IssueDetailsBuilder objects for Dagger from a Context provider and a SessionService
 * provider. get() reads both providers on each call and hands the values to newInstance, so every
 * call constructs a new builder.
 */
package com.norletix.go_app.features.issues_old.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.session.services.SessionService;

public final class IssueDetailsBuilder_Factory implements Factory<IssueDetailsBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public IssueDetailsBuilder_Factory(Provider<Context> contextProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.contextProvider = contextProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public IssueDetailsBuilder get() {
    return newInstance(contextProvider.get(), sessionServiceProvider.get());
  }

  /**
   * create lets a component wire the factory from providers. newInstance builds a builder directly
   * from values that are already resolved.
   */
  public static IssueDetailsBuilder_Factory create(
      Provider<Context> contextProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new IssueDetailsBuilder_Factory(contextProvider, sessionServiceProvider);
  }

  public static IssueDetailsBuilder newInstance(Context context, SessionService sessionService) {
    return new IssueDetailsBuilder(context, sessionService);
  }
}
