package com.norletix.go.features.shortcuts.ui.customize;

import androidx.lifecycle.ViewModel;

public final class CustomizeShortcutsViewModel_HiltModules {
  private CustomizeShortcutsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CustomizeShortcutsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant true, so no state can be read from it. Only the binding's existence matters.
     */
    public static boolean provide() {
      return true;
    }
  }
}
