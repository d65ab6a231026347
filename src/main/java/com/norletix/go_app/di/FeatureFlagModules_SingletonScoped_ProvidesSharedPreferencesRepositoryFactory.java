/*
 * Supplies a RemoteConfigRepository built from an Android Context by delegating to the module's
 * providesSharedPreferencesRepository method. Each call to get() resolves the Context provider and
 * passes the Context, with the module, to the static helper. The helper forwards to the module and
 * throws a NullPointerException if the module returns null.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.global.repository.RemoteConfigRepository;

public final class FeatureFlagModules_SingletonScoped_ProvidesSharedPreferencesRepositoryFactory implements Factory<RemoteConfigRepository> {
  private final FeatureFlagModules.SingletonScoped module;

  /**
   * The Context is resolved only when get() runs, not when the factory is constructed.
   */
  private final Provider<Context> contextProvider;

  public FeatureFlagModules_SingletonScoped_ProvidesSharedPreferencesRepositoryFactory(
      FeatureFlagModules.SingletonScoped module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    return providesSharedPreferencesRepository(module, contextProvider.get());
  }

  public static FeatureFlagModules_SingletonScoped_ProvidesSharedPreferencesRepositoryFactory create(
      FeatureFlagModules.SingletonScoped module, Provider<Context> contextProvider) {
    return new FeatureFlagModules_SingletonScoped_ProvidesSharedPreferencesRepositoryFactory(module, contextProvider);
  }

  public static RemoteConfigRepository providesSharedPreferencesRepository(
      FeatureFlagModules.SingletonScoped instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferencesRepository(context));
  }
}
