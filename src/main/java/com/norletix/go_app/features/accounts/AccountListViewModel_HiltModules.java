package com.norletix.go_app.features.accounts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The map key and the key-set string are both the class's full name. The two strings must stay
 * identical.
 */
public final class AccountListViewModel_HiltModules {
  private AccountListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts AccountListViewModel into the ViewModel map under its fully qualified name.
     */
    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.features.accounts.AccountListViewModel")
    public abstract ViewModel binds(AccountListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norletix.go_app.features.accounts.AccountListViewModel";
    }
  }
}
