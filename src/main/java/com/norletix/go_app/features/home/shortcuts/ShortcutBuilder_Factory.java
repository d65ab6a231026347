package com.norletix.go_app.features.home.shortcuts;

import Ca.b_2;
import Ca.f;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.model.Account;
import com.norletix.go_app.services.UserPreferencesService;

/**
 * Builds a ShortcutBuilder from four dependencies. Nothing is resolved at construction, and each
 * get() returns a new ShortcutBuilder.
 */
public final class ShortcutBuilder_Factory implements b_2<ShortcutBuilder> {
  private final f<FeatureFlags> featureFlagsProvider;

  private final f<ShortcutRepository> shortcutRepositoryProvider;

  private final f<Account> accountProvider;

  private final f<UserPreferencesService> userPreferencesServiceProvider;

  public ShortcutBuilder_Factory(f<FeatureFlags> featureFlagsProvider,
      f<ShortcutRepository> shortcutRepositoryProvider,
      f<Account> accountProvider,
      f<UserPreferencesService> userPreferencesServiceProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.shortcutRepositoryProvider = shortcutRepositoryProvider;
    this.accountProvider = accountProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
  }

  @Override
  public ShortcutBuilder get() {
    // Arguments are positional and must follow the ShortcutBuilder constructor: feature flags,
    // repository, account, then preferences. All four are resolved before the builder exists.
    return newInstance(featureFlagsProvider.get(), shortcutRepositoryProvider.get(), accountProvider.get(), userPreferencesServiceProvider.get());
  }

  public static ShortcutBuilder_Factory create(f<FeatureFlags> featureFlagsProvider,
      f<ShortcutRepository> shortcutRepositoryProvider,
      f<Account> accountProvider,
      f<UserPreferencesService> userPreferencesServiceProvider) {
    return new ShortcutBuilder_Factory(featureFlagsProvider, shortcutRepositoryProvider, accountProvider, userPreferencesServiceProvider);
  }

  public static ShortcutBuilder newInstance(FeatureFlags featureFlags,
      ShortcutRepository shortcutRepository, Account account,
      UserPreferencesService userPreferencesService) {
    return new ShortcutBuilder(featureFlags, shortcutRepository, account, userPreferencesService);
  }
}
