/*
 * Produces the Go-feature RemoteConfigRepository from the SingletonScoped module object and a
 * SessionService. The module is stored at construction, while the SessionService is resolved only
 * when get() runs. The static method lets callers supply both values directly. A null repository
 * from the module is turned into a NullPointerException.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.session.services.SessionService;

public final class FeatureFlagModules_SingletonScoped_ProvideGoFeatureRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  private final FeatureFlagModules.SingletonScoped module;

  private final Provider<SessionService> sessionServiceProvider;

  public FeatureFlagModules_SingletonScoped_ProvideGoFeatureRemoteConfigRepositoryFactory(
      FeatureFlagModules.SingletonScoped module,
      Provider<SessionService> sessionServiceProvider) {
    this.module = module;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // The module field is passed as the receiver, so the repository comes from the exact module
    // object given to create(), not from a static instance.
    return provideGoFeatureRemoteConfigRepository(module, sessionServiceProvider.get());
  }

  public static FeatureFlagModules_SingletonScoped_ProvideGoFeatureRemoteConfigRepositoryFactory create(
      FeatureFlagModules.SingletonScoped module,
      Provider<SessionService> sessionServiceProvider) {
    return new FeatureFlagModules_SingletonScoped_ProvideGoFeatureRemoteConfigRepositoryFactory(module, sessionServiceProvider);
  }

  public static RemoteConfigRepository provideGoFeatureRemoteConfigRepository(
      FeatureFlagModules.SingletonScoped instance, SessionService sessionService) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoFeatureRemoteConfigRepository(sessionService));
  }
}
