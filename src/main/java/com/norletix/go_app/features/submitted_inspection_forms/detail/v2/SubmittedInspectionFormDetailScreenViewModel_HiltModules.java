package com.norletix.go_app.features.submitted_inspection_forms.detail.v2;

import androidx.lifecycle.ViewModel;

public final class SubmittedInspectionFormDetailScreenViewModel_HiltModules {
  private SubmittedInspectionFormDetailScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the ViewModel map. It is only a declaration, with no body.
     */
    public abstract ViewModel binds(SubmittedInspectionFormDetailScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always returns true for this view model.
      return true;
    }
  }
}
