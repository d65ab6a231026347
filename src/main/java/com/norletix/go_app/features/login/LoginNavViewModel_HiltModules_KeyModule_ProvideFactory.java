package com.norletix.go_app.features.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginNavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginNavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module ever returns null, since a provided String must be non-null.
    return Preconditions.checkNotNullFromProvides(LoginNavViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginNavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginNavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
