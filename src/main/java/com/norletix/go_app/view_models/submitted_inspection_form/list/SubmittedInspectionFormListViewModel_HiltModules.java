package com.norletix.go_app.view_models.submitted_inspection_form.list;

import androidx.lifecycle.ViewModel;

/**
 * Holds only the two nested modules. The private constructor prevents instantiation.
 */
public final class SubmittedInspectionFormListViewModel_HiltModules {
  private SubmittedInspectionFormListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SubmittedInspectionFormListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true, and nothing shown here changes it.
     */
    public static boolean provide() {
      return true;
    }
  }
}
