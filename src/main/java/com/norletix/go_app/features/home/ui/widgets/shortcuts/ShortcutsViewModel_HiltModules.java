package com.norletix.go_app.features.home.ui.widgets.shortcuts;

import androidx.lifecycle.ViewModel;

/**
 * Private constructors keep this holder and its nested modules from being instantiated.
 */
public final class ShortcutsViewModel_HiltModules {
  private ShortcutsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShortcutsViewModel vm);
  }
}
