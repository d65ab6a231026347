package com.norletix.go_app.view_models.submitted_inspection_form.detail;

import androidx.lifecycle.ViewModel;

/**
 * Holds only the two nested modules. The private constructor keeps it from being instantiated.
 */
public final class SubmittedInspectionFormDetailViewModel_HiltModules {
  private SubmittedInspectionFormDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declares the view model under the ViewModel type. There is no body, so nothing here
     * constructs it.
     */
    public abstract ViewModel binds(SubmittedInspectionFormDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true unconditionally, and no shown code varies it.
     */
    public static boolean provide() {
      return true;
    }
  }
}
