package com.norletix.go_app.view_models.issue.detail.contact.assigned;

import androidx.lifecycle.ViewModel;

public final class AssignedToIssueListViewModel_HiltModules {
  private AssignedToIssueListViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(AssignedToIssueListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Always true; only the entry's presence under the class key matters, not its value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
