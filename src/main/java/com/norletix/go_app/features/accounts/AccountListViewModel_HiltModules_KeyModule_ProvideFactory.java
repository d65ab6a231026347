package com.norletix.go_app.features.accounts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so create() always returns the same holder instance.
 */
public final class AccountListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key comes back null, rather than adding null to the key set.
    return Preconditions.checkNotNullFromProvides(AccountListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AccountListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
