/*
 * Produces the LaunchDarkly-named RemoteConfigRepository by calling the SingletonScoped module
 * object supplied at construction, with no other inputs. get() forwards to the static method, and
 * a null result from the module throws a NullPointerException instead of being returned.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.norletix.go.common.global.repository.RemoteConfigRepository;

public final class FeatureFlagModules_SingletonScoped_ProvideLaunchDarklyRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  private final FeatureFlagModules.SingletonScoped module;

  public FeatureFlagModules_SingletonScoped_ProvideLaunchDarklyRemoteConfigRepositoryFactory(
      FeatureFlagModules.SingletonScoped module) {
    this.module = module;
  }

  @Override
  public RemoteConfigRepository get() {
    return provideLaunchDarklyRemoteConfigRepository(module);
  }

  public static FeatureFlagModules_SingletonScoped_ProvideLaunchDarklyRemoteConfigRepositoryFactory create(
      FeatureFlagModules.SingletonScoped module) {
    // This factory holds a module reference, so a new factory is returned per call rather than one
    // shared instance.
    return new FeatureFlagModules_SingletonScoped_ProvideLaunchDarklyRemoteConfigRepositoryFactory(module);
  }

  public static RemoteConfigRepository provideLaunchDarklyRemoteConfigRepository(
      FeatureFlagModules.SingletonScoped instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLaunchDarklyRemoteConfigRepository());
  }
}
