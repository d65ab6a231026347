package com.norletix.go_app.features.settings.user_settings.presentation.language;

import androidx.lifecycle.ViewModel;

/**
 * Holder only: the private constructor blocks instantiation, and the nested classes carry the
 * bindings.
 */
public final class AppLanguageViewModel_HiltModules {
  private AppLanguageViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AppLanguageViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
