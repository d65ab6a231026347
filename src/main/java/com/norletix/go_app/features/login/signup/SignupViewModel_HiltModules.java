package com.norletix.go_app.features.login.signup;

import androidx.lifecycle.ViewModel;

public final class SignupViewModel_HiltModules {
  /**
   * Only groups BindsModule and KeyModule; the private constructor blocks instances.
   */
  private SignupViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SignupViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
