package com.norletix.go_app.features.login.signup;

import di.ButtonContent;
import di.EventsProvidersManager;

import settings.AuthSettingsStore;

/**
 * Each get() fetches the AuthSettingsStore again and returns a new SignupViewModel. create()
 * fetches nothing.
 */
public final class SignupViewModel_Factory implements EventsProvidersManager<SignupViewModel> {
  private final ButtonContent<AuthSettingsStore> settingsProvider;

  public SignupViewModel_Factory(ButtonContent<AuthSettingsStore> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SignupViewModel get() {
    return newInstance(settingsProvider.get());
  }

  public static SignupViewModel_Factory create(ButtonContent<AuthSettingsStore> settingsProvider) {
    return new SignupViewModel_Factory(settingsProvider);
  }

  public static SignupViewModel newInstance(AuthSettingsStore settings) {
    return new SignupViewModel(settings);
  }
}
