package com.norletix.go_app.features.login.saml;

import androidx.lifecycle.ViewModel;

public final class SAMLViewModel_HiltModules {
  /**
   * Only groups BindsModule and KeyModule; the private constructor blocks instances.
   */
  private SAMLViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SAMLViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
