/*
 * Produces the account-feature RemoteConfigRepository by calling the SingletonScoped module object
 * with a SessionService. The module is not a static INSTANCE but the object passed to the
 * constructor or create(), so the repository comes from that object. get() resolves the
 * SessionService on each call. A null repository from the module throws a NullPointerException.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.session.services.SessionService;

public final class FeatureFlagModules_SingletonScoped_ProvideAccountFeatureRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  /**
   * The module object whose provide method is invoked. It is held for the factory's whole
   * lifetime, so every get() uses the same one.
   */
  private final FeatureFlagModules.SingletonScoped module;

  private final Provider<SessionService> sessionServiceProvider;

  public FeatureFlagModules_SingletonScoped_ProvideAccountFeatureRemoteConfigRepositoryFactory(
      FeatureFlagModules.SingletonScoped module,
      Provider<SessionService> sessionServiceProvider) {
    this.module = module;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    return provideAccountFeatureRemoteConfigRepository(module, sessionServiceProvider.get());
  }

  public static FeatureFlagModules_SingletonScoped_ProvideAccountFeatureRemoteConfigRepositoryFactory create(
      FeatureFlagModules.SingletonScoped module,
      Provider<SessionService> sessionServiceProvider) {
    // A new factory is built on every call because each one carries its own module and provider,
    // unlike the input-free factories that share one instance.
    return new FeatureFlagModules_SingletonScoped_ProvideAccountFeatureRemoteConfigRepositoryFactory(module, sessionServiceProvider);
  }

  public static RemoteConfigRepository provideAccountFeatureRemoteConfigRepository(
      FeatureFlagModules.SingletonScoped instance, SessionService sessionService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountFeatureRemoteConfigRepository(sessionService));
  }
}
