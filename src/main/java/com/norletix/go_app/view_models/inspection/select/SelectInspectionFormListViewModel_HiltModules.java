package com.norletix.go_app.view_models.inspection.select;

import androidx.lifecycle.ViewModel;

public final class SelectInspectionFormListViewModel_HiltModules {
  /**
   * Only groups the nested modules; the private constructor blocks instances.
   */
  private SelectInspectionFormListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SelectInspectionFormListViewModel vm);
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
