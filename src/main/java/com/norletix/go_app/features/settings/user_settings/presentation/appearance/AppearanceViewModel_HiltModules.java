package com.norletix.go_app.features.settings.user_settings.presentation.appearance;

import androidx.lifecycle.ViewModel;

/**
 * Holder only: the private constructor blocks instantiation, and the nested classes carry the
 * bindings.
 */
public final class AppearanceViewModel_HiltModules {
  private AppearanceViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AppearanceViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
