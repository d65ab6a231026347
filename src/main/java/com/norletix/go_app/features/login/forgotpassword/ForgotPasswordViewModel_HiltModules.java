package com.norletix.go_app.features.login.forgotpassword;

import androidx.lifecycle.ViewModel;

public final class ForgotPasswordViewModel_HiltModules {
  /**
   * Only groups the two nested modules; the private constructor blocks instances.
   */
  private ForgotPasswordViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ForgotPasswordViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
