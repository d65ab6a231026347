package com.norletix.go_app.view_models.tab;

import androidx.lifecycle.ViewModel;

/**
 * Holds only the two nested modules and cannot be instantiated.
 */
public final class TabViewModel_HiltModules {
  private TabViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TabViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true unconditionally.
     */
    public static boolean provide() {
      return true;
    }
  }
}
