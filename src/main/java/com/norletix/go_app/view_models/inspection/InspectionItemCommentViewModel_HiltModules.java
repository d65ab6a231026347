package com.norletix.go_app.view_models.inspection;

import androidx.lifecycle.ViewModel;

/**
 * Never instantiated; it only holds the two nested modules.
 */
public final class InspectionItemCommentViewModel_HiltModules {
  private InspectionItemCommentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declaration only; it maps this ViewModel type to ViewModel.
     */
    public abstract ViewModel binds(InspectionItemCommentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
