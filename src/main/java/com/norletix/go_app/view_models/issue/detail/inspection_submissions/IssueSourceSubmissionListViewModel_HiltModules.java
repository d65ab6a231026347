package com.norletix.go_app.view_models.issue.detail.inspection_submissions;

import androidx.lifecycle.ViewModel;

public final class IssueSourceSubmissionListViewModel_HiltModules {
  private IssueSourceSubmissionListViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Abstract with no body; it binds the concrete view model to the ViewModel type.
     */
    public abstract ViewModel binds(IssueSourceSubmissionListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      // Constant true; the entry's presence matters, not its value.
      return true;
    }
  }
}
