package com.norletix.go.features.shortcuts.ui.viewAll;

import androidx.lifecycle.ViewModel;

public final class ViewAllShortcutsViewModel_HiltModules {
  private ViewAllShortcutsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding that exposes ViewAllShortcutsViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(ViewAllShortcutsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. The value itself carries no data.
     */
    public static boolean provide() {
      return true;
    }
  }
}
