package com.norletix.go_app.view_models.inspection;

import androidx.lifecycle.ViewModel;

public final class TiresInspectionItemViewModel_HiltModules {
  private TiresInspectionItemViewModel_HiltModules() {
  }

  /**
   * provide() has no inputs and always returns true, so its key factory does too.
   */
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

    public abstract ViewModel binds(TiresInspectionItemViewModel vm);
  }
}
