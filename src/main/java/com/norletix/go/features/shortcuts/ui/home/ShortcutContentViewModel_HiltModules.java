package com.norletix.go.features.shortcuts.ui.home;

import androidx.lifecycle.ViewModel;

public final class ShortcutContentViewModel_HiltModules {
  private ShortcutContentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShortcutContentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. The value carries no choice, only the binding's presence.
     */
    public static boolean provide() {
      return true;
    }
  }
}
