/*
 * Supplies a FeatureFlags object by handing five RemoteConfigRepository instances to the module's
 * providesFeatureFlags method. The factory keeps the module and one Provider per repository. get()
 * resolves all five providers when it is called and passes them, with the module, to the static
 * providesFeatureFlags helper. That helper calls the module and rejects a null result. The helper
 * can also be called directly when the repositories are already in hand.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.global.repository.RemoteConfigRepository;

public final class FeatureFlagModules_SingletonScoped_ProvidesFeatureFlagsFactory implements Factory<FeatureFlags> {
  /**
   * Module instance whose providesFeatureFlags method builds the result; this factory adds only
   * the null check.
   */
  private final FeatureFlagModules.SingletonScoped module;

  /**
   * The repository providers stay unresolved until get() runs, so building the factory obtains no
   * repository.
   */
  private final Provider<RemoteConfigRepository> firebaseRepositoryProvider;

  private final Provider<RemoteConfigRepository> launchDarklyRepositoryProvider;

  private final Provider<RemoteConfigRepository> sharedPrefsRepositoryProvider;

  private final Provider<RemoteConfigRepository> accountFlagRepositoryProvider;

  private final Provider<RemoteConfigRepository> goFeaturesRepositoryProvider;

  public FeatureFlagModules_SingletonScoped_ProvidesFeatureFlagsFactory(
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
  public FeatureFlags get() {
    // Java evaluates arguments left to right, so the providers are asked in field order: firebase,
    // launchDarkly, sharedPrefs, accountFlag, then goFeatures. Every get() call asks all five
    // again.
    return providesFeatureFlags(module, firebaseRepositoryProvider.get(), launchDarklyRepositoryProvider.get(), sharedPrefsRepositoryProvider.get(), accountFlagRepositoryProvider.get(), goFeaturesRepositoryProvider.get());
  }

  public static FeatureFlagModules_SingletonScoped_ProvidesFeatureFlagsFactory create(FeatureFlagModules.SingletonScoped module,
      Provider<RemoteConfigRepository> firebaseRepositoryProvider,
      Provider<RemoteConfigRepository> launchDarklyRepositoryProvider,
      Provider<RemoteConfigRepository> sharedPrefsRepositoryProvider,
      Provider<RemoteConfigRepository> accountFlagRepositoryProvider,
      Provider<RemoteConfigRepository> goFeaturesRepositoryProvider) {
    return new FeatureFlagModules_SingletonScoped_ProvidesFeatureFlagsFactory(module, firebaseRepositoryProvider, launchDarklyRepositoryProvider, sharedPrefsRepositoryProvider, accountFlagRepositoryProvider, goFeaturesRepositoryProvider);
  }

  public static FeatureFlags providesFeatureFlags(FeatureFlagModules.SingletonScoped instance,
      RemoteConfigRepository firebaseRepository, RemoteConfigRepository launchDarklyRepository,
      RemoteConfigRepository sharedPrefsRepository,
      RemoteConfigRepository accountFlagRepository,
      RemoteConfigRepository goFeaturesRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // caller receives a null FeatureFlags.
    return Preconditions.checkNotNullFromProvides(instance.providesFeatureFlags(firebaseRepository, launchDarklyRepository, sharedPrefsRepository, accountFlagRepository, goFeaturesRepository));
  }
}
