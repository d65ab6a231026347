package com.norletix.go_app.view_models.issue.detail.inspection_submissions;

import androidx.lifecycle.ViewModel;

public final class IssueSourceSubmissionDetailViewModel_HiltModules {
  /**
   * Private constructor: this class only groups the two nested modules and is never instantiated.
   */
  private IssueSourceSubmissionDetailViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(IssueSourceSubmissionDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      // Fixed true; the key module marks the class, and the value carries no meaning.
      return true;
    }
  }
}
