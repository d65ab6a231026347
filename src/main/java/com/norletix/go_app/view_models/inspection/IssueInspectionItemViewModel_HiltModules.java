package com.norletix.go_app.view_models.inspection;

import androidx.lifecycle.ViewModel;

public final class IssueInspectionItemViewModel_HiltModules {
  private IssueInspectionItemViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  /**
   * Private constructor, so only classes nested in the outer class can subclass it.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(IssueInspectionItemViewModel vm);
  }
}
