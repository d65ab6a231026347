package com.norletix.go_app.view_models.parts;

import androidx.lifecycle.ViewModel;

public final class PartLocationFormViewModel_HiltModules {
  private PartLocationFormViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PartLocationFormViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true unconditionally; nothing here depends on input or state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
