package com.norletix.go_app.view_models.issue.tab;

import androidx.lifecycle.ViewModel;

public final class IssuesTabViewModel_HiltModules {

  private IssuesTabViewModel_HiltModules() {}

  public static abstract class BindsModule {

    private BindsModule() {}

    /**
     * The view model is exposed under the ViewModel type. This method has no body here.
     */
    public abstract ViewModel binds(IssuesTabViewModel viewModel);
  }

  public static final class KeyModule {

    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
