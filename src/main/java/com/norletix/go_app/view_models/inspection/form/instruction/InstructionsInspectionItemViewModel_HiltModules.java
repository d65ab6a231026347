package com.norletix.go_app.view_models.inspection.form.instruction;

import androidx.lifecycle.ViewModel;

public final class InstructionsInspectionItemViewModel_HiltModules {
  /**
   * Only groups the nested modules; the private constructor blocks instances.
   */
  private InstructionsInspectionItemViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(InstructionsInspectionItemViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always true; the value carries no data.
      return true;
    }
  }
}
