/*
 * Forwards to AccountsViewModel_HiltModules.KeyModule.provide() for its boolean, both statically
 * and through get(), which boxes it. create() hands out the single instance that the nested holder
 * class builds on first use.
 */
package com.norletix.go_app.features.login.accounts;

import dagger.internal.Factory;

public final class AccountsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AccountsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
