package com.norletix.go_app.view_models.issue.tab.list;

import androidx.lifecycle.ViewModel;

public final class IssueListViewModel_HiltModules {

  private IssueListViewModel_HiltModules() {}

  public static abstract class BindsModule {

    private BindsModule() {}

    /**
     * The view model is exposed under the ViewModel type. This method has no body here.
     */
    public abstract ViewModel binds(IssueListViewModel viewModel);
  }

  public static final class KeyModule {

    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
