/*
 * Produces the Firebase-named RemoteConfigRepository by calling the SingletonScoped module object
 * passed in at construction. It needs no other inputs. get() just delegates to the static method,
 * and a null repository from the module raises a NullPointerException.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.norletix.go.common.global.repository.RemoteConfigRepository;

public final class FeatureFlagModules_SingletonScoped_ProvideFirebaseRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  private final FeatureFlagModules.SingletonScoped module;

  public FeatureFlagModules_SingletonScoped_ProvideFirebaseRemoteConfigRepositoryFactory(
      FeatureFlagModules.SingletonScoped module) {
    this.module = module;
  }

  @Override
  public RemoteConfigRepository get() {
    return provideFirebaseRemoteConfigRepository(module);
  }

  public static FeatureFlagModules_SingletonScoped_ProvideFirebaseRemoteConfigRepositoryFactory create(
      FeatureFlagModules.SingletonScoped module) {
    // create() builds a new factory each time because the module object varies per call, so it
    // cannot share a single holder instance.
    return new FeatureFlagModules_SingletonScoped_ProvideFirebaseRemoteConfigRepositoryFactory(module);
  }

  public static RemoteConfigRepository provideFirebaseRemoteConfigRepository(
      FeatureFlagModules.SingletonScoped instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfigRepository());
  }
}
