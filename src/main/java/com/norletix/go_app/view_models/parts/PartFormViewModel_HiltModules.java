package com.norletix.go_app.view_models.parts;

import androidx.lifecycle.ViewModel;

public final class PartFormViewModel_HiltModules {
  private PartFormViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PartFormViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so this module holds no runtime state or decision.
     */
    public static boolean provide() {
      return true;
    }
  }
}
