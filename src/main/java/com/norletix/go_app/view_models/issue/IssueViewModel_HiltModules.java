package com.norletix.go_app.view_models.issue;

import androidx.lifecycle.ViewModel;

public final class IssueViewModel_HiltModules {
  /**
   * Only groups the nested modules; the private constructor blocks instances.
   */
  private IssueViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(IssueViewModel vm);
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
