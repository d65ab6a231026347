/*
 * Exposes KeyModule.provide() as a Factory<Boolean>; with no dependencies, create() returns one
 * shared instance held by InstanceHolder.
 */
package com.norletix.go_app.features.accounts;

import dagger.internal.Factory;

public final class AccountListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // KeyModule fixes the result at true, so every get() returns the same value.
    return AccountListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AccountListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
