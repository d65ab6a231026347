package com.norletix.go_app.features.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginNavViewModel_HiltModules {
  private LoginNavViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the KeyModule string exactly, or the view model cannot be looked up
     * by class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.norletix.go_app.features.login.LoginNavViewModel")
    public abstract ViewModel binds(LoginNavViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on the binding above.
      return "com.norletix.go_app.features.login.LoginNavViewModel";
    }
  }
}
