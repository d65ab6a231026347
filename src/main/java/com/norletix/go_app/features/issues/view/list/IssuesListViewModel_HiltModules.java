package com.norletix.go_app.features.issues.view.list;

import androidx.lifecycle.ViewModel;

/**
 * Holds only nested declarations for IssuesListViewModel. The private constructor prevents
 * instances.
 */
public final class IssuesListViewModel_HiltModules {
  private IssuesListViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, whatever the state.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(IssuesListViewModel viewModel);
  }
}
