package com.norletix.go_app.features.shortcuts;

import androidx.lifecycle.ViewModel;

/**
 * Holder only; the private constructor blocks instances.
 */
public final class ShortcutsViewModel_HiltModules {
  private ShortcutsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShortcutsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always true; only the entry's presence matters.
      return true;
    }
  }
}
