package com.norletix.go.features.shortcuts.ui.addEdit;

import androidx.lifecycle.ViewModel;

public final class AddEditShortcutsViewModel_HiltModules {
  private AddEditShortcutsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AddEditShortcutsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. Nothing here varies at runtime, so only the binding's existence counts.
     */
    public static boolean provide() {
      return true;
    }
  }
}
