package com.norletix.go_app.view_models.inspection;

import androidx.lifecycle.ViewModel;

public final class InspectionViewModel_HiltModules {
  private InspectionViewModel_HiltModules() {
  }

  /**
   * Stateless; provide() takes no input and always returns true.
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

    public abstract ViewModel binds(InspectionViewModel vm);
  }
}
