/*
 * Builds a new ShortcutBuilder each time get() runs, from four dependencies pulled from their
 * providers: feature flags, the shortcut repository, the account and user preferences. create()
 * wraps the providers once when the graph is wired, and newInstance() lets callers skip the
 * providers and pass ready objects straight to the constructor.
 */
package com.norletix.go_app.features.home.shortcuts;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.model.Account;
import com.norletix.go_app.services.UserPreferencesService;

public final class ShortcutBuilder_Factory implements Factory<ShortcutBuilder> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ShortcutRepository> shortcutRepositoryProvider;

  private final Provider<Account> accountProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  public ShortcutBuilder_Factory(Provider<FeatureFlags> featureFlagsProvider,
      Provider<ShortcutRepository> shortcutRepositoryProvider,
      Provider<Account> accountProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.shortcutRepositoryProvider = shortcutRepositoryProvider;
    this.accountProvider = accountProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
  }

  @Override
  public ShortcutBuilder get() {
    // Each provider is asked at call time rather than in the constructor, so the values are
    // whatever the providers return when a builder is requested; the argument order must match
    // newInstance exactly.
    return newInstance(featureFlagsProvider.get(), shortcutRepositoryProvider.get(), accountProvider.get(), userPreferencesServiceProvider.get());
  }

  public static ShortcutBuilder_Factory create(Provider<FeatureFlags> featureFlagsProvider,
      Provider<ShortcutRepository> shortcutRepositoryProvider,
      Provider<Account> accountProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    return new ShortcutBuilder_Factory(featureFlagsProvider, shortcutRepositoryProvider, accountProvider, userPreferencesServiceProvider);
  }

  public static ShortcutBuilder newInstance(FeatureFlags featureFlags,
      ShortcutRepository shortcutRepository, Account account,
      UserPreferencesService userPreferencesService) {
    return new ShortcutBuilder(featureFlags, shortcutRepository, account, userPreferencesService);
  }
}
