package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import android.content.Context;

import com.norletix.go.common.global.repository.RemoteConfigRepository;

/**
 * Supplies a RemoteConfigRepository that the module builds from an Android Context.
 */
public final class FeatureFlagModules_SingletonScoped_ProvidesSharedPreferencesRepositoryFactory implements b_2<RemoteConfigRepository> {
  private final FeatureFlagModules.SingletonScoped module;

  private final f<Context> contextProvider;

  public FeatureFlagModules_SingletonScoped_ProvidesSharedPreferencesRepositoryFactory(
      FeatureFlagModules.SingletonScoped module, f<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // The module method runs once per get() with the Context current in its provider.
    return providesSharedPreferencesRepository(module, contextProvider.get());
  }

  public static FeatureFlagModules_SingletonScoped_ProvidesSharedPreferencesRepositoryFactory create(
      FeatureFlagModules.SingletonScoped module, f<Context> contextProvider) {
    return new FeatureFlagModules_SingletonScoped_ProvidesSharedPreferencesRepositoryFactory(module, contextProvider);
  }

  public static RemoteConfigRepository providesSharedPreferencesRepository(
      FeatureFlagModules.SingletonScoped instance, Context context) {
    return e.d(instance.providesSharedPreferencesRepository(context));
  }
}
