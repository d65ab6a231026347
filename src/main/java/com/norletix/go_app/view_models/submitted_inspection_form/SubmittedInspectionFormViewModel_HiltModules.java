package com.norletix.go_app.view_models.submitted_inspection_form;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding and key modules for SubmittedInspectionFormViewModel. The private constructor
 * keeps it from being instantiated.
 */
public final class SubmittedInspectionFormViewModel_HiltModules {
  private SubmittedInspectionFormViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SubmittedInspectionFormViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
