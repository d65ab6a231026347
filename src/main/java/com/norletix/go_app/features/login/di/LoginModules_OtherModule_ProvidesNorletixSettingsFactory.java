package com.norletix.go_app.features.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


import settings.AuthSettingsStore;

/**
 * The class is named for Norletix settings but produces an AuthSettingsStore; it has no
 * dependencies beyond the module.
 */
public final class LoginModules_OtherModule_ProvidesNorletixSettingsFactory implements Factory<AuthSettingsStore> {
  private final LoginModules.OtherModule module;

  public LoginModules_OtherModule_ProvidesNorletixSettingsFactory(LoginModules.OtherModule module) {
    this.module = module;
  }

  @Override
  public AuthSettingsStore get() {
    // With no providers to resolve, each call depends only on the module's
    // providesNorletixSettings().
    return providesNorletixSettings(module);
  }

  public static LoginModules_OtherModule_ProvidesNorletixSettingsFactory create(
      LoginModules.OtherModule module) {
    return new LoginModules_OtherModule_ProvidesNorletixSettingsFactory(module);
  }

  public static AuthSettingsStore providesNorletixSettings(LoginModules.OtherModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesNorletixSettings());
  }
}
