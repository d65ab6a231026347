package com.norletix.go_app.view_models.inspection;

import androidx.lifecycle.ViewModel;

/**
 * Never instantiated; it only holds the two nested modules.
 */
public final class InspectionFormViewModel_HiltModules {
  private InspectionFormViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declaration only; it maps the ViewModel type to ViewModel.
     */
    public abstract ViewModel binds(InspectionFormViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
