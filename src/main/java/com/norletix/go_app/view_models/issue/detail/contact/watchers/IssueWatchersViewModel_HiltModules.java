package com.norletix.go_app.view_models.issue.detail.contact.watchers;

import androidx.lifecycle.ViewModel;

public final class IssueWatchersViewModel_HiltModules {
  private IssueWatchersViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Has no body; it only declares that IssueWatchersViewModel is bound as a ViewModel.
     */
    public abstract ViewModel binds(IssueWatchersViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
