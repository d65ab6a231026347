package com.norletix.go_app.view_models.parts;

import androidx.lifecycle.ViewModel;

public final class PartViewModel_HiltModules {
  private PartViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PartViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so every caller sees the same constant value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
