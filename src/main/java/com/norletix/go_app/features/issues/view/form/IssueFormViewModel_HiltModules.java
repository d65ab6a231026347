package com.norletix.go_app.features.issues.view.form;

import androidx.lifecycle.ViewModel;

/**
 * Holds only nested declarations for IssueFormViewModel. The private constructor prevents
 * instances.
 */
public final class IssueFormViewModel_HiltModules {
  private IssueFormViewModel_HiltModules() {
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

    public abstract ViewModel binds(IssueFormViewModel viewModel);
  }
}
