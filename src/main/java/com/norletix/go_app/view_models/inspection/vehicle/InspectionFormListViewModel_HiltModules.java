package com.norletix.go_app.view_models.inspection.vehicle;

import androidx.lifecycle.ViewModel;

public final class InspectionFormListViewModel_HiltModules {
  /**
   * Only groups the nested modules; the private constructor blocks instances.
   */
  private InspectionFormListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(InspectionFormListViewModel vm);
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
