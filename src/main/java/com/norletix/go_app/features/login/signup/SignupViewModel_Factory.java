/*
 * Builds SignupViewModel from a single AuthSettingsStore provider, which is asked for a value on
 * every get call.
 */
package com.norletix.go_app.features.login.signup;

import dagger.internal.Factory;
import dagger.internal.Provider;


import settings.AuthSettingsStore;

public final class SignupViewModel_Factory implements Factory<SignupViewModel> {
  private final Provider<AuthSettingsStore> settingsProvider;

  public SignupViewModel_Factory(Provider<AuthSettingsStore> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SignupViewModel get() {
    // Each call yields a new SignupViewModel. Whether it shares the settings store depends on how
    // that provider is bound.
    return newInstance(settingsProvider.get());
  }

  public static SignupViewModel_Factory create(Provider<AuthSettingsStore> settingsProvider) {
    return new SignupViewModel_Factory(settingsProvider);
  }

  public static SignupViewModel newInstance(AuthSettingsStore settings) {
    return new SignupViewModel(settings);
  }
}
