package com.norletix.go_app.features.login.form;

import androidx.lifecycle.ViewModel;

public final class FormViewModel_HiltModules {
  /**
   * Only groups BindsModule and KeyModule; the private constructor blocks instances.
   */
  private FormViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FormViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
