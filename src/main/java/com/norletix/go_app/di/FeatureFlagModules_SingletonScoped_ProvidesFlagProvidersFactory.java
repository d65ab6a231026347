/*
 * Supplies a FlagProvider by passing five RemoteConfigRepository instances to the module's
 * providesFlagProviders method. The factory holds the module plus one Provider per repository and
 * resolves none of them until get() is called. get() then resolves all five and forwards them to
 * the static providesFlagProviders helper, which calls the module and refuses a null result. The
 * helper can also be used on its own with repositories already obtained.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.common.featureflag.provider.FlagProvider;
import com.norletix.go.common.global.repository.RemoteConfigRepository;

public final class FeatureFlagModules_SingletonScoped_ProvidesFlagProvidersFactory implements Factory<FlagProvider> {
  /**
   * Module whose providesFlagProviders method decides how the five repositories are combined into
   * a FlagProvider.
   */
  private final FeatureFlagModules.SingletonScoped module;

  private final Provider<RemoteConfigRepository> firebaseRepositoryProvider;

  private final Provider<RemoteConfigRepository> launchDarklyRepositoryProvider;

  private final Provider<RemoteConfigRepository> sharedPrefsRepositoryProvider;

  private final Provider<RemoteConfigRepository> accountFlagRepositoryProvider;

  /**
   * Same five repository providers as the FeatureFlags factory, passed to the module in the same
   * field order.
   */
  private final Provider<RemoteConfigRepository> goFeaturesRepositoryProvider;

  public FeatureFlagModules_SingletonScoped_ProvidesFlagProvidersFactory(
      FeatureFlagModules.SingletonScoped module,
      Provider<RemoteConfigRepository> firebaseRepositoryProvider,
      Provider<RemoteConfigRepository> launchDarklyRepositoryProvider,
      Provider<RemoteConfigRepository> sharedPrefsRepositoryProvider,
      Provider<RemoteConfigRepository> accountFlagRepositoryProvider,
      Provider<RemoteConfigRepository> goFeaturesRepositoryProvider) {
    this.module = module;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.launchDarklyRepositoryProvider = launchDarklyRepositoryProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.accountFlagRepositoryProvider = accountFlagRepositoryProvider;
    this.goFeaturesRepositoryProvider = goFeaturesRepositoryProvider;
  }

  @Override
  public FlagProvider get() {
    // All five providers are resolved on every get() call, left to right in field order; nothing
    // is cached by this factory.
    return providesFlagProviders(module, firebaseRepositoryProvider.get(), launchDarklyRepositoryProvider.get(), sharedPrefsRepositoryProvider.get(), accountFlagRepositoryProvider.get(), goFeaturesRepositoryProvider.get());
  }

  public static FeatureFlagModules_SingletonScoped_ProvidesFlagProvidersFactory create(FeatureFlagModules.SingletonScoped module,
      Provider<RemoteConfigRepository> firebaseRepositoryProvider,
      Provider<RemoteConfigRepository> launchDarklyRepositoryProvider,
      Provider<RemoteConfigRepository> sharedPrefsRepositoryProvider,
      Provider<RemoteConfigRepository> accountFlagRepositoryProvider,
      Provider<RemoteConfigRepository> goFeaturesRepositoryProvider) {
    return new FeatureFlagModules_SingletonScoped_ProvidesFlagProvidersFactory(module, firebaseRepositoryProvider, launchDarklyRepositoryProvider, sharedPrefsRepositoryProvider, accountFlagRepositoryProvider, goFeaturesRepositoryProvider);
  }

  public static FlagProvider providesFlagProviders(FeatureFlagModules.SingletonScoped instance,
      RemoteConfigRepository firebaseRepository, RemoteConfigRepository launchDarklyRepository,
      RemoteConfigRepository sharedPrefsRepository,
      RemoteConfigRepository accountFlagRepository,
      RemoteConfigRepository goFeaturesRepository) {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesFlagProviders(firebaseRepository, launchDarklyRepository, sharedPrefsRepository, accountFlagRepository, goFeaturesRepository));
  }
}
